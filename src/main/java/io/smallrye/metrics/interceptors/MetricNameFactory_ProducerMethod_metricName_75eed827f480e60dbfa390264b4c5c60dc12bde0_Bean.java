/*
 * Describes the MetricName made by MetricNameFactory.metricName to the container and builds it.
 * create resolves the declaring bean's reference, unwraps it to the factory instance and calls the
 * producer with the BeanManager. get never creates: it hands out the one proxy, and the
 * application context calls create when the proxy first needs a product.
 */
package io.smallrye.metrics.interceptors;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;
import javax.enterprise.inject.spi.BeanManager;

/**
 * Application-scoped bean of the MetricName that MetricNameFactory.metricName(BeanManager)
 * produces, handed out through its client proxy. The BeanManager parameter is a built-in bean.
 */
public class MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_Bean implements InjectableBean, Supplier {

    /**
     * Its value is cast to InjectableBean by getDeclaringBean and to InjectableReferenceProvider
     * by create, so it must be both.
     */
    private final Supplier declaringProviderSupplier;
    private final InjectableReferenceProvider beanManagerProvider = new BeanManagerProvider();
    private final Set types = Set.of(MetricName.class, Object.class);
    /**
     * Built once while this bean is constructed, so every get returns the same proxy; the proxy
     * only stores this bean and reads its scope when called.
     */
    private final MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_ClientProxy proxy = new MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_ClientProxy(this);

    public MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    public String getIdentifier() {
        return "5d7a0ca98f2c6c82ee679397e0f5068453bbe3d4";
    }

    public Class getBeanClass() {
        return MetricNameFactory.class;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    /**
     * Calls the producer on the contextual instance behind the declaring bean's proxy.
     */
    public MetricName create(CreationalContext creationalContext) {
        Object declaring = ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(new CreationalContextImpl(this));
        BeanManager manager = (BeanManager) beanManagerProvider
                .get(CreationalContextImpl.child(beanManagerProvider, creationalContext));
        MetricName product = ((MetricNameFactory) ((ClientProxy) declaring).arc_contextualInstance())
                .metricName(manager);
        // A normal-scoped context cannot hold null, and the proxy would have nothing to forward
        // to, so a null product fails creation here.
        if (product == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.smallrye.metrics.interceptors.MetricNameFactory.metricName()");
        }
        return product;
    }

    public MetricName get(CreationalContext creationalContext) {
        return proxy;
    }

    public Object get() {
        return this;
    }
}
