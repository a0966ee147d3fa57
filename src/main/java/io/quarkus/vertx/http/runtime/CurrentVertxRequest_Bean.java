/*
 * Describes the request-scoped CurrentVertxRequest bean to the container. One client proxy, made
 * in the constructor, goes to every caller. Each of its method calls resolves the request context
 * active at that moment. That context calls create() the first time a request needs an instance,
 * so each request gets its own CurrentVertxRequest.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Request-scoped bean for CurrentVertxRequest; callers get the shared client proxy, which reaches
 * the instance of the current request.
 */
public class CurrentVertxRequest_Bean implements InjectableBean<CurrentVertxRequest>, Supplier {

    private final Set types;
    private final CurrentVertxRequest_ClientProxy proxy;

    public CurrentVertxRequest_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // If a class cannot be loaded, the constructor throws that very error through rethrow,
            // not a wrapped one.
            types.add(Class.forName("io.quarkus.vertx.http.runtime.CurrentVertxRequest", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            this.proxy = new CurrentVertxRequest_ClientProxy(this);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "9260aa608251c44230eeb9b234f605844a7622bf";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return CurrentVertxRequest.class;
    }

    public Object get() {
        return this;
    }

    public CurrentVertxRequest get(CreationalContext creationalContext) {
        // The proxy can be held across requests, because it reaches no request until one of its
        // methods is called.
        return proxy;
    }

    public CurrentVertxRequest create(CreationalContext creationalContext) {
        return new CurrentVertxRequest();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
