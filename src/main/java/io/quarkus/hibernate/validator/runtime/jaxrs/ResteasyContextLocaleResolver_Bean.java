/*
 * Describes ResteasyContextLocaleResolver to the container as a singleton-scoped default bean with
 * three bean types, among them LocaleResolver. create builds a new resolver with no fields to
 * inject. get does not call create; it asks the active Singleton context for the instance and
 * passes a new CreationalContextImpl for this bean, so the context decides whether to return a
 * stored instance or make one.
 */
package io.quarkus.hibernate.validator.runtime.jaxrs;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Singleton default bean for ResteasyContextLocaleResolver, the LocaleResolver used unless the
 * application declares its own.
 */
public class ResteasyContextLocaleResolver_Bean implements InjectableBean, Supplier {

    private final Set types;

    public ResteasyContextLocaleResolver_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Lookups by ResteasyContextLocaleResolver, LocaleResolver or Object can match this
            // bean; the set is made unmodifiable before it is stored.
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyContextLocaleResolver", true, cl));
            types.add(Class.forName("org.hibernate.validator.spi.messageinterpolation.LocaleResolver", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "1c066bdf0dd614c35326c8100049b18c89db0cd5";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return ResteasyContextLocaleResolver.class;
    }

    /**
     * Returns true on every call, so the container treats this bean as a default bean.
     */
    public boolean isDefaultBean() {
        return true;
    }

    public ResteasyContextLocaleResolver create(CreationalContext creationalContext) {
        // Each call returns a new object; sharing comes from the Singleton context used in get.
        return new ResteasyContextLocaleResolver();
    }

    public ResteasyContextLocaleResolver get(CreationalContext creationalContext) {
        // The caller's creational context is ignored; a new CreationalContextImpl for this bean is
        // built on every call, even when the context already holds the instance.
        return (ResteasyContextLocaleResolver) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl(this));
    }

    /**
     * Returns this descriptor, not a resolver.
     */
    public Object get() {
        return this;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The throwable leaves unchanged because the cast to T is erased.
        throw (T) t;
    }
}
