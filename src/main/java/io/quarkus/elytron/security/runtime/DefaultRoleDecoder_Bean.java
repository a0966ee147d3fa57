/*
 * Describes the DefaultRoleDecoder bean to the ArC container and builds its instances. The
 * constructor works out the bean's types and prepares a provider for the Instance<RoleDecoder>
 * injection point on the field userInstances. create makes a DefaultRoleDecoder with its
 * no-argument constructor and writes that Instance into the field by reflection. get wraps create
 * and, when the new object has collected dependents, records it with the parent creational context
 * so they can be released together.
 */
package io.quarkus.elytron.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Any_Shared_AnnotationLiteral;
import javax.enterprise.inject.literal.InjectLiteral;

public class DefaultRoleDecoder_Bean implements InjectableBean, Supplier {

    /**
     * Holds the InstanceProvider built in the constructor; create unwraps it on each call, so
     * every instance is injected through this one provider.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Unmodifiable and holding only Object and DefaultRoleDecoder, so RoleDecoder is not one of
     * this bean's types.
     */
    private final Set types;

    @Override
    public Set getTypes() {
        return types;
    }

    public String getIdentifier() {
        return "51a7ac2979dc9c464f644bf406e1247be1611ad3";
    }

    @Override
    public Class getBeanClass() {
        return DefaultRoleDecoder.class;
    }

    @Override
    public DefaultRoleDecoder get(CreationalContext creationalContext) {
        DefaultRoleDecoder instance = create(creationalContext);
        // The cast assumes the container passes its own CreationalContextImpl; any other
        // implementation fails here with ClassCastException.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent((InjectableBean) this, instance,
                    creationalContext);
        }
        return instance;
    }

    public DefaultRoleDecoder_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set<Type> beanTypes = new HashSet<>();
            Set<Annotation> qualifiers = new HashSet<>();
            // Every CDI bean carries @Any, so with this as the only required qualifier the
            // injected Instance matches RoleDecoder beans whatever their other qualifiers.
            qualifiers.add(Any.Literal.INSTANCE);
            Type requiredType4 = Class.forName("org.wildfly.security.authz.RoleDecoder",
                    true,
                    Thread.currentThread().getContextClassLoader());
            Type requiredType1 = Class.forName("javax.enterprise.inject.Instance",
                    true,
                    Thread.currentThread().getContextClassLoader());
            // Turns the raw Instance class into the parameterized type Instance<RoleDecoder> that
            // the injection point declares.
            requiredType1 = new ParameterizedTypeImpl(requiredType1,
                    new Type[] { requiredType4 });
            Set<Annotation> injectAnnotations3 = new HashSet<>();
            injectAnnotations3.add(new Any_Shared_AnnotationLiteral());
            injectAnnotations3.add(InjectLiteral.INSTANCE);
            injectProviderSupplier1 = new FixedValueSupplier(
                    new InstanceProvider(requiredType1, qualifiers, this,
                            injectAnnotations3,
                            Reflections.findField(DefaultRoleDecoder.class, "userInstances"),
                            -1));
            beanTypes.add(Object.class);
            beanTypes.add(Class.forName("io.quarkus.elytron.security.runtime.DefaultRoleDecoder", true,
                    classLoader));
            this.types = Collections.unmodifiableSet(beanTypes);
        } catch (Throwable t) {
            // Class.forName can throw the checked ClassNotFoundException; rethrow lets it leave
            // the constructor unchanged without a throws clause.
            throw rethrow(t);
        }
    }

    @Override
    public DefaultRoleDecoder create(CreationalContext creationalContext) {
        try {
            DefaultRoleDecoder instance = new DefaultRoleDecoder();
            try {
                InjectableReferenceProvider injectableReferenceProvider2 = (InjectableReferenceProvider) injectProviderSupplier1
                        .get();
                // A child creational context ties the Instance, and anything it creates, to the
                // context of this DefaultRoleDecoder, which get then checks for dependents.
                Object injectedInstance2 = injectableReferenceProvider2.get(CreationalContextImpl
                        .child(injectableReferenceProvider2, creationalContext));
                Reflections.writeField(DefaultRoleDecoder.class, "userInstances", instance,
                        injectedInstance2);
            } catch (RuntimeException e) {
                // Only RuntimeExceptions are wrapped, with a message naming the failed injection
                // point; errors and other throwables reach the outer catch and are rethrown as
                // they are.
                throw new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<org.wildfly.security.authz.RoleDecoder> io.quarkus.elytron.security.runtime.DefaultRoleDecoder.userInstances",
                        e);
            }
            return instance;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Object get() {
        // Returns the bean itself, so the bean can act as its own Supplier wherever a supplier of
        // it is required.
        return this;
    }

    // Throws the given throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(t) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
