/*
 * Starts the CDI bean container. The recorder's getContainer takes the shutdown context, and its
 * result is stored under "proxykey69". Then initBeanContainer receives that container, a list
 * holding the value stored under "proxykey63" and a set of type names, and its result is stored
 * under "proxykey71". The objects array is the scratch storage the steps share, with the recorder
 * always at index 0. The value under "proxykey63" must already be in the context when this runs,
 * and the tasks that read "proxykey71" depend on this one running first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class ArcProcessor$generateResources32 implements StartupTask {
    public ArcProcessor$generateResources32() {
    }

    @Override
    public void deploy(StartupContext context) {
        // Five slots: 0 holds the recorder, 1 and 2 hold the same list, and 3 and 4 hold the same
        // set.
        Object[] objects = new Object[5];

        // Any exception from deploy_0, checked or unchecked, is wrapped in a new RuntimeException,
        // so callers reach the real cause only through getCause.
        try { this.deploy_0(context, objects); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void deploy_0(StartupContext context, Object[] objects) throws Exception {
        // recorder object
        objects[0] = new ArcRecorder();

        // input parameter: ShutdownContext
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");

        // The shutdown context is looked up using its class name as the key, and the result is
        // cast to ShutdownContext before the call.
        Object runtimeValue = (((ArcRecorder) objects[0]).getContainer((ShutdownContext) shutdownContext));

        // record to context
        context.putValue("proxykey69", runtimeValue);

        // Slots 1 and 2 end up pointing at the same list, which gets exactly one element, the
        // value stored under "proxykey63". initBeanContainer therefore receives a one-element
        // list.
        objects[1] = new ArrayList();

        Object runtimeValue1 = objects[1];

        Object proxy = context.getValue("proxykey63");
        ((Collection) runtimeValue1).add(proxy);
        objects[2] = runtimeValue1;


        // This set of fully qualified type names becomes the third argument of initBeanContainer.
        // Because it is a HashSet, adding the same name twice leaves it unchanged, and the order
        // of the adds has no effect.
        objects[3] = new HashSet<>();
        Object set = objects[3];
        ((Collection) set).add("java.lang.Float");
        ((Collection) set).add("io.quarkus.smallrye.openapi.runtime.OpenApiDocumentProducer");
        ((Collection) set).add("org.eclipse.microprofile.metrics.Histogram");
        ((Collection) set).add("org.eclipse.microprofile.metrics.Gauge");
        ((Collection) set).add("java.lang.Double");
        ((Collection) set).add("org.eclipse.microprofile.metrics.Metric");
        ((Collection) set).add("java.util.OptionalDouble");
        ((Collection) set).add("io.quarkus.runtime.LaunchMode");
        ((Collection) set).add("java.lang.Integer");
        ((Collection) set).add("java.util.OptionalInt");
        ((Collection) set).add("io.smallrye.metrics.MetricProducer");
        ((Collection) set).add("java.lang.Iterable");
        ((Collection) set).add("org.eclipse.microprofile.metrics.Meter");
        ((Collection) set).add("java.util.OptionalLong");
        ((Collection) set).add("org.eclipse.microprofile.metrics.SimpleTimer");
        ((Collection) set).add("org.eclipse.microprofile.metrics.ConcurrentGauge");
        ((Collection) set).add("org.eclipse.microprofile.metrics.Counter");
        ((Collection) set).add("java.lang.Enum");
        ((Collection) set).add("java.lang.Character");
        ((Collection) set).add("java.lang.Long");
        ((Collection) set).add("java.lang.Short");
        ((Collection) set).add("java.lang.Boolean");
        ((Collection) set).add("io.quarkus.arc.impl.InjectableRequestContextController");
        ((Collection) set).add("java.lang.Number");
        ((Collection) set).add("java.lang.Byte");
        ((Collection) set).add("javax.enterprise.context.control.RequestContextController");
        ((Collection) set).add("org.eclipse.microprofile.metrics.Counting");
        ((Collection) set).add("io.smallrye.openapi.api.OpenApiDocument");
        ((Collection) set).add("io.netty.channel.EventLoopGroup");
        ((Collection) set).add("java.util.Collection");
        ((Collection) set).add("java.util.Set");
        ((Collection) set).add("org.eclipse.microprofile.config.Config");
        ((Collection) set).add("org.eclipse.microprofile.metrics.Metered");
        ((Collection) set).add("org.eclipse.microprofile.metrics.Sampling");
        ((Collection) set).add("java.io.Serializable");
        ((Collection) set).add("org.eclipse.microprofile.metrics.Timer");
        ((Collection) set).add("java.util.List");
        ((Collection) set).add("java.util.Optional");
        ((Collection) set).add("java.lang.Object");
        ((Collection) set).add("java.lang.Comparable");
        ((Collection) set).add("org.eclipse.microprofile.metrics.MetricRegistry");
        ((Collection) set).add("io.quarkus.arc.runtime.LaunchModeProducer");
        objects[4] = set;


        // init the bean container and record it to context
        Object container = context.getValue("proxykey69");
        // The container is read back from "proxykey69", the key just written above, rather than
        // taken from runtimeValue. The result stored under "proxykey71" is what later tasks cast
        // to BeanContainer.
        context.putValue("proxykey71", (((ArcRecorder) objects[0]).initBeanContainer((ArcContainer) container,
                (List) objects[2], (Collection) objects[4])));
    }
}
