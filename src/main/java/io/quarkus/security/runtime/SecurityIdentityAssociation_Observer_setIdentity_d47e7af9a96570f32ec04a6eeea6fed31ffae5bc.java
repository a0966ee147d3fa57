/*
 * Delivers SecurityIdentity events to SecurityIdentityAssociation.setIdentity. The constructor
 * records the observed type. notify() takes a reference from the declaring bean's provider,
 * unwraps the proxy to the instance of the current request context, and passes it the event
 * payload.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.security.identity.SecurityIdentity;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.EventContext;

public class SecurityIdentityAssociation_Observer_setIdentity_d47e7af9a96570f32ec04a6eeea6fed31ffae5bc implements InjectableObserverMethod {

    /**
     * Its value is cast to InjectableReferenceProvider in notify(), and the reference it returns
     * is cast to ClientProxy.
     */
    private final Supplier declaringProviderSupplier;
    private final Type observedType;

    public Class getBeanClass() {
        return SecurityIdentityAssociation.class;
    }

    public SecurityIdentityAssociation_Observer_setIdentity_d47e7af9a96570f32ec04a6eeea6fed31ffae5bc(Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Loaded by name through the context class loader; a failure leaves the constructor
            // through sneakyThrow unchanged.
            this.observedType = Class.forName("io.quarkus.security.identity.SecurityIdentity", true,
                    Thread.currentThread().getContextClassLoader());
        } catch (Throwable throwable) {
            throw SecurityIdentityAssociation_Observer_setIdentity_d47e7af9a96570f32ec04a6eeea6fed31ffae5bc
                    .sneakyThrow(throwable);
        }
    }

    public Type getObservedType() {
        return this.observedType;
    }

    public void notify(EventContext eventContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
        // The creational context passed is null. Unwrapping the proxy resolves the request-scoped
        // instance, so notify() throws ContextNotActiveException when no request context is
        // active.
        Object instance = ((ClientProxy) provider.get((CreationalContext) null)).arc_contextualInstance();
        // The cast to SecurityIdentity below depends on the event matching the observed type.
        Object notifiedValue = eventContext.getEvent();
        ((SecurityIdentityAssociation) instance).setIdentity((SecurityIdentity) notifiedValue);
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
