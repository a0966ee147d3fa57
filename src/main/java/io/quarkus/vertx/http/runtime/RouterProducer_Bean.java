/*
 * Describes the singleton RouterProducer bean to the container. get() asks the singleton context
 * for the instance, and that context calls create() when it has none, so callers share one
 * RouterProducer. What they get is the object itself, not a proxy, which lets the router producer
 * bean cast it straight to RouterProducer.
 */
package io.quarkus.vertx.http.runtime;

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
 * Singleton bean for RouterProducer, handed out directly with no client proxy;
 * VertxHttpRecorder.finalizeRouter gives that instance the router.
 */
public class RouterProducer_Bean implements InjectableBean<RouterProducer>, Supplier {

    private final Set types;

    public RouterProducer_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.vertx.http.runtime.RouterProducer", true, classLoader));
            // Only RouterProducer and Object are listed, so only injection points of those types
            // match this bean.
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "9668042d4e9a29d5b4421f8667371f65e67c4c7a";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return RouterProducer.class;
    }

    public Object get() {
        return this;
    }

    // The singleton context calls create() once and hands out that same instance afterwards.
    public RouterProducer get(CreationalContext creationalContext) {
        return Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    public RouterProducer create(CreationalContext creationalContext) {
        // This builds a bare instance on each call, and the singleton context keeps the first one.
        return new RouterProducer();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) t;
    }
}
