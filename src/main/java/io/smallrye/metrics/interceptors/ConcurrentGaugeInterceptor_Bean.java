/*
 * Describes ConcurrentGaugeInterceptor to the container: its types, binding, priority and the
 * interception kinds it handles. intercept sends around-invoke calls to countedMethod and
 * around-construct calls to countedConstructor. create builds a new interceptor per request from
 * the intercepted-bean metadata and the application MetricRegistry. get records it as a dependent
 * of the parent creational context when that context holds dependents.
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
import org.eclipse.microprofile.metrics.annotation.ConcurrentGauge_Shared_AnnotationLiteral;

/**
 * Dependent interceptor bean of ConcurrentGaugeInterceptor, bound by @ConcurrentGauge (its members are all @Nonbinding). The
 * constructor of ConcurrentGaugeInterceptor takes the @Intercepted Bean and the application MetricRegistry.
 */
public class ConcurrentGaugeInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types = Set.of(ConcurrentGaugeInterceptor.class, Object.class);
    private final Set bindings = Set.of(
            new ConcurrentGauge_Shared_AnnotationLiteral(false, "", "", "", false, new String[0], "none"));
    /**
     * Created once per interceptor bean and reused by every create call.
     */
    private final InjectableReferenceProvider interceptedBeanProvider = new InterceptedBeanMetadataProvider();
    /**
     * Supplies the reference provider for the application MetricRegistry; it is read on each
     * create, not at construction.
     */
    private final Supplier metricRegistrySupplier;

    public ConcurrentGaugeInterceptor_Bean(Supplier metricRegistrySupplier) {
        this.metricRegistrySupplier = metricRegistrySupplier;
    }

    public String getIdentifier() {
        return "548cb8479f6ac64f2c41478b4d64e2449d77af27";
    }

    public Class getBeanClass() {
        return ConcurrentGaugeInterceptor.class;
    }

    public Set getTypes() {
        return types;
    }

    public Set getInterceptorBindings() {
        return bindings;
    }

    public int getPriority() {
        // Interceptor.Priority.LIBRARY_BEFORE is 1000, so this is 1010. Lower values run first, so
        // it runs after one at 1005 and before one at 1020. CountedInterceptor_Bean and
        // MeteredInterceptor_Bean use the same 1010.
        return Interceptor.Priority.LIBRARY_BEFORE + 10;
    }

    // ArC does not support @AroundTimeout, so only these two kinds are intercepted.
    public boolean intercepts(InterceptionType type) {
        return type == InterceptionType.AROUND_INVOKE || type == InterceptionType.AROUND_CONSTRUCT;
    }

    public Object intercept(InterceptionType type, Object instance, InvocationContext context) throws Exception {
        if (type == InterceptionType.AROUND_INVOKE) {
            return ((ConcurrentGaugeInterceptor) instance).countedMethod(context);
        }
        if (type == InterceptionType.AROUND_CONSTRUCT) {
            return ((ConcurrentGaugeInterceptor) instance).countedConstructor(context);
        }
        // Reached only for a type that intercepts rejects; it returns null without calling proceed
        // on the context.
        return null;
    }

    /**
     * The intercepted Bean is read from the grandparent of the child context, that is the context
     * of the intercepted bean that this interceptor instance belongs to.
     */
    public ConcurrentGaugeInterceptor create(CreationalContext creationalContext) {
        InjectableReferenceProvider registryProvider = (InjectableReferenceProvider) metricRegistrySupplier.get();
        return new ConcurrentGaugeInterceptor(
                (Bean) interceptedBeanProvider.get(CreationalContextImpl.child(interceptedBeanProvider, creationalContext)),
                (MetricRegistry) registryProvider.get(CreationalContextImpl.child(registryProvider, creationalContext)));
    }

    public ConcurrentGaugeInterceptor get(CreationalContext creationalContext) {
        ConcurrentGaugeInterceptor instance = create(creationalContext);
        // When no dependents were created under creationalContext, the instance is not recorded,
        // so nothing extra is tracked for its destruction.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    public Object get() {
        return this;
    }
}
