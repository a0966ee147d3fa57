/*
 * Describes the application-scoped VertxCoreProducer bean to the container: its type set, scope,
 * bean class and how a raw instance is built. The constructor makes one client proxy that every
 * injection receives. The proxy looks up the application context on each call, and that context
 * calls create() when it holds no instance yet.
 */
package io.quarkus.vertx.core.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped bean for VertxCoreProducer; callers get the shared client proxy, through
 * which VertxCoreRecorder.configureVertx hands the instance its Vert.x supplier.
 */
public class VertxCoreProducer_Bean implements InjectableBean<VertxCoreProducer>, Supplier {

    private final Set types;
    private final VertxCoreProducer_ClientProxy proxy;

    public VertxCoreProducer_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Class.forName loads and initializes each type with the thread's context class
            // loader. A failure leaves through rethrow unchanged, so construction fails rather
            // than leaving the final fields unset.
            types.add(Class.forName("io.quarkus.vertx.core.runtime.VertxCoreProducer", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            this.proxy = new VertxCoreProducer_ClientProxy(this);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "e430aef9f15ea18cb39815fd8883d73235ae45e0";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return VertxCoreProducer.class;
    }

    public Object get() {
        return this;
    }

    public VertxCoreProducer get(CreationalContext creationalContext) {
        return proxy;
    }

    public VertxCoreProducer create(CreationalContext creationalContext) {
        // This is a plain constructor call with no caching; keeping a single instance is the
        // context's job.
        return new VertxCoreProducer();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
