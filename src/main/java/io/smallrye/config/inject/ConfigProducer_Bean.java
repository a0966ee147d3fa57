/*
 * Defines the ConfigProducer bean in application scope. create makes it with the no-argument
 * constructor. get always returns the one client proxy made in the field initializer, and calls on
 * that proxy reach whatever instance the application context holds.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;

import java.io.Serializable;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped bean of ConfigProducer, the declaring bean of the @ConfigProperty producers,
 * handed out through its client proxy.
 */
public class ConfigProducer_Bean implements InjectableBean, Supplier {

    /**
     * This set, with Serializable listed next to ConfigProducer and Object, is what type-safe
     * resolution matches against.
     */
    private final Set types = Set.of(ConfigProducer.class, Serializable.class, Object.class);
    private final ConfigProducer_ClientProxy proxy = new ConfigProducer_ClientProxy(this);

    public String getIdentifier() {
        return "bea4318a6f2b0d71e0898eb2bef25cd5560b90dd";
    }

    public Class getBeanClass() {
        return ConfigProducer.class;
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public ConfigProducer create(CreationalContext creationalContext) {
        // There are no injected fields or constructor arguments, so the creational context goes
        // unused.
        return new ConfigProducer();
    }

    public ConfigProducer get(CreationalContext creationalContext) {
        return proxy;
    }

    public Object get() {
        return this;
    }
}
