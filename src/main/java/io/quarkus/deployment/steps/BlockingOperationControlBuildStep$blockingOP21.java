/*
 * Passes the recorder's control method a one-element list holding the value stored under
 * "proxykey18".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP21 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] objects) {
        // Slots 1 and 2 reference the same list, so the element added through runtimeValue is in
        // the list passed to control.
        objects[1] = new ArrayList();
        Object runtimeValue = objects[1];

        Object proxy2 = context.getValue("proxykey18");
        ((Collection) runtimeValue).add(proxy2);
        objects[2] = runtimeValue;


        objects[0] = new BlockingOperationRecorder();
        ((BlockingOperationRecorder) objects[0]).control((List) objects[2]);

    }

    @Override
    public void deploy(StartupContext context) {
        // Three slots: the recorder, plus two references to the one list.
        Object[] objects = new Object[3];
        this.deploy_0(context, objects);
    }
}
