/*
 * Creates the handler that serves the files under the classpath directory
 * META-INF/swagger-ui-files at the path "/swagger-ui", and stores it in the StartupContext under
 * proxykey90.
 */
package io.quarkus.deployment.steps;

import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;

public class SwaggerUiProcessor$registerSwaggerUiServletExtension34 implements io.quarkus.runtime.StartupTask {


    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] results) {
        results[0] = new SwaggerUiRecorder();
        // The first argument is the classpath location of the files and the second is the HTTP
        // path they are served under.
        startupContext.putValue("proxykey90", ((SwaggerUiRecorder) results[0]).handler("META-INF/swagger-ui-files", "/swagger-ui"));
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }
}
