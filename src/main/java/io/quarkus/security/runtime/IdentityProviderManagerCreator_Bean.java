/*
 * Describes to the ArC container how to build the application-scoped
 * IdentityProviderManagerCreator: its bean types, its scope, one shared client proxy, and how to
 * fill its two Instance fields. The constructor builds the injection points
 * Instance<SecurityIdentityAugmentor> and Instance<IdentityProvider<? extends Object>> once, each
 * wrapped in a fixed supplier. create() later asks each provider for a reference under a child
 * creational context and writes it into the matching field. get(CreationalContext) never builds
 * anything: it returns the proxy, which finds the real instance in the active context and lets
 * that context call create() when none exists yet.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.WildcardTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;

public class IdentityProviderManagerCreator_Bean implements InjectableBean, Supplier {

    /**
     * The single proxy given to every caller of get(CreationalContext); it holds this bean and
     * resolves the real creator on each call.
     */
    private final IdentityProviderManagerCreator_ClientProxy proxy;
    /**
     * Unmodifiable set holding two classes, the creator class and Object, filled once in the
     * constructor.
     */
    private final Set types;
    /**
     * Holds the InstanceProvider for the "augmentors" field; a FixedValueSupplier returns that
     * same provider on every call.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Same as the supplier above, but for the "identityProviders" field.
     */
    private final Supplier injectProviderSupplier2;

    public Set getTypes() {
        return this.types;
    }

    /**
     * Returning the bean itself lets it be passed wherever a Supplier of the bean is expected.
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * Hands out the shared proxy rather than a new object, so callers never hold an instance tied
     * to one context.
     */
    @Override
    public IdentityProviderManagerCreator get(CreationalContext context) {
        return (IdentityProviderManagerCreator) this.proxy;
    }

    /**
     * Every class is loaded by name with initialization through the thread context class loader. A
     * ClassNotFoundException or any other failure leaves the constructor through sneakyThrow
     * unchanged.
     */
    public IdentityProviderManagerCreator_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

            Set identifierQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // Builds the type Instance<SecurityIdentityAugmentor> that describes the augmentors
            // injection point.
            ParameterizedTypeImpl parameterizedType = new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.inject.Instance", true,
                            Thread.currentThread().getContextClassLoader()),
                    new Type[] {
                            Class.forName("io.quarkus.security.identity.SecurityIdentityAugmentor", true,
                                    Thread.currentThread().getContextClassLoader()) });

            // The only annotation recorded on this injection point is @Inject.
            HashSet annotationSet = new HashSet();
            annotationSet.add(InjectLiteral.INSTANCE);
            // The field is found by reflection on the creator class, so renaming "augmentors"
            // there breaks this lookup at construction.
            this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(
                    parameterizedType, identifierQualifiers, this, annotationSet,
                    Reflections.findField(IdentityProviderManagerCreator.class, "augmentors"), -1));
            Set identifierQualifiers2 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // Builds Instance<IdentityProvider<? extends Object>>, which is the wildcard
            // IdentityProvider<?> named in the error message in create().
            ParameterizedTypeImpl parameterizedType2 = new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.inject.Instance", true,
                            Thread.currentThread().getContextClassLoader()),
                    new Type[] {
                            new ParameterizedTypeImpl(
                                    Class.forName("io.quarkus.security.identity.IdentityProvider", true,
                                            Thread.currentThread().getContextClassLoader()),
                                    new Type[] {
                                            WildcardTypeImpl
                                                    .withUpperBound(
                                                            Class.forName("java.lang.Object", true,
                                                                    Thread.currentThread()
                                                                            .getContextClassLoader())) })
            });

            HashSet annotationSet2 = new HashSet();
            annotationSet2.add(InjectLiteral.INSTANCE);
            // The field is looked up by the name "identityProviders", so it must keep that name in
            // the creator class.
            this.injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(
                    parameterizedType2, identifierQualifiers2, this, annotationSet2,
                    Reflections.findField(IdentityProviderManagerCreator.class, "identityProviders"), -1));
            // Bean types offered for resolution: the creator class and Object. Any interface the
            // creator implements is not in this set.
            HashSet typeClosureSet = new HashSet();
            typeClosureSet.add(
                    Class.forName("io.quarkus.security.runtime.IdentityProviderManagerCreator", true,
                            contextClassLoader));
            typeClosureSet.add(Class.forName("java.lang.Object", true, contextClassLoader));
            this.types = Collections.unmodifiableSet(typeClosureSet);
            // Built last because the proxy takes this bean, and every other field is set by then.
            this.proxy = new IdentityProviderManagerCreator_ClientProxy(this);
        } catch (Throwable throwable) {
            throw IdentityProviderManagerCreator_Bean.sneakyThrow(throwable);
        }
    }

    @Override
    public Class getScope() {
        // Application scope means one creator per application context, which every proxy call
        // resolves.
        return ApplicationScoped.class;
    }

    @Override
    public IdentityProviderManagerCreator create(CreationalContext context) {
        try {
            // Made with the no-arg constructor; fields are then assigned directly, so they must
            // stay reachable from this package.
            IdentityProviderManagerCreator creator = new IdentityProviderManagerCreator();
            try {
                // The child creational context places the injected Instance under the creator's
                // own context.
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
                creator.augmentors = (Instance) provider
                        .get(CreationalContextImpl.child(provider,
                                context));
            } catch (RuntimeException throwable) {
                // Only RuntimeExceptions are wrapped, with a message naming the field; any other
                // throwable reaches the outer catch as it is.
                throw new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.quarkus.security.identity.SecurityIdentityAugmentor> io.quarkus.security.runtime.IdentityProviderManagerCreator.augmentors",
                        throwable);
            }
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
                creator.identityProviders = (Instance) provider
                        .get(CreationalContextImpl.child(provider,
                                context));
            } catch (RuntimeException throwable) {
                throw new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.quarkus.security.identity.IdentityProvider<?>> io.quarkus.security.runtime.IdentityProviderManagerCreator.identityProviders",
                        throwable);
            }
            return creator;
        } catch (Throwable throwable) {
            // Rethrows unchanged, so a wrapped injection error reaches the caller exactly as built
            // above.
            throw IdentityProviderManagerCreator_Bean.sneakyThrow(throwable);
        }
    }

    public String getIdentifier() {
        return "bf95b11b50e8ebfa6249399d0da133fd4dca1905";
    }

    public Class getBeanClass() {
        // The bean class is the creator class itself.
        return IdentityProviderManagerCreator.class;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        // The method never returns normally. Its RuntimeException return type lets callers write
        // "throw sneakyThrow(...)" so the compiler sees the branch end there.
        throw (T) exception;
    }
}
