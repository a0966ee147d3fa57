/*
 * Forwards each MetricName call to the product that the active application context holds for the
 * producer bean. arc$delegate looks the context up on every call, reads an existing product with
 * the one-argument get, and only if there is none asks the context to create one, which runs the
 * bean's create.
 */
package io.smallrye.metrics.interceptors;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.inject.spi.AnnotatedMember;
import javax.enterprise.inject.spi.InjectionPoint;

/**
 * Client proxy of the produced MetricName. It implements the interface and has no superclass to
 * fall back on, so every call, toString included, goes to the product of the application context.
 */
public class MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_ClientProxy
        implements ClientProxy, MetricName {

    private final MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_Bean bean;

    public MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_ClientProxy(
            MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_Bean bean) {
        this.bean = bean;
    }

    public String of(InjectionPoint injectionPoint) {
        return arc$delegate().of(injectionPoint);
    }

    public String of(AnnotatedMember<?> member) {
        return arc$delegate().of(member);
    }

    public String of(String attribute) {
        return arc$delegate().of(attribute);
    }

    @Override
    public String toString() {
        return arc$delegate().toString();
    }

    /**
     * Gives the product itself rather than this proxy, creating it in the context first if it is
     * not there yet.
     */
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * With no active application context every method fails with ContextNotActiveException naming
     * the scope, toString included.
     */
    private MetricName arc$delegate() {
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        if (context == null) {
            throw new ContextNotActiveException(bean.getScope().toString());
        }
        Object instance = context.get(bean);
        if (instance == null) {
            instance = context.get(bean, new CreationalContextImpl(bean));
        }
        return (MetricName) instance;
    }
}
