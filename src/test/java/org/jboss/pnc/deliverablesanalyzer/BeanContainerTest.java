/*
 * Walks every bean listed by the generated Default_ComponentsProvider and makes an instance of
 * each through the running Arc container, with one request context active for the whole walk.
 * Failures are collected instead of thrown, so a single run reports every bean that cannot be
 * made. The run ends by comparing the collected list to an empty one. make resolves interceptors
 * through their bindings, and it looks up all other beans by identifier.
 */
package org.jboss.pnc.deliverablesanalyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.setup.Default_ComponentsProvider;
import io.vertx.ext.web.RoutingContext;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.Dependent;
import javax.enterprise.inject.spi.InterceptionType;
import javax.enterprise.inject.spi.Interceptor;
import javax.inject.Singleton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/**
 * Every bean that Default_ComponentsProvider lists is in the running container and can be made.
 */
@ExtendWith(RunningProgram.class)
class BeanContainerTest {

    @Test
    void everyBeanCanBeLookedUpAndMade() {
        List<String> failures = new ArrayList<>();
        // Activated so that request-scoped beans can be made outside an HTTP request. It is
        // terminated in finally even when a bean throws.
        Arc.container().requestContext().activate();
        try {
            for (InjectableBean<?> listed : new Default_ComponentsProvider().getComponents().getBeans()) {
                // the current RoutingContext exists only while an HTTP request is served
                if (listed.getTypes().contains(RoutingContext.class)) {
                    continue;
                }
                try {
                    Object instance = make(listed);
                    // a producer of a pseudo-scope may make null; ElytronSecurityDomainManager does
                    // when no realm is configured, the config producer when injected nowhere
                    if (listed.getDeclaringBean() == null || listed.getScope() != Dependent.class
                            && listed.getScope() != Singleton.class) {
                        // A ClientProxy is never null itself, so it is unwrapped to the contextual
                        // instance behind it, which also forces that instance to be created.
                        assertNotNull(instance instanceof ClientProxy ? ((ClientProxy) instance).arc_contextualInstance() : instance);
                    }
                } catch (Throwable e) {
                    failures.add(listed.getBeanClass().getName() + " " + listed.getTypes() + ": " + e);
                }
            }
        } finally {
            Arc.container().requestContext().terminate();
        }
        // Comparing with an empty list puts every failure into the assertion message.
        assertEquals(List.of(), failures);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object make(InjectableBean<?> listed) {
        if (listed instanceof InjectableInterceptor) {
            Annotation[] bindings = ((InjectableInterceptor<?>) listed).getInterceptorBindings().toArray(new Annotation[0]);
            // Tries around-invoke first, then around-construct, because an interceptor may bind to
            // only one of the two.
            for (InterceptionType type : new InterceptionType[] { InterceptionType.AROUND_INVOKE, InterceptionType.AROUND_CONSTRUCT }) {
                for (Interceptor<?> interceptor : Arc.container().beanManager().resolveInterceptors(type, bindings)) {
                    // Other interceptors can share the same bindings, so the match is by bean
                    // class.
                    if (interceptor.getBeanClass() == listed.getBeanClass()) {
                        return ((InjectableInterceptor) interceptor).create(new CreationalContextImpl<>((InjectableInterceptor) interceptor));
                    }
                }
            }
            // Reached when neither interception type resolves this interceptor class.
            throw new AssertionError("not in the container");
        }
        // A bean that is listed but not registered, or registered under another class, fails here
        // and is reported.
        InjectableBean<Object> bean = Arc.container().bean(listed.getIdentifier());
        assertEquals(listed.getBeanClass(), bean.getBeanClass());
        return Arc.container().instance(bean).get();
    }
}
