/*
 * Forwards every SecurityCheckStorage call to the application-scoped instance, resolved anew on
 * each call. delegate looks up the active context for the bean's scope. It reuses the existing
 * instance, or has the context create one through the bean's create on first use.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;

import java.lang.reflect.Method;

import javax.enterprise.context.ContextNotActiveException;

public class SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_ClientProxy
        implements ClientProxy, SecurityCheckStorage {
    private final SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_Bean bean;

    public SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_ClientProxy(
            SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_Bean bean) {
        this.bean = bean;
    }

    public String toString() {
        return delegate().toString();
    }

    public SecurityCheck getSecurityCheck(Method method) {
        return delegate().getSecurityCheck(method);
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    private SecurityCheckStorage delegate() {
        try {
            // The field is copied to a local before use; the lookup below reads only the copy.
            SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_Bean bean = this.bean;
            Object instance = null;
            InjectableContext context = null;
            ArcContainer arcContainer = Arc.container();
            Class scope = bean.getScope();
            context = arcContainer.getActiveContext(scope);
            if (context != null) {
                instance = context.get(bean);
                // Per CDI, a get without a creational context returns only an existing instance,
                // so null means none exists yet and a second get with a new creational context
                // creates it.
                if (instance == null) {
                    instance = context.get(bean, new CreationalContextImpl(bean));
                }
                return (SecurityCheckStorage) instance;
            }
            // Reached only when no context for the scope is active; the message is the scope
            // class's name.
            throw new ContextNotActiveException(scope.toString());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast to T is erased, so exceptions from the lookup propagate as thrown,
        // checked ones included.
        throw (T) t;
    }
}
