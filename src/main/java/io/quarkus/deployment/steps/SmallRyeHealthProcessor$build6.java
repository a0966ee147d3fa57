/*
 * Loads the SmallRye health ResponseProvider class through the thread context class loader and
 * registers it with a new SmallRyeHealthRecorder. Any failure, including a missing class, is
 * rethrown unchecked by sneakyThrow, so deploy keeps its signature while the original exception
 * still reaches the caller.
 */
package io.quarkus.deployment.steps;

import io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder;

public class SmallRyeHealthProcessor$build6 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] results) {
        try {
            results[0] = new SmallRyeHealthRecorder();
           // Passing true to Class.forName initializes the class before it is registered; the
           // context class loader is used instead of this class's own loader.
           Class<?> cls = Class.forName("io.smallrye.health.ResponseProvider", true, Thread.currentThread().getContextClassLoader());
     ((SmallRyeHealthRecorder) results[0]).registerHealthCheckResponseProvider((java.lang.Class) cls);
        } catch (Throwable t) {throw sneakyThrow(t);}
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
    // The cast to T is unchecked and erased, so the throwable keeps its real type, and the method
    // never returns normally.
    throw (T) t;
}

}
