package io.quarkus.vertx.core.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.Vertx;

import java.util.function.Supplier;

import javax.enterprise.context.ContextNotActiveException;

/**
 * Subclass of VertxCoreProducer whose methods forward to the current application-scoped instance.
 */
public class VertxCoreProducer_ClientProxy extends VertxCoreProducer implements ClientProxy {

    private final VertxCoreProducer_Bean bean;

    public VertxCoreProducer_ClientProxy(VertxCoreProducer_Bean bean) {
        this.bean = bean;
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    // The instance of the active context, created there on first use.
    private VertxCoreProducer arc$delegate() {
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        if (context == null) {
            throw new ContextNotActiveException(bean.getScope().toString());
        }
        VertxCoreProducer instance = context.get(bean);
        return instance != null ? instance : context.get(bean, new CreationalContextImpl<>(bean));
    }

    // bean is null only while the superclass constructor runs; then the inherited method runs.
    void initialize(Supplier<Vertx> vertx) {
        if (bean == null) {
            super.initialize(vertx);
        } else {
            arc$delegate().initialize(vertx);
        }
    }

    public Vertx vertx() {
        return bean == null ? super.vertx() : arc$delegate().vertx();
    }

    public String toString() {
        return bean == null ? super.toString() : arc$delegate().toString();
    }
}
