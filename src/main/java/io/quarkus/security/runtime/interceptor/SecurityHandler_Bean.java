/*
 * Singleton bean for SecurityHandler. create() builds the handler and injects the constrainer
 * reference from the supplied provider. get(context) asks the singleton context, which calls
 * create() once and returns that instance on every later call.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Singleton bean for SecurityHandler: one instance kept in the singleton context, no proxy.
 */
public class SecurityHandler_Bean implements InjectableBean, Supplier {

    /**
     * When this supplier yields SecurityConstrainer_Bean, the handler gets that bean's singleton
     * instance, because it has no proxy.
     */
    private final Supplier constrainerSupplier;
    private final Set types = Set.of(SecurityHandler.class, Object.class);

    public SecurityHandler_Bean(Supplier constrainerSupplier) {
        this.constrainerSupplier = constrainerSupplier;
    }

    @Override
    public SecurityHandler create(CreationalContext context) {
        SecurityHandler instance = new SecurityHandler();
        InjectableReferenceProvider provider = (InjectableReferenceProvider) constrainerSupplier.get();
        // A child context records the constrainer reference as a dependent of the handler's
        // context.
        instance.constrainer = (SecurityConstrainer) provider.get(CreationalContextImpl.child(provider, context));
        return instance;
    }

    @Override
    public SecurityHandler get(CreationalContext context) {
        // Repeated calls return the same handler, and the creational context passed here matters
        // only on the first one.
        return (SecurityHandler) Arc.container().getActiveContext(Singleton.class).get(this,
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
        return SecurityHandler.class;
    }

    @Override
    public String getIdentifier() {
        return "c0a4a0bcb4fe9fab090277d77752bad39d5502f6";
    }
}
