/*
 * Implements IdentityProviderManager by forwarding each call to the producer bean's instance in
 * the active application context, which is created on first use. It implements the interface
 * instead of subclassing a class, so there are no null-bean fallbacks. Every method, toString
 * included, goes through the delegate lookup and throws ContextNotActiveException when no
 * application context is active.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.AuthenticationRequest;

import java.util.concurrent.CompletionStage;

import javax.enterprise.context.ContextNotActiveException;

public class IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy
        implements ClientProxy, IdentityProviderManager {

    private final IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean bean;

    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public String toString() {
        // Even toString resolves the real instance, so it can create the product or fail when no
        // context is active.
        return this.arc$delegate().toString();
    }

    public IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy(
            IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean bean) {
        this.bean = bean;
    }

    @Override
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    @Override
    public SecurityIdentity authenticateBlocking(AuthenticationRequest authenticationRequest) {
        // Resolves the current manager on each call, then authenticates synchronously on it.
        return this.arc$delegate().authenticateBlocking(authenticationRequest);
    }

    @Override
    public CompletionStage authenticate(AuthenticationRequest authenticationRequest) {
        // The CompletionStage comes back from the resolved manager unchanged; this proxy adds no
        // stage of its own.
        return this.arc$delegate().authenticate(authenticationRequest);
    }

    /**
     * On first use in a context this makes the context call the producer bean's create(), which
     * runs the creator's ipm(). Later calls get the stored instance back.
     */
    private IdentityProviderManager arc$delegate() {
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
            return (IdentityProviderManager) instance;
        } catch (Throwable throwable) {
            throw IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy
                    .sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
