/*
 * Builds a one-element list holding a new ClientProxyUnwrapper. That list and the bean container
 * stored under "proxykey71" are passed to the injector factory setup, and the result is stored
 * under "proxykey81".
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.arc.runtime.ClientProxyUnwrapper;
import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ResteasyCommonProcessor$setupResteasyInjection39 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[5];
        this.deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // Slots 1 and 2 both hold the unwrapper, and slots 3 and 4 hold the same list, so the
        // element added here is in the list passed to setup.
        objects[3] = new ArrayList();
        Object runtimeValue = objects[3];

        objects[1] = new ClientProxyUnwrapper();
        objects[2] = objects[1];
        ((Collection) runtimeValue).add(objects[2]);

        objects[4] = runtimeValue;


        // recorder object
        objects[0] = new ResteasyInjectorFactoryRecorder();
        // The bean container task must have stored "proxykey71" before this runs, and the value
        // read here is cast to BeanContainer.
        Object beanContainer = context.getValue("proxykey71");
        Object runtimeValue2 = ((ResteasyInjectorFactoryRecorder) objects[0]).setup((BeanContainer) beanContainer, (List) objects[4]);

        // record to context
        context.putValue("proxykey81", runtimeValue2);
    }

}
