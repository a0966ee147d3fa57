/*
 * Obtains the detector from a fresh VertxCoreRecorder and publishes it in the startup context
 * under "proxykey18", where later tasks can fetch it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector10 implements StartupTask {

    public void deploy_0(final StartupContext context, final Object[] StartupContext$SLOTS) {
        StartupContext$SLOTS[0] = new VertxCoreRecorder();
        context.putValue("proxykey18", ((VertxCoreRecorder) StartupContext$SLOTS[0]).detector());
    }

    @Override
    public void deploy(final StartupContext context) {
        // One slot suffices because only the recorder is kept.
        deploy_0(context, new Object[1]);
    }
}
