/*
 * Subclasses SecurityIdentityProxy, so it can be injected wherever that class or SecurityIdentity
 * is expected. Every override resolves the current request's instance and forwards the call to it.
 * The superclass constructor runs before bean is assigned, so any overridden method it calls sees
 * a null bean; the null checks then send such calls to the inherited code.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.credential.Credential;

import java.security.Permission;
import java.security.Principal;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletionStage;

import javax.enterprise.context.ContextNotActiveException;

/**
 * Proxy that subclasses SecurityIdentityProxy and forwards every call to the current request's
 * instance; while the superclass constructor runs (bean still null) calls fall back to super.
 */
public class SecurityIdentityProxy_ClientProxy extends SecurityIdentityProxy implements ClientProxy {

    /**
     * Final, yet still null while SecurityIdentityProxy's constructor runs.
     */
    private final SecurityIdentityProxy_Bean bean;

    public SecurityIdentityProxy_ClientProxy(SecurityIdentityProxy_Bean bean) {
        this.bean = bean;
    }

    private SecurityIdentityProxy arc$delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        // Calling any method from a thread without an active request ends here with
        // ContextNotActiveException.
        if (context == null) {
            throw new ContextNotActiveException(scope.toString());
        }
        Object instance = context.get(bean);
        if (instance == null) {
            // The request context calls the bean's create() on first use, then returns the same
            // instance for the rest of that request.
            instance = context.get(bean, new CreationalContextImpl(bean));
        }
        return (SecurityIdentityProxy) instance;
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Principal getPrincipal() {
        // The same test repeats in every override: a non-null bean means construction is done and
        // the call can be forwarded.
        return bean != null ? arc$delegate().getPrincipal() : super.getPrincipal();
    }

    @Override
    public boolean isAnonymous() {
        return bean != null ? arc$delegate().isAnonymous() : super.isAnonymous();
    }

    @Override
    public Set<String> getRoles() {
        return bean != null ? arc$delegate().getRoles() : super.getRoles();
    }

    @Override
    public boolean hasRole(String role) {
        return bean != null ? arc$delegate().hasRole(role) : super.hasRole(role);
    }

    @Override
    public <T extends Credential> T getCredential(Class<T> credentialType) {
        return bean != null ? arc$delegate().getCredential(credentialType) : super.getCredential(credentialType);
    }

    @Override
    public Set<Credential> getCredentials() {
        return bean != null ? arc$delegate().getCredentials() : super.getCredentials();
    }

    @Override
    public <T> T getAttribute(String name) {
        // The explicit type argument carries the caller's T through to the delegate.
        return bean != null ? arc$delegate().<T> getAttribute(name) : super.<T> getAttribute(name);
    }

    @Override
    public Map<String, Object> getAttributes() {
        return bean != null ? arc$delegate().getAttributes() : super.getAttributes();
    }

    @Override
    public CompletionStage<Boolean> checkPermission(Permission permission) {
        // The instance is resolved on the calling thread, then the delegate's CompletionStage is
        // returned unchanged.
        return bean != null ? arc$delegate().checkPermission(permission) : super.checkPermission(permission);
    }

    @Override
    public boolean checkPermissionBlocking(Permission permission) {
        return bean != null ? arc$delegate().checkPermissionBlocking(permission)
                : super.checkPermissionBlocking(permission);
    }

    @Override
    public String toString() {
        return bean != null ? arc$delegate().toString() : super.toString();
    }
}
