/*
 * Builds a fully configured ResteasyDeploymentImpl and a set of static resource paths during
 * static initialization, then passes both to ResteasyStandaloneRecorder.staticInit with the root
 * path "/api". Each collection is created in an odd slot of the results array and copied to the
 * next even slot, and the deployment setters read that even slot. Because the copy holds the same
 * reference, entries added before or after the copy are the same. The recorder is created last in
 * slot 0, after every value it consumes has been built. The task reads nothing from the
 * StartupContext and stores nothing in it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.jboss.resteasy.core.ResteasyDeploymentImpl;

public class ResteasyStandaloneBuildStep$staticInit41 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        // Forty-one slots cover indices 0 through 40: slot 37 holds the deployment and slot 38 its
        // alias, slots 39 and 40 hold the path set, slots 1 to 36 hold eighteen collections with
        // their aliases, and slot 0 holds the recorder.
        deploy_0(startupContext, new Object[41]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] results) {
        // The deployment is created first but configured only after all its collections are built,
        // so each setter receives a list or map that is already complete.
        results[37] = new ResteasyDeploymentImpl();
        // Slot 1 becomes the language extension map, passed to setLanguageExtensions through its
        // alias in slot 2; it stays empty.
        results[1] = new HashMap<String, String>();
        results[2] = results[1];
        // Slot 3, aliased in slot 4, becomes the resource class list and stays empty; the resource
        // classes are supplied instead through the scanned resource list in slot 11.
        results[3] = new ArrayList<String>();
        results[4] = results[3];
        // Slot 5, aliased in slot 6, is the map of constructed default context objects, keyed by
        // name with Throwable subclasses as values; it is left empty.
        results[5] = new HashMap<String, Class<? extends java.lang.Throwable>>();
        results[6] = results[5];
        // Slot 7, aliased in slot 8, is the default context object map and is left empty.
        results[7] = new HashMap<String, Object>();
        results[8] = results[7];
        // Slot 9, aliased in slot 10, is the resource factory list and is left empty.
        results[9] = new ArrayList<String>();
        results[10] = results[9];
        // Slot 11 receives the two scanned resource class names and is passed to
        // setScannedResourceClasses through slot 12; the names are stored as strings and are not
        // loaded here.
        results[11] = new ArrayList<String>();
        ((java.util.Collection) results[11]).add("org.jboss.pnc.deliverablesanalyzer.rest.AnalyzeResource");
        ((java.util.Collection) results[11]).add("org.jboss.pnc.deliverablesanalyzer.rest.VersionResource");
        results[12] = results[11];
        // Slots 13 to 18 hold the actual resource class list, the JNDI resource list and the map
        // of scanned resources with builders, all left empty.
        results[13] = new ArrayList<String>();
        results[14] = results[13];
        results[15] = new ArrayList<String>();
        results[16] = results[15];
        results[17] = new HashMap<String, String>();
        results[18] = results[17];
        // Slot 19 collects the fully qualified names of every provider, exception mapper, feature
        // and filter handed to setProviderClasses. Built-in registration is switched off later, so
        // a provider missing from this list is not picked up automatically.
        results[19] = new ArrayList<String>();
        ((java.util.Collection) results[19]).add("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.sse.SseEventOutputProvider");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.DefaultTextPlain");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.client.jaxrs.internal.CompletionStageRxInvokerProvider");
        ((java.util.Collection) results[19]).add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        ((java.util.Collection) results[19]).add("org.jboss.pnc.deliverablesanalyzer.rest.ErrorMapper");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.DefaultNumberWriter");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler");
        ((java.util.Collection) results[19]).add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        ((java.util.Collection) results[19]).add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.FileProvider");
        ((java.util.Collection) results[19]).add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.context.ContextFeature");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.DefaultBooleanWriter");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.StringTextStar");
        ((java.util.Collection) results[19]).add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        ((java.util.Collection) results[19]).add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        ((java.util.Collection) results[19]).add("io.quarkus.resteasy.jackson.runtime.QuarkusObjectMapperContextResolver");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        ((java.util.Collection) results[19]).add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        // The alias is filled before it is read, so setProviderClasses receives all thirty-five
        // names added above.
        results[20] = results[19];
        // Slots 21 to 36 hold the resource instance list, the media type mapping map, and the
        // lists of JNDI component resources, unwrapped exceptions, actual providers, scanned
        // providers, scanned JNDI components and provider instances, all left empty.
        results[21] = new ArrayList<String>();
        results[22] = results[21];
        results[23] = new HashMap<String, String>();
        results[24] = results[23];
        results[25] = new ArrayList<String>();
        results[26] = results[25];
        results[27] = new ArrayList<String>();
        results[28] = results[27];
        results[29] = new ArrayList<String>();
        results[30] = results[29];
        results[31] = new ArrayList<String>();
        results[32] = results[31];
        results[33] = new ArrayList<String>();
        results[34] = results[33];
        results[35] = new ArrayList<String>();
        // The setters that follow disable wider request matching, deployment-sensitive factories,
        // built-in registration, container form parameters, the async job service and security.
        // The async job values are still set: at most 100 job results, a pool of 100 threads, the
        // path "/asynch/jobs" and a maximum wait of 300000 ms, which is 300 seconds.
        results[36] = results[35];
        ((ResteasyDeploymentImpl) results[37]).setLanguageExtensions(((java.util.Map) results[2]));
        ((ResteasyDeploymentImpl) results[37]).setResourceClasses(((java.util.List) results[4]));
        ((ResteasyDeploymentImpl) results[37]).setConstructedDefaultContextObjects(((java.util.Map) results[6]));
        ((ResteasyDeploymentImpl) results[37]).setWiderRequestMatching(false);
        ((ResteasyDeploymentImpl) results[37]).setDefaultContextObjects(((java.util.Map) results[8]));
        ((ResteasyDeploymentImpl) results[37]).setDeploymentSensitiveFactoryEnabled(false);
        ((ResteasyDeploymentImpl) results[37]).setRegisterBuiltin(false);
        ((ResteasyDeploymentImpl) results[37]).setResourceFactories(((java.util.List) results[10]));
        ((ResteasyDeploymentImpl) results[37]).setUseContainerFormParams(false);
        ((ResteasyDeploymentImpl) results[37]).setScannedResourceClasses(((java.util.List<java.lang.String>) results[12]));
        ((ResteasyDeploymentImpl) results[37]).setActualResourceClasses(((java.util.List) results[14]));
        ((ResteasyDeploymentImpl) results[37]).setJndiResources(((java.util.List<java.lang.String>) results[16]));
        ((ResteasyDeploymentImpl) results[37]).setAsyncJobServiceMaxJobResults(100);
        ((ResteasyDeploymentImpl) results[37]).setAsyncJobServiceThreadPoolSize(100);
        ((ResteasyDeploymentImpl) results[37]).setAsyncJobServiceBasePath("/asynch/jobs");
        ((ResteasyDeploymentImpl) results[37]).setScannedResourceClassesWithBuilder(((java.util.Map) results[18]));
        ((ResteasyDeploymentImpl) results[37]).setAsyncJobServiceEnabled(false);
        ((ResteasyDeploymentImpl) results[37]).setAddCharset(true);
        ((ResteasyDeploymentImpl) results[37]).setProviderClasses(((java.util.List<java.lang.String>) results[20]));
        ((ResteasyDeploymentImpl) results[37]).setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        ((ResteasyDeploymentImpl) results[37]).setResources(((java.util.List<java.lang.Object>) results[22]));
        ((ResteasyDeploymentImpl) results[37]).setAsyncJobServiceMaxWait(300000L);
        ((ResteasyDeploymentImpl) results[37]).setMediaTypeMappings(((java.util.Map<java.lang.String, java.lang.String>) results[24]));
        ((ResteasyDeploymentImpl) results[37]).setJndiComponentResources(((java.util.List<java.lang.String>) results[26]));
        ((ResteasyDeploymentImpl) results[37]).setUnwrappedExceptions(((java.util.List) results[28]));
        ((ResteasyDeploymentImpl) results[37]).setActualProviderClasses(((java.util.List) results[30]));
        ((ResteasyDeploymentImpl) results[37]).setScannedProviderClasses(((java.util.List<java.lang.String>) results[32]));
        ((ResteasyDeploymentImpl) results[37]).setScannedJndiComponentResources(((java.util.List<java.lang.String>) results[34]));
        ((ResteasyDeploymentImpl) results[37]).setApplicationClass("org.jboss.pnc.deliverablesanalyzer.App");
        ((ResteasyDeploymentImpl) results[37]).setSecurityEnabled(false);
        ((ResteasyDeploymentImpl) results[37]).setProviders(((java.util.List<java.lang.Object>) results[36]));
        // Slot 38 is the alias of the configured deployment that staticInit receives, so every
        // setter call above must finish before this point.
        results[38] = results[37];
        // A HashSet holds the web resource paths, including directory entries ending in "/" and
        // gzip variants next to several files; adding the same path twice would leave one entry.
        results[39] = new HashSet<String>();
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/oauth2-redirect.html.gz");
        ((java.util.Collection) results[39]).add("/webjars/");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/swagger-ui-standalone-preset.js.map");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/favicon-32x32.png");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/swagger-ui-bundle.js.map");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/swagger-ui.css");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/swagger-ui.js");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/swagger-ui.css.gz");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/index.html");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/oauth2-redirect.html");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/swagger-ui-bundle.js");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/swagger-ui.css.map");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/favicon-16x16.png");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/index.html.gz");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/swagger-ui.js.gz");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/swagger-ui.js.map");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/swagger-ui-standalone-preset.js");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/swagger-ui-standalone-preset.js.gz");
        ((java.util.Collection) results[39]).add("/webjars/swagger-ui/3.25.0/swagger-ui-bundle.js.gz");
        // The set is passed through its alias in slot 40 as the third argument of staticInit.
        results[40] = results[39];
        // The recorder is created only after the deployment and the path set are complete; it
        // receives the deployment, the root path "/api" and the set of resource paths.
        results[0] = new ResteasyStandaloneRecorder();
        ((ResteasyStandaloneRecorder) results[0]).staticInit(((org.jboss.resteasy.spi.ResteasyDeployment) results[38]), "/api", ((java.util.Set<java.lang.String>) results[40]));
    }
}
