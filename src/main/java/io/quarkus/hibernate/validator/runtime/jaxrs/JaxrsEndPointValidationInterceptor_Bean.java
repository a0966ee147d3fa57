/*
 * Describes JaxrsEndPointValidationInterceptor to the container as an interceptor bean and builds
 * its instances. The constructor keeps a Supplier that yields the reference provider for the
 * Validator, and resolves four bean types plus the one @JaxrsEndPointValidated binding. create
 * makes a new interceptor and writes the Validator into the validator field declared by
 * AbstractMethodValidationInterceptor, reading the supplier on each creation rather than when the
 * bean is built. intercept sends around-invoke calls to validateMethodInvocation and
 * around-construct calls to validateConstructorInvocation.
 */
package io.quarkus.hibernate.validator.runtime.jaxrs;

import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.hibernate.validator.runtime.interceptor.AbstractMethodValidationInterceptor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

/**
 * Dependent interceptor bean for JaxrsEndPointValidationInterceptor (@JaxrsEndPointValidated,
 * priority PLATFORM_AFTER + 800); its Validator comes from the supplier.
 */
public class JaxrsEndPointValidationInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;
    private final Set bindings;
    /**
     * Its get() is first called inside create, so the provider behind it is not needed while this
     * bean is being constructed.
     */
    private final Supplier injectProviderSupplier;

    public JaxrsEndPointValidationInterceptor_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            Set types = new HashSet();
            // The types are the interceptor class, its superclass
            // AbstractMethodValidationInterceptor, Serializable and Object; any class that fails
            // to load is rethrown by the catch below.
            types.add(Class.forName("io.quarkus.hibernate.validator.runtime.jaxrs.JaxrsEndPointValidationInterceptor", true,
                    cl));
            types.add(Class.forName("io.quarkus.hibernate.validator.runtime.interceptor.AbstractMethodValidationInterceptor",
                    true, cl));
            types.add(Class.forName("java.io.Serializable", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);
            this.bindings = Collections.singleton(new JaxrsEndPointValidated_Shared_AnnotationLiteral());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "88794543a5dab8377d0431a919f007055f763e69";
    }

    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return JaxrsEndPointValidationInterceptor.class;
    }

    public Set getInterceptorBindings() {
        return bindings;
    }

    public int getPriority() {
        // 4800 equals PLATFORM_AFTER + 800 as the class comment states, which puts PLATFORM_AFTER
        // at 4000.
        return 4800;
    }

    public boolean intercepts(InterceptionType type) {
        // Two kinds are handled, and intercept has a branch for each of them.
        return InterceptionType.AROUND_INVOKE.equals(type) || InterceptionType.AROUND_CONSTRUCT.equals(type);
    }

    public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
        // The cast comes before the kind checks, so an instance of another class throws
        // ClassCastException for any kind.
        JaxrsEndPointValidationInterceptor interceptor = (JaxrsEndPointValidationInterceptor) instance;
        if (InterceptionType.AROUND_INVOKE.equals(type)) {
            // Around-invoke returns the validated method's result from validateMethodInvocation.
            return interceptor.validateMethodInvocation(ctx);
        }
        if (InterceptionType.AROUND_CONSTRUCT.equals(type)) {
            // validateConstructorInvocation's result is not used; this path and any unhandled kind
            // end by returning null.
            interceptor.validateConstructorInvocation(ctx);
        }
        return null;
    }

    public JaxrsEndPointValidationInterceptor create(CreationalContext creationalContext) {
        try {
            JaxrsEndPointValidationInterceptor instance = new JaxrsEndPointValidationInterceptor();
            try {
                // The supplier's result is cast here, so a wrong type throws ClassCastException,
                // which the catch below wraps like any RuntimeException.
                InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier.get();
                // validator is package-private in AbstractMethodValidationInterceptor, another package.
                Reflections.writeField(AbstractMethodValidationInterceptor.class, "validator", instance,
                        provider.get(CreationalContextImpl.child(provider, creationalContext)));
            } catch (RuntimeException e) {
                // Wraps RuntimeExceptions from the provider lookup or the reflective field write,
                // naming the validator field as the injection point and keeping the cause.
                throw new RuntimeException(
                        "Error injecting javax.validation.Validator io.quarkus.hibernate.validator.runtime.interceptor.AbstractMethodValidationInterceptor.validator",
                        e);
            }
            return instance;
        } catch (Throwable t) {
            // The outer catch passes everything on unchanged, the wrapped exception included.
            throw rethrow(t);
        }
    }

    public JaxrsEndPointValidationInterceptor get(CreationalContext creationalContext) {
        JaxrsEndPointValidationInterceptor instance = create(creationalContext);
        // The context must be a CreationalContextImpl; the instance is added to the parent only
        // when that context has dependent instances.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    /**
     * Returns this bean descriptor rather than an interceptor instance.
     */
    public Object get() {
        return this;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast is erased at run time, so the throwable is rethrown without being
        // wrapped or declared.
        throw (T) t;
    }
}
