/*
 * Stands in for the application-scoped ElytronSecurityDomainManager. Each overridden method looks
 * up the current instance in the active context for the bean's scope, has the context create it
 * there if absent, and forwards the call. When no such context is active, calls fail with
 * ContextNotActiveException naming the scope.
 */
package io.quarkus.elytron.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;

public class ElytronSecurityDomainManager_ClientProxy extends ElytronSecurityDomainManager implements ClientProxy {

    private final ElytronSecurityDomainManager_Bean bean;

    public ElytronSecurityDomainManager_ClientProxy(ElytronSecurityDomainManager_Bean bean) {
        this.bean = bean;
    }

    @Override
    public Object arc_contextualInstance() {
        // Returns the real instance behind the proxy; the SecurityDomain producer bean unwraps it
        // this way before calling getDomain.
        return this.delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    private io.quarkus.elytron.security.runtime.ElytronSecurityDomainManager delegate() {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        ElytronSecurityDomainManager_Bean bean = this.bean;
        javax.enterprise.context.spi.Context context = container.getActiveContext(bean.getScope());
        if (context != null) {
            Object instance = context.get(bean);
            // A null from the lookup means no instance exists yet, so the second get, given a
            // fresh creational context, has the context create and store one.
            if (instance == null) {
                instance = context.get(bean,
                        new io.quarkus.arc.impl.CreationalContextImpl(bean));
            }
            return (io.quarkus.elytron.security.runtime.ElytronSecurityDomainManager) instance;
        }
        throw new javax.enterprise.context.ContextNotActiveException(bean.getScope().toString());
    }

    @Override
    public io.quarkus.elytron.security.runtime.ElytronSecurityDomainManager setDomain(
            org.wildfly.security.auth.server.SecurityDomain securityDomain) {
        // The superclass constructor runs before bean is assigned, so a method it calls sees null
        // here and runs on the proxy object itself instead of delegating.
        if (this.bean != null) {
            return this.delegate().setDomain(securityDomain);
        }
        return super.setDomain(securityDomain);
    }

    @Override
    public org.wildfly.security.auth.server.SecurityDomain getDomain() {
        if (this.bean != null) {
            return this.delegate().getDomain();
        }
        return super.getDomain();
    }

    @Override
    public String toString() {
        if (this.bean != null) {
            return this.delegate().toString();
        }
        return super.toString();
    }

}
