/*
 * Stands in for RoutingContext wherever the request-scoped product of
 * CurrentVertxRequest.getCurrent() is injected. Each method looks up, through arc$delegate, the
 * routing context of the request active on the calling thread, and forwards the call with its
 * arguments unchanged. Results come back as the delegate gives them, so methods returning
 * RoutingContext hand back the delegate's result, not this proxy. The proxy keeps no request state
 * beyond its bean reference, so one instance serves every request.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.Handler;
import io.vertx.core.MultiMap;
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.core.http.HttpServerResponse;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.auth.User;
import io.vertx.ext.web.Cookie;
import io.vertx.ext.web.FileUpload;
import io.vertx.ext.web.LanguageHeader;
import io.vertx.ext.web.Locale;
import io.vertx.ext.web.ParsedHeaderValues;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.Session;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.ContextNotActiveException;

/**
 * Implements RoutingContext, with no superclass to fall back on: every method, toString included,
 * forwards to the routing context of the current request.
 */
public class CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy implements ClientProxy, RoutingContext {

    /**
     * This is set once in the constructor. With no superclass constructor, no method can run
     * before it is assigned, so these methods need no null check on it.
     */
    private final CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean bean;

    public CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy(CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean bean) {
        this.bean = bean;
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    // The instance of the active context, created there on first use.
    private RoutingContext arc$delegate() {
        // The scope comes from the bean, RequestScoped here. The lookup is repeated on every
        // forwarded call and so follows the current request.
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        if (context == null) {
            // Any call made while no request context is active, such as on a thread that serves no
            // request, fails here before reaching a routing context.
            throw new ContextNotActiveException(bean.getScope().toString());
        }
        RoutingContext instance = context.get(bean);
        // A null from the plain lookup means this request has no product yet. The second lookup
        // has the context build one through the bean's create(), which rejects a null routing
        // context.
        return instance != null ? instance : context.get(bean, new CreationalContextImpl<>(bean));
    }

    /**
     * Only toString is forwarded among the Object methods; equals and hashCode are inherited and
     * act on the proxy itself.
     */
    public String toString() {
        return arc$delegate().toString();
    }

    public HttpServerRequest request() {
        return arc$delegate().request();
    }

    public HttpServerResponse response() {
        return arc$delegate().response();
    }

    /**
     * This advances the routing of whichever request is active when called, not necessarily the
     * one in which the proxy was obtained.
     */
    public void next() {
        arc$delegate().next();
    }

    public void fail(int statusCode) {
        arc$delegate().fail(statusCode);
    }

    public void fail(Throwable throwable) {
        arc$delegate().fail(throwable);
    }

    public void fail(int statusCode, Throwable throwable) {
        arc$delegate().fail(statusCode, throwable);
    }

    public RoutingContext put(String key, Object obj) {
        // put, get and remove act on the data of the request active at call time, so values do not
        // carry across requests through the proxy.
        return arc$delegate().put(key, obj);
    }

    public <T> T get(String key) {
        return arc$delegate().get(key);
    }

    public <T> T remove(String key) {
        return arc$delegate().remove(key);
    }

    public Map<String, Object> data() {
        return arc$delegate().data();
    }

    public Vertx vertx() {
        return arc$delegate().vertx();
    }

    public String mountPoint() {
        return arc$delegate().mountPoint();
    }

    public Route currentRoute() {
        return arc$delegate().currentRoute();
    }

    public String normalisedPath() {
        return arc$delegate().normalisedPath();
    }

    public Cookie getCookie(String name) {
        return arc$delegate().getCookie(name);
    }

    public RoutingContext addCookie(io.vertx.core.http.Cookie cookie) {
        // The two overloads take different Cookie types, the core one and the web one, and each
        // forwards to the matching overload.
        return arc$delegate().addCookie(cookie);
    }

    public RoutingContext addCookie(Cookie cookie) {
        return arc$delegate().addCookie(cookie);
    }

    public Cookie removeCookie(String name) {
        return arc$delegate().removeCookie(name);
    }

    public Cookie removeCookie(String name, boolean invalidate) {
        return arc$delegate().removeCookie(name, invalidate);
    }

    public int cookieCount() {
        return arc$delegate().cookieCount();
    }

    public Set<Cookie> cookies() {
        return arc$delegate().cookies();
    }

    public Map<String, io.vertx.core.http.Cookie> cookieMap() {
        return arc$delegate().cookieMap();
    }

    public String getBodyAsString() {
        return arc$delegate().getBodyAsString();
    }

    public String getBodyAsString(String encoding) {
        return arc$delegate().getBodyAsString(encoding);
    }

    public JsonObject getBodyAsJson() {
        return arc$delegate().getBodyAsJson();
    }

    public JsonArray getBodyAsJsonArray() {
        return arc$delegate().getBodyAsJsonArray();
    }

    public Buffer getBody() {
        return arc$delegate().getBody();
    }

    public Set<FileUpload> fileUploads() {
        return arc$delegate().fileUploads();
    }

    public Session session() {
        return arc$delegate().session();
    }

    public User user() {
        return arc$delegate().user();
    }

    public Throwable failure() {
        // failure and failed report on the current request only. A failure recorded in one request
        // is not seen through the proxy in another.
        return arc$delegate().failure();
    }

    public int statusCode() {
        return arc$delegate().statusCode();
    }

    public String getAcceptableContentType() {
        return arc$delegate().getAcceptableContentType();
    }

    public ParsedHeaderValues parsedHeaders() {
        return arc$delegate().parsedHeaders();
    }

    public int addHeadersEndHandler(Handler<Void> handler) {
        // The returned id belongs to the current request's context, so removeHeadersEndHandler
        // must be called in that same request to find it.
        return arc$delegate().addHeadersEndHandler(handler);
    }

    public boolean removeHeadersEndHandler(int handlerID) {
        return arc$delegate().removeHeadersEndHandler(handlerID);
    }

    public int addBodyEndHandler(Handler<Void> handler) {
        return arc$delegate().addBodyEndHandler(handler);
    }

    public boolean removeBodyEndHandler(int handlerID) {
        return arc$delegate().removeBodyEndHandler(handlerID);
    }

    public boolean failed() {
        return arc$delegate().failed();
    }

    public void setBody(Buffer body) {
        // Setters such as setBody, setSession and setUser change only the current request's
        // context.
        arc$delegate().setBody(body);
    }

    public void setSession(Session session) {
        arc$delegate().setSession(session);
    }

    public void setUser(User user) {
        arc$delegate().setUser(user);
    }

    public void clearUser() {
        arc$delegate().clearUser();
    }

    public void setAcceptableContentType(String contentType) {
        arc$delegate().setAcceptableContentType(contentType);
    }

    public void reroute(String path) {
        arc$delegate().reroute(path);
    }

    public void reroute(HttpMethod method, String path) {
        arc$delegate().reroute(method, path);
    }

    public List<Locale> acceptableLocales() {
        return arc$delegate().acceptableLocales();
    }

    public List<LanguageHeader> acceptableLanguages() {
        return arc$delegate().acceptableLanguages();
    }

    public Locale preferredLocale() {
        return arc$delegate().preferredLocale();
    }

    public LanguageHeader preferredLanguage() {
        return arc$delegate().preferredLanguage();
    }

    public Map<String, String> pathParams() {
        return arc$delegate().pathParams();
    }

    public String pathParam(String name) {
        return arc$delegate().pathParam(name);
    }

    public MultiMap queryParams() {
        return arc$delegate().queryParams();
    }

    public List<String> queryParam(String name) {
        // Like the other query and path accessors, this reads the request active at call time and
        // throws when none is active.
        return arc$delegate().queryParam(name);
    }
}
