/*
 * Describes to the container the request-scoped RoutingContext bean made by
 * CurrentVertxRequest.getCurrent(). Injections receive one proxy. When a proxy method first runs
 * in a request, the request context calls create(), which unwraps the declaring bean's proxy to
 * that request's CurrentVertxRequest and reads its routing context. The context keeps that product
 * for the rest of the request. So setCurrent must run before the first RoutingContext call of a
 * request, and a later setCurrent in the same request does not change what the proxy reaches.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.RoutingContext;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

/**
 * Request-scoped bean for the RoutingContext returned by CurrentVertxRequest.getCurrent(); callers
 * get the shared client proxy, which reaches the routing context of the current request.
 */
public class CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean implements InjectableBean<RoutingContext>, Supplier {

    /**
     * Its get() result is cast to InjectableBean in getDeclaringBean and to
     * InjectableReferenceProvider in create.
     */
    private final Supplier declaringProviderSupplier;
    private final Set types;
    private final CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy proxy;

    public CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types = new HashSet();
            types.add(Class.forName("io.vertx.ext.web.RoutingContext", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            // This is the single proxy shared by every injection of this bean.
            this.proxy = new CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy(this);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "829d4c411ba464dc4404d780931853771c3a2740";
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

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Object get() {
        return this;
    }

    public RoutingContext get(CreationalContext creationalContext) {
        return proxy;
    }

    // The declaring bean gives its client proxy; the method runs on the contextual instance.
    public RoutingContext create(CreationalContext creationalContext) {
        Object declaring = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl<>(this));
        RoutingContext product = ((CurrentVertxRequest) ((ClientProxy) declaring).arc_contextualInstance()).getCurrent();
        if (product == null) {
            // Example: if a request's CurrentVertxRequest was never given a routing context,
            // getCurrent returns null here. The first proxy call then throws this exception
            // instead of forwarding to null.
            throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.vertx.http.runtime.CurrentVertxRequest.getCurrent()");
        }
        return product;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
