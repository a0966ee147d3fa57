/*
 * Works only together with HttpAuthenticator_Bean, which makes one proxy and supplies the scope
 * that arc$delegate uses for the lookup. Each overridden public method resolves the target again
 * on every call, so a holder of the proxy always reaches the instance the context holds at that
 * moment.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.SecurityIdentity;
import io.vertx.ext.web.RoutingContext;

import java.util.concurrent.CompletionStage;

import javax.enterprise.context.ContextNotActiveException;

/**
 * Proxy that subclasses HttpAuthenticator and forwards every call to the application context's
 * instance; while the superclass constructor runs (bean still null) calls fall back to super.
 */
public class HttpAuthenticator_ClientProxy extends HttpAuthenticator implements ClientProxy {

    private final HttpAuthenticator_Bean bean;

    public HttpAuthenticator_ClientProxy(HttpAuthenticator_Bean bean) {
        this.bean = bean;
    }

    private HttpAuthenticator arc$delegate() {
        // Here the scope is ApplicationScoped. When that context is not active, every forwarded
        // call ends in ContextNotActiveException.
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context == null) {
            throw new ContextNotActiveException(scope.toString());
        }
        // A plain lookup comes first and returns null when no instance exists. Only then is the
        // two-argument get used, which lets the context create one through the bean's create.
        Object instance = context.get(bean);
        if (instance == null) {
            instance = context.get(bean, new CreationalContextImpl(bean));
        }
        return (HttpAuthenticator) instance;
    }

    @Override
    public Object arc_contextualInstance() {
        // Returns the real HttpAuthenticator, not the proxy, so code that needs the underlying
        // object can unwrap it here.
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public CompletionStage<SecurityIdentity> attemptAuthentication(RoutingContext routingContext) {
        return bean != null ? arc$delegate().attemptAuthentication(routingContext)
                : super.attemptAuthentication(routingContext);
    }

    @Override
    public CompletionStage<Void> sendChallenge(RoutingContext routingContext, Runnable closeTask) {
        return bean != null ? arc$delegate().sendChallenge(routingContext, closeTask)
                : super.sendChallenge(routingContext, closeTask);
    }

    @Override
    public CompletionStage<ChallengeData> getChallenge(RoutingContext routingContext) {
        return bean != null ? arc$delegate().getChallenge(routingContext) : super.getChallenge(routingContext);
    }

    @Override
    public String toString() {
        // toString forwards too, so printing the proxy shows the underlying instance's text rather
        // than the proxy's own.
        return bean != null ? arc$delegate().toString() : super.toString();
    }
}
