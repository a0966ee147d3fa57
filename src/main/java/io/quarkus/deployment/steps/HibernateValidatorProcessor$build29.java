/*
 * Loads five application classes through the thread context class loader, initializing each one.
 * The set of these classes, the shutdown context and the locales build-time configuration are
 * passed to initializeValidatorFactory. The factory result is stored under "proxykey63", which the
 * bean container task puts into its list, so this task has to run before that one. Any failure,
 * including a class that cannot be found, is rethrown unchanged.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class HibernateValidatorProcessor$build29 implements StartupTask {


    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[4];
        this.deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        try {
        // Set<Class<?>> classes
        objects[1] = new HashSet();
        // Class.forName with true runs each class's static initializers at this point. A class
        // that cannot be found raises ClassNotFoundException, which the catch below rethrows
        // without wrapping.
        Object runtimeValue = objects[1];


        ((Collection) runtimeValue).add(Class.forName("org.jboss.pnc.deliverablesanalyzer.model.NpmArtifact", true,
                Thread.currentThread().getContextClassLoader()));

        ((Collection) runtimeValue).add(Class.forName("org.jboss.pnc.deliverablesanalyzer.rest.AnalyzeResource", true,
                Thread.currentThread().getContextClassLoader()));

        ((Collection) runtimeValue).add(Class.forName("org.jboss.pnc.deliverablesanalyzer.model.MavenArtifact", true,
                Thread.currentThread().getContextClassLoader()));

        ((Collection) runtimeValue).add(Class.forName("org.jboss.pnc.deliverablesanalyzer.model.Build", true,
                Thread.currentThread().getContextClassLoader()));

        ((Collection) runtimeValue).add(Class.forName("org.jboss.pnc.deliverablesanalyzer.model.Artifact", true,
                Thread.currentThread().getContextClassLoader()));

        objects[2] = runtimeValue;


        // The locale settings come from a static field of the generated Config class.
        objects[3] = Config.LocalesBuildTimeConfig_2;
        // recorder object
        objects[0] = new HibernateValidatorRecorder();
        // The shutdown context is read using its class name as the key, the same key the other
        // tasks use.
        ShutdownContext shutDownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");

        Object runtimeValue1 = ((HibernateValidatorRecorder) objects[0]).initializeValidatorFactory((Set) objects[2], shutDownContext,
                (LocalesBuildTimeConfig) objects[3]);

        // record to context
        context.putValue("proxykey63", runtimeValue1);
        } catch (Throwable e) {
            // sneakyThrow never returns. Writing throw in front of the call only lets the compiler
            // accept this line as the end of the method.
            throw sneakyThrow(e);
        }
    }

    // rethrows the original throwable unwrapped, even if it is a checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast is not checked at run time. The original throwable is
        // thrown as it is, which lets checked exceptions escape a method that declares none.
        throw (T) thrown;
    }
}
