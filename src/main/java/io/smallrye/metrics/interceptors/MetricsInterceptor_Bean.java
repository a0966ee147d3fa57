/*
 * Tells the container how to build and call MetricsInterceptor. create resolves the MetricRegistry
 * under a child of the given creational context and passes it to the constructor. get builds a new
 * instance on every call. intercept hands construction to the instance's metrics method.
 */
package io.smallrye.metrics.interceptors;

import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

import org.eclipse.microprofile.metrics.MetricRegistry;

/**
 * Dependent interceptor bean of MetricsInterceptor, bound by @MetricsBinding. Its only callback is
 * the @AroundConstruct method, which registers the gauges of the new instance.
 */
public class MetricsInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types = Set.of(MetricsInterceptor.class, Object.class);
    private final Set bindings = Set.of(new MetricsBinding_Shared_AnnotationLiteral());
    private final Supplier metricRegistrySupplier;

    public MetricsInterceptor_Bean(Supplier metricRegistrySupplier) {
        this.metricRegistrySupplier = metricRegistrySupplier;
    }

    public String getIdentifier() {
        return "8dcd5740199c321f0598d50a260df41daeb95dd6";
    }

    public Class getBeanClass() {
        return MetricsInterceptor.class;
    }

    public Set getTypes() {
        return types;
    }

    public Set getInterceptorBindings() {
        return bindings;
    }

    public int getPriority() {
        // LIBRARY_BEFORE is 1000, lower than the 1010 of the timed interceptors, and lower
        // priorities are called first, so this one wraps them.
        return Interceptor.Priority.LIBRARY_BEFORE;
    }

    public boolean intercepts(InterceptionType type) {
        return type == InterceptionType.AROUND_CONSTRUCT;
    }

    public Object intercept(InterceptionType type, Object instance, InvocationContext context) throws Exception {
        // Other types give null, and intercepts already rejects them.
        return type == InterceptionType.AROUND_CONSTRUCT ? ((MetricsInterceptor) instance).metrics(context) : null;
    }

    public MetricsInterceptor create(CreationalContext creationalContext) {
        InjectableReferenceProvider registryProvider = (InjectableReferenceProvider) metricRegistrySupplier.get();
        return new MetricsInterceptor(
                (MetricRegistry) registryProvider.get(CreationalContextImpl.child(registryProvider, creationalContext)));
    }

    public MetricsInterceptor get(CreationalContext creationalContext) {
        MetricsInterceptor instance = create(creationalContext);
        // When creating the instance left dependents in this context, such as the registry, the
        // instance is recorded with the parent so that destroying the parent releases them too.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    public Object get() {
        return this;
    }
}
