/*
 * Stands in for the application-scoped creator wherever it is injected: each call resolves the
 * current contextual instance through the container and forwards to it. It subclasses the creator
 * so it fits where that type is expected. The bean null checks matter because the final bean field
 * is still null while the superclass constructor runs, so any overridden method called there falls
 * back to the superclass body.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.IdentityProviderManager;

import javax.enterprise.context.ContextNotActiveException;

public class IdentityProviderManagerCreator_ClientProxy extends IdentityProviderManagerCreator implements ClientProxy {

    private final IdentityProviderManagerCreator_Bean bean;

    @Override
    public IdentityProviderManager ipm() {
        if (this.bean != null) {
            // Forwards to the creator in the active application context, so the manager comes from
            // that instance and not from this proxy's own inherited state.
            return this.arc$delegate().ipm();
        }
        return super.ipm();
    }

    @Override
    public Object arc_contextualInstance() {
        // Returns the real contextual instance behind the proxy, creating it if the context has
        // none yet.
        return this.arc$delegate();
    }

    public IdentityProviderManagerCreator_ClientProxy(IdentityProviderManagerCreator_Bean bean) {
        this.bean = bean;
    }

    @Override
    public String toString() {
        if (this.bean != null) {
            return this.arc$delegate().toString();
        }
        return super.toString();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * Repeats the lookup on every call and caches nothing. With no active context for the scope it
     * throws ContextNotActiveException naming the scope. Otherwise it returns the existing
     * instance or has the context create one under a fresh creational context.
     */
    private IdentityProviderManagerCreator arc$delegate() {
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
            return (IdentityProviderManagerCreator) instance;
        } catch (Throwable throwable) {
            throw IdentityProviderManagerCreator_ClientProxy.sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
