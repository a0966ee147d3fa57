/*
 * Registers MetricRegistries with the container as an application-scoped bean. create builds the
 * one real instance for the application context, and get gives every injection point the same
 * client proxy. destroy runs cleanUp on the real instance before releasing its creational context.
 */
package io.smallrye.metrics;

import io.quarkus.arc.InjectableBean;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped bean of MetricRegistries, handed out through its client proxy. Destroying the
 * instance runs its @PreDestroy cleanUp, which drops the application registry.
 */
public class MetricRegistries_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(MetricRegistries.class, Object.class);
    /**
     * Built in a field initializer while this bean is still under construction. The proxy only
     * stores the reference, so nothing is called on the half-built bean.
     */
    private final MetricRegistries_ClientProxy proxy = new MetricRegistries_ClientProxy(this);

    public String getIdentifier() {
        return "4aacb8cab9d6c20d9246f5a766e838cd123d848b";
    }

    public Class getBeanClass() {
        return MetricRegistries.class;
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public MetricRegistries create(CreationalContext creationalContext) {
        return new MetricRegistries();
    }

    public MetricRegistries get(CreationalContext creationalContext) {
        return proxy;
    }

    public void destroy(Object instance, CreationalContext creationalContext) {
        ((MetricRegistries) instance).cleanUp();
        creationalContext.release();
    }

    public Object get() {
        return this;
    }
}
