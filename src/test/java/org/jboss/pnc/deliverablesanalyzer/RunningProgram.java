/*
 * A JUnit 5 extension shared by every test class that uses @ExtendWith(RunningProgram.class).
 * beforeAll stores one instance in the global store of the root context, so start runs once per
 * run. JUnit then calls close on that stored CloseableResource when the root context closes. start
 * launches one BuildSystemStub process per build system and points koji.url and pnc.url at them
 * through system properties. It then starts the program in this JVM on a free port using
 * ApplicationImpl. The tests use the static port, the jars and the helpers to build deliverables
 * and call the program.
 */
package org.jboss.pnc.deliverablesanalyzer;

import io.quarkus.runner.ApplicationImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * Starts the program once for the whole test run, as its main does, on a free port, with a
 * stand-in KOJI and PNC build system from stubs/ that know KOJI_JAR and PNC_JAR; all stop when
 * the run ends.
 */
public class RunningProgram implements BeforeAllCallback, ExtensionContext.Store.CloseableResource {
    /**
     * Built once, at class load. The bytes hashed for the stubs are therefore the same bytes later
     * put into deliverables, whereas a rebuilt zip could differ because each entry carries the
     * current time.
     */
    static final byte[] KOJI_JAR = jar("org.foo", "foo", "1.0");
    static final byte[] PNC_JAR = jar("org.bar", "bar", "2.0");
    /**
     * Set by start and read by get. It stays 0 until start has run.
     */
    static int port;

    private final List<Process> stubs = new ArrayList<>();
    private ApplicationImpl application;

    @Override
    public void beforeAll(ExtensionContext context) {
        // Computes and stores this instance only when the key is absent, so later test classes
        // reuse the running program.
        context.getRoot().getStore(ExtensionContext.Namespace.GLOBAL)
                .getOrComputeIfAbsent(RunningProgram.class, key -> start(), RunningProgram.class);
    }

    private RunningProgram start() {
        try {
            // These properties must be set before ApplicationImpl starts, so the program's
            // configuration sees them.
            System.setProperty("koji.url", "http://localhost:" + stub("koji-1", KOJI_JAR));
            System.setProperty("pnc.url", "http://localhost:" + stub("pnc-7", PNC_JAR));
            // a named handler that nothing uses: ConfigTest reads it back from the configuration
            System.setProperty("quarkus.log.handler.console.\"unused.handler\".async", "true");
            port = freePort();
            System.setProperty("quarkus.http.port", String.valueOf(port));
            application = new ApplicationImpl();
            application.start(new String[0]);
            return this;
        } catch (Exception e) {
            // Wraps checked exceptions, so start can serve as the compute function.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        // The program stops before its build system stubs are destroyed.
        application.stop();
        stubs.forEach(Process::destroy);
    }

    /**
     * Starts the stand-in build system as the README says, knowing one build of one file.
     */
    private int stub(String buildId, byte[] file) throws Exception {
        Path data = Files.createTempFile("builds", ".txt");
        // One line per build, in the format that BuildSystemStub reads: the build id, then the
        // checksum of the file.
        Files.writeString(data, buildId + " " + sha256(file) + "\n");
        int stubPort = freePort();
        // The stub source path is relative, so tests must run with the project root as the working
        // directory. inheritIO makes the stub's errors show in the test output.
        stubs.add(new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/BuildSystemStub.java", String.valueOf(stubPort), data.toString()).inheritIO().start());
        // Polls the port by connecting, 300 times at 100 ms, which gives about 30 seconds.
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("localhost", stubPort)) {
                return stubPort;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("The stand-in build system did not start");
    }

    static int freePort() throws IOException {
        // Port 0 lets the operating system choose a free port. The socket is closed before the
        // number is returned.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    static HttpResponse<String> get(String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
        // headers alternate name and value, and the builder call is skipped when none are given.
        if (headers.length > 0) {
            request.headers(headers);
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static String sha256(byte[] bytes) throws Exception {
        // Signum 1 keeps the digest positive, and %064x pads with leading zeros to 64 lower-case
        // hex digits. For example, a digest whose first byte is 0x00 would otherwise lose two
        // characters and no longer match the stub's data.
        return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(bytes)));
    }

    static byte[] zip(Map<String, byte[]> entries) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources writes the zip's central directory before
        // toByteArray reads the bytes.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                zip.write(entry.getValue());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    static byte[] jar(String groupId, String artifactId, String version) {
        // Writes pom.properties at the Maven path for these coordinates, with one key=value pair
        // per line.
        return zip(Map.of("META-INF/maven/" + groupId + "/" + artifactId + "/pom.properties",
                ("groupId=" + groupId + "\nartifactId=" + artifactId + "\nversion=" + version + "\n").getBytes()));
    }

    /**
     * Writes a deliverable to a file and gives its URL.
     */
    static String deliverable(Map<String, byte[]> entries) throws IOException {
        Path file = Files.createTempFile("deliverable", ".zip");
        Files.write(file, zip(entries));
        // Gives a file: URI, such as file:/tmp/deliverable123.zip, which the tests pass unencoded
        // as the url parameter.
        return file.toUri().toString();
    }
}
