/*
 * Stands in for ApplicationLifecycle wherever it is injected and forwards each call to the real
 * instance. arc$delegate asks the container for the bean's active scope context, reuses the stored
 * instance or makes one through the bean's create(), and fails when the context is inactive. Each
 * overridden method forwards only when bean is set; otherwise it runs the superclass code on the
 * proxy itself.
 */
package org.jboss.pnc.deliverablesanalyzer;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import java.lang.annotation.Annotation;

import javax.enterprise.context.ContextNotActiveException;

@SuppressWarnings("all")
public class ApplicationLifecycle_ClientProxy extends ApplicationLifecycle implements ClientProxy {

    private final ApplicationLifecycle_Bean bean;

    public ApplicationLifecycle_ClientProxy(ApplicationLifecycle_Bean bean) {
        this.bean = bean;
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public Object arc_contextualInstance() {
        // Lets observers reach the real object, so their calls skip the proxy's forwarding.
        return arc$delegate();
    }

    private ApplicationLifecycle arc$delegate() {
    try {
        ArcContainer container = Arc.container();
        ApplicationLifecycle_Bean bean = this.bean;
        Class<? extends Annotation> scope = bean.getScope();

        InjectableContext context = container.getActiveContext(scope);
        // A null context means the scope is not active, which ends in the exception below.
        if (context != null) {
            // Context is active, obtain the bean instance
            ApplicationLifecycle instance = context.get(bean);
            // Tries the stored instance first; only if none exists does it pass a creational
            // context so the context can create and store one.
            return instance != null ? instance : context.get(bean, new CreationalContextImpl<>(bean));
        }
        // Thrown inside the try so it leaves through rethrow like other failures, carrying the
        // scope name.
        throw (Throwable) new ContextNotActiveException(scope.toString());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onStop(ShutdownEvent ev) {
        // Bean is null only when this proxy was given none or before the field is assigned during
        // superclass construction; then the call runs on the proxy itself.
        if (this.bean != null) {
            arc$delegate().onStop(ev);
            return;
        }
        super.onStop(ev);
    }

    public void onStart(StartupEvent ev) {
        if (this.bean != null) {
            arc$delegate().onStart(ev);
            return;
        }
        super.onStart(ev);
    }

    public String toString() {
        if (this.bean != null) {
            // Forwarding makes toString describe the real instance, not the proxy.
            return arc$delegate().toString();
        }
        return super.toString();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
