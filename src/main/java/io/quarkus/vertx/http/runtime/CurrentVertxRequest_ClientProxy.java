package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.RoutingContext;

import javax.enterprise.context.ContextNotActiveException;

/**
 * Subclass of CurrentVertxRequest whose methods forward to the instance of the current request.
 * The public field current is not forwarded; callers use getCurrent and setCurrent.
 */
public class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {

    private final CurrentVertxRequest_Bean bean;

    public CurrentVertxRequest_ClientProxy(CurrentVertxRequest_Bean bean) {
        this.bean = bean;
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    // The instance of the active context, created there on first use.
    private CurrentVertxRequest arc$delegate() {
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        if (context == null) {
            throw new ContextNotActiveException(bean.getScope().toString());
        }
        CurrentVertxRequest instance = context.get(bean);
        return instance != null ? instance : context.get(bean, new CreationalContextImpl<>(bean));
    }

    // bean is null only while the superclass constructor runs; then the inherited method runs.
    public RoutingContext getCurrent() {
        return bean == null ? super.getCurrent() : arc$delegate().getCurrent();
    }

    public CurrentVertxRequest setCurrent(RoutingContext current) {
        return bean == null ? super.setCurrent(current) : arc$delegate().setCurrent(current);
    }

    public String toString() {
        return bean == null ? super.toString() : arc$delegate().toString();
    }
}
