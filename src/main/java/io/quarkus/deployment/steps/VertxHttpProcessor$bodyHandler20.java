/*
 * Builds the HTTP request body handler from Config.HttpConfiguration_2 with
 * VertxHttpRecorder.createBodyHandler and stores it under "proxykey51". Slot 0 holds the recorder
 * and slot 1 the configuration, hence the two-element array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler20 implements StartupTask {

    public void deploy_0(final StartupContext context, final Object[] StartupContext$SLOTS) {
        StartupContext$SLOTS[1] = Config.HttpConfiguration_2;
        StartupContext$SLOTS[0] = new VertxHttpRecorder();
        context.putValue("proxykey51", ((VertxHttpRecorder) StartupContext$SLOTS[0]).createBodyHandler((HttpConfiguration) StartupContext$SLOTS[1]));
    }

    @Override
    public void deploy(final StartupContext context) {
        deploy_0(context, new Object[2]);
    }
}
