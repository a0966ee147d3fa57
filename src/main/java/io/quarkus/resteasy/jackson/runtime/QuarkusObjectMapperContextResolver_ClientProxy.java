/*
 * Subclasses QuarkusObjectMapperContextResolver and forwards getContext and toString to the
 * instance held by the active context of the bean's scope. arc$delegate looks that context up on
 * every call, reads the stored instance and, when there is none, asks the context to create one
 * with a new CreationalContextImpl. With no active context, a call throws
 * ContextNotActiveException.
 */
package io.quarkus.resteasy.jackson.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.ContextNotActiveException;

/**
 * Client proxy for QuarkusObjectMapperContextResolver: each call goes to the instance of the active
 * application context.
 */
public class QuarkusObjectMapperContextResolver_ClientProxy extends QuarkusObjectMapperContextResolver
        implements ClientProxy {

    /**
     * Final and set once; it reads as null while the superclass constructor runs, which the
     * overrides test for.
     */
    private final QuarkusObjectMapperContextResolver_Bean bean;

    public QuarkusObjectMapperContextResolver_ClientProxy(QuarkusObjectMapperContextResolver_Bean bean) {
        this.bean = bean;
    }

    // bean is still null while the superclass constructor runs; calls made then go to super.
    @Override
    public ObjectMapper getContext(Class type) {
        // Once construction is done, every getContext call goes to the contextual instance,
        // whatever the type argument.
        if (bean != null) {
            return arc$delegate().getContext(type);
        }
        return super.getContext(type);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    /**
     * Returns the real resolver behind the proxy, creating it if the context holds none yet.
     */
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    private QuarkusObjectMapperContextResolver arc$delegate() {
        Class scope = bean.getScope();
        // The scope comes from the bean, ApplicationScoped here, and the context is looked up anew
        // on each call.
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context == null) {
            throw new ContextNotActiveException(scope.toString());
        }
        // The lookup without a creational context comes first; only a null result leads to
        // creation, so an existing instance is reused.
        Object instance = context.get(bean);
        if (instance == null) {
            instance = context.get(bean, new CreationalContextImpl(bean));
        }
        return (QuarkusObjectMapperContextResolver) instance;
    }
}
