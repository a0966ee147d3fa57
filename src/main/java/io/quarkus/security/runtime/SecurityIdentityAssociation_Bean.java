/*
 * Describes the request-scoped SecurityIdentityAssociation bean, whose types are
 * SecurityIdentityAssociation, CurrentIdentityAssociation and Object. It takes its one injection
 * provider from the constructor instead of building it. create() uses that provider to fill the
 * identityProviderManager field. Callers get the proxy from get(CreationalContext), and each
 * request context gets its own instance the first time the proxy is used in it.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.IdentityProviderManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class SecurityIdentityAssociation_Bean implements InjectableBean, Supplier {

    private final SecurityIdentityAssociation_ClientProxy proxy;
    private final Set types;
    /**
     * Supplies the reference provider for the identityProviderManager field; whatever it gives is
     * cast to IdentityProviderManager in create().
     */
    private final Supplier injectProviderSupplier1;

    /**
     * The supplier is only stored here and not called until create(), so the provider must exist
     * only by the time the first association is created.
     */
    public SecurityIdentityAssociation_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            HashSet typeClosureSet = new HashSet();
            typeClosureSet
                    .add(Class.forName("io.quarkus.security.runtime.SecurityIdentityAssociation", true,
                            contextClassLoader));
            typeClosureSet
                    .add(Class.forName("io.quarkus.security.identity.CurrentIdentityAssociation", true,
                            contextClassLoader));
            typeClosureSet.add(Class.forName("java.lang.Object", true, contextClassLoader));
            this.types = Collections.unmodifiableSet(typeClosureSet);
            this.proxy = new SecurityIdentityAssociation_ClientProxy(this);
        } catch (Throwable throwable) {
            throw SecurityIdentityAssociation_Bean.sneakyThrow(throwable);
        }
    }

    @Override
    public SecurityIdentityAssociation create(CreationalContext context) {
        try {
            // Made with the no-arg constructor, then the field is set directly, so it must stay
            // reachable from this package.
            SecurityIdentityAssociation association = new SecurityIdentityAssociation();
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
                association.identityProviderManager = (IdentityProviderManager) provider
                        .get(CreationalContextImpl.child(provider,
                                context));
            } catch (RuntimeException throwable) {
                // Wraps only RuntimeExceptions, with a message naming the field; other throwables
                // reach the outer catch unchanged.
                throw new RuntimeException(
                        "Error injecting io.quarkus.security.identity.IdentityProviderManager io.quarkus.security.runtime.SecurityIdentityAssociation.identityProviderManager",
                        throwable);
            }
            return association;
        } catch (Throwable throwable) {
            throw SecurityIdentityAssociation_Bean.sneakyThrow(throwable);
        }
    }

    public Class getBeanClass() {
        return SecurityIdentityAssociation.class;
    }

    @Override
    public SecurityIdentityAssociation get(CreationalContext context) {
        // Always returns the shared proxy, never a request-bound instance.
        return this.proxy;
    }

    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        // One instance per active request context; proxy calls outside a request throw
        // ContextNotActiveException.
        return RequestScoped.class;
    }

    @Override
    public Object get() {
        return this;
    }

    public String getIdentifier() {
        return "aba1c02763d7b5960e5b4bb68a012c84567f5f56";
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
