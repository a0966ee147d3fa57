/*
 * Registers the base metrics and then the vendor metrics on a new SmallRyeMetricsRecorder. The
 * task needs nothing from the StartupContext and returns nothing.
 */
package io.quarkus.deployment.steps;

import io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder;

public class SmallRyeMetricsProcessor$registerBaseAndVendorMetrics4 implements io.quarkus.runtime.StartupTask {


    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] results) {
        // The base metrics are registered before the vendor metrics, in that fixed order, on the
        // same recorder instance.
        results[0] = new SmallRyeMetricsRecorder();
        ((SmallRyeMetricsRecorder) results[0]).registerBaseMetrics();
        ((SmallRyeMetricsRecorder) results[0]).registerVendorMetrics();
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }
}
