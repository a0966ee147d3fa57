/*
 * Tells the SSL context recorder that native SSL is enabled by passing a fixed true value.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ssl.SslContextConfigurationRecorder;

public class NativeImageConfigBuildStep$build27 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[1];
        this.deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // recorder object
        objects[0] = new SslContextConfigurationRecorder();

        // The value is a constant that is autoboxed to Boolean, so disabling native SSL here means
        // changing this literal.
        Boolean runtimeValue =true;
        ((SslContextConfigurationRecorder) objects[0]).setSslNativeEnabled(runtimeValue);
    }
}
