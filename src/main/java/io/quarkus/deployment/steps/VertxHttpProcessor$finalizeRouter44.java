/*
 * Completes HTTP setup: it creates a graceful-shutdown handler, wraps three context handlers in
 * filters, finalizes the router and then starts the server. Earlier tasks supply values through
 * context keys: the Vert.x supplier under "proxykey78", the router under "proxykey93", the CORS
 * handler under "proxykey49" and the event-loop count under "proxykey26". Order inside deploy_0
 * matters: the shutdown handler is stored before finalizeRouter reads it back, and finalizeRouter
 * runs before startServer.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter44 implements StartupTask {

    public void deploy_0(final StartupContext context, final Object[] StartupContext$SLOTS) throws Exception {
        StartupContext$SLOTS[0] = new VertxHttpRecorder();
        // This is stored first because finalizeRouter fetches it back under "proxykey96" as its
        // GracefulShutdownFilter argument.
        context.putValue("proxykey96", ((VertxHttpRecorder) StartupContext$SLOTS[0]).createGracefulShutdownHandler());
        StartupContext$SLOTS[7] = new ArrayList();
        // Each filter pairs a handler from the context with a priority; this one takes the handler
        // under "proxykey43" with priority 200.
        StartupContext$SLOTS[1] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) StartupContext$SLOTS[1]).setHandler((Handler) context.getValue("proxykey43"));
        ((Filters.SimpleFilter) StartupContext$SLOTS[1]).setPriority(200);
        StartupContext$SLOTS[2] = StartupContext$SLOTS[1];
        // This filter gives priority 100 to the handler stored under "proxykey44".
        StartupContext$SLOTS[3] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) StartupContext$SLOTS[3]).setHandler((Handler) context.getValue("proxykey44"));
        ((Filters.SimpleFilter) StartupContext$SLOTS[3]).setPriority(100);
        StartupContext$SLOTS[4] = StartupContext$SLOTS[3];
        // This filter gives priority 300 to the CORS handler that VertxHttpProcessor$cors24 stores
        // under "proxykey49".
        StartupContext$SLOTS[5] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) StartupContext$SLOTS[5]).setHandler((Handler) context.getValue("proxykey49"));
        ((Filters.SimpleFilter) StartupContext$SLOTS[5]).setPriority(300);
        StartupContext$SLOTS[6] = StartupContext$SLOTS[5];
        ((Collection) StartupContext$SLOTS[7]).add(StartupContext$SLOTS[2]);
        ((Collection) StartupContext$SLOTS[7]).add(StartupContext$SLOTS[4]);
        ((Collection) StartupContext$SLOTS[7]).add(StartupContext$SLOTS[6]);
        // Nothing is sorted here, so the list holds the filters in insertion order: 200, 100, 300.
        StartupContext$SLOTS[8] = StartupContext$SLOTS[7];
        StartupContext$SLOTS[9] = Config.HttpConfiguration_2;
        // The HTTP configuration in slot 9 goes to both finalizeRouter and startServer.
        StartupContext$SLOTS[10] = Config.ShutdownConfig_2;
        ((VertxHttpRecorder) StartupContext$SLOTS[0]).finalizeRouter(((BeanContainer) context.getValue("proxykey71")), (Consumer) context.getValue("proxykey88"), (List) StartupContext$SLOTS[8], (Supplier) context.getValue("proxykey78"),
        		(RuntimeValue) context.getValue("proxykey93"), "/", io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false,
        		null, (HttpConfiguration) StartupContext$SLOTS[9], (GracefulShutdownFilter) context.getValue("proxykey96"), (ShutdownConfig) StartupContext$SLOTS[10]);
        ((VertxHttpRecorder) StartupContext$SLOTS[0]).startServer((Supplier) context.getValue("proxykey78"), ((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), (HttpConfiguration) StartupContext$SLOTS[9],
        		io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false, true, (Supplier) context.getValue("proxykey26"), "");
    }

    @Override
    public void deploy(final StartupContext context) {
        // deploy_0 declares throws Exception but deploy does not, so any Exception is rethrown
        // wrapped in a RuntimeException. Eleven slots cover indices 0 to 10.
        try { deploy_0(context, new Object[11]); } catch (Exception e) { throw new RuntimeException(e); }
    }
}
