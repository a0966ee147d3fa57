/*
 * Collects the two values that VertxCoreProcessor$eventLoop15 stores under "proxykey24" and
 * "proxykey20" into a map and passes the map to ArcRecorder.initStaticSupplierBeans. Both values
 * are read from the shared startup context, so that task must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$build31 implements StartupTask {

    public void deploy_0(final StartupContext context, final Object[] StartupContext$SLOTS) {
        StartupContext$SLOTS[1] = new HashMap();
        ((Map) StartupContext$SLOTS[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey24"));
        ((Map) StartupContext$SLOTS[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey20"));
        // The map is passed on by reference, so both entries put above reach the recorder.
        StartupContext$SLOTS[2] = StartupContext$SLOTS[1];
        StartupContext$SLOTS[0] = new ArcRecorder();
        ((ArcRecorder) StartupContext$SLOTS[0]).initStaticSupplierBeans((Map) StartupContext$SLOTS[2]);
    }

    @Override
    public void deploy(final StartupContext context) {
        deploy_0(context, new Object[3]);
    }
}
