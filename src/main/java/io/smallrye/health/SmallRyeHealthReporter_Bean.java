/*
 * Builds SmallRyeHealthReporter by field injection. The constructor prepares one provider per
 * injected field. create runs the no-argument constructor and then fills each field through
 * inject, which gives every provider a child of the caller's creational context. Four fields are
 * Instance<HealthCheck> lookups that differ only in qualifier. Two are String config values,
 * produced by the supplier's producer while the field is the current injection point. The last is
 * the BeanManager.
 */
package io.smallrye.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;

import java.lang.annotation.Annotation;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.enterprise.inject.spi.BeanManager;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Health_Shared_AnnotationLiteral;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;

/**
 * Application-scoped bean of SmallRyeHealthReporter, handed out through its client proxy. Both
 * constructor suppliers give the String @ConfigProperty producer, one for each config field.
 */
public class SmallRyeHealthReporter_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(SmallRyeHealthReporter.class, Object.class);
    private final SmallRyeHealthReporter_ClientProxy proxy = new SmallRyeHealthReporter_ClientProxy(this);
    private final InjectableReferenceProvider healthChecksProvider;
    private final InjectableReferenceProvider livenessChecksProvider;
    private final InjectableReferenceProvider readinessChecksProvider;
    private final InjectableReferenceProvider allHealthChecksProvider;
    private final InjectableReferenceProvider uncheckedExceptionDataStyleProvider;
    private final InjectableReferenceProvider emptyChecksOutcomeProvider;
    /**
     * Made here without a supplier or injection point, unlike the providers built in the
     * constructor.
     */
    private final InjectableReferenceProvider beanManagerProvider = new BeanManagerProvider();

    public SmallRyeHealthReporter_Bean(Supplier stringConfigPropertySupplier1, Supplier stringConfigPropertySupplier2) {
        // None of these providers is used until create, so building them in this order has no
        // effect on lookups.
        healthChecksProvider = instance(new Health_Shared_AnnotationLiteral(), "healthChecks");
        livenessChecksProvider = instance(Liveness.Literal.INSTANCE, "livenessChecks");
        readinessChecksProvider = instance(Readiness.Literal.INSTANCE, "readinessChecks");
        allHealthChecksProvider = instance(Any.Literal.INSTANCE, "allHealthChecks");
        // The default value and the property name both travel inside the qualifier literal, which
        // is how the producer learns them.
        uncheckedExceptionDataStyleProvider = config(stringConfigPropertySupplier1, "rootCause",
                "io.smallrye.health.uncheckedExceptionDataStyle", "uncheckedExceptionDataStyle");
        emptyChecksOutcomeProvider = config(stringConfigPropertySupplier2, "UP",
                "io.smallrye.health.emptyChecksOutcome", "emptyChecksOutcome");
    }

    // The Instance<HealthCheck> point of the field, with its one qualifier.
    private InstanceProvider instance(Annotation qualifier, String field) {
        // The required qualifiers are just the one given, while the annotation set also holds
        // @Inject. The value -1 comes with a field member, where constructor cases pass a
        // parameter index.
        return new InstanceProvider(new ParameterizedTypeImpl(Instance.class, HealthCheck.class), Set.of(qualifier),
                this, Set.of(InjectLiteral.INSTANCE, qualifier), Reflections.findField(SmallRyeHealthReporter.class, field),
                -1);
    }

    // The String point of the field; the producer reads its @ConfigProperty from the current point.
    private CurrentInjectionPointProvider config(Supplier producerSupplier, String defaultValue, String name,
            String field) {
        // A new literal is built for each field from its default and property name. For
        // emptyChecksOutcome, for example, these are UP and io.smallrye.health.emptyChecksOutcome.
        Annotation qualifier = new ConfigProperty_Shared_AnnotationLiteral(defaultValue, name);
        // The producer gets this field as its current injection point and reads from it the
        // qualifier built above.
        return new CurrentInjectionPointProvider(this, producerSupplier, String.class, Set.of(qualifier),
                Set.of(InjectLiteral.INSTANCE, qualifier), Reflections.findField(SmallRyeHealthReporter.class, field), -1);
    }

    public String getIdentifier() {
        return "33f68fc5dcbad20b8b7391bf05d322785d0983fe";
    }

    public Class getBeanClass() {
        return SmallRyeHealthReporter.class;
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public SmallRyeHealthReporter create(CreationalContext creationalContext) {
        SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
        reporter.healthChecks = (Instance) inject(healthChecksProvider, creationalContext);
        reporter.livenessChecks = (Instance) inject(livenessChecksProvider, creationalContext);
        reporter.readinessChecks = (Instance) inject(readinessChecksProvider, creationalContext);
        reporter.allHealthChecks = (Instance) inject(allHealthChecksProvider, creationalContext);
        reporter.uncheckedExceptionDataStyle = (String) inject(uncheckedExceptionDataStyleProvider, creationalContext);
        reporter.emptyChecksOutcome = (String) inject(emptyChecksOutcomeProvider, creationalContext);
        reporter.beanManager = (BeanManager) inject(beanManagerProvider, creationalContext);
        return reporter;
    }

    /**
     * Each call makes a new child context, so dependents of every field are recorded under the
     * reporter's creational context.
     */
    private static Object inject(InjectableReferenceProvider provider, CreationalContext creationalContext) {
        return provider.get(CreationalContextImpl.child(provider, creationalContext));
    }

    public SmallRyeHealthReporter get(CreationalContext creationalContext) {
        // Always returns the proxy, never an instance from create; the creational context passed
        // in is unused.
        return proxy;
    }

    public Object get() {
        return this;
    }
}
