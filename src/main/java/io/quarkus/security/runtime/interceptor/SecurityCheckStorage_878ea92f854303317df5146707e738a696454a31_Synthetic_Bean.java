/*
 * Defines the application-scoped bean that supplies the SecurityCheckStorage. Clients always
 * receive the single client proxy built in the constructor. The proxy asks the active application
 * context for the real instance, and on first use that context calls create. create maps each
 * listed method, keyed by declaring class name, method name and parameter type names, to the
 * security check applied when it is invoked.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableBean;
import io.quarkus.security.runtime.interceptor.check.AuthenticatedCheck;
import io.quarkus.security.runtime.interceptor.check.DenyAllCheck;
import io.quarkus.security.runtime.interceptor.check.PermitAllCheck;
import io.quarkus.security.runtime.interceptor.check.RolesAllowedCheck;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_Bean
        implements InjectableBean, Supplier {
    /**
     * Always empty; set once in the constructor and never read in this class.
     */
    private final Map params;
    private final Set types;
    /**
     * Holds a back-reference to this bean, which the proxy needs to find its scope and create the
     * storage.
     */
    private final SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_ClientProxy proxy;

    /**
     * Returns the proxy, not a fresh storage; the actual storage is built by create when the proxy
     * first resolves it in the application context.
     */
    public SecurityCheckStorage get(CreationalContext creationalContext) {
        return (SecurityCheckStorage) proxy;
    }

    public Object get() {
        return this;
    }

    /**
     * The proxy uses this scope to pick the context to look up; with no active application
     * context, calls through the proxy throw ContextNotActiveException.
     */
    public Class getScope() {
        return ApplicationScoped.class;
    }

    public SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set superTypes = new HashSet();
            Class typeClass = Class.forName("io.quarkus.security.runtime.interceptor.SecurityCheckStorage",
                    true, classLoader);
            superTypes.add(typeClass);
            this.types = Collections.unmodifiableSet(superTypes);
            this.proxy = new SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_ClientProxy(
                    this);
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public SecurityCheckStorage create(CreationalContext creationalContext) {
        SecurityCheckStorageBuilder builder = new SecurityCheckStorageBuilder();
        // Constructors are keyed by the method name <init> with an empty parameter list.
        builder.registerCheck("io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>",
                new String[] {}, PermitAllCheck.INSTANCE);
        // RolesAllowedCheck is built from the same one-element array with an empty string that the
        // interceptor's binding literal carries.
        builder.registerCheck(
                "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
                "<init>",
                new String[] {},
                RolesAllowedCheck.of(
                        new String[] { "" }));
        builder.registerCheck(
                "org.jboss.pnc.deliverablesanalyzer.rest.VersionResource",
                "getVersion",
                new String[] {},
                PermitAllCheck.INSTANCE);
        builder.registerCheck("io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>",
                new String[] {}, DenyAllCheck.INSTANCE);
        builder.registerCheck(
                "org.jboss.pnc.deliverablesanalyzer.rest.VersionService",
                "getVersion",
                new String[] {},
                PermitAllCheck.INSTANCE);
        builder.registerCheck(
                "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
                "intercept",
                new String[] { "javax.interceptor.InvocationContext" },
                AuthenticatedCheck.INSTANCE);
        builder.registerCheck(
                "io.quarkus.security.runtime.interceptor.PermitAllInterceptor",
                "intercept",
                new String[] { "javax.interceptor.InvocationContext" },
                PermitAllCheck.INSTANCE);
        builder.registerCheck(
                "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
                "intercept",
                new String[] { "javax.interceptor.InvocationContext" },
                RolesAllowedCheck.of(
                        new String[] { "" }));
        // Methods are distinguished by parameter type names as well, so analyze(URL) matches only
        // the overload taking java.net.URL, which gets PermitAllCheck.
        builder.registerCheck(
                "org.jboss.pnc.deliverablesanalyzer.rest.AnalyzeResource",
                "analyze",
                new String[] { "java.net.URL" },
                PermitAllCheck.INSTANCE);
        builder.registerCheck(
                "org.jboss.pnc.deliverablesanalyzer.rest.AnalyzeResource",
                "geBuiltFromSource",
                new String[] { "java.net.URL" },
                PermitAllCheck.INSTANCE);
        builder.registerCheck(
                "io.quarkus.security.runtime.interceptor.DenyAllInterceptor",
                "intercept",
                new String[] { "javax.interceptor.InvocationContext" },
                DenyAllCheck.INSTANCE);
        builder.registerCheck("io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
                "<init>", new String[] {}, AuthenticatedCheck.INSTANCE);
        // Building happens only after every registration, so the storage holds all twelve entries
        // listed above.
        return builder.create();
    }

    public Set getTypes() {
        return types;
    }

    public String getIdentifier() {
        return "878ea92f854303317df5146707e738a696454a31";
    }

    public Class getBeanClass() {
        return SecurityCheckStorage.class;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
