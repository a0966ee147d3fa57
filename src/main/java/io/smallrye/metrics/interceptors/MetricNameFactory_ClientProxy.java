/*
 * Routes each call on a MetricNameFactory reference to the instance that the active context of the
 * bean's scope holds, looking that context up again on every call, so the proxy itself keeps no
 * instance.
 */
package io.smallrye.metrics.interceptors;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.inject.spi.BeanManager;

/**
 * Client proxy of MetricNameFactory: each call goes to the instance of the active application
 * context. While the superclass constructor runs, bean is still null and calls go to super.
 */
public class MetricNameFactory_ClientProxy extends MetricNameFactory implements ClientProxy {

    private final MetricNameFactory_Bean bean;

    public MetricNameFactory_ClientProxy(MetricNameFactory_Bean bean) {
        this.bean = bean;
    }

    @Override
    MetricName metricName(BeanManager manager) {
        return bean != null ? arc$delegate().metricName(manager) : super.metricName(manager);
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
     * Throws ContextNotActiveException, with the scope class in its message, when no context of
     * that scope is active; context.get(bean) returns an existing instance or null, and only then
     * does the two-argument get let the context create and store one.
     */
    private MetricNameFactory arc$delegate() {
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        if (context == null) {
            throw new ContextNotActiveException(bean.getScope().toString());
        }
        Object instance = context.get(bean);
        if (instance == null) {
            instance = context.get(bean, new CreationalContextImpl(bean));
        }
        return (MetricNameFactory) instance;
    }
}
