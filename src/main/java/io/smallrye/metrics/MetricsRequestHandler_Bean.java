/*
 * Registers MetricsRequestHandler as an application-scoped bean. create builds the real handler
 * with its no-argument constructor once per application context, and get returns the same client
 * proxy to every caller, which resolves that handler on each call.
 */
package io.smallrye.metrics;

import io.quarkus.arc.InjectableBean;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped bean of MetricsRequestHandler, which the /metrics route handler looks up
 * through CDI; it is handed out through its client proxy.
 */
public class MetricsRequestHandler_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(MetricsRequestHandler.class, Object.class);
    /**
     * Built in the field initializer while this bean is still under construction; the proxy only
     * keeps the reference.
     */
    private final MetricsRequestHandler_ClientProxy proxy = new MetricsRequestHandler_ClientProxy(this);

    public String getIdentifier() {
        return "c4545b33a630ce40454cc84d695377d06116d6b1";
    }

    public Class getBeanClass() {
        return MetricsRequestHandler.class;
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public MetricsRequestHandler create(CreationalContext creationalContext) {
        return new MetricsRequestHandler();
    }

    public MetricsRequestHandler get(CreationalContext creationalContext) {
        return proxy;
    }

    public Object get() {
        return this;
    }
}
