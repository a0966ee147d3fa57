package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * The program has no bootstrap configuration roots, so this only makes sure that the
 * configuration is in place.
 */
public class BootstrapConfigSetup implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        Config.ensureInitialized();
    }
}
