/*
 * Describes the ObjectMapper made by ObjectMapperProducer.objectMapper(Instance) as a
 * singleton-scoped default bean with six bean types, from ObjectMapper up to Object. The
 * constructor keeps a Supplier for the declaring ObjectMapperProducer bean and an InstanceProvider
 * for the method's Instance<ObjectMapperCustomizer> parameter. create takes the declaring bean's
 * client proxy, unwraps it to the real producer, resolves the customizers under a child creational
 * context and calls the producer method. get asks the active Singleton context for the mapper, so
 * that context controls reuse.
 */
package io.quarkus.jackson;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

/**
 * Singleton default bean for the ObjectMapper made by ObjectMapperProducer.objectMapper(Instance),
 * which applies every ObjectMapperCustomizer bean.
 */
public class ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean
        implements InjectableBean, Supplier {

    /**
     * Read anew in create and getDeclaringBean; its result must be both an InjectableBean and an
     * InjectableReferenceProvider for those casts to succeed.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Built once and reused for every mapper created by this bean.
     */
    private final InstanceProvider customizersProvider;
    private final Set types;

    public ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Parameter 0, Instance<ObjectMapperCustomizer>, has no annotations of its own.
            Class instance = Class.forName("javax.enterprise.inject.Instance", true, cl);
            // Describes the injection point: type Instance<ObjectMapperCustomizer>, default
            // qualifiers, this bean as owner, no annotations, and parameter index 0 of
            // objectMapper(Instance), found by reflection; a lookup failure is rethrown by the
            // catch below.
            this.customizersProvider = new InstanceProvider(
                    new ParameterizedTypeImpl(instance, Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, cl)),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, this, Collections.emptySet(),
                    Reflections.findMethod(ObjectMapperProducer.class, "objectMapper", instance), 0);
            Set types = new HashSet();
            // The six types are ObjectMapper, ObjectCodec, TreeCodec, Versioned, Serializable and
            // Object.
            types.add(Class.forName("com.fasterxml.jackson.databind.ObjectMapper", true, cl));
            types.add(Class.forName("com.fasterxml.jackson.core.ObjectCodec", true, cl));
            types.add(Class.forName("com.fasterxml.jackson.core.TreeCodec", true, cl));
            types.add(Class.forName("com.fasterxml.jackson.core.Versioned", true, cl));
            types.add(Class.forName("java.io.Serializable", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "f88ee0f3147467fb5d6ddd8743b8232795b4dbb2";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return ObjectMapperProducer.class;
    }

    public InjectableBean getDeclaringBean() {
        // Reads the supplier on every call rather than caching the declaring bean.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public boolean isDefaultBean() {
        // Returns true on every call, so the container treats this producer as a default bean.
        return true;
    }

    // The declaring bean is application-scoped: its client proxy is unwrapped first.
    public ObjectMapper create(CreationalContext creationalContext) {
        InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // The declaring bean's get must return a ClientProxy or the cast fails;
        // arc_contextualInstance then resolves it against the active application context. A new
        // CreationalContextImpl(this) is used here, not the caller's context.
        ObjectMapperProducer producer = (ObjectMapperProducer) ((ClientProxy) declaring
                .get(new CreationalContextImpl(this))).arc_contextualInstance();
        Instance customizers;
        try {
            // The child context ties the resolved Instance to the caller's creational context.
            customizers = customizersProvider
                    .get(CreationalContextImpl.child(customizersProvider, creationalContext));
        } catch (RuntimeException e) {
            // Only this step is wrapped; a failure while getting the producer above, or inside
            // objectMapper below, propagates unwrapped.
            throw new RuntimeException(
                    "Error injecting javax.enterprise.inject.Instance<io.quarkus.jackson.ObjectMapperCustomizer> customizers",
                    e);
        }
        // The producer method builds the mapper and applies the customizers found through the
        // Instance.
        return producer.objectMapper(customizers);
    }

    public ObjectMapper get(CreationalContext creationalContext) {
        // A new CreationalContextImpl for this bean is passed; the Singleton context returns the
        // stored mapper or creates one.
        return (ObjectMapper) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl(this));
    }

    /**
     * Returns this descriptor rather than an ObjectMapper.
     */
    public Object get() {
        return this;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased, so the throwable is rethrown without wrapping.
        throw (T) t;
    }
}
