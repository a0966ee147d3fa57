/*
 * Supplies the request's Principal by calling principal() on the current request's
 * SecurityIdentityAssociation. get(context) always returns one shared client proxy. Calls on the
 * proxy ask the request context for the real instance, and the context calls create() once per
 * request.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.security.Principal;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Request-scoped bean for the Principal returned by SecurityIdentityAssociation.principal();
 * callers get the one shared client proxy.
 */
public class SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean implements InjectableBean, Supplier {

    /**
     * Looked up on each use, in both create() and getDeclaringBean().
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Injection points of type Principal or Object can match this bean.
     */
    private final Set types = Set.of(Principal.class, Object.class);
    /**
     * One proxy for the bean's whole life. It only stores this, so building it during field
     * initialization is enough.
     */
    private final SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy proxy = new SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy(this);

    public SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    /**
     * The declaring bean is request scoped too, so its reference is a client proxy: it is unwrapped
     * to call principal() on the current request's association.
     */
    @Override
    public Principal create(CreationalContext context) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // The declaring bean's reference is obtained in a fresh creational context owned by this
        // bean.
        Object association = provider.get(new CreationalContextImpl(this));
        // The reference must be a ClientProxy; unwrapping it gives the association that belongs to
        // the active request.
        return ((SecurityIdentityAssociation) ((ClientProxy) association).arc_contextualInstance()).principal();
    }

    @Override
    public Principal get(CreationalContext context) {
        // The context argument is ignored, so every caller shares the same proxy.
        return proxy;
    }

    @Override
    public Object get() {
        // The bean doubles as the Supplier that other beans hold for it.
        return this;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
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
        return SecurityIdentityAssociation.class;
    }

    @Override
    public String getIdentifier() {
        return "6dc00d4b5ffdeedbd740d9655d094ccf7725f9b0";
    }
}
