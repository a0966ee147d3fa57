/*
 * Stands in for the request-scoped SecurityIdentityAssociation: setIdentity, getIdentity,
 * principal and toString each resolve the instance of the current request context and forward to
 * it. It subclasses the association so it fits where that type is expected. The null checks send
 * calls to the superclass body while the final bean field is still unset during superclass
 * construction.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.SecurityIdentity;

import java.security.Principal;

import javax.enterprise.context.ContextNotActiveException;

public class SecurityIdentityAssociation_ClientProxy extends SecurityIdentityAssociation implements ClientProxy {

    private final SecurityIdentityAssociation_Bean bean;

    @Override
    public Object arc_contextualInstance() {
        // Unlike the other methods this has no null check, so it always needs the bean and an
        // active request context.
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public String toString() {
        if (this.bean != null) {
            return this.arc$delegate().toString();
        }
        return super.toString();
    }

    public SecurityIdentityAssociation_ClientProxy(SecurityIdentityAssociation_Bean bean) {
        this.bean = bean;
    }

    @Override
    public SecurityIdentity setIdentity(SecurityIdentity securityIdentity) {
        if (this.bean != null) {
            // The identity is stored on the instance of the request context active at call time,
            // so a different request does not see it.
            return this.arc$delegate().setIdentity(securityIdentity);
        }
        return super.setIdentity(securityIdentity);
    }

    @Override
    public SecurityIdentity getIdentity() {
        if (this.bean != null) {
            // Reads from the current request's instance; with no active request context this
            // throws ContextNotActiveException.
            return this.arc$delegate().getIdentity();
        }
        return super.getIdentity();
    }

    /**
     * Looks up the context again on every call and caches nothing. It throws
     * ContextNotActiveException naming the scope when none is active, and otherwise returns the
     * stored instance or has the context create one.
     */
    private SecurityIdentityAssociation arc$delegate() {
        try {
            ArcContainer container = Arc.container();
            InjectableBean bean = this.bean;
            Class scope = bean.getScope();
            InjectableContext context = container.getActiveContext(scope);
            if (context == null) {
                throw new ContextNotActiveException(scope.toString());
            }
            Object instance = context.get(bean);
            if (instance == null) {
                CreationalContextImpl creationalContextImpl = new CreationalContextImpl(
                        bean);
                instance = context.get(bean, creationalContextImpl);
            }
            return (SecurityIdentityAssociation) instance;
        } catch (Throwable throwable) {
            throw SecurityIdentityAssociation_ClientProxy.sneakyThrow(throwable);
        }
    }

    @Override
    public Principal principal() {
        if (this.bean != null) {
            // Forwarded like getIdentity, so the principal comes from the current request's
            // instance.
            return this.arc$delegate().principal();
        }
        return super.principal();
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
