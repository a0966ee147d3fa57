/*
 * Pairs a jar from a deliverable with the groupId, artifactId and version read from its
 * pom.properties; the file name and checksum go to Artifact.
 */
package org.jboss.pnc.deliverablesanalyzer.model;

import javax.validation.constraints.NotNull;

/**
 * A jar carrying the coordinates of its META-INF/maven pom.properties
 */
public class MavenArtifact extends Artifact {
    @NotNull
    private final String groupId;

    @NotNull
    private final String artifactId;

    @NotNull
    private final String version;

    public MavenArtifact(String fileName, String sha256, String groupId, String artifactId,
            String version) {
        super(fileName, sha256);
        this.groupId = groupId;
        this.artifactId = artifactId;
        this.version = version;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getArtifactId() {
        return artifactId;
    }

    public String getVersion() {
        return version;
    }
}
