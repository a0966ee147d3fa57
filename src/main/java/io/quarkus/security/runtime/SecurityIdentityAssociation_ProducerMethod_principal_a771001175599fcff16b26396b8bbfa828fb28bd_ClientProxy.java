package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.security.Principal;

import javax.enterprise.context.ContextNotActiveException;
import javax.security.auth.Subject;

/**
 * Proxy implementing Principal; every call goes to the current request's Principal.
 */
public class SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy implements ClientProxy, Principal {

    private final SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean bean;

    public SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy(SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean bean) {
        this.bean = bean;
    }

    private Principal arc$delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        // Outside an active request, every method here throws ContextNotActiveException.
        if (context == null) {
            throw new ContextNotActiveException(scope.toString());
        }
        Object instance = context.get(bean);
        if (instance == null) {
            // On the first call in a request, the context creates the instance through the bean's
            // create().
            instance = context.get(bean, new CreationalContextImpl(bean));
        }
        return (Principal) instance;
    }

    @Override
    public Object arc_contextualInstance() {
        // The bean's create() methods use this to reach the real Principal behind a proxy.
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String getName() {
        return arc$delegate().getName();
    }

    @Override
    public boolean implies(Subject subject) {
        return arc$delegate().implies(subject);
    }

    @Override
    public String toString() {
        // toString also needs an active request, because it forwards too.
        return arc$delegate().toString();
    }
}
