package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.concurrent.ExecutorService;

import javax.enterprise.context.ContextNotActiveException;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.context.ThreadContext;

/**
 * Subclass of SmallRyeContextPropagationProvider whose methods forward to the current
 * application-scoped instance.
 */
public class SmallRyeContextPropagationProvider_ClientProxy extends SmallRyeContextPropagationProvider implements ClientProxy {

    private final SmallRyeContextPropagationProvider_Bean bean;

    public SmallRyeContextPropagationProvider_ClientProxy(SmallRyeContextPropagationProvider_Bean bean) {
        this.bean = bean;
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    // The instance of the active context, created there on first use.
    private SmallRyeContextPropagationProvider arc$delegate() {
        // Outside an active application context, every forwarding call throws
        // ContextNotActiveException.
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        if (context == null) {
            throw new ContextNotActiveException(bean.getScope().toString());
        }
        SmallRyeContextPropagationProvider instance = context.get(bean);
        // On first use, the context creates the instance through the bean's create().
        return instance != null ? instance : context.get(bean, new CreationalContextImpl<>(bean));
    }

    // bean is null only while the superclass constructor runs; then the inherited method runs.
    void initialize(ExecutorService executorService) {
        if (bean == null) {
            super.initialize(executorService);
        } else {
            // The executor lands in the contextual instance, not in the proxy's inherited state,
            // so later getAll* calls through the proxy can see it.
            arc$delegate().initialize(executorService);
        }
    }

    public ThreadContext getAllThreadContext() {
        // The result comes from the contextual instance, so it reflects any initialize(...) made
        // through the proxy.
        return bean == null ? super.getAllThreadContext() : arc$delegate().getAllThreadContext();
    }

    public ManagedExecutor getAllManagedExecutor() {
        return bean == null ? super.getAllManagedExecutor() : arc$delegate().getAllManagedExecutor();
    }

    public String toString() {
        return bean == null ? super.toString() : arc$delegate().toString();
    }
}
