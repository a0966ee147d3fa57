/*
 * Assembles the container's beans and observers into one Components value. getComponents creates a
 * HashMap from string keys to bean objects, fills it through addBeans1 and then addBeans2, and
 * then builds observer objects from beans already in that map. A bean that depends on another bean
 * gets it by looking up that bean's key in the same map and passing the object it finds, cast to
 * Supplier, to its own constructor. Every key must therefore be stored before any call that reads
 * it. Contexts and transitive interceptor bindings are handed on as empty collections.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean;
import io.quarkus.arc.runtime.LifecycleEventRunner_Bean;
import io.quarkus.elytron.security.runtime.DefaultRoleDecoder_Bean;
import io.quarkus.elytron.security.runtime.ElytronSecurityDomainManager_Bean;
import io.quarkus.elytron.security.runtime.ElytronSecurityDomainManager_ProducerMethod_getDomain_6ec726b4edd13135bf22b1e3cd9f820db2d7ab6f_Bean;
import io.quarkus.hibernate.validator.runtime.ValidatorProvider_Bean;
import io.quarkus.hibernate.validator.runtime.ValidatorProvider_ProducerMethod_factory_3ae745c1bb12360b4c67caf42a9d566803dbaeb0_Bean;
import io.quarkus.hibernate.validator.runtime.ValidatorProvider_ProducerMethod_validator_5376e53f1915ef8477aaa052d64558786ce95c17_Bean;
import io.quarkus.hibernate.validator.runtime.interceptor.MethodValidationInterceptor_Bean;
import io.quarkus.hibernate.validator.runtime.jaxrs.JaxrsEndPointValidationInterceptor_Bean;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyContextLocaleResolver_Bean;
import io.quarkus.jackson.ObjectMapperProducer_Bean;
import io.quarkus.jackson.ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.resteasy.jackson.runtime.QuarkusObjectMapperContextResolver_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean;
import io.quarkus.security.runtime.SecurityIdentityAssociation_Bean;
import io.quarkus.security.runtime.SecurityIdentityAssociation_Observer_setIdentity_d47e7af9a96570f32ec04a6eeea6fed31ffae5bc;
import io.quarkus.security.runtime.SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean;
import io.quarkus.security.runtime.SecurityIdentityProxy_Bean;
import io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.DenyAllInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.PermitAllInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_Bean;
import io.quarkus.security.runtime.interceptor.SecurityConstrainer_Bean;
import io.quarkus.security.runtime.interceptor.SecurityHandler_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllManagedExecutor_53559dd24f340399a1363a39b515a7c24c4b8c87_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_562122ea5bb91387a9df923da028ed6a0e60b61c_Bean;
import io.quarkus.vertx.core.runtime.VertxCoreProducer_Bean;
import io.quarkus.vertx.core.runtime.VertxCoreProducer_ProducerMethod_vertx_c3372c086117ae1666bc66dfa7ac379ab76c5253_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism_b9ed177dea2ceafb4ebc8978391c11c2e1710172_Synthetic_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;
import io.smallrye.metrics.MetricRegistries_Bean;
import io.smallrye.metrics.MetricRegistries_ProducerMethod_getApplicationRegistry_3084f885749d4d534e6c1a0434dc45444ee9cbec_Bean;
import io.smallrye.metrics.MetricsRequestHandler_Bean;
import io.smallrye.metrics.interceptors.ConcurrentGaugeInterceptor_Bean;
import io.smallrye.metrics.interceptors.CountedInterceptor_Bean;
import io.smallrye.metrics.interceptors.MeteredInterceptor_Bean;
import io.smallrye.metrics.interceptors.MetricNameFactory_Bean;
import io.smallrye.metrics.interceptors.MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_Bean;
import io.smallrye.metrics.interceptors.MetricsInterceptor_Bean;
import io.smallrye.metrics.interceptors.SimplyTimedInterceptor_Bean;
import io.smallrye.metrics.interceptors.TimedInterceptor_Bean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.jboss.pnc.deliverablesanalyzer.App_Bean;
import org.jboss.pnc.deliverablesanalyzer.ApplicationLifecycle_Bean;
import org.jboss.pnc.deliverablesanalyzer.ApplicationLifecycle_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463;
import org.jboss.pnc.deliverablesanalyzer.ApplicationLifecycle_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8;
import org.jboss.pnc.deliverablesanalyzer.rest.AnalyzeResource_Bean;
import org.jboss.pnc.deliverablesanalyzer.rest.VersionResource_Bean;

/**
 * Implements ComponentsProvider with a fixed set of beans written out in code. Adding a bean means
 * adding its put call after every put whose key it reads.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // This map is the one registry shared by all three add methods: keys identify beans and
        // values are the bean objects. HashMap.put replaces the value on an existing key, so a
        // repeated key would leave only the later bean in values().
        final Map<String, Object> massiveMap = new HashMap<String, Object>();
        // addBeans1 must run first because each lookup in addBeans2 reads a key that only
        // addBeans1 stores, such as the one for HttpAuthenticator_Bean. If the order were
        // reversed, HashMap.get would return null and the dependent bean would get a null
        // supplier, with no error raised at this point.
        addBeans1(massiveMap);
        addBeans2(massiveMap);
        List<Object> observers = new ArrayList<>();
        // Observers come after both bean methods because they look up ApplicationLifecycle_Bean
        // and SecurityIdentityAssociation_Bean in the filled map.
        addObservers1(massiveMap, observers);
        // Nothing adds to this list or the map below before they are handed on, so both stay
        // empty.
        List<Object> contexts = new ArrayList<>();
        Map<Object, Object> transitiveInterceptorBindings = new HashMap<>();
        // The raw casts drop the generic types so that the Object-typed collections fit the
        // Components constructor; they are unchecked and do nothing at run time. HashMap.values()
        // has no defined iteration order, so the order of beans here need not match the order of
        // the put calls.
        return new Components((Collection) massiveMap.values(), (Collection) observers, (Collection) contexts,
                (Map) transitiveInterceptorBindings);
    }

    /**
     * Builds each observer from the bean that declares it: the observer's constructor takes that
     * bean, looked up by key, as a Supplier. This method only reads the map and never writes to
     * it.
     */
    private void addObservers1(final Map<String, Object> massiveMap, List<Object> observers) {
        // This key is written by the last put of addBeans1, so the lookup finds a bean only once
        // addBeans1 has finished.
        Object applicationLifecycleSupplier1 = massiveMap.get("70ffe5a7f2bd7b1254eadb20ff8f6d58f50bda79");
        // The list keeps insertion order: onStop, then setIdentity, then onStart.
        observers.add(new ApplicationLifecycle_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8(
                (Supplier) applicationLifecycleSupplier1));
        Object securityIdentityAssociationSupplier2 = massiveMap.get("aba1c02763d7b5960e5b4bb68a012c84567f5f56");
        observers.add(new SecurityIdentityAssociation_Observer_setIdentity_d47e7af9a96570f32ec04a6eeea6fed31ffae5bc(
                (Supplier) securityIdentityAssociationSupplier2));
        // Reads the same key as the onStop observer, so both lifecycle observers share one
        // ApplicationLifecycle_Bean object.
        Object applicationLifecycleSupplier3 = massiveMap.get("70ffe5a7f2bd7b1254eadb20ff8f6d58f50bda79");
        observers.add(new ApplicationLifecycle_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463(
                (Supplier) applicationLifecycleSupplier3));
    }

    /**
     * Stores the second group of beans. Every map lookup in this method reads a key stored by
     * addBeans1, and none reads a key stored earlier in this method. The puts here could be
     * reordered among themselves, but the method cannot run before addBeans1.
     */
    private void addBeans2(final Map<String, Object> massiveMap) {
        // HttpAuthorizer_Bean receives HttpAuthenticator_Bean and the bean of the ipm producer
        // method on IdentityProviderManagerCreator, both stored in addBeans1.
        Object httpAuthenticatorSupplier60 = massiveMap.get("d464dbe1801605d19672b28af98d864be3ecec15");
        Object identityProviderManagerSupplier61 = massiveMap.get("37649690a7c829cbe64bf9c20b28df60672899be");
        massiveMap.put("2e93f0e50cf71586f5bc8dacf29ec0b460d46a13", new HttpAuthorizer_Bean(
                (Supplier) httpAuthenticatorSupplier60,
                (Supplier) identityProviderManagerSupplier61));
        // AnalyzeResource_Bean takes four suppliers in constructor order: the identity proxy bean,
        // the getAllManagedExecutor producer bean, the JAX-RS endpoint validation interceptor bean
        // and the PermitAll interceptor bean. Every argument is a raw Supplier, so swapping two of
        // them would still compile but would pass the wrong bean.
        Object securityIdentityProxySupplier62 = massiveMap.get("3fe7767cea7608ae785d5ac61e84fcc0f58d1622");
        Object allManagedExecutorSupplier63 = massiveMap.get("c74a566b09736edafd5cbb5060595bbaf5c46769");
        Object jaxrsEndPointValidationInterceptorSupplier64 = massiveMap.get("88794543a5dab8377d0431a919f007055f763e69");
        Object permitAllInterceptorSupplier65 = massiveMap.get("38f8d8236185b49c0930cebf3bcba9b17b8726ac");
        massiveMap.put("5594caa5f1869697e1a9d445e9c87987f29809b8",
                new AnalyzeResource_Bean(
                        (Supplier) securityIdentityProxySupplier62,
                        (Supplier) allManagedExecutorSupplier63,
                        (Supplier) jaxrsEndPointValidationInterceptorSupplier64,
                        (Supplier) permitAllInterceptorSupplier65));
        // Reads the same PermitAllInterceptor_Bean that AnalyzeResource_Bean received, so one bean
        // object serves both resources.
        Object permitAllInterceptorSupplier66 = massiveMap.get("38f8d8236185b49c0930cebf3bcba9b17b8726ac");
        massiveMap.put("281550d186c5582df0bcc27e464fdff425eb7e3d", new VersionResource_Bean(
                (Supplier) permitAllInterceptorSupplier66));
        // This bean and the next two take no dependencies, so their position in the method does
        // not matter.
        massiveMap.put("fa01c1511a5093e7091f7f1aaf486740f49a1ec2",
                new RegisterSerializersAndDeserializersCustomizer_Bean());
        massiveMap.put("c4545b33a630ce40454cc84d695377d06116d6b1", new MetricsRequestHandler_Bean());
        massiveMap.put("1c066bdf0dd614c35326c8100049b18c89db0cd5",
                new ResteasyContextLocaleResolver_Bean());
        // Reads the objectMapper producer-method bean, not ObjectMapperProducer_Bean itself. The
        // producer-method bean wraps the declaring bean and is stored under its own key.
        Object objectMapperSupplier71 = massiveMap.get("f88ee0f3147467fb5d6ddd8743b8232795b4dbb2");
        massiveMap.put("3cc5f9fb48c3ae97538047a16e882160aa2b6d8a", new QuarkusObjectMapperContextResolver_Bean(
                (Supplier) objectMapperSupplier71));
        // Each producer-method bean in this run takes the bean of the class that declares the
        // method; for example, the getDomain bean takes ElytronSecurityDomainManager_Bean.
        Object elytronSecurityDomainManagerSupplier72 = massiveMap.get("71f9f0fc3b5d28e6fec31398e8dd692ff752d8df");
        massiveMap.put("918d536e848fee972b2075a8a8be93a78ddddee7",
                new ElytronSecurityDomainManager_ProducerMethod_getDomain_6ec726b4edd13135bf22b1e3cd9f820db2d7ab6f_Bean(
                        (Supplier) elytronSecurityDomainManagerSupplier72));
        Object vertxCoreProducerSupplier73 = massiveMap.get("e430aef9f15ea18cb39815fd8883d73235ae45e0");
        massiveMap.put("6bbc514861c49530ae94028377aa6dc7ab52cece", new VertxCoreProducer_ProducerMethod_vertx_c3372c086117ae1666bc66dfa7ac379ab76c5253_Bean(
                (Supplier) vertxCoreProducerSupplier73));
        Object metricNameFactorySupplier74 = massiveMap.get("36c67140503b88e2efa7d2c0479c920be75d91bb");
        massiveMap.put("5d7a0ca98f2c6c82ee679397e0f5068453bbe3d4", new MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_Bean(
                (Supplier) metricNameFactorySupplier74));
        Object securityIdentityAssociationSupplier75 = massiveMap.get("aba1c02763d7b5960e5b4bb68a012c84567f5f56");
        massiveMap.put("6dc00d4b5ffdeedbd740d9655d094ccf7725f9b0", new SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean(
                (Supplier) securityIdentityAssociationSupplier75));
        Object smallRyeContextPropagationProviderSupplier76 = massiveMap.get("ebd8d2e234fe30ef91ad56fbe22532708a21ec71");
        massiveMap.put("c68043203f6f169116904dabfcc66b80f3499570", new SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_562122ea5bb91387a9df923da028ed6a0e60b61c_Bean(
                (Supplier) smallRyeContextPropagationProviderSupplier76));
        Object routerProducerSupplier77 = massiveMap.get("9668042d4e9a29d5b4421f8667371f65e67c4c7a");
        massiveMap.put("2f4cbcc73234827699a8552d22b09a89e86fc75b", new RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(
                (Supplier) routerProducerSupplier77));
        Object validatorProviderSupplier78 = massiveMap.get("2add03542ce385de9ae43b9b37d1137370f8aaf2");
        massiveMap.put("5727a80426e553b1a988d095813529312eeda91a", new ValidatorProvider_ProducerMethod_factory_3ae745c1bb12360b4c67caf42a9d566803dbaeb0_Bean(
                (Supplier) validatorProviderSupplier78));
        Object currentVertxRequestSupplier79 = massiveMap.get("9260aa608251c44230eeb9b234f605844a7622bf");
        massiveMap.put("829d4c411ba464dc4404d780931853771c3a2740", new CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(
                (Supplier) currentVertxRequestSupplier79));
        // Takes no supplier. Its key is the same string that ends its class name, as with the
        // security check storage bean in addBeans1.
        massiveMap.put("b9ed177dea2ceafb4ebc8978391c11c2e1710172",
                new BasicAuthenticationMechanism_b9ed177dea2ceafb4ebc8978391c11c2e1710172_Synthetic_Bean());
        // Despite the variable name, this key holds the getApplicationRegistry producer bean
        // stored in addBeans1. Every metrics interceptor below reads this same key, so all of them
        // share that one bean.
        Object metricRegistryAdapterSupplier83 = massiveMap.get("0d791bee718f7cb74b66ef826d40ab530d020963");
        massiveMap.put("8dcd5740199c321f0598d50a260df41daeb95dd6",
                new MetricsInterceptor_Bean((Supplier) metricRegistryAdapterSupplier83));
        Object metricRegistryAdapterSupplier84 = massiveMap.get("0d791bee718f7cb74b66ef826d40ab530d020963");
        massiveMap.put("548cb8479f6ac64f2c41478b4d64e2449d77af27",
                new ConcurrentGaugeInterceptor_Bean((Supplier) metricRegistryAdapterSupplier84));
        // Needs no dependency, unlike the interceptors around it.
        massiveMap.put("dbf1993ec212e2fe67e79bbe5aaa6fa38a029def",
                new ActivateRequestContextInterceptor_Bean());
        Object metricRegistryAdapterSupplier86 = massiveMap.get("0d791bee718f7cb74b66ef826d40ab530d020963");
        massiveMap.put("000426363fcf3b28feaf1beb7dcd783f15dc784f",
                new TimedInterceptor_Bean((Supplier) metricRegistryAdapterSupplier86));
        // The RolesAllowed, DenyAll and Authenticated interceptors all read the
        // SecurityHandler_Bean key, as PermitAll does in addBeans1, so they share one handler
        // bean.
        Object securityHandlerSupplier87 = massiveMap.get("c0a4a0bcb4fe9fab090277d77752bad39d5502f6");
        massiveMap.put("a0028189bbfee9a777e7b9f502ef7043a7f66703", new RolesAllowedInterceptor_Bean(
                (Supplier) securityHandlerSupplier87));
        Object metricRegistryAdapterSupplier88 = massiveMap.get("0d791bee718f7cb74b66ef826d40ab530d020963");
        massiveMap.put("63be760ea28df2463fec5c9c96dc34202446ba9b", new MeteredInterceptor_Bean((Supplier) metricRegistryAdapterSupplier88));
        Object securityHandlerSupplier89 = massiveMap.get("c0a4a0bcb4fe9fab090277d77752bad39d5502f6");
        massiveMap.put("dc1f9d562c46e25f52b400256442636df8fc3d50", new DenyAllInterceptor_Bean(
                (Supplier) securityHandlerSupplier89));
        // Reads the validator producer bean, the same one that
        // JaxrsEndPointValidationInterceptor_Bean receives in addBeans1.
        Object validatorSupplier90 = massiveMap.get("abbe9edf6c846f89e1a01c995c1415d62c4926e2");
        massiveMap.put("e67892adffbbe5c526e5ca59ba4ae77d2b01ebe4", new MethodValidationInterceptor_Bean(
                (Supplier) validatorSupplier90));
        Object securityHandlerSupplier91 = massiveMap.get("c0a4a0bcb4fe9fab090277d77752bad39d5502f6");
        massiveMap.put("ed7e602de88faf73d24caad56857c960e3bdedb5", new AuthenticatedInterceptor_Bean(
                (Supplier) securityHandlerSupplier91));
        Object metricRegistryAdapterSupplier92 = massiveMap.get("0d791bee718f7cb74b66ef826d40ab530d020963");
        massiveMap.put("6f7f60318b9176f7a2951862207da11ad54a8ec7",
                new CountedInterceptor_Bean((Supplier) metricRegistryAdapterSupplier92));
        Object metricRegistryAdapterSupplier93 = massiveMap.get("0d791bee718f7cb74b66ef826d40ab530d020963");
        massiveMap.put("e661a10d88bf10c1f5944e16d57f1fb1d7f7d74d", new SimplyTimedInterceptor_Bean(
                (Supplier) metricRegistryAdapterSupplier93));
    }

    /**
     * Stores the first group of beans: those with no dependencies, followed by those built on
     * them. Each lookup here reads a key put earlier in this method. Moving a put below a get of
     * its key would leave that dependent bean with a null supplier.
     */
    private void addBeans1(final Map<String, Object> massiveMap) {
        // Takes no dependency; SecurityConstrainer_Bean reads it further down.
        massiveMap.put("878ea92f854303317df5146707e738a696454a31",
                new SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_Bean());

        // The dependency-free beans from here through MetricNameFactory_Bean are the declaring
        // beans that producer-method beans take later, in this method and in addBeans2.
        massiveMap.put("9260aa608251c44230eeb9b234f605844a7622bf", new CurrentVertxRequest_Bean());

        massiveMap.put("e430aef9f15ea18cb39815fd8883d73235ae45e0", new VertxCoreProducer_Bean());

        massiveMap.put("bf95b11b50e8ebfa6249399d0da133fd4dca1905", new IdentityProviderManagerCreator_Bean());

        massiveMap.put("71f9f0fc3b5d28e6fec31398e8dd692ff752d8df", new ElytronSecurityDomainManager_Bean());

        massiveMap.put("7f01717766ad602cbb8025e03fed6aba9823b38b", new ObjectMapperProducer_Bean());

        massiveMap.put("36c67140503b88e2efa7d2c0479c920be75d91bb", new MetricNameFactory_Bean());

        // The ipm producer bean must follow IdentityProviderManagerCreator_Bean, whose key it
        // reads. Its own key is then read by HttpAuthenticator_Bean,
        // SecurityIdentityAssociation_Bean and HttpAuthorizer_Bean.
        Object identityProviderManagerCreatorSupplier10 = massiveMap.get("bf95b11b50e8ebfa6249399d0da133fd4dca1905");
        massiveMap.put("37649690a7c829cbe64bf9c20b28df60672899be",
                new IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean(
                        (Supplier) identityProviderManagerCreatorSupplier10));

        Object identityProviderManagerSupplier11 = massiveMap.get("37649690a7c829cbe64bf9c20b28df60672899be");
        massiveMap.put("d464dbe1801605d19672b28af98d864be3ecec15", new HttpAuthenticator_Bean(
                (Supplier) identityProviderManagerSupplier11));

        massiveMap.put("ebd8d2e234fe30ef91ad56fbe22532708a21ec71", new SmallRyeContextPropagationProvider_Bean());

        massiveMap.put("9668042d4e9a29d5b4421f8667371f65e67c4c7a", new RouterProducer_Bean());

        massiveMap.put("bea4318a6f2b0d71e0898eb2bef25cd5560b90dd", new ConfigProducer_Bean());

        massiveMap.put("4aacb8cab9d6c20d9246f5a766e838cd123d848b", new MetricRegistries_Bean());

        massiveMap.put("2add03542ce385de9ae43b9b37d1137370f8aaf2", new ValidatorProvider_Bean());

        // Depends on MetricRegistries_Bean, stored just above.
        Object metricRegistriesSupplier16 = massiveMap.get("4aacb8cab9d6c20d9246f5a766e838cd123d848b");
        massiveMap.put("0d791bee718f7cb74b66ef826d40ab530d020963",
                new MetricRegistries_ProducerMethod_getApplicationRegistry_3084f885749d4d534e6c1a0434dc45444ee9cbec_Bean(
                        (Supplier) metricRegistriesSupplier16));

        // Its key is read by JaxrsEndPointValidationInterceptor_Bean in this method and by
        // MethodValidationInterceptor_Bean in addBeans2.
        Object validatorProviderSupplier17 = massiveMap.get("2add03542ce385de9ae43b9b37d1137370f8aaf2");
        massiveMap.put("abbe9edf6c846f89e1a01c995c1415d62c4926e2",
                new ValidatorProvider_ProducerMethod_validator_5376e53f1915ef8477aaa052d64558786ce95c17_Bean(
                        (Supplier) validatorProviderSupplier17));

        // The getAllManagedExecutor producer bean takes the context propagation provider bean;
        // AnalyzeResource_Bean later reads this producer bean's key.
        Object smallRyeContextPropagationProviderSupplier18 = massiveMap.get("ebd8d2e234fe30ef91ad56fbe22532708a21ec71");
        massiveMap.put("c74a566b09736edafd5cbb5060595bbaf5c46769",
                new SmallRyeContextPropagationProvider_ProducerMethod_getAllManagedExecutor_53559dd24f340399a1363a39b515a7c24c4b8c87_Bean(
                        (Supplier) smallRyeContextPropagationProviderSupplier18));

        Object objectMapperProducerSupplier19 = massiveMap.get("7f01717766ad602cbb8025e03fed6aba9823b38b");
        massiveMap.put("f88ee0f3147467fb5d6ddd8743b8232795b4dbb2",
                new ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean(
                        (Supplier) objectMapperProducerSupplier19));

        // These puts form a chain in which each step must come before the next.
        // SecurityIdentityAssociation_Bean needs the ipm bean, SecurityIdentityProxy_Bean needs
        // the association, SecurityConstrainer_Bean needs the proxy, SecurityHandler_Bean needs
        // the constrainer, and PermitAllInterceptor_Bean needs the handler.
        Object identityProviderManagerSupplier20 = massiveMap.get("37649690a7c829cbe64bf9c20b28df60672899be");
        massiveMap.put("aba1c02763d7b5960e5b4bb68a012c84567f5f56", new SecurityIdentityAssociation_Bean(
                (Supplier) identityProviderManagerSupplier20));

        Object securityIdentityAssociationSupplier21 = massiveMap.get("aba1c02763d7b5960e5b4bb68a012c84567f5f56");
        massiveMap.put("3fe7767cea7608ae785d5ac61e84fcc0f58d1622", new SecurityIdentityProxy_Bean(
                (Supplier) securityIdentityAssociationSupplier21));

        Object configProducerSupplier22 = massiveMap.get("bea4318a6f2b0d71e0898eb2bef25cd5560b90dd");
        massiveMap.put("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89",
                new ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(
                        (Supplier) configProducerSupplier22));

        Object validatorSupplier23 = massiveMap.get("abbe9edf6c846f89e1a01c995c1415d62c4926e2");
        massiveMap.put("88794543a5dab8377d0431a919f007055f763e69", new JaxrsEndPointValidationInterceptor_Bean(
                (Supplier) validatorSupplier23));

        // The two suppliers go in constructor order: identity proxy first, then security check
        // storage.
        Object securityIdentityProxySupplier24 = massiveMap.get("3fe7767cea7608ae785d5ac61e84fcc0f58d1622");
        Object securityCheckStorageSupplier25 = massiveMap.get("878ea92f854303317df5146707e738a696454a31");
        massiveMap.put("20276a2662fe9c7954a4032e0bcede55c7a12722", new SecurityConstrainer_Bean(
                (Supplier) securityIdentityProxySupplier24,
                (Supplier) securityCheckStorageSupplier25));

        Object securityConstrainerSupplier26 = massiveMap.get("20276a2662fe9c7954a4032e0bcede55c7a12722");
        massiveMap.put("c0a4a0bcb4fe9fab090277d77752bad39d5502f6", new SecurityHandler_Bean(
                (Supplier) securityConstrainerSupplier26));

        Object securityHandlerSupplier27 = massiveMap.get("c0a4a0bcb4fe9fab090277d77752bad39d5502f6");
        massiveMap.put("38f8d8236185b49c0930cebf3bcba9b17b8726ac", new PermitAllInterceptor_Bean(
                (Supplier) securityHandlerSupplier27));

        // Both variables read the same key, so SmallRyeHealthReporter_Bean receives the one string
        // config property producer bean for both of its parameters.
        Object stringConfigPropertySupplier28 = massiveMap.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        Object stringConfigPropertySupplier29 = massiveMap.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        massiveMap.put("33f68fc5dcbad20b8b7391bf05d322785d0983fe", new SmallRyeHealthReporter_Bean(
                (Supplier) stringConfigPropertySupplier28,
                (Supplier) stringConfigPropertySupplier29));

        // The beans from here to the end of the method take no dependencies.
        massiveMap.put("12fc2402a40566a35aaf6bd0cacea9be4bc27e02", new LifecycleEventRunner_Bean());

        massiveMap.put("c6fdaf75ace7736a3204c9664d3858cd7893a45c", new App_Bean());

        massiveMap.put("51a7ac2979dc9c464f644bf406e1247be1611ad3", new DefaultRoleDecoder_Bean());

        // Stored last, yet the lifecycle observers read it. This works only because addObservers1
        // runs after addBeans1 has returned.
        massiveMap.put("70ffe5a7f2bd7b1254eadb20ff8f6d58f50bda79", new ApplicationLifecycle_Bean());
    }

}
