/*
 * Starts runtime logging from the log configuration, two empty handler lists and the banner
 * supplier stored under "proxykey28". The banner task must therefore run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;

public class LoggingResourceProcessor$setupLoggingRuntimeInit25 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[6];
        this.deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[1] = Config.LogConfig_2;
        // Slots 2 and 3 share one list, and slots 4 and 5 share another. No elements are added to
        // either, so the console and file handler lists reach initializeLogging empty.
        objects[2] = new ArrayList();
        Object consoleHandlers = objects[2];
        objects[3] = consoleHandlers;
        objects[4] = new ArrayList();
        Object fileHandlers = objects[4];
        objects[5] = fileHandlers;
        objects[0] = new LoggingSetupRecorder();
        // The banner value is cast to RuntimeValue, the type initializeLogging takes as its last
        // argument.
        Object banner = context.getValue("proxykey28");
        ((LoggingSetupRecorder) objects[0]).initializeLogging((LogConfig) objects[1], (List) objects[3],
                (List) objects[5], (RuntimeValue) banner);
    }
}
