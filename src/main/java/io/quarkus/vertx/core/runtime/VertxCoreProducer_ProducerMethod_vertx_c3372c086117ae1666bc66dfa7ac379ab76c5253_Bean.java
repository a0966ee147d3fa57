/*
 * Describes to the container the singleton Vertx bean made by the producer method vertx() of
 * VertxCoreProducer. get() routes through the singleton context, which calls create() when it has
 * no instance. create() obtains the declaring bean's proxy from declaringProviderSupplier, unwraps
 * it to the application-scoped VertxCoreProducer and calls vertx() on it. Whatever that producer
 * holds at the first call therefore decides the Vertx that later injections share.
 */
package io.quarkus.vertx.core.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.Vertx;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Singleton bean for the Vertx returned by VertxCoreProducer.vertx(); no client proxy. The
 * producer needs the supplier that VertxCoreRecorder.configureVertx gave it.
 */
public class VertxCoreProducer_ProducerMethod_vertx_c3372c086117ae1666bc66dfa7ac379ab76c5253_Bean implements InjectableBean<Vertx>, Supplier {

    /**
     * This must yield an object that is both an InjectableBean and an InjectableReferenceProvider.
     * getDeclaringBean and create cast it to each, and either cast throws ClassCastException
     * otherwise.
     */
    private final Supplier declaringProviderSupplier;
    private final Set types;

    public VertxCoreProducer_ProducerMethod_vertx_c3372c086117ae1666bc66dfa7ac379ab76c5253_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types = new HashSet();
            // Three types are registered, so injection points typed Vertx, Measured or Object can
            // all resolve to this bean.
            types.add(Class.forName("io.vertx.core.Vertx", true, classLoader));
            types.add(Class.forName("io.vertx.core.metrics.Measured", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "6bbc514861c49530ae94028377aa6dc7ab52cece";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return VertxCoreProducer.class;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Object get() {
        return this;
    }

    // The singleton context calls create() once and hands out that same instance afterwards.
    public Vertx get(CreationalContext creationalContext) {
        return Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    // The declaring bean gives its client proxy; the method runs on the contextual instance.
    public Vertx create(CreationalContext creationalContext) {
        Object declaring = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl<>(this));
        // No null check follows, unlike the normal-scoped producer beans alongside, so a null from
        // vertx() is handed on as the product.
        return ((VertxCoreProducer) ((ClientProxy) declaring).arc_contextualInstance()).vertx();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
