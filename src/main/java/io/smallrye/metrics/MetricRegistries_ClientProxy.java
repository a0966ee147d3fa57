/*
 * Every override follows one pattern: once bean is set, arc$delegate finds or creates the instance
 * in the application context, and the call is forwarded with its arguments unchanged.
 * arc_contextualInstance and arc_bean let container code unwrap the proxy; the producer bean
 * relies on this to call getApplicationRegistry on the real instance.
 */
package io.smallrye.metrics;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.ContextNotActiveException;

import org.eclipse.microprofile.metrics.MetricRegistry;

/**
 * Client proxy of MetricRegistries: each call goes to the instance of the active application
 * context. While the superclass constructor runs, bean is still null and calls go to super.
 */
public class MetricRegistries_ClientProxy extends MetricRegistries implements ClientProxy {

    private final MetricRegistries_Bean bean;

    public MetricRegistries_ClientProxy(MetricRegistries_Bean bean) {
        this.bean = bean;
    }

    @Override
    public MetricRegistry getApplicationRegistry() {
        return bean != null ? arc$delegate().getApplicationRegistry() : super.getApplicationRegistry();
    }

    @Override
    public MetricRegistry getBaseRegistry() {
        return bean != null ? arc$delegate().getBaseRegistry() : super.getBaseRegistry();
    }

    @Override
    public MetricRegistry getVendorRegistry() {
        return bean != null ? arc$delegate().getVendorRegistry() : super.getVendorRegistry();
    }

    @Override
    public void cleanUp() {
        // Through the proxy, cleanUp reaches the contextual instance, not the proxy's own
        // inherited state.
        if (bean != null) {
            arc$delegate().cleanUp();
        } else {
            super.cleanUp();
        }
    }

    @Override
    public String toString() {
        return bean != null ? arc$delegate().toString() : super.toString();
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * Looks up the context for the bean's scope and throws ContextNotActiveException if none is
     * active. Otherwise it returns the stored instance, or on first use has the context create one
     * with a fresh CreationalContextImpl, which calls the bean's create.
     */
    private MetricRegistries arc$delegate() {
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        if (context == null) {
            throw new ContextNotActiveException(bean.getScope().toString());
        }
        Object instance = context.get(bean);
        if (instance == null) {
            instance = context.get(bean, new CreationalContextImpl(bean));
        }
        return (MetricRegistries) instance;
    }
}
