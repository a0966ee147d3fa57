/*
 * Delivers StartupEvent notifications to ApplicationLifecycle.onStart. The constructor stores the
 * supplier for the declaring bean and loads the observed event type; notify fetches the bean's
 * client proxy, unwraps it to the real contextual instance and calls onStart with the cast event.
 */
package org.jboss.pnc.deliverablesanalyzer;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.runtime.StartupEvent;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.inject.spi.EventContext;

@SuppressWarnings("all")
public class ApplicationLifecycle_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463 implements InjectableObserverMethod<java.lang.Object>  {

    private final Supplier declaringProviderSupplier;

    private final Type observedType;

    public ApplicationLifecycle_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463(Supplier declaringProviderSupplier) {
        try {
      this.declaringProviderSupplier = declaringProviderSupplier;
      // Loaded through the thread's context class loader; a failure here goes to rethrow and
      // aborts construction.
      this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", true, Thread.currentThread().getContextClassLoader());
    } catch (final Throwable t) {
      throw rethrow(t);
    }
    }

    public Type getObservedType() {
        return observedType;
    }

    public void notify(EventContext eventContext) {
        // The supplier yields the bean, get(null) returns its client proxy, and
        // arc_contextualInstance resolves the real instance, so onStart runs directly on the
        // stored object.
        ApplicationLifecycle instance = (ApplicationLifecycle) ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(null)).arc_contextualInstance();
        // A ClassCastException results if the event context holds anything other than a
        // StartupEvent.
        StartupEvent event = StartupEvent.class.cast(eventContext.getEvent());
        instance.onStart(event);
    }

    public Class getBeanClass() {
        return ApplicationLifecycle.class;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
