/*
 * Stores two suppliers from one VertxCoreRecorder in the startup context: mainSupplier under
 * "proxykey20" and bossSupplier under "proxykey24". SyntheticBeansProcessor$build31 reads both
 * keys, so this task must come first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$eventLoop15 implements StartupTask {

    public void deploy_0(final StartupContext context, final Object[] StartupContext$SLOTS) {
        // One recorder serves both calls, so a single slot is enough.
        StartupContext$SLOTS[0] = new VertxCoreRecorder();
        context.putValue("proxykey20", ((VertxCoreRecorder) StartupContext$SLOTS[0]).mainSupplier());
        context.putValue("proxykey24", ((VertxCoreRecorder) StartupContext$SLOTS[0]).bossSupplier());
    }

    @Override
    public void deploy(final StartupContext context) {
        deploy_0(context, new Object[1]);
    }
}
