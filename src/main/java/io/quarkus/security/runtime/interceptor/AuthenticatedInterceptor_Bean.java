/*
 * Registers AuthenticatedInterceptor as an interceptor for the Authenticated binding, acting on
 * around-invoke calls only. The constructor records the bean type and the binding. create builds a
 * fresh interceptor and fills its handler field with a SecurityHandler taken from the supplier
 * given to the constructor. intercept casts the instance and forwards the InvocationContext to it,
 * and rethrow lets checked failures leave without wrapping.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.Authenticated_Shared_AnnotationLiteral;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

public class AuthenticatedInterceptor_Bean implements InjectableInterceptor, Supplier {
    private final Set types;
    private final Set bindings;
    /**
     * Must yield an InjectableReferenceProvider of a SecurityHandler; create calls it once per new
     * interceptor, so a null supplier or a provider of another type fails there.
     */
    private final Supplier handlerSupplier;

    public Set getTypes() {
        return types;
    }

    public Object get() {
        return this;
    }

    public AuthenticatedInterceptor create(CreationalContext creationalContext) {
        try {
            AuthenticatedInterceptor instance = new AuthenticatedInterceptor();
            try {
                Object dep = handlerSupplier.get();
                // The handler is resolved under a child of the caller's creational context rather
                // than the caller's context itself.
                instance.handler = (SecurityHandler) ((InjectableReferenceProvider) dep).get(
                        CreationalContextImpl.child((InjectableReferenceProvider) dep, creationalContext));
            } catch (RuntimeException e) {
                // Only RuntimeExceptions are wrapped, to name the failing injection point in the
                // message; the outer catch passes the wrapper on unchanged.
                throw new RuntimeException(
                        "Error injecting io.quarkus.security.runtime.interceptor.SecurityHandler io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor.handler",
                        e);
            }
            return instance;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Set getInterceptorBindings() {
        return bindings;
    }

    public boolean intercepts(InterceptionType interceptionType) {
        if (!InterceptionType.AROUND_INVOKE.equals(interceptionType))
            return false;
        return true;
    }

    public Object intercept(InterceptionType interceptionType, Object instance,
            InvocationContext invocationContext) throws Exception {
        if (!InterceptionType.AROUND_INVOKE.equals(interceptionType))
            return null;
        return ((AuthenticatedInterceptor) instance).intercept(invocationContext);
    }

    public int getPriority() {
        return Interceptor.Priority.LIBRARY_BEFORE;
    }

    public AuthenticatedInterceptor get(CreationalContext creationalContext) {
        AuthenticatedInterceptor instance = create(creationalContext);
        // With no dependent objects created there is nothing to track, so the parent context is
        // left untouched and the instance returned directly.
        if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    public AuthenticatedInterceptor_Bean(Supplier handlerSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.handlerSupplier = handlerSupplier;
            Set superTypes = new HashSet();
            // Loading with initialisation through the thread's context class loader; a
            // ClassNotFoundException escapes unwrapped via rethrow.
            Class typeClass = Class.forName(
                    "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", true,
                    classLoader);
            superTypes.add(typeClass);
            this.types = Collections.unmodifiableSet(superTypes);
            Set bindings = new HashSet();
            Authenticated_Shared_AnnotationLiteral binding = new Authenticated_Shared_AnnotationLiteral();
            bindings.add(binding);
            this.bindings = bindings;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Class getBeanClass() {
        return AuthenticatedInterceptor.class;
    }

    public String getIdentifier() {
        return "ed7e602de88faf73d24caad56857c960e3bdedb5";
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown as is without a throws
     * clause; the RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
