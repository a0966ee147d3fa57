/*
 * Configures SmallRye context propagation at runtime by passing a new recorder the BeanContainer
 * stored under proxykey71 and the executor stored under proxykey33. Both values must already be in
 * the StartupContext, and the executor is cast to ExecutorService here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

public class SmallRyeContextPropagationProcessor$build37 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] results) {
        // Only one slot is used; the recorder itself is the only intermediate value.
        results[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) results[0]).configureRuntime(((io.quarkus.arc.runtime.BeanContainer) startupContext.getValue("proxykey71")), ((java.util.concurrent.ExecutorService) startupContext.getValue("proxykey33")));
    }
}
