/*
 * Singleton bean for SecurityConstrainer. create() builds the instance and fills its identity and
 * storage from two supplied providers. get(context) hands off to the singleton context, which
 * calls create() once and returns that instance afterwards.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.SecurityIdentity;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Singleton bean for SecurityConstrainer: one instance kept in the singleton context, no proxy.
 */
public class SecurityConstrainer_Bean implements InjectableBean, Supplier {

    /**
     * Supplies the provider whose reference fills the constrainer's identity field.
     */
    private final Supplier identitySupplier;
    /**
     * Supplies the provider whose reference fills the constrainer's storage field.
     */
    private final Supplier storageSupplier;
    private final Set types = Set.of(SecurityConstrainer.class, Object.class);

    public SecurityConstrainer_Bean(Supplier identitySupplier, Supplier storageSupplier) {
        this.identitySupplier = identitySupplier;
        this.storageSupplier = storageSupplier;
    }

    @Override
    public SecurityConstrainer create(CreationalContext context) {
        SecurityConstrainer instance = new SecurityConstrainer();
        InjectableReferenceProvider provider = (InjectableReferenceProvider) identitySupplier.get();
        // A child context records each injected reference as a dependent of this singleton's
        // context.
        instance.identity = (SecurityIdentity) provider.get(CreationalContextImpl.child(provider, context));
        provider = (InjectableReferenceProvider) storageSupplier.get();
        // Both fields are filled before the instance is returned, so no partly injected
        // constrainer escapes.
        instance.storage = (SecurityCheckStorage) provider.get(CreationalContextImpl.child(provider, context));
        return instance;
    }

    @Override
    public SecurityConstrainer get(CreationalContext context) {
        // The new creational context is used only when the singleton context has to create the
        // instance.
        return (SecurityConstrainer) Arc.container().getActiveContext(Singleton.class).get(this,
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
        return SecurityConstrainer.class;
    }

    @Override
    public String getIdentifier() {
        return "20276a2662fe9c7954a4032e0bcede55c7a12722";
    }
}
