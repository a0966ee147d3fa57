/*
 * Creates the router from the Vert.x supplier under "proxykey78", stores it under "proxykey93",
 * then registers routes on it one addRoute call at a time. Health, liveness, readiness, OpenAPI
 * and the two context-supplied pairs are registered as BLOCKING, while /api and /swagger-ui use
 * NORMAL. Every addRoute reads the router back from "proxykey93", so initializeRouter must run
 * first. VertxHttpProcessor$finalizeRouter44 later reads the same key to finish the router.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.openapi.runtime.OpenApiHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter43 implements StartupTask {

    public void deploy_0(final StartupContext context, final Object[] StartupContext$SLOTS) {
        StartupContext$SLOTS[0] = new VertxHttpRecorder();
        // The returned RuntimeValue goes into the context rather than a slot, and each addRoute
        // below fetches it back by key.
        context.putValue("proxykey93", ((VertxHttpRecorder) StartupContext$SLOTS[0]).initializeRouter((Supplier) context.getValue("proxykey78"), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
        		((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"))));
        // Each fixed path follows the same pattern: a BasicRoute gets its path, a new handler is
        // created, the next slots refer to the same objects, and one addRoute call registers them.
        StartupContext$SLOTS[1] = new BasicRoute();
        ((BasicRoute) StartupContext$SLOTS[1]).setPath("/health");
        StartupContext$SLOTS[2] = StartupContext$SLOTS[1];
        StartupContext$SLOTS[3] = new SmallRyeHealthHandler();
        StartupContext$SLOTS[4] = StartupContext$SLOTS[3];
        ((VertxHttpRecorder) StartupContext$SLOTS[0]).addRoute((RuntimeValue) context.getValue("proxykey93"), (Function) StartupContext$SLOTS[2], (Handler) StartupContext$SLOTS[4], io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        StartupContext$SLOTS[5] = new BasicRoute();
        ((BasicRoute) StartupContext$SLOTS[5]).setPath("/health/live");
        StartupContext$SLOTS[6] = StartupContext$SLOTS[5];
        StartupContext$SLOTS[7] = new SmallRyeLivenessHandler();
        StartupContext$SLOTS[8] = StartupContext$SLOTS[7];
        ((VertxHttpRecorder) StartupContext$SLOTS[0]).addRoute((RuntimeValue) context.getValue("proxykey93"), (Function) StartupContext$SLOTS[6], (Handler) StartupContext$SLOTS[8], io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        StartupContext$SLOTS[9] = new BasicRoute();
        ((BasicRoute) StartupContext$SLOTS[9]).setPath("/health/ready");
        StartupContext$SLOTS[10] = StartupContext$SLOTS[9];
        StartupContext$SLOTS[11] = new SmallRyeReadinessHandler();
        StartupContext$SLOTS[12] = StartupContext$SLOTS[11];
        ((VertxHttpRecorder) StartupContext$SLOTS[0]).addRoute((RuntimeValue) context.getValue("proxykey93"), (Function) StartupContext$SLOTS[10], (Handler) StartupContext$SLOTS[12], io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        ((VertxHttpRecorder) StartupContext$SLOTS[0]).addRoute((RuntimeValue) context.getValue("proxykey93"), (Function) context.getValue("proxykey38"), (Handler) context.getValue("proxykey52"), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        ((VertxHttpRecorder) StartupContext$SLOTS[0]).addRoute((RuntimeValue) context.getValue("proxykey93"), (Function) context.getValue("proxykey46"), (Handler) context.getValue("proxykey53"), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        StartupContext$SLOTS[13] = new BasicRoute();
        ((BasicRoute) StartupContext$SLOTS[13]).setPath("/openapi");
        StartupContext$SLOTS[14] = StartupContext$SLOTS[13];
        StartupContext$SLOTS[15] = new OpenApiHandler();
        StartupContext$SLOTS[16] = StartupContext$SLOTS[15];
        ((VertxHttpRecorder) StartupContext$SLOTS[0]).addRoute((RuntimeValue) context.getValue("proxykey93"), (Function) StartupContext$SLOTS[14], (Handler) StartupContext$SLOTS[16], io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        StartupContext$SLOTS[17] = new BasicRoute();
        ((BasicRoute) StartupContext$SLOTS[17]).setPath("/api");
        StartupContext$SLOTS[18] = StartupContext$SLOTS[17];
        ((VertxHttpRecorder) StartupContext$SLOTS[0]).addRoute((RuntimeValue) context.getValue("proxykey93"), (Function) StartupContext$SLOTS[18], (Handler) context.getValue("proxykey86"), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        StartupContext$SLOTS[19] = new BasicRoute();
        ((BasicRoute) StartupContext$SLOTS[19]).setPath("/api/*");
        StartupContext$SLOTS[20] = StartupContext$SLOTS[19];
        ((VertxHttpRecorder) StartupContext$SLOTS[0]).addRoute((RuntimeValue) context.getValue("proxykey93"), (Function) StartupContext$SLOTS[20], (Handler) context.getValue("proxykey86"), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        // /swagger-ui gets the same two-pattern registration, with both patterns sharing the
        // handler under "proxykey90".
        StartupContext$SLOTS[21] = new BasicRoute();
        ((BasicRoute) StartupContext$SLOTS[21]).setPath("/swagger-ui");
        StartupContext$SLOTS[22] = StartupContext$SLOTS[21];
        ((VertxHttpRecorder) StartupContext$SLOTS[0]).addRoute((RuntimeValue) context.getValue("proxykey93"), (Function) StartupContext$SLOTS[22], (Handler) context.getValue("proxykey90"), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        StartupContext$SLOTS[23] = new BasicRoute();
        ((BasicRoute) StartupContext$SLOTS[23]).setPath("/swagger-ui/*");
        StartupContext$SLOTS[24] = StartupContext$SLOTS[23];
        ((VertxHttpRecorder) StartupContext$SLOTS[0]).addRoute((RuntimeValue) context.getValue("proxykey93"), (Function) StartupContext$SLOTS[24], (Handler) context.getValue("proxykey90"), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
    }

    @Override
    public void deploy(final StartupContext context) {
        // Twenty-five slots match the highest index used, 24, so a route that needs new slots also
        // needs a larger array.
        deploy_0(context, new Object[25]);
    }
}
