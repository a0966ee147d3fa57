package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Synthetic singleton bean of type HttpAuthenticationMechanism (a default bean, as no HTTP auth is
 * configured); its instance comes from the supplier that HttpSecurityRecorder.setupBasicAuth made.
 */
public class BasicAuthenticationMechanism_b9ed177dea2ceafb4ebc8978391c11c2e1710172_Synthetic_Bean
        implements InjectableBean, Supplier {

    private final Set types = Set.of(HttpAuthenticationMechanism.class);

    /**
     * SyntheticBeansProcessor$build30 puts the supplier into ArcRecorder.supplierMap at run-time
     * init, so it is read here and not in the constructor.
     */
    @Override
    public HttpAuthenticationMechanism create(CreationalContext context) {
        return (HttpAuthenticationMechanism) ArcRecorder.supplierMap.get(
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c")
                .get();
    }

    @Override
    public HttpAuthenticationMechanism get(CreationalContext context) {
        return (HttpAuthenticationMechanism) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl(this));
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public boolean isDefaultBean() {
        return true;
    }

    @Override
    public Class getBeanClass() {
        return BasicAuthenticationMechanism.class;
    }

    @Override
    public String getIdentifier() {
        return "b9ed177dea2ceafb4ebc8978391c11c2e1710172";
    }
}
