/*
 * Passes the shutdown context and the bean container stored under "proxykey71" to
 * handleLifecycleEvents, so this task must run after the task that stores that container.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent45 implements StartupTask {


    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[1];
        this.deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {

        // recorder object
        objects[0] = new ArcRecorder();

        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");

        // The stored value is cast to BeanContainer, so whatever initBeanContainer stored must be
        // of that type, or a ClassCastException follows.
        Object beanContainer = context.getValue("proxykey71");

        ((ArcRecorder) objects[0]).handleLifecycleEvents((ShutdownContext) shutdownContext,
                (BeanContainer) beanContainer);
    }
}
