/*
 * Subclasses ObjectMapperProducer and forwards objectMapper and toString to the instance held by
 * the active context of the bean's scope. arc$delegate looks that context up on every call, reads
 * the stored instance and, when there is none, asks the context to make one with a new
 * CreationalContextImpl. A call made when no such context is active throws
 * ContextNotActiveException.
 */
package io.quarkus.jackson;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.inject.Instance;

/**
 * Client proxy for ObjectMapperProducer: each call goes to the instance of the active application
 * context.
 */
public class ObjectMapperProducer_ClientProxy extends ObjectMapperProducer implements ClientProxy {

    /**
     * Final and set once; reading it as null is how the overrides tell that construction is not
     * yet finished.
     */
    private final ObjectMapperProducer_Bean bean;

    public ObjectMapperProducer_ClientProxy(ObjectMapperProducer_Bean bean) {
        this.bean = bean;
    }

    // bean is still null while the superclass constructor runs; calls made then go to super.
    @Override
    public ObjectMapper objectMapper(Instance customizers) {
        if (bean != null) {
            return arc$delegate().objectMapper(customizers);
        }
        return super.objectMapper(customizers);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    /**
     * Returns the real instance behind the proxy, creating it if needed; the producer-method bean
     * calls this so that objectMapper runs on that instance.
     */
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    private ObjectMapperProducer arc$delegate() {
        // The scope comes from the bean, ApplicationScoped here, and is read again on every call.
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        // For example, with no active application context the exception message is the scope
        // class's toString.
        if (context == null) {
            throw new ContextNotActiveException(scope.toString());
        }
        // The plain lookup comes first; only when it returns null is a creational context passed,
        // so an existing instance is reused.
        Object instance = context.get(bean);
        if (instance == null) {
            instance = context.get(bean, new CreationalContextImpl(bean));
        }
        return (ObjectMapperProducer) instance;
    }
}
