/*
 * Singleton default bean for the ThreadContext that the provider's getAllThreadContext() returns.
 * create() unwraps the declaring provider's client proxy and calls the method on the
 * application-scoped instance. The singleton context keeps the first result for the bean's life.
 * Because the bean is a default bean, the container uses another bean of type ThreadContext in its
 * place where one exists.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.eclipse.microprofile.context.ThreadContext;

/**
 * Singleton default bean for the ThreadContext returned by
 * SmallRyeContextPropagationProvider.getAllThreadContext(); no client proxy.
 */
public class SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_562122ea5bb91387a9df923da028ed6a0e60b61c_Bean implements InjectableBean<ThreadContext>, Supplier {

    /**
     * Provider for the declaring SmallRyeContextPropagationProvider bean. Both getDeclaringBean()
     * and create() read it each time.
     */
    private final Supplier declaringProviderSupplier;
    private final Set types;

    public SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_562122ea5bb91387a9df923da028ed6a0e60b61c_Bean(Supplier declaringProviderSupplier) {
        try {
            // The types are resolved through the context class loader of the thread that builds
            // the bean.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types = new HashSet();
            types.add(Class.forName("org.eclipse.microprofile.context.ThreadContext", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            // Injection points of type ThreadContext or Object are the only ones that match.
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable t) {
            // Any loading failure leaves unwrapped, as in the provider's own bean.
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "c68043203f6f169116904dabfcc66b80f3499570";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    /**
     * The declaring class is reported as the bean class, not ThreadContext.
     */
    public Class getBeanClass() {
        return SmallRyeContextPropagationProvider.class;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public boolean isDefaultBean() {
        // This bean is used only when no other bean provides a ThreadContext.
        return true;
    }

    public Object get() {
        return this;
    }

    // The singleton context calls create() once and hands out that same instance afterwards.
    public ThreadContext get(CreationalContext creationalContext) {
        return Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    // The declaring bean gives its client proxy; the method runs on the contextual instance.
    public ThreadContext create(CreationalContext creationalContext) {
        Object declaring = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl<>(this));
        // The first result is kept for the singleton's life, so the provider's initialize(...)
        // must run before this bean is first resolved.
        return ((SmallRyeContextPropagationProvider) ((ClientProxy) declaring).arc_contextualInstance()).getAllThreadContext();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
