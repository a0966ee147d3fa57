/*
 * Registers DenyAllInterceptor as an interceptor for the DenyAll binding and hands each
 * around-invoke call to it. The constructor loads the bean type and stores the single binding
 * literal. create makes a new interceptor whose handler field receives a SecurityHandler from the
 * supplied provider. get wraps create and, when dependents were created, records the instance with
 * the parent context.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.security.DenyAll_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

public class DenyAllInterceptor_Bean implements InjectableInterceptor, Supplier {
    private final Set types;
    private final Set bindings;
    private final Supplier handlerSupplier;

    /**
     * Returning itself lets this bean be handed to other constructors as a Supplier, the same way
     * handlerSupplier is consumed in create.
     */
    public Object get() {
        return this;
    }

    /**
     * True only for AROUND_INVOKE, matching intercept, which returns null without calling the
     * interceptor for any other type.
     */
    public boolean intercepts(InterceptionType interceptionType) {
        if (!InterceptionType.AROUND_INVOKE.equals(interceptionType))
            return false;
        return true;
    }

    public Set getTypes() {
        return types;
    }

    public Set getInterceptorBindings() {
        return bindings;
    }

    public Class getBeanClass() {
        return DenyAllInterceptor.class;
    }

    public DenyAllInterceptor_Bean(Supplier handlerSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.handlerSupplier = handlerSupplier;
            Set superTypes = new HashSet();
            Class typeClass = Class.forName(
                    "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", true, classLoader);
            superTypes.add(typeClass);
            // Types is published read-only, while bindings stays a plain HashSet holding exactly
            // one literal.
            this.types = Collections.unmodifiableSet(superTypes);
            Set bindings = new HashSet();
            DenyAll_Shared_AnnotationLiteral binding = new DenyAll_Shared_AnnotationLiteral();
            bindings.add(binding);
            this.bindings = bindings;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "dc1f9d562c46e25f52b400256442636df8fc3d50";
    }

    /**
     * LIBRARY_BEFORE ranks this interceptor ahead of application-priority interceptors, since
     * lower priority values run first.
     */
    public int getPriority() {
        return Interceptor.Priority.LIBRARY_BEFORE;
    }

    public DenyAllInterceptor create(CreationalContext creationalContext) {
        try {
            DenyAllInterceptor instance = new DenyAllInterceptor();
            try {
                Object dep = handlerSupplier.get();
                // The provider is cast unchecked; a supplier returning anything but an
                // InjectableReferenceProvider of a SecurityHandler ends in a ClassCastException,
                // which the catch below wraps.
                instance.handler = (SecurityHandler) ((InjectableReferenceProvider) dep).get(
                        CreationalContextImpl.child((InjectableReferenceProvider) dep, creationalContext));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting io.quarkus.security.runtime.interceptor.SecurityHandler io.quarkus.security.runtime.interceptor.DenyAllInterceptor.handler",
                        e);
            }
            return instance;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object intercept(InterceptionType interceptionType, Object instance,
            InvocationContext invocationContext) throws Exception {
        if (!InterceptionType.AROUND_INVOKE.equals(interceptionType))
            return null;
        // The instance must be one built by create; the cast fails for any other object.
        return ((DenyAllInterceptor) instance).intercept(invocationContext);
    }

    public DenyAllInterceptor get(CreationalContext creationalContext) {
        DenyAllInterceptor instance = create(creationalContext);
        if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    /**
     * Erasure makes the cast to T a no-op, so checked exceptions such as ClassNotFoundException
     * pass through undeclared and unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
