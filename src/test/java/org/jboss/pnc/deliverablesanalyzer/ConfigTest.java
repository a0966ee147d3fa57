package org.jboss.pnc.deliverablesanalyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.generated.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/**
 * The rules by which Config fills the roots, seen in the roots of the running program.
 */
@ExtendWith(RunningProgram.class)
class ConfigTest {

    @Test
    void propertiesAndDefaultsFillTheRoots() throws Exception {
        // a property set; defaults of each kind: plain, hyphenated enum, list, nested group
        assertEquals(RunningProgram.port, Config.HttpConfiguration_2.port);
        assertEquals("0.0.0.0", Config.HttpConfiguration_2.host);
        assertEquals("ENABLED", Config.HttpConfiguration_2.insecureRequests.name());
        assertEquals(List.of("TLSv1.3", "TLSv1.2"), Config.HttpConfiguration_2.ssl.protocols);
        assertEquals(Duration.ofMinutes(30), Config.HttpConfiguration_2.idleTimeout);
        assertEquals(Optional.empty(), Config.HttpConfiguration_2.cors.origins);
        assertFalse(Config.HttpConfiguration_2.ioThreads.isPresent());
        // a build-time root, its name from @ConfigRoot; a default with an expression
        assertEquals("Quarkus", Config.HttpBuildTimeConfig_2.auth.realm);
        assertEquals(System.getProperty("user.language", "en"), Config.LocalesBuildTimeConfig_2.defaultLocale.getLanguage());
    }

    @Test
    void mapEntriesAndParentItems() throws Exception {
        // quarkus.log.handler.console."unused.handler".async=true: a quoted map key, and an item
        // named <<parent>> that takes its group's own key
        Object handler = Config.LogConfig_2.consoleHandlers.get("unused.handler");
        Object async = read(handler, "async");
        assertTrue((Boolean) read(async, "enable"));
        assertEquals(512, read(async, "queueLength"));
        assertFalse((Boolean) read(read(Config.LogConfig_2.console, "async"), "enable"));
        assertEquals(1, Config.LogConfig_2.consoleHandlers.size());
    }

    private static Object read(Object group, String name) throws Exception {
        Field field = group.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(group);
    }
}
