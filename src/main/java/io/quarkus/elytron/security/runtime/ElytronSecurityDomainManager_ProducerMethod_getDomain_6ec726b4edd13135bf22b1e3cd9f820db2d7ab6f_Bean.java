/*
 * Produces SecurityDomain beans from ElytronSecurityDomainManager's getDomain method. The
 * declaring bean is reached through the supplier passed to the constructor. create asks it for a
 * reference, unwraps the client proxy to the real manager and returns whatever getDomain returns
 * at that moment. get wraps create and records the result with the parent creational context when
 * dependents were collected.
 */
package io.quarkus.elytron.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

import org.wildfly.security.auth.server.SecurityDomain;

public class ElytronSecurityDomainManager_ProducerMethod_getDomain_6ec726b4edd13135bf22b1e3cd9f820db2d7ab6f_Bean
        implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Supplies the declaring bean; it is cast both to InjectableBean and to
     * InjectableReferenceProvider, so the supplied object must implement both.
     */
    private final Supplier declaringProviderSupplier;

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        // Reports the declaring class rather than SecurityDomain, since the producer method lives
        // there.
        return ElytronSecurityDomainManager.class;
    }

    public String getIdentifier() {
        return "918d536e848fee972b2075a8a8be93a78ddddee7";
    }

    @Override
    public SecurityDomain create(CreationalContext creationalContext) {
        // The caller's context is not passed on; the manager reference is obtained with a fresh
        // context tied to this bean.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // The ClientProxy cast relies on the declaring bean's get returning its proxy, as
        // ElytronSecurityDomainManager_Bean does; nothing caches the domain here, so each creation
        // reads it anew.
        return ((ElytronSecurityDomainManager) ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(ctx)).arc_contextualInstance()).getDomain();
    }

    public ElytronSecurityDomainManager_ProducerMethod_getDomain_6ec726b4edd13135bf22b1e3cd9f820db2d7ab6f_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;

            Set<Type> beanTypes = new HashSet<>();
            beanTypes.add(Class.forName("org.wildfly.security.auth.server.SecurityDomain", true, classLoader));
            beanTypes.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(beanTypes);

        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public SecurityDomain get(CreationalContext creationalContext) {
        SecurityDomain instance = create(creationalContext);
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    // Throws the given throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
