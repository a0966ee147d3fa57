/*
 * Overrides the public reporting, group and check-management methods of SmallRyeHealthReporter,
 * its two package-private setters and toString. Each one forwards to arc$delegate's instance when
 * bean is set. Void methods use if/else instead of the ternary used for return values, but follow
 * the same rule. Because every call resolves the instance again, a check added or a setting
 * changed through the proxy lands on the application-scoped instance, which later calls through
 * the proxy reach while the context keeps it.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.io.OutputStream;

import javax.enterprise.context.ContextNotActiveException;

import org.eclipse.microprofile.health.HealthCheck;

/**
 * Client proxy of SmallRyeHealthReporter: each call goes to the instance of the active application
 * context. While the superclass constructor runs, bean is still null and calls go to super.
 */
public class SmallRyeHealthReporter_ClientProxy extends SmallRyeHealthReporter implements ClientProxy {

    private final SmallRyeHealthReporter_Bean bean;

    public SmallRyeHealthReporter_ClientProxy(SmallRyeHealthReporter_Bean bean) {
        this.bean = bean;
    }

    @Override
    void setUncheckedExceptionDataStyle(String uncheckedExceptionDataStyle) {
        if (bean != null) {
            arc$delegate().setUncheckedExceptionDataStyle(uncheckedExceptionDataStyle);
        } else {
            super.setUncheckedExceptionDataStyle(uncheckedExceptionDataStyle);
        }
    }

    @Override
    void setEmptyChecksOutcome(String emptyChecksOutcome) {
        if (bean != null) {
            arc$delegate().setEmptyChecksOutcome(emptyChecksOutcome);
        } else {
            super.setEmptyChecksOutcome(emptyChecksOutcome);
        }
    }

    @Override
    public void reportHealth(OutputStream out, SmallRyeHealth health) {
        if (bean != null) {
            // The stream is passed through, and all writing to it happens in the delegate.
            arc$delegate().reportHealth(out, health);
        } else {
            super.reportHealth(out, health);
        }
    }

    @Override
    public SmallRyeHealth getHealth() {
        return bean != null ? arc$delegate().getHealth() : super.getHealth();
    }

    @Override
    public SmallRyeHealth getLiveness() {
        return bean != null ? arc$delegate().getLiveness() : super.getLiveness();
    }

    @Override
    public SmallRyeHealth getReadiness() {
        return bean != null ? arc$delegate().getReadiness() : super.getReadiness();
    }

    @Override
    public SmallRyeHealth getHealthGroup(String groupName) {
        // The group name goes to the delegate unchanged; the proxy does not check it.
        return bean != null ? arc$delegate().getHealthGroup(groupName) : super.getHealthGroup(groupName);
    }

    @Override
    public SmallRyeHealth getHealthGroups() {
        return bean != null ? arc$delegate().getHealthGroups() : super.getHealthGroups();
    }

    @Override
    public void addHealthCheck(HealthCheck check) {
        if (bean != null) {
            arc$delegate().addHealthCheck(check);
        } else {
            super.addHealthCheck(check);
        }
    }

    @Override
    public void removeHealthCheck(HealthCheck check) {
        if (bean != null) {
            arc$delegate().removeHealthCheck(check);
        } else {
            super.removeHealthCheck(check);
        }
    }

    @Override
    public String toString() {
        // toString forwards as well, so printing the proxy shows the contextual reporter.
        return bean != null ? arc$delegate().toString() : super.toString();
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * Same lookup as the other proxies. It throws ContextNotActiveException when no application
     * context is active; otherwise it returns the existing instance or has the context create one
     * through SmallRyeHealthReporter_Bean.create.
     */
    private SmallRyeHealthReporter arc$delegate() {
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        if (context == null) {
            throw new ContextNotActiveException(bean.getScope().toString());
        }
        Object instance = context.get(bean);
        if (instance == null) {
            instance = context.get(bean, new CreationalContextImpl(bean));
        }
        return (SmallRyeHealthReporter) instance;
    }
}
