/*
 * Bean for the String that ConfigProducer.produceStringConfigProperty returns, matched through
 * String and its supertypes together with a @ConfigProperty qualifier. create gets the declaring
 * reference from the supplier passed to the constructor and unwraps that client proxy to the real
 * ConfigProducer. It then reads the current InjectionPoint and calls the producer with it. get
 * wraps create, and when the creational context holds dependent instances it registers the result
 * with the parent, which then tracks it.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.io.Serializable;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

/**
 * Dependent bean of the @ConfigProperty String that ConfigProducer.produceStringConfigProperty
 * produces. Its InjectionPoint parameter is the point that the consumer's provider set as current.
 */
public class ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean implements InjectableBean, Supplier {

    private final Supplier declaringProviderSupplier;
    /**
     * One provider serves every creation, and it yields whichever injection point is current when
     * create runs, not one fixed here.
     */
    private final InjectableReferenceProvider injectionPointProvider = new InjectionPointProvider();
    /**
     * Covers String and each supertype or interface a String injection point may request,
     * including Comparable<String> as a parameterized type.
     */
    private final Set types = Set.of(String.class, Serializable.class, CharSequence.class,
            new ParameterizedTypeImpl(Comparable.class, String.class), Object.class);
    private final Set qualifiers = Set.of(Any.Literal.INSTANCE,
            new ConfigProperty_Shared_AnnotationLiteral(ConfigProperty.UNCONFIGURED_VALUE, ""));

    public ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    public String getIdentifier() {
        return "c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89";
    }

    public Class getBeanClass() {
        return ConfigProducer.class;
    }

    /**
     * Returns the same object the supplier gives, which create also casts to
     * InjectableReferenceProvider, so the supplier must yield something that is both.
     */
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    /**
     * Calls the producer on the contextual instance behind the declaring bean's proxy.
     */
    public String create(CreationalContext creationalContext) {
        // The declaring reference is fetched with a new creational context for this bean, not with
        // a child of the one passed in.
        Object declaring = ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(new CreationalContextImpl(this));
        InjectionPoint injectionPoint = (InjectionPoint) injectionPointProvider
                .get(CreationalContextImpl.child(injectionPointProvider, creationalContext));
        // The cast to ClientProxy relies on the declaring reference being a proxy, as
        // ConfigProducer_Bean.get returns. arc_contextualInstance then gives the instance held by
        // the application context.
        return ((ConfigProducer) ((ClientProxy) declaring).arc_contextualInstance())
                .produceStringConfigProperty(injectionPoint);
    }

    public String get(CreationalContext creationalContext) {
        String instance = create(creationalContext);
        // The result is linked to the parent only when the context has collected dependents;
        // otherwise the String is returned without registration.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    public Object get() {
        return this;
    }
}
