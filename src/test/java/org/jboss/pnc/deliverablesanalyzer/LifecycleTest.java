/*
 * Runs the program's generated main, io.quarkus.runner.GeneratedMain, in a separate JVM for each
 * test. That JVM uses this JVM's java.home and class path. Program starts the process in a
 * temporary working directory, and a daemon thread copies its merged output into a StringBuffer.
 * awaitOutput polls that buffer until a marker appears. Tests stop the process through its handle
 * and then read the shutdown lines. The tests cover a normal start and stop, configuration from
 * config/application.properties in the working directory, the default port 8080, and a port value
 * that cannot be converted and must end the process with a non-zero exit.
 */
package org.jboss.pnc.deliverablesanalyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Starts and stops the program in a process of its own, through its main, as the README does.
 */
class LifecycleTest {
    /**
     * Used as the readiness marker: once this line appears, the program answers requests.
     */
    private static final String STARTED = "deliverables-analyzer 0.0.1-SNAPSHOT started";

    @Test
    void startAndStop() throws Exception {
        int port = RunningProgram.freePort();
        // The port is given as a JVM system property, ahead of -cp, so that it overrides the
        // default.
        Program program = new Program(Files.createTempDirectory("run"), "-Dquarkus.http.port=" + port);
        // Waits for the listening line, then checks the banner, the started line and the bound
        // port in that same captured output.
        String output = program.awaitOutput("Listening on:");
        assertTrue(output.contains(STARTED), output);
        assertTrue(output.contains("__  ____  __  _____   ___  __ ____  ______"), output);
        assertTrue(output.contains("deliverables-analyzer 0.0.1-SNAPSHOT (powered by Quarkus 1.3.1.Final) started in "), output);
        assertTrue(output.contains("Listening on: http://0.0.0.0:" + port), output);
        assertEquals(200, version(port));
        // SIGTERM, as Process.destroy() also sends, but leaving the output to be read
        program.process.toHandle().destroy();
        // Allows up to 30 seconds to exit. The stopped line is then expected in the output that
        // the reader thread collected.
        assertTrue(program.process.waitFor(30, TimeUnit.SECONDS));
        assertTrue(program.output().contains("deliverables-analyzer 0.0.1-SNAPSHOT stopped"), program.output());
    }

    @Test
    void configurationFileBannerAndLogLevel() throws Exception {
        int port = RunningProgram.freePort();
        Path dir = Files.createTempDirectory("run");
        // The program reads config/application.properties relative to its working directory, which
        // is why Program runs in dir. No port is passed on the command line, so the version call
        // succeeds only if the port from the file took effect.
        Files.createDirectory(dir.resolve("config"));
        Files.writeString(dir.resolve("config/application.properties"), "quarkus.http.port=" + port
                + "\nquarkus.banner.enabled=false\nquarkus.log.level=WARN\n");
        Program program = new Program(dir);
        try {
            program.awaitOutput(STARTED);
            assertEquals(200, version(port));
        } finally {
            program.process.toHandle().destroy();
        }
        assertTrue(program.process.waitFor(30, TimeUnit.SECONDS));
        // With the banner disabled and the level at WARN, neither a banner line nor an INFO line
        // may appear.
        assertFalse(program.output().contains("__  ____"), program.output());
        assertFalse(program.output().contains(" INFO "), program.output());
    }

    @Test
    void defaultPort() throws Exception {
        // Binds 8080 briefly to see if it is free; when the bind fails, assumeTrue skips the test
        // instead of failing it. The socket is closed before the program starts.
        try (ServerSocket socket = new ServerSocket(8080)) {
            assumeTrue(socket.isBound());
        } catch (IOException e) {
            assumeTrue(false, "port 8080 is taken");
        }
        Program program = new Program(Files.createTempDirectory("run"));
        try {
            program.awaitOutput(STARTED);
            assertEquals(200, version(8080));
        } finally {
            program.process.toHandle().destroy();
        }
    }

    @Test
    void propertyThatDoesNotConvertStopsTheStart() throws Exception {
        Program program = new Program(Files.createTempDirectory("run"), "-Dquarkus.http.port=abc");
        // The process must exit on its own within 60 seconds, with a non-zero status, and its
        // output must name the bad property and value.
        assertTrue(program.process.waitFor(60, TimeUnit.SECONDS));
        assertNotEquals(0, program.process.exitValue());
        assertTrue(program.output().contains("quarkus.http.port=abc"), program.output());
        assertFalse(program.output().contains(STARTED), program.output());
    }

    /**
     * Uses a new client for each call and returns only the status code.
     */
    private static int version(int port) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/api/version")).build(),
                HttpResponse.BodyHandlers.ofString()).statusCode();
    }

    /**
     * The program's main in a process of its own, in the given working directory.
     */
    private static class Program {
        final Process process;
        /**
         * A StringBuffer, because the reader thread appends while the test thread reads.
         */
        private final StringBuffer output = new StringBuffer();

        Program(Path dir, String... properties) throws IOException {
            // Runs the java launcher from the same JDK as the tests.
            List<String> command = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString()));
            command.addAll(List.of(properties));
            // Passes the test class path, so the child process loads the same generated classes.
            command.addAll(List.of("-cp", System.getProperty("java.class.path"), "io.quarkus.runner.GeneratedMain"));
            // Merges stderr into stdout, so one reader captures log lines from both streams.
            process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
            Thread reader = new Thread(() -> {
                try (InputStream in = process.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    // Stops at end of stream, when read returns -1.
                    for (int n; (n = in.read(buffer)) > 0;) {
                        output.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
                    }
                } catch (IOException e) {
                    // The exception text goes into the output, so assertion messages show it.
                    output.append(e);
                }
            });
            // A daemon thread, so it cannot keep the test JVM alive.
            reader.setDaemon(true);
            reader.start();
        }

        String output() throws InterruptedException {
            // The 200 ms pause lets the reader thread catch up with output the process has just
            // written.
            Thread.sleep(200);
            return output.toString();
        }

        String awaitOutput(String text) throws InterruptedException {
            // 600 rounds of 100 ms give at most about 60 seconds. Each round fails at once,
            // showing the output, if the process has died.
            for (int i = 0; i < 600 && !output.toString().contains(text); i++) {
                assertTrue(process.isAlive(), output.toString());
                Thread.sleep(100);
            }
            // After a timeout this returns without failing, and the caller's assertions then
            // report the missing text.
            return output();
        }
    }
}
