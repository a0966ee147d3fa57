/*
 * Forwards both handleRequest overloads, getBestMatchingMediaType and toString to the handler in
 * the active application context, which arc$delegate finds or creates. Arguments pass through
 * unchanged, and results and exceptions, including IOException, come back as the delegate produced
 * them.
 */
package io.smallrye.metrics;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.io.IOException;
import java.util.Optional;
import java.util.stream.Stream;

import javax.enterprise.context.ContextNotActiveException;

/**
 * Client proxy of MetricsRequestHandler: each call goes to the instance of the active application
 * context. While the superclass constructor runs, bean is still null and calls go to super.
 */
public class MetricsRequestHandler_ClientProxy extends MetricsRequestHandler implements ClientProxy {

    /**
     * Null only while MetricsRequestHandler's constructor runs; afterwards it selects delegation
     * and supplies the scope for the context lookup.
     */
    private final MetricsRequestHandler_Bean bean;

    public MetricsRequestHandler_ClientProxy(MetricsRequestHandler_Bean bean) {
        this.bean = bean;
    }

    @Override
    public void handleRequest(String requestPath, String method, Stream<String> acceptHeaders, Responder responder)
            throws IOException {
        if (bean != null) {
            // Only one branch runs, so the acceptHeaders stream, which is usable once, reaches a
            // single handler.
            arc$delegate().handleRequest(requestPath, method, acceptHeaders, responder);
        } else {
            super.handleRequest(requestPath, method, acceptHeaders, responder);
        }
    }

    @Override
    public void handleRequest(String requestPath, String contextRoot, String method, Stream<String> acceptHeaders,
            Responder responder) throws IOException {
        if (bean != null) {
            arc$delegate().handleRequest(requestPath, contextRoot, method, acceptHeaders, responder);
        } else {
            super.handleRequest(requestPath, contextRoot, method, acceptHeaders, responder);
        }
    }

    /**
     * This method is package-private, so the override only takes effect because the proxy shares
     * the io.smallrye.metrics package. Elsewhere, calls would run the proxy's inherited code
     * instead of the delegate's.
     */
    @Override
    Optional<String> getBestMatchingMediaType(Stream<String> acceptHeaders) {
        return bean != null ? arc$delegate().getBestMatchingMediaType(acceptHeaders)
                : super.getBestMatchingMediaType(acceptHeaders);
    }

    @Override
    public String toString() {
        return bean != null ? arc$delegate().toString() : super.toString();
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * Throws ContextNotActiveException when no application context is active. Otherwise it returns
     * the stored handler, asking the context to create it with a fresh CreationalContextImpl on
     * first use.
     */
    private MetricsRequestHandler arc$delegate() {
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        if (context == null) {
            throw new ContextNotActiveException(bean.getScope().toString());
        }
        Object instance = context.get(bean);
        if (instance == null) {
            instance = context.get(bean, new CreationalContextImpl(bean));
        }
        return (MetricsRequestHandler) instance;
    }
}
