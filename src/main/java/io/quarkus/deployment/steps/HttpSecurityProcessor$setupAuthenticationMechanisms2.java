/*
 * Uses one recorder instance to produce two values. The authentication mechanism handler is stored
 * under "proxykey43" and the permission check handler under "proxykey44".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms2 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[1];
        this.deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // recorder object
        objects[0] = new HttpSecurityRecorder();

        Object runtimeValue = ((HttpSecurityRecorder) objects[0]).authenticationMechanismHandler();

        // record to context
        context.putValue("proxykey43", runtimeValue);


        // This call comes after the first value is stored, and both calls use the same recorder in
        // slot 0.
        Object runtimeValue2 = ((HttpSecurityRecorder) objects[0]).permissionCheckHandler();

        // record to context
        context.putValue("proxykey44", runtimeValue2);
    }

}
