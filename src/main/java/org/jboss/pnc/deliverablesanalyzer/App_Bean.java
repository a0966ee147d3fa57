/*
 * Describes App to the Arc container: its bean types, its stereotype, singleton scope, and how to
 * make and fetch the instance. The constructor loads the type set once; create() calls App's
 * no-argument constructor, and get(creationalContext) asks the active Singleton context, which
 * hands back its existing instance or calls create() to make one. Loading failures in the
 * constructor are rethrown unchanged.
 */
package org.jboss.pnc.deliverablesanalyzer;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.ws.rs.ApplicationPath;

@SuppressWarnings("all")
public class App_Bean implements InjectableBean<App>, Supplier {

    private final Set types;

    private final Set stereotypes;

    public Class getBeanClass() {
        return App.class;
    }

    public App_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            java.util.Set types = new java.util.HashSet();
            // Classes are loaded through the thread's context class loader and initialised (second
            // argument true), so any loading error surfaces here and goes to rethrow.
            types.add(Class.forName("org.jboss.pnc.deliverablesanalyzer.App", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(Class.forName("javax.ws.rs.core.Application", true, classLoader));
            // Wrapped unmodifiable so callers of getTypes cannot change the bean's declared types.
            this.types = Collections.unmodifiableSet(types);

            java.util.Set stereotypes = new java.util.HashSet();
            // ApplicationPath is reported as the only stereotype.
            stereotypes.add(ApplicationPath.class);
            this.stereotypes = Collections.unmodifiableSet(stereotypes);
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    public Set getStereotypes() {
        return stereotypes;
    }

    public Set getTypes() {
        return types;
    }

    public App create(CreationalContext creationalContext) {
            return new org.jboss.pnc.deliverablesanalyzer.App();

    }

    public Class getScope() {
        return Singleton.class;
    }

    public String getIdentifier() {
        return "c6fdaf75ace7736a3204c9664d3858cd7893a45c";
    }

    /**
     * Returns the bean itself, so code holding it as a Supplier gets this descriptor rather than
     * an App.
     */
    public Object get() {
        return this;
    }

    public App get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        // Passing a new CreationalContextImpl lets the context call create() on this bean when it
        // has no instance yet.
        return container.getActiveContext(Singleton.class).get(this, new CreationalContextImpl<App>(this));

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast is erased, so the original throwable, checked or not, propagates as
        // is; declaring a RuntimeException return lets callers write throw rethrow(t).
        throw (T) t;
    }

}
