/*
 * Exposes the application MetricRegistry for injection. get hands out the shared client proxy, and
 * the context calls create only when that proxy first delegates. create gets a reference to the
 * declaring MetricRegistries bean, unwraps it to the real instance and returns its
 * getApplicationRegistry result, rejecting null.
 */
package io.smallrye.metrics;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.IllegalProductException;

import org.eclipse.microprofile.metrics.MetricRegistry;
import org.eclipse.microprofile.metrics.annotation.RegistryType_Shared_AnnotationLiteral;

/**
 * Application-scoped bean of the @Default @RegistryType(type = APPLICATION) MetricRegistry that
 * MetricRegistries.getApplicationRegistry() produces, handed out through its client proxy.
 */
public class MetricRegistries_ProducerMethod_getApplicationRegistry_3084f885749d4d534e6c1a0434dc45444ee9cbec_Bean implements InjectableBean, Supplier {

    /**
     * Yields the declaring MetricRegistries bean; it is resolved only when needed, so that bean
     * need not be available while this one is constructed.
     */
    private final Supplier declaringProviderSupplier;
    private final Set types = Set.of(MetricRegistry.class, Object.class);
    private final Set qualifiers = Set.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE,
            new RegistryType_Shared_AnnotationLiteral(MetricRegistry.Type.APPLICATION));
    private final MetricRegistries_ProducerMethod_getApplicationRegistry_3084f885749d4d534e6c1a0434dc45444ee9cbec_ClientProxy proxy = new MetricRegistries_ProducerMethod_getApplicationRegistry_3084f885749d4d534e6c1a0434dc45444ee9cbec_ClientProxy(this);

    public MetricRegistries_ProducerMethod_getApplicationRegistry_3084f885749d4d534e6c1a0434dc45444ee9cbec_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    public String getIdentifier() {
        return "0d791bee718f7cb74b66ef826d40ab530d020963";
    }

    public Class getBeanClass() {
        return MetricRegistries.class;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    /**
     * Calls the producer on the contextual instance behind the declaring bean's proxy.
     */
    public MetricRegistry create(CreationalContext creationalContext) {
        Object declaring = ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(new CreationalContextImpl(this));
        // The cast to ClientProxy holds only while the declaring bean hands out a client proxy, as
        // MetricRegistries_Bean.get does; a plain instance would throw ClassCastException here.
        MetricRegistry product = ((MetricRegistries) ((ClientProxy) declaring).arc_contextualInstance())
                .getApplicationRegistry();
        // A normal-scoped product is only reached through a proxy, which cannot stand for null, so
        // a null registry fails here rather than at use.
        if (product == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.smallrye.metrics.MetricRegistries.getApplicationRegistry()");
        }
        return product;
    }

    public MetricRegistry get(CreationalContext creationalContext) {
        return proxy;
    }

    public Object get() {
        return this;
    }
}
