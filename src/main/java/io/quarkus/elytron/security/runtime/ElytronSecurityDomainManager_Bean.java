/*
 * Registers ElytronSecurityDomainManager as an application-scoped bean whose callers all receive
 * one shared client proxy. The constructor builds the type set and that proxy. get hands out the
 * proxy, while create, which the context calls when the proxy first needs a real object, makes the
 * actual instance.
 */
package io.quarkus.elytron.security.runtime;

import io.quarkus.arc.InjectableBean;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ElytronSecurityDomainManager_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Built once with a reference back to this bean; it looks up the real instance on each call.
     */
    private final ElytronSecurityDomainManager_ClientProxy proxy;

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public String getIdentifier() {
        return "71f9f0fc3b5d28e6fec31398e8dd692ff752d8df";
    }

    @Override
    public Class getBeanClass() {
        return ElytronSecurityDomainManager.class;
    }

    public ElytronSecurityDomainManager_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set<Type> beanTypes = new HashSet<>();

            beanTypes.add(
                    Class.forName("io.quarkus.elytron.security.runtime.ElytronSecurityDomainManager", true, classLoader));
            beanTypes.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(beanTypes);

            // Passing this lets the proxy read the scope and ask the context for the instance this
            // bean creates.
            this.proxy = new ElytronSecurityDomainManager_ClientProxy(this);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public ElytronSecurityDomainManager create(CreationalContext creationalContext) {
        // Plain construction with no injection; the application context keeps the result, so
        // further lookups reuse it while that context stays active.
        return new ElytronSecurityDomainManager();
    }

    @Override
    public ElytronSecurityDomainManager get(CreationalContext creationalContext) {
        // Ignores the creational context and creates nothing; the real instance is made only when
        // a proxied method is first called.
        return proxy;
    }

    @Override
    public Class getScope() {
        // This scope is the one the proxy's delegate uses to find the active context.
        return ApplicationScoped.class;
    }

    // Throws the given throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
