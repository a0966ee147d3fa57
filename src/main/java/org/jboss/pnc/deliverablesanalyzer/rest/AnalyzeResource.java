/*
 * Answers GET requests by downloading a deliverable zip, listing its npm packages and Maven jars
 * with SHA-256 checksums, and grouping them by the build that made each one. Both endpoints use
 * builds, which runs read and then lookUp on the managed executor. built-from-source reduces that
 * list to true when no UNKNOWN build is in it. lookUp asks the KOJI and PNC services configured in
 * koji.url and pnc.url for each checksum.
 */
package org.jboss.pnc.deliverablesanalyzer.rest;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.security.identity.SecurityIdentity;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CompletionStage;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.annotation.security.PermitAll;
import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.validation.constraints.NotNull;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.context.ManagedExecutor;
import org.jboss.logging.Logger;
import org.jboss.pnc.deliverablesanalyzer.model.Artifact;
import org.jboss.pnc.deliverablesanalyzer.model.Build;
import org.jboss.pnc.deliverablesanalyzer.model.BuildSystemType;
import org.jboss.pnc.deliverablesanalyzer.model.MavenArtifact;
import org.jboss.pnc.deliverablesanalyzer.model.NpmArtifact;

@Path("analyze")
@ApplicationScoped
public class AnalyzeResource {
    private static final Logger LOGGER = Logger.getLogger(AnalyzeResource.class);

    /**
     * The lazy name stops at the first hyphen followed by a digit: vue-router-3.1.2.tgz gives
     * vue-router and 3.1.2.
     */
    private static final Pattern NPM = Pattern.compile("(.+?)-(\\d.*)\\.tgz");

    @Inject
    SecurityIdentity identity;

    @Inject
    ManagedExecutor pool;

    /**
     * The builds that the artifacts of the deliverable at url come from
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @PermitAll
    public CompletionStage<List<Build>> analyze(@NotNull @QueryParam("url") URL url) {
        return builds(url);
    }

    /**
     * Whether every artifact of the deliverable at url comes from a KOJI or PNC build
     */
    @GET
    @Path("built-from-source")
    @Produces(MediaType.APPLICATION_JSON)
    @PermitAll
    public CompletionStage<Boolean> geBuiltFromSource(@NotNull @QueryParam("url") URL url) {
        // An empty deliverable gives no builds, and noneMatch then returns true.
        return builds(url).thenApply(builds -> builds.stream()
                .noneMatch(build -> build.getBuildSystemType() == BuildSystemType.UNKNOWN));
    }

    private CompletionStage<List<Build>> builds(URL url) {
        LOGGER.infof("Analyzing %s for %s", url,
                identity.isAnonymous() ? "anonymous" : identity.getPrincipal().getName());
        // RESTEasy hands the cause of a CompletionException to ErrorMapper, which answers 500.
        return pool.supplyAsync(() -> {
            try {
                return lookUp(read(url));
            } catch (Exception e) {
                // A Supplier cannot throw checked exceptions, so they are wrapped with the
                // original kept as the cause.
                throw new CompletionException(e);
            }
        });
    }

    /**
     * Reads the deliverable as a zip archive; its Maven jars and npm packages are its artifacts.
     */
    private static List<Artifact> read(URL url) throws Exception {
        List<Artifact> artifacts = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(url.openStream())) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
                // Keeps only the text after the last slash: lib/foo.jar becomes foo.jar, a
                // directory entry becomes empty and matches neither check, and with no slash
                // lastIndexOf gives -1 and the whole name stays.
                String name = entry.getName().substring(entry.getName().lastIndexOf('/') + 1);
                // Reads only the current entry, because the zip stream ends each read at the end
                // of its entry.
                byte[] bytes = zip.readAllBytes();
                // Signum 1 reads the digest as a positive number, and %064x pads it to 64 hex
                // digits, keeping leading zero bytes that toString would drop.
                String sha256 = String.format("%064x",
                        new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(bytes)));
                Matcher npm = NPM.matcher(name);
                if (npm.matches()) {
                    artifacts.add(new NpmArtifact(name, sha256, npm.group(1), npm.group(2)));
                } else if (name.endsWith(".jar")) {
                    ZipInputStream jar = new ZipInputStream(new ByteArrayInputStream(bytes));
                    for (ZipEntry file; (file = jar.getNextEntry()) != null;) {
                        // Takes pom.properties exactly two folders below META-INF/maven, such as
                        // META-INF/maven/org.acme/app/pom.properties; the first one found wins,
                        // and a jar with none is left out.
                        if (file.getName().matches("META-INF/maven/[^/]+/[^/]+/pom\\.properties")) {
                            Properties pom = new Properties();
                            pom.load(jar);
                            artifacts.add(new MavenArtifact(name, sha256,
                                    pom.getProperty("groupId"), pom.getProperty("artifactId"),
                                    pom.getProperty("version")));
                            break;
                        }
                    }
                }
            }
        }
        return artifacts;
    }

    /**
     * Asks each build system with a configured URL for each artifact; the artifacts found nowhere
     * go into one UNKNOWN build.
     */
    private static List<Build> lookUp(List<Artifact> artifacts) throws Exception {
        // Builds keep the order in which their first artifact was seen.
        Map<String, Build> builds = new LinkedHashMap<>();
        for (Artifact artifact : artifacts) {
            Build build = null;
            // KOJI is asked before PNC, and once build is set the later types are skipped.
            for (BuildSystemType type : List.of(BuildSystemType.KOJI, BuildSystemType.PNC)) {
                // The key is the lower-cased type name, koji.url or pnc.url; a type without that
                // key is not asked.
                Optional<String> base = ConfigProvider.getConfig()
                        .getOptionalValue(type.name().toLowerCase() + ".url", String.class);
                if (build == null && base.isPresent()) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(
                            base.get() + "/builds?sha256=" + artifact.getSha256()).openConnection();
                    // Any status other than 200 counts as not found; a failed connection throws
                    // and fails the whole analysis.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        String id = new ObjectMapper().readTree(connection.getInputStream())
                                .get("id").asText();
                        build = builds.computeIfAbsent(type + " " + id, key -> new Build(id, type));
                    }
                }
            }
            // Artifacts that no system knows all join a single UNKNOWN build, made on first need.
            if (build == null) {
                build = builds.computeIfAbsent("UNKNOWN",
                        key -> new Build(null, BuildSystemType.UNKNOWN));
            }
            build.getArtifacts().add(artifact);
        }
        return new ArrayList<>(builds.values());
    }
}
