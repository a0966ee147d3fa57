/*
 * Calls the Netty recorder's eagerlyInitChannelId on each deploy, using no inputs from the context
 * and storing no value back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.netty.runtime.NettyRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class NettyProcessor$eagerlyInitClass1 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] objects) {
        // recorder object
        objects[0] = new NettyRecorder();
        ((NettyRecorder) objects[0]).eagerlyInitChannelId();
    }

    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[1];
        this.deploy_0(context, objects);
    }
}
