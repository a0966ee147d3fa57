/*
 * Describes ObjectMapperProducer to the container as an application-scoped bean. The constructor
 * resolves its two bean types and creates one ObjectMapperProducer_ClientProxy bound to this bean.
 * get returns that same proxy on every call, while create builds the real ObjectMapperProducer
 * that the proxy resolves from the active application context.
 */
package io.quarkus.jackson;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped bean for ObjectMapperProducer, which declares the ObjectMapper producer method.
 * Callers get the shared client proxy.
 */
public class ObjectMapperProducer_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * One proxy per bean, created in the constructor and returned by every get call.
     */
    private final ObjectMapperProducer_ClientProxy proxy;

    public ObjectMapperProducer_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.jackson.ObjectMapperProducer", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);
            // Set after types; because the proxy extends ObjectMapperProducer, creating it runs
            // that class's constructor once, but the proxy object is not the contextual instance.
            this.proxy = new ObjectMapperProducer_ClientProxy(this);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "7f01717766ad602cbb8025e03fed6aba9823b38b";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ObjectMapperProducer.class;
    }

    public ObjectMapperProducer create(CreationalContext creationalContext) {
        // Has no fields to inject, so it just calls the constructor.
        return new ObjectMapperProducer();
    }

    public ObjectMapperProducer get(CreationalContext creationalContext) {
        // Ignores the creational context: every caller shares the one proxy, and the real instance
        // is found when a method is called on it.
        return proxy;
    }

    public Object get() {
        return this;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Erasure turns the cast to T into a no-op, so the throwable is thrown as it is.
        throw (T) t;
    }
}
