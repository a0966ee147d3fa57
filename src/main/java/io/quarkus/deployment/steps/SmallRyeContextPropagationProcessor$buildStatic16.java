/*
 * Sets up context propagation during static initialization. The ArC context provider and the
 * RESTEasy context provider are put into a list of ThreadContextProviders, which is passed to
 * configureStaticInit together with a second list that stays empty. The StartupContext is neither
 * read nor written.
 */
package io.quarkus.deployment.steps;

import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.ArrayList;

public class SmallRyeContextPropagationProcessor$buildStatic16 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        deploy_0(startupContext, new Object[9]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] results) {
        // The provider list is created in slot 5 before the providers so that both can be added in
        // a fixed order: ArC first, RESTEasy second.
        results[5] = new ArrayList<org.eclipse.microprofile.context.spi.ThreadContextProvider>();
        results[1] = new io.quarkus.arc.runtime.context.ArcContextProvider();
        results[2] = results[1];
        results[3] = new org.jboss.resteasy.context.ResteasyContextProvider();
        results[4] = results[3];
        ((java.util.Collection) results[5]).add(results[2]);
        ((java.util.Collection) results[5]).add(results[4]);
        // Slot 6 is the same list as slot 5, so configureStaticInit receives both providers.
        results[6] = results[5];
        // This second list receives no entries before configureStaticInit is called.
        results[7] = new ArrayList<String>();
        results[8] = results[7];
        results[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) results[0]).configureStaticInit(((java.util.List<org.eclipse.microprofile.context.spi.ThreadContextProvider>) results[6]), ((java.util.List) results[8]));
    }
}
