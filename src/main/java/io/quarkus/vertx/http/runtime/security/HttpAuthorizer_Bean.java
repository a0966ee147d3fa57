/*
 * Makes HttpAuthorizer instances. create calls the one-argument @Inject constructor with the
 * Instance of HttpSecurityPolicy, then fills httpAuthenticator and identityProviderManager from
 * the providers that the two constructor suppliers yield, in that order. get does not build
 * anything itself. It asks the active Singleton context for the instance, passing this bean and a
 * new creational context, and that context calls create only when it does not hold one yet.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.security.identity.IdentityProviderManager;

import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

/**
 * Singleton bean for HttpAuthorizer, made through its @Inject constructor and kept in the
 * singleton context; no proxy.
 */
public class HttpAuthorizer_Bean implements InjectableBean, Supplier {

    /**
     * Both suppliers are read inside create, not here, and each gives the provider for one
     * injected field.
     */
    private final Supplier httpAuthenticatorSupplier;
    private final Supplier identityProviderManagerSupplier;
    // The Instance<HttpSecurityPolicy> parameter of the @Inject constructor.
    private final InjectableReferenceProvider policiesProvider;
    private final Set types = Set.of(HttpAuthorizer.class, Object.class);

    public HttpAuthorizer_Bean(Supplier httpAuthenticatorSupplier, Supplier identityProviderManagerSupplier) {
        this.httpAuthenticatorSupplier = httpAuthenticatorSupplier;
        this.identityProviderManagerSupplier = identityProviderManagerSupplier;
        // Index 0 is the only parameter of the constructor that findConstructor matches by its
        // single Instance parameter type.
        policiesProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, HttpSecurityPolicy.class),
                Qualifiers.IP_DEFAULT_QUALIFIERS, this, Collections.emptySet(),
                Reflections.findConstructor(HttpAuthorizer.class, Instance.class), 0);
    }

    @Override
    public HttpAuthorizer create(CreationalContext context) {
        HttpAuthorizer instance = new HttpAuthorizer(
                (Instance) policiesProvider.get(CreationalContextImpl.child(policiesProvider, context)));
        // One local variable is reused for both field providers, and each provider still gets its
        // own child of the passed-in creational context.
        InjectableReferenceProvider provider = (InjectableReferenceProvider) httpAuthenticatorSupplier.get();
        instance.httpAuthenticator = (HttpAuthenticator) provider.get(CreationalContextImpl.child(provider, context));
        provider = (InjectableReferenceProvider) identityProviderManagerSupplier.get();
        instance.identityProviderManager = (IdentityProviderManager) provider
                .get(CreationalContextImpl.child(provider, context));
        return instance;
    }

    @Override
    public HttpAuthorizer get(CreationalContext context) {
        // Returns the stored instance with no proxy around it. A new CreationalContextImpl is
        // built on every call, even when the context already holds the instance.
        return (HttpAuthorizer) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl(this));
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
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return HttpAuthorizer.class;
    }

    @Override
    public String getIdentifier() {
        return "2e93f0e50cf71586f5bc8dacf29ec0b460d46a13";
    }
}
