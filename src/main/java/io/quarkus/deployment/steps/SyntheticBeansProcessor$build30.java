/*
 * Builds a one-entry map whose value is read from the startup context under "proxykey41", then
 * hands the map to a new ArcRecorder's initRuntimeSupplierBeans. The scratch array from deploy
 * holds the recorder in slot 0 and the map in slots 1 and 2.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$build30 implements StartupTask {

    public void deploy_0(final StartupContext context, final Object[] StartupContext$SLOTS) {
        StartupContext$SLOTS[1] = new HashMap();
        ((Map) StartupContext$SLOTS[1]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey41"));
        // Slot 2 refers to the same HashMap as slot 1, not a copy, so the recorder receives the
        // entry put above.
        StartupContext$SLOTS[2] = StartupContext$SLOTS[1];
        StartupContext$SLOTS[0] = new ArcRecorder();
        ((ArcRecorder) StartupContext$SLOTS[0]).initRuntimeSupplierBeans((Map) StartupContext$SLOTS[2]);
    }

    @Override
    public void deploy(final StartupContext context) {
        // Three slots cover indices 0 to 2, and a higher index would throw
        // ArrayIndexOutOfBoundsException.
        deploy_0(context, new Object[3]);
    }
}
