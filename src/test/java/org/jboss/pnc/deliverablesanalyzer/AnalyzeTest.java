/*
 * Drives the analyze endpoints over HTTP against the program that RunningProgram starts. Each test
 * zips named entries into a temporary deliverable file and passes its file: URL as the url query
 * parameter. It then checks the JSON or plain-text answer. knownJars supplies the two jars whose
 * SHA-256 the build system stubs recognise. The helper build picks one build from the answer by
 * its buildSystemType, and assertError checks the shape of error bodies.
 */
package org.jboss.pnc.deliverablesanalyzer;

import static org.jboss.pnc.deliverablesanalyzer.RunningProgram.KOJI_JAR;
import static org.jboss.pnc.deliverablesanalyzer.RunningProgram.PNC_JAR;
import static org.jboss.pnc.deliverablesanalyzer.RunningProgram.deliverable;
import static org.jboss.pnc.deliverablesanalyzer.RunningProgram.get;
import static org.jboss.pnc.deliverablesanalyzer.RunningProgram.sha256;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.security.identity.SecurityIdentity;

import java.net.http.HttpResponse;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/**
 * The analysis, through the running program and the stand-in build systems.
 */
@ExtendWith(RunningProgram.class)
class AnalyzeTest {
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Builds a new modifiable map on each call, so a test can add entries without affecting other
     * tests. LinkedHashMap keeps insertion order, so the zip entries are written in this order.
     */
    private static Map<String, byte[]> knownJars() {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        // The jar sits under a directory, yet the expected fileName is foo-1.0.jar, so the answer
        // must report the base name without the path.
        entries.put("lib/foo-1.0.jar", KOJI_JAR);
        entries.put("bar-2.0.jar", PNC_JAR);
        return entries;
    }

    @Test
    void analyzeGivesTheBuildOfEachArtifact() throws Exception {
        Map<String, byte[]> entries = knownJars();
        // Both the package name and its version contain a hyphen, so the expected split into
        // left-pad and 1.3.0-beta.1 checks that neither hyphen is taken as the separator wrongly.
        entries.put("node/left-pad-1.3.0-beta.1.tgz", "package".getBytes());
        // A jar with a class but no pom.properties, and a plain README: the assertions expect
        // neither to yield an artifact.
        entries.put("plain.jar", RunningProgram.zip(Map.of("a.class", new byte[1])));
        entries.put("README", "read me".getBytes());
        HttpResponse<String> response = get("/api/analyze?url=" + deliverable(entries));
        assertEquals(200, response.statusCode(), response.body());
        JsonNode builds = JSON.readTree(response.body());
        // Three builds are expected: the one found for KOJI_JAR, the one for PNC_JAR, and one
        // UNKNOWN build that gathers artifacts no build system knows.
        assertEquals(3, builds.size(), response.body());

        JsonNode koji = build(builds, "KOJI");
        assertEquals("koji-1", koji.get("id").asText());
        assertEquals(1, koji.get("artifacts").size());
        JsonNode foo = koji.get("artifacts").get(0);
        assertEquals("foo-1.0.jar", foo.get("fileName").asText());
        assertEquals(sha256(KOJI_JAR), foo.get("sha256").asText());
        // These coordinates come from the pom.properties that RunningProgram.jar writes into the
        // jar.
        assertEquals("org.foo:foo:1.0", foo.get("groupId").asText() + ":" + foo.get("artifactId").asText() + ":"
                + foo.get("version").asText());

        JsonNode pnc = build(builds, "PNC");
        assertEquals("pnc-7", pnc.get("id").asText());
        assertEquals("org.bar", pnc.get("artifacts").get(0).get("groupId").asText());

        JsonNode unknown = build(builds, "UNKNOWN");
        assertEquals(1, unknown.get("artifacts").size(), "only the npm package: the plain jar and README are no artifacts");
        JsonNode npm = unknown.get("artifacts").get(0);
        assertEquals("left-pad", npm.get("name").asText());
        assertEquals("1.3.0-beta.1", npm.get("version").asText());
    }

    @Test
    void builtFromSource() throws Exception {
        Map<String, byte[]> entries = knownJars();
        // With only the two known jars, every artifact maps to a build and the answer is true.
        // Adding a tarball that neither stub knows turns it false.
        assertEquals("true", get("/api/analyze/built-from-source?url=" + deliverable(entries)).body());
        entries.put("left-pad-1.3.0.tgz", "package".getBytes());
        assertEquals("false", get("/api/analyze/built-from-source?url=" + deliverable(entries)).body());
    }

    @Test
    void callersMistakes() throws Exception {
        for (String path : new String[] { "/api/analyze", "/api/analyze/built-from-source" }) {
            // A request with no url parameter must give 400, and its body is not checked. A value
            // that is not a URL gives 404, and a file URL to a missing file gives 500; both carry
            // the JSON error body.
            assertEquals(400, get(path).statusCode(), path);
            assertError(404, get(path + "?url=no-url"));
            assertError(500, get(path + "?url=file:/no/such/deliverable.zip"));
        }
    }

    /**
     * The identity that AnalyzeResource gets is anonymous; the calls above show @PermitAll lets it in.
     */
    @Test
    void callerIsAnonymous() {
        // SecurityIdentity is looked up here outside any HTTP request, so a request context is
        // activated first. It is terminated in finally, so that a failed assertion does not leave
        // it active.
        Arc.container().requestContext().activate();
        try {
            assertTrue(Arc.container().instance(SecurityIdentity.class).get().isAnonymous());
        } finally {
            Arc.container().requestContext().terminate();
        }
    }

    /**
     * Checks that the HTTP status matches, that the JSON body repeats it in code, and that the
     * body has a non-null error message.
     */
    private static void assertError(int code, HttpResponse<String> response) throws Exception {
        assertEquals(code, response.statusCode(), response.body());
        JsonNode body = JSON.readTree(response.body());
        assertEquals(code, body.get("code").asInt());
        assertTrue(body.hasNonNull("error"), response.body());
    }

    /**
     * Returns the first build whose buildSystemType equals type. When none matches, it fails the
     * test and lists all the builds.
     */
    private static JsonNode build(JsonNode builds, String type) {
        for (JsonNode build : builds) {
            if (build.get("buildSystemType").asText().equals(type)) {
                return build;
            }
        }
        throw new AssertionError("No " + type + " build in " + builds);
    }
}
