/*
 * Tells the container how to build and call SimplyTimedInterceptor. create resolves the
 * intercepted bean's metadata and the MetricRegistry, each under its own child of the given
 * creational context. intercept sends AROUND_INVOKE to simplyTimedMethod and AROUND_CONSTRUCT to
 * simplyTimedConstructor. get makes a new instance on every call.
 */
package io.smallrye.metrics.interceptors;

import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedBeanMetadataProvider;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.Bean;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

import org.eclipse.microprofile.metrics.MetricRegistry;
import org.eclipse.microprofile.metrics.annotation.SimplyTimed_Shared_AnnotationLiteral;

/**
 * Dependent interceptor bean of SimplyTimedInterceptor, bound by @SimplyTimed (its members are all @Nonbinding). The
 * constructor of SimplyTimedInterceptor takes the @Intercepted Bean and the application MetricRegistry.
 */
public class SimplyTimedInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types = Set.of(SimplyTimedInterceptor.class, Object.class);
    /**
     * Holds the default member values, absolute false through unit nanoseconds; since no member
     * takes part in binding, the values only fill the literal.
     */
    private final Set bindings = Set.of(
            new SimplyTimed_Shared_AnnotationLiteral(false, "", "", "", false, new String[0], "nanoseconds"));
    /**
     * Yields the Bean metadata of the bean being intercepted, not of this interceptor.
     */
    private final InjectableReferenceProvider interceptedBeanProvider = new InterceptedBeanMetadataProvider();
    private final Supplier metricRegistrySupplier;

    public SimplyTimedInterceptor_Bean(Supplier metricRegistrySupplier) {
        this.metricRegistrySupplier = metricRegistrySupplier;
    }

    public String getIdentifier() {
        return "e661a10d88bf10c1f5944e16d57f1fb1d7f7d74d";
    }

    public Class getBeanClass() {
        return SimplyTimedInterceptor.class;
    }

    public Set getTypes() {
        return types;
    }

    public Set getInterceptorBindings() {
        return bindings;
    }

    public int getPriority() {
        // LIBRARY_BEFORE + 10 is 1010, so in a chain with MetricsInterceptor at 1000 this one is
        // called after it, closer to the target.
        return Interceptor.Priority.LIBRARY_BEFORE + 10;
    }

    // ArC does not support @AroundTimeout, so only these two kinds are intercepted.
    public boolean intercepts(InterceptionType type) {
        return type == InterceptionType.AROUND_INVOKE || type == InterceptionType.AROUND_CONSTRUCT;
    }

    public Object intercept(InterceptionType type, Object instance, InvocationContext context) throws Exception {
        if (type == InterceptionType.AROUND_INVOKE) {
            return ((SimplyTimedInterceptor) instance).simplyTimedMethod(context);
        }
        if (type == InterceptionType.AROUND_CONSTRUCT) {
            return ((SimplyTimedInterceptor) instance).simplyTimedConstructor(context);
        }
        // Never reached for the two types that intercepts accepts.
        return null;
    }

    /**
     * The intercepted Bean is read from the grandparent of the child context, that is the context
     * of the intercepted bean that this interceptor instance belongs to.
     */
    public SimplyTimedInterceptor create(CreationalContext creationalContext) {
        // The registry provider is fetched from the supplier on each create rather than kept in a
        // field.
        InjectableReferenceProvider registryProvider = (InjectableReferenceProvider) metricRegistrySupplier.get();
        return new SimplyTimedInterceptor(
                (Bean) interceptedBeanProvider.get(CreationalContextImpl.child(interceptedBeanProvider, creationalContext)),
                (MetricRegistry) registryProvider.get(CreationalContextImpl.child(registryProvider, creationalContext)));
    }

    public SimplyTimedInterceptor get(CreationalContext creationalContext) {
        SimplyTimedInterceptor instance = create(creationalContext);
        // If the child contexts put dependents into this one, the instance is added to the parent,
        // so destroying the parent also releases what was made for this interceptor.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    public Object get() {
        return this;
    }
}
