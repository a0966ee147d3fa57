/*
 * Creates the CORS handler from the HTTP configuration with CORSRecorder.corsHandler and stores it
 * under "proxykey49". VertxHttpProcessor$finalizeRouter44 wraps that handler in a filter with
 * priority 300, so this task must run before the router is finalized.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors24 implements StartupTask {

    public void deploy_0(final StartupContext context, final Object[] StartupContext$SLOTS) {
        StartupContext$SLOTS[1] = Config.HttpConfiguration_2;
        StartupContext$SLOTS[0] = new CORSRecorder();
        context.putValue("proxykey49", ((CORSRecorder) StartupContext$SLOTS[0]).corsHandler((HttpConfiguration) StartupContext$SLOTS[1]));
    }

    @Override
    public void deploy(final StartupContext context) {
        deploy_0(context, new Object[2]);
    }
}
