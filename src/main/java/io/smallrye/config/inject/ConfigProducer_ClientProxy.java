/*
 * Forwards each package-private producer and getter method of ConfigProducer, plus toString, to
 * the current contextual instance that arc$delegate finds. Every method follows the same rule:
 * when bean is set, resolve the instance through the bean's scope; otherwise run the inherited
 * code on the proxy itself. arc_contextualInstance and arc_bean expose the target and its bean.
 * The producer-method bean uses arc_contextualInstance to call producers on the real instance
 * rather than on this proxy.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.List;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.inject.spi.InjectionPoint;

import org.eclipse.microprofile.config.Config;

/**
 * Client proxy of ConfigProducer: each call goes to the instance of the active application context.
 * While the superclass constructor runs, bean is still null and calls go to super.
 */
public class ConfigProducer_ClientProxy extends ConfigProducer implements ClientProxy {

    private final ConfigProducer_Bean bean;

    public ConfigProducer_ClientProxy(ConfigProducer_Bean bean) {
        this.bean = bean;
    }

    /**
     * These overrides are package-private like the methods they replace. Java lets them override
     * only because this class is in ConfigProducer's package.
     */
    @Override
    Config getConfig(InjectionPoint ip) {
        return bean != null ? arc$delegate().getConfig(ip) : super.getConfig(ip);
    }

    @Override
    String produceStringConfigProperty(InjectionPoint ip) {
        return bean != null ? arc$delegate().produceStringConfigProperty(ip) : super.produceStringConfigProperty(ip);
    }

    @Override
    Long getLongValue(InjectionPoint ip) {
        return bean != null ? arc$delegate().getLongValue(ip) : super.getLongValue(ip);
    }

    @Override
    Integer getIntegerValue(InjectionPoint ip) {
        return bean != null ? arc$delegate().getIntegerValue(ip) : super.getIntegerValue(ip);
    }

    @Override
    Float produceFloatConfigProperty(InjectionPoint ip) {
        return bean != null ? arc$delegate().produceFloatConfigProperty(ip) : super.produceFloatConfigProperty(ip);
    }

    @Override
    Double produceDoubleConfigProperty(InjectionPoint ip) {
        return bean != null ? arc$delegate().produceDoubleConfigProperty(ip) : super.produceDoubleConfigProperty(ip);
    }

    @Override
    Boolean produceBooleanConfigProperty(InjectionPoint ip) {
        return bean != null ? arc$delegate().produceBooleanConfigProperty(ip) : super.produceBooleanConfigProperty(ip);
    }

    @Override
    Short produceShortConfigProperty(InjectionPoint ip) {
        return bean != null ? arc$delegate().produceShortConfigProperty(ip) : super.produceShortConfigProperty(ip);
    }

    @Override
    Byte produceByteConfigProperty(InjectionPoint ip) {
        return bean != null ? arc$delegate().produceByteConfigProperty(ip) : super.produceByteConfigProperty(ip);
    }

    @Override
    Character produceCharacterConfigProperty(InjectionPoint ip) {
        return bean != null ? arc$delegate().produceCharacterConfigProperty(ip) : super.produceCharacterConfigProperty(ip);
    }

    /**
     * The generic producers pass their type parameter through by inference, so the delegate
     * returns an Optional of the same T.
     */
    @Override
    <T> Optional<T> produceOptionalConfigValue(InjectionPoint ip) {
        return bean != null ? arc$delegate().produceOptionalConfigValue(ip) : super.produceOptionalConfigValue(ip);
    }

    @Override
    <T> Set<T> producesSetConfigProperty(InjectionPoint ip) {
        // The InjectionPoint is passed on untouched; apart from resolving the instance, the proxy
        // does no work of its own.
        return bean != null ? arc$delegate().producesSetConfigProperty(ip) : super.producesSetConfigProperty(ip);
    }

    @Override
    <T> List<T> producesListConfigProperty(InjectionPoint ip) {
        return bean != null ? arc$delegate().producesListConfigProperty(ip) : super.producesListConfigProperty(ip);
    }

    @Override
    OptionalInt produceOptionalIntConfigProperty(InjectionPoint ip) {
        return bean != null ? arc$delegate().produceOptionalIntConfigProperty(ip) : super.produceOptionalIntConfigProperty(ip);
    }

    @Override
    OptionalLong produceOptionalLongConfigProperty(InjectionPoint ip) {
        return bean != null ? arc$delegate().produceOptionalLongConfigProperty(ip) : super.produceOptionalLongConfigProperty(ip);
    }

    @Override
    OptionalDouble produceOptionalDoubleConfigProperty(InjectionPoint ip) {
        return bean != null ? arc$delegate().produceOptionalDoubleConfigProperty(ip) : super.produceOptionalDoubleConfigProperty(ip);
    }

    @Override
    public String toString() {
        // toString is forwarded as well, so logging the proxy prints the contextual instance.
        return bean != null ? arc$delegate().toString() : super.toString();
    }

    public Object arc_contextualInstance() {
        // Returns the real ConfigProducer resolved from the context. The producer-method bean
        // calls its producers on this object.
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * getScope is called twice, once for the lookup and once for the exception message; both calls
     * return ApplicationScoped from ConfigProducer_Bean.
     */
    private ConfigProducer arc$delegate() {
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        if (context == null) {
            throw new ContextNotActiveException(bean.getScope().toString());
        }
        // context.get(bean) returns an existing instance or null. The second call, with a new
        // creational context, makes one through ConfigProducer_Bean.create.
        Object instance = context.get(bean);
        if (instance == null) {
            instance = context.get(bean, new CreationalContextImpl(bean));
        }
        return (ConfigProducer) instance;
    }
}
