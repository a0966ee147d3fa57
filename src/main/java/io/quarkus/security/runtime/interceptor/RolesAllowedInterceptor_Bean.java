/*
 * Registers RolesAllowedInterceptor as an interceptor for the RolesAllowed binding, active only
 * for around-invoke calls. The constructor resolves the bean type and builds the binding literal.
 * create produces a new interceptor and injects its handler from the supplier's provider. get
 * calls create and, when dependents were created, registers the result with the parent creational
 * context. Checked failures in these steps leave through rethrow unwrapped.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.security.RolesAllowed_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

public class RolesAllowedInterceptor_Bean implements InjectableInterceptor, Supplier {
    private final Set bindings;
    private final Set types;
    private final Supplier handlerSupplier;

    public String getIdentifier() {
        return "a0028189bbfee9a777e7b9f502ef7043a7f66703";
    }

    public RolesAllowedInterceptor create(CreationalContext creationalContext) {
        try {
            RolesAllowedInterceptor instance = new RolesAllowedInterceptor();
            try {
                // The supplier is asked for the provider afresh on every create, not once at
                // construction.
                Object dep = handlerSupplier.get();
                // A child of the incoming creational context is used, so the handler's creation is
                // attached under the interceptor's own context.
                instance.handler = (SecurityHandler) ((InjectableReferenceProvider) dep).get(
                        CreationalContextImpl.child((InjectableReferenceProvider) dep, creationalContext));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting io.quarkus.security.runtime.interceptor.SecurityHandler io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor.handler",
                        e);
            }
            return instance;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Set getTypes() {
        return types;
    }

    public Object intercept(InterceptionType interceptionType, Object instance,
            InvocationContext invocationContext) throws Exception {
        // Any type other than AROUND_INVOKE returns null without touching the interceptor, in line
        // with intercepts.
        if (!InterceptionType.AROUND_INVOKE.equals(interceptionType))
            return null;
        return ((RolesAllowedInterceptor) instance).intercept(invocationContext);
    }

    public RolesAllowedInterceptor_Bean(Supplier handlerSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.handlerSupplier = handlerSupplier;
            Set superTypes = new HashSet();
            // Loaded with initialisation through the thread context class loader; failure escapes
            // unwrapped through rethrow.
            Class typeClass = Class.forName(
                    "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", true,
                    classLoader);
            superTypes.add(typeClass);
            this.types = Collections.unmodifiableSet(superTypes);
            Set bindings = new HashSet();
            // The literal holds a one-element array with an empty string, the same value the
            // storage bean passes to RolesAllowedCheck.of for this interceptor's methods.
            RolesAllowed_Shared_AnnotationLiteral binding = new RolesAllowed_Shared_AnnotationLiteral(
                    new String[] { "" });
            bindings.add(binding);
            this.bindings = bindings;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Class getBeanClass() {
        return RolesAllowedInterceptor.class;
    }

    public Set getInterceptorBindings() {
        return bindings;
    }

    public boolean intercepts(InterceptionType interceptionType) {
        if (!InterceptionType.AROUND_INVOKE.equals(interceptionType))
            return false;
        return true;
    }

    public int getPriority() {
        return Interceptor.Priority.LIBRARY_BEFORE;
    }

    public Object get() {
        return this;
    }

    public RolesAllowedInterceptor get(CreationalContext creationalContext) {
        RolesAllowedInterceptor instance = create(creationalContext);
        // Without dependent instances the parent context gets no entry and the instance is
        // returned as created.
        if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    /**
     * Erasure turns the cast to T into a no-op, so the caught Throwable is rethrown unchanged
     * whether checked or not.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
