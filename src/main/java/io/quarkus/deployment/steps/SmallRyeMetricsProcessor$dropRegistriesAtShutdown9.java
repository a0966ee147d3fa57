/*
 * Registers the removal of the metrics registries with the ShutdownContext, which is read from the
 * StartupContext under its class name, so the registries are dropped at shutdown rather than by
 * this task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder;

public class SmallRyeMetricsProcessor$dropRegistriesAtShutdown9 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] results) {
        // A new recorder is created each time; the ShutdownContext passed to it is the value
        // shared with the rest of the application.
        results[0] = new SmallRyeMetricsRecorder();
        ((SmallRyeMetricsRecorder) results[0]).dropRegistriesAtShutdown(((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")));
    }
}
