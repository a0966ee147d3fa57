/*
 * Calls the config recorder's validateConfigProperties with a newly created HashMap to which
 * nothing is added.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class ConfigBuildStep$validateConfigProperties40 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] objects) {
        // Slots 1 and 2 point to the same HashMap, and no entries are put into it before it is
        // passed on.
        objects[1] = new HashMap();
        Object runtimeValue = objects[1];

        objects[2] = runtimeValue;


        objects[0] = new ConfigRecorder();
        ((ConfigRecorder) objects[0]).validateConfigProperties((Map) objects[2]);

    }

    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[3];
        this.deploy_0(context, objects);
    }
}
