/*
 * Calls setupBasicAuth with the HTTP build-time configuration and stores the returned value under
 * "proxykey41" for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth3 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[2];
        this.deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {

        // The configuration is taken from a static field of the Config class and kept in slot 1,
        // from which the recorder call casts it back to HttpBuildTimeConfig.
        objects[1] = Config.HttpBuildTimeConfig_2;
        // recorder object
        objects[0] = new HttpSecurityRecorder();

        Object runtimeValue1 = ((HttpSecurityRecorder) objects[0]).setupBasicAuth((HttpBuildTimeConfig) objects[1]);

        // record to context
        context.putValue("proxykey41", runtimeValue1);
    }

}
