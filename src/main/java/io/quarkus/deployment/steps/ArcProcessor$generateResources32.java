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

/**
 * Startup task that creates the bean container and then initializes it with a one-element list and
 * a set of 42 class names. It stores its results under proxykey69 and proxykey71 for later tasks.
 */
public class ArcProcessor$generateResources32 implements StartupTask {
    public ArcProcessor$generateResources32() {
    }

    @Override
    public void deploy(StartupContext context) {
        // Slots 0 to 4 hold the recorder, the list and the set. Adding a slot means enlarging this
        // array.
        Object[] objects = new Object[5];

        try { this.deploy_0(context, objects); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void deploy_0(StartupContext context, Object[] objects) throws Exception {
        // recorder object
        objects[0] = new ArcRecorder();

        // input parameter: ShutdownContext
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");

        // The container goes under proxykey69 and is read back below when it is initialized.
        Object runtimeValue = (((ArcRecorder) objects[0]).getContainer((ShutdownContext) shutdownContext));

        // record to context
        context.putValue("proxykey69", runtimeValue);

        objects[1] = new ArrayList();

        java.lang.Object runtimeValue1 = (objects[1]);

        // Reads what HibernateValidatorProcessor$build29 stores under proxykey63, so that task has
        // to run first. ArrayList accepts null, so the list always has exactly one element.
        Object proxy = context.getValue("proxykey63");
        ((Collection) runtimeValue1).add(proxy);
        // objects[1] and objects[2] are the same list instance.
        objects[2] = runtimeValue1;


        // The names are kept as strings, so no class is loaded here. HashSet drops repeats and
        // keeps no order, so the order of the adds carries no meaning.
        objects[3] = new HashSet<>();
        java.lang.Object set = objects[3];
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.lang.Float"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("io.quarkus.smallrye.openapi.runtime.OpenApiDocumentProducer"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("org.eclipse.microprofile.metrics.Histogram"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("org.eclipse.microprofile.metrics.Gauge"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.lang.Double"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("org.eclipse.microprofile.metrics.Metric"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.util.OptionalDouble"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("io.quarkus.runtime.LaunchMode"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.lang.Integer"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.util.OptionalInt"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("io.smallrye.metrics.MetricProducer"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.lang.Iterable"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("org.eclipse.microprofile.metrics.Meter"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.util.OptionalLong"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("org.eclipse.microprofile.metrics.SimpleTimer"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("org.eclipse.microprofile.metrics.ConcurrentGauge"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("org.eclipse.microprofile.metrics.Counter"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.lang.Enum"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.lang.Character"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.lang.Long"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.lang.Short"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.lang.Boolean"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("io.quarkus.arc.impl.InjectableRequestContextController"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.lang.Number"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.lang.Byte"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("javax.enterprise.context.control.RequestContextController"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("org.eclipse.microprofile.metrics.Counting"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("io.smallrye.openapi.api.OpenApiDocument"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("io.netty.channel.EventLoopGroup"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.util.Collection"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.util.Set"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("org.eclipse.microprofile.config.Config"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("org.eclipse.microprofile.metrics.Metered"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("org.eclipse.microprofile.metrics.Sampling"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.io.Serializable"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("org.eclipse.microprofile.metrics.Timer"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.util.List"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.util.Optional"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.lang.Object"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("java.lang.Comparable"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("org.eclipse.microprofile.metrics.MetricRegistry"));
        //public boolean add(java.lang.Object);
        ((Collection) set).add((java.lang.String) ("io.quarkus.arc.runtime.LaunchModeProducer"));
        // objects[3] and objects[4] refer to the same set.
        objects[4] = set;


        // init the bean container and record it to context
        Object container = context.getValue("proxykey69");
        // The initialized result goes under proxykey71, which
        // LifecycleEventsBuildStep$startupEvent45 and
        // ResteasyCommonProcessor$setupResteasyInjection39 read. This task has to run before both.
        context.putValue("proxykey71", (((ArcRecorder) objects[0]).initBeanContainer((ArcContainer) container,
                (List) objects[2], (Collection) objects[4])));
    }
}
