/*
 * Passes the shutdown context to the recorder's registerPasswordProvider and stores nothing in the
 * context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.elytron.security.common.runtime.ElytronCommonRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class QuarkusSecurityCommonProcessor$registerPasswordProvider12 implements StartupTask {


    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[1];
        this.deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // recorder object
        objects[0] = new ElytronCommonRecorder();

        // The shutdown context is read using its class name as the key, the same key the other
        // tasks use, and then cast to ShutdownContext.
        Object shutDownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        ((ElytronCommonRecorder) objects[0]).registerPasswordProvider((ShutdownContext) shutDownContext);
    }
}
