/*
 * Registers MetricNameFactory as an application-scoped bean. create makes the real instance with
 * its no-argument constructor once per application context, and get returns the shared client
 * proxy, which looks that instance up on each call.
 */
package io.smallrye.metrics.interceptors;

import io.quarkus.arc.InjectableBean;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped bean of MetricNameFactory, the declaring bean of the MetricName producer,
 * handed out through its client proxy.
 */
public class MetricNameFactory_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(MetricNameFactory.class, Object.class);
    /**
     * The only proxy this bean hands out, created with this while the bean's own construction is
     * still in progress.
     */
    private final MetricNameFactory_ClientProxy proxy = new MetricNameFactory_ClientProxy(this);

    public String getIdentifier() {
        return "36c67140503b88e2efa7d2c0479c920be75d91bb";
    }

    public Class getBeanClass() {
        return MetricNameFactory.class;
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public MetricNameFactory create(CreationalContext creationalContext) {
        return new MetricNameFactory();
    }

    public MetricNameFactory get(CreationalContext creationalContext) {
        return proxy;
    }

    public Object get() {
        return this;
    }
}
