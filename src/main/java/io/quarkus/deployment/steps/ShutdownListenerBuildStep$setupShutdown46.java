/*
 * Builds the list of shutdown listeners and hands it to ShutdownRecorder together with the
 * generated ShutdownConfig. The list holds a new ShutdownReadinessListener followed by the
 * listener another task stored under proxykey96. That task must have run first, because the value
 * is read from the StartupContext when the list is filled.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;

public class ShutdownListenerBuildStep$setupShutdown46 implements io.quarkus.runtime.StartupTask {


    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] results) {
        // The list is created before its members so that the entries can be added in order;
        // setListeners receives them in that order.
        results[3] = new ArrayList<io.quarkus.runtime.shutdown.ShutdownListener>();
        results[1] = new ShutdownReadinessListener();
        results[2] = results[1];
        ((java.util.Collection) results[3]).add(results[2]);
        ((java.util.Collection) results[3]).add(startupContext.getValue("proxykey96"));
        // Slot 4 is the same list as slot 3, so the entries added above are what setListeners
        // sees.
        results[4] = results[3];
        results[5] = io.quarkus.runtime.generated.Config.ShutdownConfig_2;
        // The recorder is created last, after the listener list and the configuration it needs.
        results[0] = new ShutdownRecorder();
        ((ShutdownRecorder) results[0]).setListeners(((java.util.List<io.quarkus.runtime.shutdown.ShutdownListener>) results[4]), ((io.quarkus.runtime.shutdown.ShutdownConfig) results[5]));
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        // Six slots: index 0 holds the recorder, 1 to 4 the listener and the list, and 5 the
        // configuration.
        deploy_0(startupContext, new Object[6]);
    }
}
