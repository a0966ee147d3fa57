/*
 * Checks the endpoints other than analysis over HTTP through RunningProgram.get. These are the
 * version text, the JSON error body for an unknown path, the health checks, metrics in text and
 * JSON, the OpenAPI document in YAML and JSON, and the Swagger UI page with its assets. One test
 * calls ErrorMapper directly, without HTTP. It checks that a numeric status, 422, reaches both the
 * response status and the code field of the JSON entity.
 */
package org.jboss.pnc.deliverablesanalyzer;

import static org.jboss.pnc.deliverablesanalyzer.RunningProgram.get;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.http.HttpResponse;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.jboss.pnc.deliverablesanalyzer.rest.ErrorMapper;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/**
 * The program's endpoints besides the analysis, through the running program.
 */
@ExtendWith(RunningProgram.class)
class ApiTest {
    private static final ObjectMapper JSON = new ObjectMapper();

    @Test
    void version() throws Exception {
        HttpResponse<String> response = get("/api/version");
        assertEquals(200, response.statusCode());
        // startsWith lets a charset parameter follow the media type.
        assertTrue(response.headers().firstValue("Content-Type").get().startsWith("text/plain"));
        // The exact name and project version are expected, so changing the project version breaks
        // this assertion.
        assertEquals("deliverables-analyzer 0.0.1-SNAPSHOT", response.body());
    }

    @Test
    void unknownPathAnswersErrorMappersJson() throws Exception {
        HttpResponse<String> response = get("/api/nothing");
        assertEquals(404, response.statusCode());
        JsonNode body = JSON.readTree(response.body());
        assertEquals(404, body.get("code").asInt());
        // The message must name the requested path, which shows that the 404 body was built by
        // ErrorMapper from the exception.
        assertTrue(body.get("error").asText().contains("/api/nothing"));
    }

    @Test
    void errorMapperKeepsStatusOutsideTheEnum() {
        Response response = new ErrorMapper().toResponse(new WebApplicationException("unprocessable", 422));
        assertEquals(422, response.getStatus());
        // The entity is the JsonNode that ErrorMapper built, read before any serialisation.
        assertEquals(422, ((JsonNode) response.getEntity()).get("code").asInt());
    }

    @Test
    void health() throws Exception {
        for (String path : new String[] { "/health", "/health/live", "/health/ready" }) {
            HttpResponse<String> response = get(path);
            assertEquals(200, response.statusCode(), path);
            assertEquals("UP", JSON.readTree(response.body()).get("status").asText(), path);
        }
    }

    @Test
    void metrics() throws Exception {
        String text = get("/metrics", "Accept", "*/*").body();
        assertTrue(text.contains("base_thread_count"), text);
        assertTrue(text.contains("vendor_"), text);
        JsonNode json = JSON.readTree(get("/metrics", "Accept", "application/json").body());
        assertTrue(json.get("base").has("thread.count"));
        assertTrue(json.has("vendor"));
        String base = get("/metrics/base", "Accept", "*/*").body();
        assertTrue(base.contains("base_thread_count"));
        assertFalse(base.contains("vendor_"));
    }

    @Test
    void openapi() throws Exception {
        // Without a format parameter the document is YAML. Each path is looked for as a key
        // indented two spaces under paths, and again among the paths of the JSON form.
        String yaml = get("/openapi").body();
        assertTrue(yaml.contains("title: Deliverables Analyzer"));
        JsonNode json = JSON.readTree(get("/openapi?format=JSON").body());
        assertEquals("Deliverables Analyzer", json.get("info").get("title").asText());
        for (String path : new String[] { "/api/version", "/api/analyze", "/api/analyze/built-from-source" }) {
            assertTrue(yaml.contains("  " + path + ":"), path);
            assertTrue(json.get("paths").has(path), path);
        }
    }

    @Test
    void swaggerUi() throws Exception {
        // The path without a trailing slash must redirect to the path with one. The page must then
        // reference /openapi and the UI assets, and each asset must itself load.
        HttpResponse<String> redirect = get("/swagger-ui");
        assertEquals(302, redirect.statusCode());
        assertEquals("/swagger-ui/", redirect.headers().firstValue("Location").get());
        HttpResponse<String> page = get("/swagger-ui/");
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("/openapi"));
        for (String file : new String[] { "swagger-ui.css", "swagger-ui-bundle.js" }) {
            // The webjar version is part of the path, so upgrading the UI library changes the
            // expected URLs.
            String path = "/webjars/swagger-ui/3.25.0/" + file;
            assertTrue(page.body().contains(path), path);
            assertEquals(200, get(path).statusCode(), path);
        }
    }
}
