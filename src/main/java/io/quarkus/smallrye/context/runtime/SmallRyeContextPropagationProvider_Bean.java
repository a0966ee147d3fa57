/*
 * Application-scoped bean for SmallRyeContextPropagationProvider. The constructor resolves the
 * bean's types through the thread's context class loader and builds the single client proxy.
 * get(context) always returns that proxy. The application context calls create(), which returns a
 * plain new provider, and setting it up is left to calls made through the proxy.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped bean for SmallRyeContextPropagationProvider; callers get the shared client
 * proxy, through which SmallRyeContextPropagationRecorder.configureRuntime initializes the instance.
 */
public class SmallRyeContextPropagationProvider_Bean implements InjectableBean<SmallRyeContextPropagationProvider>, Supplier {

    private final Set types;
    private final SmallRyeContextPropagationProvider_ClientProxy proxy;

    public SmallRyeContextPropagationProvider_Bean() {
        try {
            // Types are loaded and initialized through the context class loader of the thread that
            // builds the bean.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            // The set is wrapped so that callers of getTypes() cannot change it.
            this.types = Collections.unmodifiableSet(types);
            // The proxy is created last, after every step that can fail.
            this.proxy = new SmallRyeContextPropagationProvider_ClientProxy(this);
        } catch (Throwable t) {
            // Failures such as ClassNotFoundException pass out unwrapped. The throw keyword ends
            // this path for the language, although rethrow never returns.
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "ebd8d2e234fe30ef91ad56fbe22532708a21ec71";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return SmallRyeContextPropagationProvider.class;
    }

    public Object get() {
        return this;
    }

    public SmallRyeContextPropagationProvider get(CreationalContext creationalContext) {
        return proxy;
    }

    public SmallRyeContextPropagationProvider create(CreationalContext creationalContext) {
        // The provider is returned without initialize(...) having run, so its executor does not
        // exist yet.
        return new SmallRyeContextPropagationProvider();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
