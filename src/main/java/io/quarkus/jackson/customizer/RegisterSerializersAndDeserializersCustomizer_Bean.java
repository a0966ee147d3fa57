/*
 * Describes RegisterSerializersAndDeserializersCustomizer to the container as a singleton-scoped
 * bean. Its bean types include ObjectMapperCustomizer, the type the producer method's
 * Instance<ObjectMapperCustomizer> parameter asks for, and Comparable<ObjectMapperCustomizer>.
 * create builds a new customizer with nothing to inject; get asks the active Singleton context for
 * the instance.
 */
package io.quarkus.jackson.customizer;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Singleton bean for RegisterSerializersAndDeserializersCustomizer, one of the ObjectMapperCustomizer
 * beans that ObjectMapperProducer applies.
 */
public class RegisterSerializersAndDeserializersCustomizer_Bean implements InjectableBean, Supplier {

    private final Set types;

    public RegisterSerializersAndDeserializersCustomizer_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Loaded once and used twice: as a plain bean type and as the type argument of
            // Comparable.
            Class customizer = Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, cl);
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer", true,
                    cl));
            types.add(customizer);
            // Stored as a ParameterizedTypeImpl of Comparable with ObjectMapperCustomizer as its
            // one argument, not as the raw Comparable class.
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, cl), customizer));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "fa01c1511a5093e7091f7f1aaf486740f49a1ec2";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return RegisterSerializersAndDeserializersCustomizer.class;
    }

    public RegisterSerializersAndDeserializersCustomizer create(CreationalContext creationalContext) {
        // Each call returns a new customizer; sharing comes from the Singleton context in get.
        return new RegisterSerializersAndDeserializersCustomizer();
    }

    public RegisterSerializersAndDeserializersCustomizer get(CreationalContext creationalContext) {
        // The caller's creational context is not used; a new CreationalContextImpl for this bean
        // goes to the Singleton context, which returns the stored instance or creates one.
        return (RegisterSerializersAndDeserializersCustomizer) Arc.container().getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl(this));
    }

    /**
     * Returns this descriptor, not a customizer.
     */
    public Object get() {
        return this;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Erasure makes the cast to T a no-op, so any throwable leaves unchanged.
        throw (T) t;
    }
}
