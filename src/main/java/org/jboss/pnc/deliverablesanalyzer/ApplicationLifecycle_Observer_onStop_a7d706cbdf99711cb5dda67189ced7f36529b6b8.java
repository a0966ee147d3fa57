/*
 * Delivers ShutdownEvent notifications to ApplicationLifecycle.onStop. The constructor keeps the
 * supplier for the declaring bean and loads the observed event type; notify gets the bean's client
 * proxy, unwraps it to the live contextual instance and calls onStop with the event.
 */
package org.jboss.pnc.deliverablesanalyzer;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.runtime.ShutdownEvent;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.inject.spi.EventContext;

@SuppressWarnings("all")
public class ApplicationLifecycle_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8 implements InjectableObserverMethod<java.lang.Object>  {

    private final Supplier declaringProviderSupplier;

    private final Type observedType;

    public ApplicationLifecycle_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8(Supplier declaringProviderSupplier) {
        try {
      this.declaringProviderSupplier = declaringProviderSupplier;
      // The event class comes from the thread's context class loader; if it cannot be loaded,
      // rethrow passes the error on and the observer is not built.
      this.observedType = Class.forName("io.quarkus.runtime.ShutdownEvent", true, Thread.currentThread().getContextClassLoader());
    } catch (final Throwable t) {
      throw rethrow(t);
    }
    }

    public Type getObservedType() {
        return observedType;
    }

    public void notify(EventContext eventContext) {
        // Chain: the supplier gives the bean, the bean's get returns its proxy whatever the
        // argument, and the proxy resolves the application-scoped instance that receives onStop.
        ApplicationLifecycle instance = (ApplicationLifecycle) ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(null)).arc_contextualInstance();
        // Casting fails with ClassCastException if the delivered event is not a ShutdownEvent.
        ShutdownEvent event = ShutdownEvent.class.cast(eventContext.getEvent());
        instance.onStop(event);
    }

    public Class getBeanClass() {
        return ApplicationLifecycle.class;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
