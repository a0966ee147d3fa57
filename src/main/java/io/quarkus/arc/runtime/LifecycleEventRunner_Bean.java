/*
 * Describes LifecycleEventRunner to the container as a bean and builds its instances. The
 * constructor creates one EventProvider per event type, StartupEvent and ShutdownEvent, each with
 * its own copy of the default qualifiers, and resolves the bean types through the context class
 * loader. create makes a new LifecycleEventRunner and fills its startup and shutdown fields by
 * asking each provider for an Event under a child creational context. inject wraps a
 * RuntimeException with the text of the failing injection point. get builds through create and
 * records the instance with the parent context when that context has dependents.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.Qualifiers;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;

/**
 * Dependent bean for LifecycleEventRunner. ArcRecorder looks it up and fires StartupEvent and, on
 * shutdown, ShutdownEvent through its two Event fields.
 */
public class LifecycleEventRunner_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Built once in the constructor and reused by every create call for the startup field;
     * shutdownProvider plays the same part for the shutdown field.
     */
    private final EventProvider startupProvider;
    private final EventProvider shutdownProvider;

    public LifecycleEventRunner_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // EventImpl adds @Any to the qualifier set it is given, so each provider gets its own
            // mutable set.
            this.startupProvider = new EventProvider(Class.forName("io.quarkus.runtime.StartupEvent", true, cl),
                    new HashSet(Qualifiers.IP_DEFAULT_QUALIFIERS));
            this.shutdownProvider = new EventProvider(Class.forName("io.quarkus.runtime.ShutdownEvent", true, cl),
                    new HashSet(Qualifiers.IP_DEFAULT_QUALIFIERS));
            // The two bean types are LifecycleEventRunner and Object; the set is wrapped as
            // unmodifiable before it is stored.
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.arc.runtime.LifecycleEventRunner", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "12fc2402a40566a35aaf6bd0cacea9be4bc27e02";
    }

    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return LifecycleEventRunner.class;
    }

    public LifecycleEventRunner create(CreationalContext creationalContext) {
        LifecycleEventRunner instance = new LifecycleEventRunner();
        // Plain field assignment works because LifecycleEventRunner is in this package. Startup is
        // injected first; if it fails, shutdown is never injected and no instance is returned.
        instance.startup = (Event) inject(startupProvider, creationalContext,
                "javax.enterprise.event.Event<io.quarkus.runtime.StartupEvent> io.quarkus.arc.runtime.LifecycleEventRunner.startup");
        instance.shutdown = (Event) inject(shutdownProvider, creationalContext,
                "javax.enterprise.event.Event<io.quarkus.runtime.ShutdownEvent> io.quarkus.arc.runtime.LifecycleEventRunner.shutdown");
        return instance;
    }

    private static Object inject(InjectableReferenceProvider provider, CreationalContext creationalContext,
            String injectionPoint) {
        try {
            // CreationalContextImpl.child derives a context for this provider from the caller's
            // context before the provider is asked for its Event.
            return provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            // Only RuntimeExceptions are wrapped, keeping the cause; for example a failure on the
            // first call reads Error injecting
            // javax.enterprise.event.Event<io.quarkus.runtime.StartupEvent> followed by the field
            // name. Errors pass through unwrapped.
            throw new RuntimeException("Error injecting " + injectionPoint, e);
        }
    }

    public LifecycleEventRunner get(CreationalContext creationalContext) {
        LifecycleEventRunner instance = create(creationalContext);
        // A non-CreationalContextImpl context fails this cast; the instance is linked to the
        // parent only when that context has dependent instances.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    /**
     * Returns the bean descriptor, not a LifecycleEventRunner.
     */
    public Object get() {
        return this;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Erasure makes the cast to T a no-op at run time, so the original throwable is thrown as
        // it is.
        throw (T) t;
    }
}
