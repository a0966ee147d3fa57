/*
 * Describes QuarkusObjectMapperContextResolver to the container as an application-scoped bean
 * whose types include ContextResolver<ObjectMapper>. The constructor keeps a Supplier for the
 * ObjectMapper's reference provider and creates one client proxy for this bean. get returns that
 * proxy to every caller. create builds the real resolver and sets its objectMapper field from the
 * provider under a child creational context.
 */
package io.quarkus.resteasy.jackson.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped bean for QuarkusObjectMapperContextResolver, the JAX-RS ContextResolver that hands
 * RESTEasy the injected ObjectMapper. Callers get the shared client proxy.
 */
public class QuarkusObjectMapperContextResolver_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Read inside create on each creation, so the ObjectMapper provider is not needed while this
     * bean is constructed.
     */
    private final Supplier injectProviderSupplier;
    private final QuarkusObjectMapperContextResolver_ClientProxy proxy;

    public QuarkusObjectMapperContextResolver_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.resteasy.jackson.runtime.QuarkusObjectMapperContextResolver", true, cl));
            // Recorded as the parameterized type ContextResolver<ObjectMapper>, not as raw
            // ContextResolver.
            types.add(new ParameterizedTypeImpl(Class.forName("javax.ws.rs.ext.ContextResolver", true, cl),
                    Class.forName("com.fasterxml.jackson.databind.ObjectMapper", true, cl)));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);
            // Created after types is set; because the proxy extends the resolver, this runs the
            // resolver's constructor once for the proxy object itself.
            this.proxy = new QuarkusObjectMapperContextResolver_ClientProxy(this);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "3cc5f9fb48c3ae97538047a16e882160aa2b6d8a";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return QuarkusObjectMapperContextResolver.class;
    }

    public QuarkusObjectMapperContextResolver create(CreationalContext creationalContext) {
        QuarkusObjectMapperContextResolver instance = new QuarkusObjectMapperContextResolver();
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier.get();
            // Plain field assignment works because the resolver is in this package. The cast to
            // ObjectMapper is inside the try, so a wrong type is wrapped like any other
            // RuntimeException.
            instance.objectMapper = (ObjectMapper) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            // Only RuntimeExceptions are wrapped; the message names the objectMapper field and the
            // cause is kept.
            throw new RuntimeException(
                    "Error injecting com.fasterxml.jackson.databind.ObjectMapper io.quarkus.resteasy.jackson.runtime.QuarkusObjectMapperContextResolver.objectMapper",
                    e);
        }
        return instance;
    }

    public QuarkusObjectMapperContextResolver get(CreationalContext creationalContext) {
        // Ignores the creational context; every caller shares the one proxy.
        return proxy;
    }

    public Object get() {
        // Returns this descriptor rather than a resolver.
        return this;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as it is.
        throw (T) t;
    }
}
