/*
 * Builds the Vert.x request handler for the standalone REST deployment during runtime boot and
 * then starts the deployment. Both steps run on one ResteasyStandaloneRecorder together with the
 * generated HttpConfiguration. The supplier, BeanContainer and Executor they need are read from
 * the StartupContext under proxykey78, proxykey71 and proxykey33, so earlier tasks must already
 * have stored them. The handler and the value returned by start are published under proxykey86 and
 * proxykey88 for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;

public class ResteasyStandaloneBuildStep$boot42 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        // Two slots: index 0 holds the recorder and index 1 the HTTP configuration.
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] results) {
        // The configuration is filled in before the recorder exists, so both calls below receive
        // the same object.
        results[1] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        results[0] = new ResteasyStandaloneRecorder();
        // Runs before start, so the handler is already stored under proxykey86 when start is
        // called with the same supplier, container and executor.
        startupContext.putValue("proxykey86", ((ResteasyStandaloneRecorder) results[0]).vertxRequestHandler(((java.util.function.Supplier) startupContext.getValue("proxykey78")), ((io.quarkus.arc.runtime.BeanContainer) startupContext.getValue("proxykey71")), ((java.util.concurrent.Executor) startupContext.getValue("proxykey33")), ((io.quarkus.vertx.http.runtime.HttpConfiguration) results[1])));
        // The ShutdownContext is read by its class name rather than by a proxy key; the two
        // boolean arguments are passed as false.
        startupContext.putValue("proxykey88", ((ResteasyStandaloneRecorder) results[0]).start(((java.util.function.Supplier) startupContext.getValue("proxykey78")), ((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")), ((io.quarkus.arc.runtime.BeanContainer) startupContext.getValue("proxykey71")), false, false, ((java.util.concurrent.Executor) startupContext.getValue("proxykey33")), ((io.quarkus.vertx.http.runtime.HttpConfiguration) results[1])));
    }
}
