/*
 * Creates an ExecutorRecorder and calls setupRunTime with the shutdown context, the thread-pool
 * configuration from Config.ThreadPoolConfig_2 and NORMAL launch mode. The result is stored in the
 * startup context under "proxykey33", where later tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor22 implements StartupTask {

    public void deploy_0(final StartupContext context, final Object[] StartupContext$SLOTS) {
        StartupContext$SLOTS[1] = Config.ThreadPoolConfig_2;
        StartupContext$SLOTS[0] = new ExecutorRecorder();
        // The shutdown context is looked up under its class-name key, and LaunchMode.valueOf
        // throws IllegalArgumentException if no constant is named NORMAL.
        context.putValue("proxykey33", ((ExecutorRecorder) StartupContext$SLOTS[0]).setupRunTime(((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), (ThreadPoolConfig) StartupContext$SLOTS[1], io.quarkus.runtime.LaunchMode.valueOf("NORMAL")));
    }

    @Override
    public void deploy(final StartupContext context) {
        deploy_0(context, new Object[2]);
    }
}
