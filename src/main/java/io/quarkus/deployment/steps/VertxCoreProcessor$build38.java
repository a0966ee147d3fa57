/*
 * Configures Vert.x through VertxCoreRecorder.configureVertx. It combines the bean container
 * stored under "proxykey71", the configuration from Config.VertxConfiguration_2, NORMAL launch
 * mode and the shutdown context. The result goes under "proxykey78", where
 * VertxHttpProcessor$initializeRouter43 and VertxHttpProcessor$finalizeRouter44 read it as a
 * Supplier, so this task has to run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$build38 implements StartupTask {

    public void deploy_0(final StartupContext context, final Object[] StartupContext$SLOTS) {
        StartupContext$SLOTS[1] = Config.VertxConfiguration_2;
        StartupContext$SLOTS[0] = new VertxCoreRecorder();
        // configureVertx receives whatever the context holds under "proxykey71", cast to
        // BeanContainer.
        context.putValue("proxykey78", ((VertxCoreRecorder) StartupContext$SLOTS[0]).configureVertx(((BeanContainer) context.getValue("proxykey71")), (VertxConfiguration) StartupContext$SLOTS[1], io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
        		((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"))));
    }

    @Override
    public void deploy(final StartupContext context) {
        deploy_0(context, new Object[2]);
    }
}
