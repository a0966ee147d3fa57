/*
 * Describes the ActivateRequestContextInterceptor class to the container as an interceptor bean:
 * its bean types, its one interceptor binding, its priority and the interception kinds it handles.
 * The constructor resolves the types once through the thread's context class loader and keeps them
 * in read-only sets that the getters return as they are. A call reaches intercept, which casts the
 * given instance and hands the InvocationContext to aroundInvoke. Instances come from
 * get(CreationalContext), which creates a new object on each call.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableInterceptor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.control.ActivateRequestContext_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

/**
 * Dependent interceptor bean for ActivateRequestContextInterceptor, bound by @ActivateRequestContext
 * (around-invoke only, priority PLATFORM_BEFORE + 100).
 */
public class ActivateRequestContextInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;
    private final Set bindings;

    public ActivateRequestContextInterceptor_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Class.forName with initialize set to true loads and initializes the class; a failure
            // such as ClassNotFoundException is rethrown unchanged by the catch below.
            types.add(Class.forName("io.quarkus.arc.impl.ActivateRequestContextInterceptor", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);
            // Collections.singleton gives an immutable one-element set, so every call to
            // getInterceptorBindings returns this same set.
            this.bindings = Collections.singleton(new ActivateRequestContext_Shared_AnnotationLiteral());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "dbf1993ec212e2fe67e79bbe5aaa6fa38a029def";
    }

    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return ActivateRequestContextInterceptor.class;
    }

    public Set getInterceptorBindings() {
        return bindings;
    }

    public int getPriority() {
        return 100;
    }

    public boolean intercepts(InterceptionType type) {
        return InterceptionType.AROUND_INVOKE.equals(type);
    }

    // aroundInvoke is package-private; this bean shares its package.
    public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
        // Any kind other than AROUND_INVOKE returns null without touching the instance, matching
        // what intercepts reports.
        if (!InterceptionType.AROUND_INVOKE.equals(type)) {
            return null;
        }
        return ((ActivateRequestContextInterceptor) instance).aroundInvoke(ctx);
    }

    public ActivateRequestContextInterceptor create(CreationalContext creationalContext) {
        return new ActivateRequestContextInterceptor();
    }

    public ActivateRequestContextInterceptor get(CreationalContext creationalContext) {
        ActivateRequestContextInterceptor instance = create(creationalContext);
        // The context must be a CreationalContextImpl or the cast throws ClassCastException; the
        // new instance is recorded with the parent only when hasDependentInstances reports true.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    public Object get() {
        // As a Supplier, this returns the bean descriptor itself, not an interceptor instance.
        return this;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at run time, so a checked or unchecked throwable leaves as it
        // is; the RuntimeException return type lets callers write throw rethrow(t).
        throw (T) t;
    }
}
