/*
 * Calls initializeLoggingForImageBuild on a new recorder, without reading anything from the
 * context or storing anything in it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

public class LoggingResourceProcessor$setupLoggingStaticInit14 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] objects) {
        // recorder object
        objects[0] = new LoggingSetupRecorder();
        ((LoggingSetupRecorder) objects[0]).initializeLoggingForImageBuild();
    }

    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[1];
        this.deploy_0(context, objects);
    }
}
