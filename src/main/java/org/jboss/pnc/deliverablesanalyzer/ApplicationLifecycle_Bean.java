/*
 * Describes ApplicationLifecycle to the Arc container as an application-scoped bean. The
 * constructor loads its bean types and builds a single client proxy; get(creationalContext) always
 * returns that proxy, while create() makes the real object the application context stores. The
 * proxy, not this class, looks up the real instance on each call, so injected references stay the
 * same object.
 */
package org.jboss.pnc.deliverablesanalyzer;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

@SuppressWarnings("all")
public class ApplicationLifecycle_Bean implements InjectableBean<ApplicationLifecycle>, Supplier {

    private final Set types;

    private final ApplicationLifecycle_ClientProxy proxy;

    public ApplicationLifecycle_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            java.util.Set types = new java.util.HashSet();
            types.add(Class.forName("org.jboss.pnc.deliverablesanalyzer.ApplicationLifecycle", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            // The unmodifiable set keeps getTypes callers from altering the declared types.
            this.types = Collections.unmodifiableSet(types);
        // Built once and reused, so every injection point receives the same proxy; the proxy needs
        // this bean to find the scope and instance later.
        this.proxy = new ApplicationLifecycle_ClientProxy(this);
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The argument is unused; callers get the shared proxy.
     */
    public ApplicationLifecycle get(CreationalContext creationalContext) {
        return proxy;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ApplicationLifecycle.class;
    }

    public String getIdentifier() {
        return "70ffe5a7f2bd7b1254eadb20ff8f6d58f50bda79";
    }

    public Set getTypes() {
        return types;
    }

    /**
     * Returns this descriptor, letting observers and other code use it as a Supplier of the bean.
     */
    public Object get() {
        return this;
    }

    public ApplicationLifecycle create(CreationalContext creationalContext) {
            // Called by the application context when it holds no instance yet, with no injection
            // or initialiser steps.
            return new org.jboss.pnc.deliverablesanalyzer.ApplicationLifecycle();

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
