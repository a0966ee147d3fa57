/*
 * Describes the application-scoped IdentityProviderManager produced by the creator's ipm() method.
 * create() takes the declaring creator from the supplier's reference provider, unwraps its proxy
 * to reach the real creator, calls ipm(), and rejects a null result. get(CreationalContext)
 * returns a proxy implementing IdentityProviderManager that resolves the produced instance on each
 * call. The bean types are Object and IdentityProviderManager.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.IdentityProviderManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean implements InjectableBean, Supplier {

    /**
     * Its value is cast both to InjectableBean and to InjectableReferenceProvider, so whatever it
     * supplies must implement both.
     */
    private final Supplier declaringProviderSupplier;
    private final IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy proxy;
    private final Set types;

    public Set getTypes() {
        return this.types;
    }

    public InjectableBean getDeclaringBean() {
        // The declaring bean is read from the supplier on each call and not stored.
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public String getIdentifier() {
        return "37649690a7c829cbe64bf9c20b28df60672899be";
    }

    @Override
    public IdentityProviderManager create(CreationalContext creationalContext) {
        try {
            // The declaring creator is obtained under a creational context that belongs to this
            // producer bean.
            CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
            // provider.get returns the creator's client proxy. arc_contextualInstance unwraps it,
            // so ipm() runs on the real creator and not through another proxy hop.
            IdentityProviderManager productInstance = ((IdentityProviderManagerCreator) ((ClientProxy) provider
                    .get(creationalContextImpl)).arc_contextualInstance()).ipm();
            // A null product is rejected because the proxy for a normal scope needs a real
            // instance to forward to.
            if (productInstance == null) {
                throw new IllegalProductException(
                        "Normal scoped producer method may not return null: io.quarkus.security.runtime.IdentityProviderManagerCreator.ipm()");
            }
            return productInstance;
        } catch (Throwable throwable) {
            throw IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean.sneakyThrow(
                    throwable);
        }
    }

    @Override
    public IdentityProviderManager get(CreationalContext creationalContext) {
        // Callers always receive the proxy; the product itself is made only when the proxy first
        // needs it in a context.
        return this.proxy;
    }

    public Class getBeanClass() {
        return IdentityProviderManagerCreator.class;
    }

    public IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            HashSet typeClosureSet = new HashSet();
            typeClosureSet.add(Class.forName("java.lang.Object", true,
                    classLoader));
            typeClosureSet.add(Class.forName("io.quarkus.security.identity.IdentityProviderManager", true,
                    classLoader));
            this.types = Collections.unmodifiableSet(typeClosureSet);
            // Built last because the proxy takes this bean.
            this.proxy = new IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy(
                    this);
        } catch (Throwable throwable) {
            throw IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean
                    .sneakyThrow(throwable);
        }
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Object get() {
        return this;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
