/*
 * Creates the SmallRye metrics registries by passing a new recorder the BeanContainer that an
 * earlier task stored in the StartupContext under proxykey71.
 */
package io.quarkus.deployment.steps;

import io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder;

public class SmallRyeMetricsProcessor$build36 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] results) {
        // Creating the recorder is the only step before the call, so one slot is enough.
        results[0] = new SmallRyeMetricsRecorder();
        ((SmallRyeMetricsRecorder) results[0]).createRegistries(((io.quarkus.arc.runtime.BeanContainer) startupContext.getValue("proxykey71")));
    }
}
