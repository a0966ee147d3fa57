/*
 * Stands in for the application-scoped Router wherever it is injected, including injection as
 * Handler<HttpServerRequest>. Each call resolves the application context through arc$delegate and
 * forwards to the router held there, passing arguments and results unchanged. The first such call
 * may create the router through the bean's create(). Route-building methods return the delegate's
 * Route objects, and Router-returning methods return whatever the delegate returns.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;

import java.util.List;

import javax.enterprise.context.ContextNotActiveException;

/**
 * Implements Router, with no superclass to fall back on: every method, toString included, forwards
 * to the application-scoped router.
 */
public class RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy implements ClientProxy, Router {

    /**
     * This is final and set only in the constructor. With no superclass constructor running first,
     * the methods read it without a null check.
     */
    private final RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean bean;

    public RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy(RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean bean) {
        this.bean = bean;
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    // The instance of the active context, created there on first use.
    private Router arc$delegate() {
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        // Any call made while no context of the bean's scope is active fails here.
        if (context == null) {
            throw new ContextNotActiveException(bean.getScope().toString());
        }
        Router instance = context.get(bean);
        // The second lookup has the context create the router. If create() rejects a null router,
        // that exception surfaces from whichever proxy method was called.
        return instance != null ? instance : context.get(bean, new CreationalContextImpl<>(bean));
    }

    public String toString() {
        return arc$delegate().toString();
    }

    /**
     * Passing this proxy where a Handler<HttpServerRequest> is wanted sends each request to the
     * real router, resolved at that moment.
     */
    public void handle(HttpServerRequest request) {
        arc$delegate().handle(request);
    }

    public void accept(HttpServerRequest request) {
        arc$delegate().accept(request);
    }

    public Route route() {
        // Each route call goes through arc$delegate, so the first of them creates the router if it
        // does not exist yet.
        return arc$delegate().route();
    }

    public Route route(HttpMethod method, String path) {
        return arc$delegate().route(method, path);
    }

    public Route route(String path) {
        return arc$delegate().route(path);
    }

    public Route routeWithRegex(HttpMethod method, String regex) {
        return arc$delegate().routeWithRegex(method, regex);
    }

    public Route routeWithRegex(String regex) {
        return arc$delegate().routeWithRegex(regex);
    }

    /**
     * Router.get() returns a Route for GET requests and is unrelated to the bean's get methods.
     */
    public Route get() {
        return arc$delegate().get();
    }

    public Route get(String path) {
        return arc$delegate().get(path);
    }

    public Route getWithRegex(String regex) {
        return arc$delegate().getWithRegex(regex);
    }

    public Route head() {
        return arc$delegate().head();
    }

    public Route head(String path) {
        return arc$delegate().head(path);
    }

    public Route headWithRegex(String regex) {
        return arc$delegate().headWithRegex(regex);
    }

    public Route options() {
        return arc$delegate().options();
    }

    public Route options(String path) {
        return arc$delegate().options(path);
    }

    public Route optionsWithRegex(String regex) {
        return arc$delegate().optionsWithRegex(regex);
    }

    public Route put() {
        return arc$delegate().put();
    }

    public Route put(String path) {
        return arc$delegate().put(path);
    }

    public Route putWithRegex(String regex) {
        return arc$delegate().putWithRegex(regex);
    }

    public Route post() {
        return arc$delegate().post();
    }

    public Route post(String path) {
        return arc$delegate().post(path);
    }

    public Route postWithRegex(String regex) {
        return arc$delegate().postWithRegex(regex);
    }

    public Route delete() {
        return arc$delegate().delete();
    }

    public Route delete(String path) {
        return arc$delegate().delete(path);
    }

    public Route deleteWithRegex(String regex) {
        return arc$delegate().deleteWithRegex(regex);
    }

    public Route trace() {
        return arc$delegate().trace();
    }

    public Route trace(String path) {
        return arc$delegate().trace(path);
    }

    public Route traceWithRegex(String regex) {
        return arc$delegate().traceWithRegex(regex);
    }

    public Route connect() {
        return arc$delegate().connect();
    }

    public Route connect(String path) {
        return arc$delegate().connect(path);
    }

    public Route connectWithRegex(String regex) {
        return arc$delegate().connectWithRegex(regex);
    }

    public Route patch() {
        return arc$delegate().patch();
    }

    public Route patch(String path) {
        return arc$delegate().patch(path);
    }

    public Route patchWithRegex(String regex) {
        return arc$delegate().patchWithRegex(regex);
    }

    /**
     * This lists the routes of the router held in the application context at call time.
     */
    public List<Route> getRoutes() {
        return arc$delegate().getRoutes();
    }

    /**
     * This clears the one shared router, so every other holder of the proxy sees the routes gone.
     */
    public Router clear() {
        return arc$delegate().clear();
    }

    /**
     * The sub-router is mounted on the shared router, not on the proxy.
     */
    public Router mountSubRouter(String mountPoint, Router subRouter) {
        return arc$delegate().mountSubRouter(mountPoint, subRouter);
    }

    public Router exceptionHandler(Handler<Throwable> exceptionHandler) {
        return arc$delegate().exceptionHandler(exceptionHandler);
    }

    /**
     * Error handlers are set on the shared router, one per status code.
     */
    public Router errorHandler(int statusCode, Handler<RoutingContext> errorHandler) {
        return arc$delegate().errorHandler(statusCode, errorHandler);
    }

    public void handleContext(RoutingContext context) {
        // handleContext and handleFailure pass a routing context from outside to the shared
        // router.
        arc$delegate().handleContext(context);
    }

    public void handleFailure(RoutingContext context) {
        arc$delegate().handleFailure(context);
    }

    public Router modifiedHandler(Handler<Router> handler) {
        // The result comes from the real router, not from this proxy.
        return arc$delegate().modifiedHandler(handler);
    }
}
