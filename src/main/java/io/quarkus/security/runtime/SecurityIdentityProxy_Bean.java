/*
 * Per-request bean for SecurityIdentityProxy. create() builds a new proxy object and injects into
 * it the reference that the association supplier yields. get(context) always returns one shared
 * client proxy, and that proxy makes the request context call create() once per request.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.SecurityIdentity;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Request-scoped bean for SecurityIdentityProxy; callers get the one shared client proxy.
 */
public class SecurityIdentityProxy_Bean implements InjectableBean, Supplier {

    private final Supplier associationSupplier;
    /**
     * Injection points of type SecurityIdentity resolve to this bean as well.
     */
    private final Set types = Set.of(SecurityIdentityProxy.class, SecurityIdentity.class, Object.class);
    private final SecurityIdentityProxy_ClientProxy proxy = new SecurityIdentityProxy_ClientProxy(this);

    public SecurityIdentityProxy_Bean(Supplier associationSupplier) {
        this.associationSupplier = associationSupplier;
    }

    @Override
    public SecurityIdentityProxy create(CreationalContext context) {
        SecurityIdentityProxy instance = new SecurityIdentityProxy();
        InjectableReferenceProvider provider = (InjectableReferenceProvider) associationSupplier.get();
        // A child creational context records the association reference as a dependent of this
        // instance's context.
        instance.association = (SecurityIdentityAssociation) provider.get(CreationalContextImpl.child(provider, context));
        return instance;
    }

    @Override
    public SecurityIdentityProxy get(CreationalContext context) {
        // The context argument is unused, and all callers share the proxy.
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
        return RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return SecurityIdentityProxy.class;
    }

    @Override
    public String getIdentifier() {
        return "3fe7767cea7608ae785d5ac61e84fcc0f58d1622";
    }
}
