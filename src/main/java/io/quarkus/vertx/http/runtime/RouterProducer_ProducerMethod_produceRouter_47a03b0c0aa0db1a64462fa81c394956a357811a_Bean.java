/*
 * Describes to the container the application-scoped Router bean made by
 * RouterProducer.produceRouter(). Callers receive one proxy, and the application context calls
 * create() on the first forwarded call. create() fetches the singleton RouterProducer from
 * declaringProviderSupplier and calls produceRouter on it. The context keeps the first router it
 * gets, so later changes to what RouterProducer holds do not reach the proxy.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.vertx.ext.web.Router;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

/**
 * Application-scoped bean for the Router returned by RouterProducer.produceRouter(); callers get
 * the shared client proxy, so the router is only read once VertxHttpRecorder.finalizeRouter set it.
 */
public class RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean implements InjectableBean<Router>, Supplier {

    /**
     * This is expected to yield the RouterProducer bean, which is used both as an InjectableBean
     * and as an InjectableReferenceProvider.
     */
    private final Supplier declaringProviderSupplier;
    private final Set types;
    private final RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy proxy;

    public RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types = new HashSet();
            types.add(Class.forName("io.vertx.ext.web.Router", true, classLoader));
            // Handler<HttpServerRequest> is registered as a parameterized type, so an injection
            // point of that generic type resolves here, which the raw Handler class would not
            // match.
            types.add(new ParameterizedTypeImpl(Class.forName("io.vertx.core.Handler", true, classLoader),
                    Class.forName("io.vertx.core.http.HttpServerRequest", true, classLoader)));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            this.proxy = new RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy(this);
        } catch (Throwable t) {
            // Errors from Class.forName or ParameterizedTypeImpl leave the constructor unchanged
            // through rethrow.
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "2f4cbcc73234827699a8552d22b09a89e86fc75b";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return RouterProducer.class;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Object get() {
        return this;
    }

    public Router get(CreationalContext creationalContext) {
        return proxy;
    }

    // The declaring bean is a singleton with no client proxy, so its instance is used directly.
    public Router create(CreationalContext creationalContext) {
        Object declaring = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl<>(this));
        Router product = ((RouterProducer) declaring).produceRouter();
        if (product == null) {
            // Example: if produceRouter returns null on the first call, creation throws and the
            // context has no router to store, so the next proxy call runs create() again.
            throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.vertx.http.runtime.RouterProducer.produceRouter()");
        }
        return product;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
