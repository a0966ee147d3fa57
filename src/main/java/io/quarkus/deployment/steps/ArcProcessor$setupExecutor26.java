/*
 * Reads the ExecutorService that must already be stored under "proxykey33" and hands it to the
 * recorder's initExecutor. Nothing is stored back in the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor26 implements StartupTask {
    public ArcProcessor$setupExecutor26() {
    }

    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[1];
        this.deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // recorder object
        objects[0] = new ArcRecorder();
        // The cast to ExecutorService throws a ClassCastException if the stored value has another
        // type.
        Object executor = context.getValue("proxykey33");
        ((ArcRecorder) objects[0]).initExecutor((ExecutorService) executor);
    }

}
