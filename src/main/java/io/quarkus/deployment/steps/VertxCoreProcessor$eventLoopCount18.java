/*
 * Computes the event-loop thread count from the Vert.x configuration with
 * VertxCoreRecorder.calculateEventLoopThreads and stores the result under "proxykey26".
 * VertxHttpProcessor$finalizeRouter44 reads that key as a Supplier when it starts the server, so
 * this task must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount18 implements StartupTask {

    public void deploy_0(final StartupContext context, final Object[] StartupContext$SLOTS) {
        // This is the same configuration object that VertxCoreProcessor$build38 passes to
        // configureVertx.
        StartupContext$SLOTS[1] = Config.VertxConfiguration_2;
        StartupContext$SLOTS[0] = new VertxCoreRecorder();
        context.putValue("proxykey26", ((VertxCoreRecorder) StartupContext$SLOTS[0]).calculateEventLoopThreads((VertxConfiguration) StartupContext$SLOTS[1]));
    }

    @Override
    public void deploy(final StartupContext context) {
        deploy_0(context, new Object[2]);
    }
}
