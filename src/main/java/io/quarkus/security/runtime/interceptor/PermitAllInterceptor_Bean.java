/*
 * Registers PermitAllInterceptor as an interceptor for the PermitAll binding that runs on
 * around-invoke calls. The constructor loads the bean class by name and records one binding
 * literal. create instantiates the interceptor and injects a SecurityHandler from the provider
 * supplied at construction. intercept then casts the target and passes the InvocationContext to
 * its own intercept method.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.security.PermitAll_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

public class PermitAllInterceptor_Bean implements InjectableInterceptor, Supplier {
    private final Set bindings;
    private final Set types;
    private final Supplier handlerSupplier;

    public Set getInterceptorBindings() {
        return bindings;
    }

    public Class getBeanClass() {
        return PermitAllInterceptor.class;
    }

    public PermitAllInterceptor get(CreationalContext creationalContext) {
        PermitAllInterceptor instance = create(creationalContext);
        // Skipping registration when no dependents exist avoids tracking an instance that has
        // nothing to clean up alongside it.
        if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return instance;
        }
        // Records this bean and instance with the parent creational context, because creating the
        // handler left dependent instances behind.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    public Set getTypes() {
        return types;
    }

    public boolean intercepts(InterceptionType interceptionType) {
        if (!InterceptionType.AROUND_INVOKE.equals(interceptionType))
            return false;
        return true;
    }

    public Object get() {
        return this;
    }

    public int getPriority() {
        return Interceptor.Priority.LIBRARY_BEFORE;
    }

    public String getIdentifier() {
        return "38f8d8236185b49c0930cebf3bcba9b17b8726ac";
    }

    public PermitAllInterceptor_Bean(Supplier handlerSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.handlerSupplier = handlerSupplier;
            Set superTypes = new HashSet();
            // Passing true initialises the class as it loads; a missing class makes forName throw,
            // and the catch rethrows it unchanged.
            Class typeClass = Class.forName(
                    "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", true,
                    classLoader);
            superTypes.add(typeClass);
            this.types = Collections.unmodifiableSet(superTypes);
            Set bindings = new HashSet();
            PermitAll_Shared_AnnotationLiteral binding = new PermitAll_Shared_AnnotationLiteral();
            bindings.add(binding);
            // Bindings is kept as the plain HashSet rather than wrapped read-only like types.
            this.bindings = bindings;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object intercept(InterceptionType interceptionType, Object instance,
            InvocationContext invocationContext) throws Exception {
        if (!InterceptionType.AROUND_INVOKE.equals(interceptionType))
            return null;
        return ((PermitAllInterceptor) instance).intercept(invocationContext);
    }

    /**
     * Each call yields a new interceptor, so the handler is resolved once per instance from
     * handlerSupplier.
     */
    public PermitAllInterceptor create(CreationalContext creationalContext) {
        try {
            PermitAllInterceptor instance = new PermitAllInterceptor();
            try {
                Object dep = handlerSupplier.get();
                instance.handler = (SecurityHandler) ((InjectableReferenceProvider) dep).get(
                        CreationalContextImpl.child((InjectableReferenceProvider) dep, creationalContext));
            } catch (RuntimeException e) {
                // Only RuntimeExceptions get this wrapper naming the handler field; other
                // Throwables reach the outer catch directly.
                throw new RuntimeException(
                        "Error injecting io.quarkus.security.runtime.interceptor.SecurityHandler io.quarkus.security.runtime.interceptor.PermitAllInterceptor.handler",
                        e);
            }
            return instance;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Because T is erased, the cast does nothing and the original Throwable is thrown even when
     * checked; the return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
