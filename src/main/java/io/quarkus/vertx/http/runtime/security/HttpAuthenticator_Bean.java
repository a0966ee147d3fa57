/*
 * Builds and hands out the HttpAuthenticator. The constructor resolves the @Inject constructor
 * once and sets up one Instance provider for each of its two parameters: mechanisms at index 0 and
 * identity providers at index 1. create calls that constructor with what the providers return,
 * then sets identityProviderManager from the supplier passed in. get always returns the one client
 * proxy. On each call the proxy finds or makes the real instance in the active application
 * context, so create runs only when that context needs a new instance.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;

import java.lang.reflect.Member;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;

/**
 * Application-scoped bean for HttpAuthenticator, made through its @Inject constructor; callers get
 * the one shared client proxy.
 */
public class HttpAuthenticator_Bean implements InjectableBean, Supplier {

    /**
     * Kept as a Supplier and read only inside create, so the provider it yields is looked up when
     * an instance is made, not when this bean is built.
     */
    private final Supplier identityProviderManagerSupplier;
    // The two Instance parameters of the @Inject constructor (positions 0 and 1).
    private final InjectableReferenceProvider mechanismsProvider;
    private final InjectableReferenceProvider providersProvider;
    private final Set types = Set.of(HttpAuthenticator.class, Object.class);
    /**
     * Made in the field initializer with this bean, so each bean object owns exactly one proxy;
     * the proxy holds no instance of its own.
     */
    private final HttpAuthenticator_ClientProxy proxy = new HttpAuthenticator_ClientProxy(this);

    public HttpAuthenticator_Bean(Supplier identityProviderManagerSupplier) {
        this.identityProviderManagerSupplier = identityProviderManagerSupplier;
        // Both InstanceProviders below pass this constructor plus a parameter index, which
        // together describe their injection point.
        Member constructor = Reflections.findConstructor(HttpAuthenticator.class, Instance.class, Instance.class);
        mechanismsProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, HttpAuthenticationMechanism.class),
                Qualifiers.IP_DEFAULT_QUALIFIERS, this, Collections.emptySet(), constructor, 0);
        // The element type is IdentityProvider parameterized with a wildcard whose upper bound is
        // Object, built from ParameterizedTypeImpl and WildcardTypeImpl.
        providersProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class,
                new ParameterizedTypeImpl(IdentityProvider.class, WildcardTypeImpl.withUpperBound(Object.class))),
                Qualifiers.IP_DEFAULT_QUALIFIERS, this, Collections.emptySet(), constructor, 1);
    }

    @Override
    public HttpAuthenticator create(CreationalContext context) {
        // Each Instance argument gets its own child of the creational context passed in, so
        // anything dependent it makes is recorded under this instance.
        HttpAuthenticator instance = new HttpAuthenticator(
                (Instance) mechanismsProvider.get(CreationalContextImpl.child(mechanismsProvider, context)),
                (Instance) providersProvider.get(CreationalContextImpl.child(providersProvider, context)));
        // Field injection happens after the constructor returns, so identityProviderManager is
        // still unset while the HttpAuthenticator constructor runs.
        InjectableReferenceProvider provider = (InjectableReferenceProvider) identityProviderManagerSupplier.get();
        instance.identityProviderManager = (IdentityProviderManager) provider
                .get(CreationalContextImpl.child(provider, context));
        return instance;
    }

    @Override
    public HttpAuthenticator get(CreationalContext context) {
        // Returns the proxy and ignores the context argument; the application context calls create
        // later, when the proxy first needs the real instance.
        return proxy;
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return HttpAuthenticator.class;
    }

    @Override
    public String getIdentifier() {
        return "d464dbe1801605d19672b28af98d864be3ecec15";
    }
}
