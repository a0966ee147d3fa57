/*
 * Starts and stops a Quarkus application in two phases that share one StartupContext. The static
 * initializer sets logging and Netty system properties, fixes the launch mode to NORMAL, and
 * initializes configuration and the logger. It then runs a fixed sequence of static-init deploy
 * steps against a new context kept in STARTUP_CONTEXT. doStart runs the runtime deploy steps on
 * that same context and prints the startup time, and doStop closes it. Class initialization always
 * completes before any instance method runs, so doStart never sees the context unset.
 */
package io.quarkus.runner;

import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;

import org.jboss.logging.Logger;

public class ApplicationImpl extends Application {
    
    /**
     * Assigned only in the static initializer; doStart uses it to log a failed start before
     * closing the context.
     */
    static Logger LOG;
    /**
     * Created once in the static initializer and shared by doStart, which deploys runtime steps
     * into it, and doStop, which closes it.
     */
    public static StartupContext STARTUP_CONTEXT;
    static {
        try {
            // The java.util.logging.manager property is set first because the JDK reads it when
            // java.util.logging.LogManager is first loaded, so it must come before any logger is
            // created, including LOG below.
            System.setProperty ("java.util.logging.manager", "org.jboss.logmanager.LogManager"); System.setProperty ("io.netty.allocator.maxOrder", "1"); io.quarkus.runtime.configuration.ProfileManager.setLaunchMode (io.quarkus.runtime.LaunchMode.NORMAL); io.quarkus.runtime.Timing.staticInitStarted (); io.quarkus.runtime.generated.Config.ensureInitialized (); LOG = org.jboss.logging.Logger.getLogger ("io.quarkus.application");final StartupContext context = new StartupContext (); STARTUP_CONTEXT=context;
            // Every deploy call receives the same context and runs in the listed order; if one
            // throws, the context is closed and the error is wrapped in a RuntimeException, so no
            // later step runs.
            try { new io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingStaticInit14 ().deploy (context);
new io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector10 ().deploy (context);
new io.quarkus.deployment.steps.VertxCoreProcessor$eventLoop15 ().deploy (context);
new io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$buildStatic16 ().deploy (context);
new io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP21 ().deploy (context);
new io.quarkus.deployment.steps.QuarkusSecurityCommonProcessor$registerPasswordProvider12 ().deploy (context);
new io.quarkus.deployment.steps.SmallRyeHealthProcessor$build6 ().deploy (context);
new io.quarkus.deployment.steps.HttpSecurityProcessor$setupAuthenticationMechanisms2 ().deploy (context);
new io.quarkus.deployment.steps.SmallRyeMetricsProcessor$createRoute8 ().deploy (context);
new io.quarkus.deployment.steps.NativeImageConfigBuildStep$build27 ().deploy (context);
new io.quarkus.deployment.steps.HibernateValidatorProcessor$build29 ().deploy (context);
new io.quarkus.deployment.steps.SyntheticBeansProcessor$build31 ().deploy (context);
new io.quarkus.deployment.steps.ArcProcessor$generateResources32 ().deploy (context);
new io.quarkus.deployment.steps.SmallRyeMetricsProcessor$build36 ().deploy (context);
new io.quarkus.deployment.steps.ResteasyCommonProcessor$setupResteasyInjection39 ().deploy (context);
new io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$staticInit41 ().deploy (context);
new io.quarkus.deployment.steps.SwaggerUiProcessor$registerSwaggerUiServletExtension34 ().deploy (context);
 }catch (Throwable e) {context.close();throw new RuntimeException("Failed to start quarkus", e);}
        } catch (Throwable t) {
            // A throwable escaping a static initializer reaches the class's first user as
            // ExceptionInInitializerError unless it is already an Error.
            throw rethrow(t);
        }
    }

    /**
     * Runs the runtime phase on the context prepared by static initialization; a failure is
     * logged, the context is closed and the error is rethrown.
     */
    @SuppressWarnings("unchecked")
    protected final void doStart(java.lang.String[] args) {
        try {
            System.setProperty ("java.util.logging.manager", "org.jboss.logmanager.LogManager"); System.setProperty ("io.netty.allocator.maxOrder", "1"); io.quarkus.runtime.NativeImageRuntimePropertiesRecorder.doRuntime (); io.quarkus.runtime.Timing.mainStarted (); final StartupContext context = STARTUP_CONTEXT;
            // Bootstrap and runtime configuration setup run ahead of the remaining steps.
            try { new io.quarkus.deployment.steps.BootstrapConfigSetup ().deploy (context);
new io.quarkus.deployment.steps.RuntimeConfigSetup ().deploy (context);
new io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount18 ().deploy (context);
new io.quarkus.deployment.steps.BannerProcessor$recordBanner17 ().deploy (context);
new io.quarkus.deployment.steps.NettyProcessor$eagerlyInitClass1 ().deploy (context);
new io.quarkus.deployment.steps.SmallRyeMetricsProcessor$registerBaseAndVendorMetrics4 ().deploy (context);
new io.quarkus.deployment.steps.HttpSecurityProcessor$initBasicAuth3 ().deploy (context);
new io.quarkus.deployment.steps.SmallRyeMetricsProcessor$dropRegistriesAtShutdown9 ().deploy (context);
new io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor22 ().deploy (context);
new io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit25 ().deploy (context);
new io.quarkus.deployment.steps.ArcProcessor$setupExecutor26 ().deploy (context);
new io.quarkus.deployment.steps.VertxHttpProcessor$cors24 ().deploy (context);
new io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler20 ().deploy (context);
new io.quarkus.deployment.steps.SyntheticBeansProcessor$build30 ().deploy (context);
new io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build37 ().deploy (context);
new io.quarkus.deployment.steps.VertxCoreProcessor$build38 ().deploy (context);
new io.quarkus.deployment.steps.ConfigBuildStep$validateConfigProperties40 ().deploy (context);
new io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$boot42 ().deploy (context);
new io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter43 ().deploy (context);
new io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter44 ().deploy (context);
new io.quarkus.deployment.steps.LifecycleEventsBuildStep$startupEvent45 ().deploy (context);
new io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown46 ().deploy (context);
// Reports the startup time together with the application name, versions, installed feature list
// and active profile.
io.quarkus.runtime.Timing.printStartupTime("deliverables-analyzer", "0.0.1-SNAPSHOT", "1.3.1.Final", "cdi, hibernate-validator, resteasy, resteasy-jackson, security, smallrye-context-propagation, smallrye-health, smallrye-metrics, smallrye-openapi, swagger-ui", io.quarkus.runtime.configuration.ProfileManager.getActiveProfile(), false);
 }catch (Throwable e) {LOG.error("Failed to start application", e);context.close();throw new RuntimeException("Failed to start quarkus", e);}
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Closes the context shared by both startup phases.
     */
    protected final void doStop() {
        STARTUP_CONTEXT.close();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(t) so the compiler
        // treats the call site as ending the block.
        throw (T) t;
    }
}
