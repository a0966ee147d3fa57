/*
 * Prints the application version followed by "started" when the startup event is observed, and
 * followed by "stopped" on the shutdown event, both to standard output.
 */
package org.jboss.pnc.deliverablesanalyzer;

import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;

@ApplicationScoped
public class ApplicationLifecycle {

    public void onStart(@Observes StartupEvent ev) {
        System.out.println(Version.getVersion() + " started");
    }

    public void onStop(@Observes ShutdownEvent ev) {
        System.out.println(Version.getVersion() + " stopped");
    }
}
