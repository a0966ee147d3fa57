package org.jboss.pnc.deliverablesanalyzer.model;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * A build, the build system that it comes from and the artifacts of the deliverable that it made
 */
public class Build {
    /**
     * Null for the UNKNOWN build, which holds the artifacts that no build system knows.
     */
    private final String id;

    @NotNull
    private final BuildSystemType buildSystemType;

    @NotNull
    private final List<Artifact> artifacts = new ArrayList<>();

    public Build(String id, BuildSystemType buildSystemType) {
        this.id = id;
        this.buildSystemType = buildSystemType;
    }

    public String getId() {
        return id;
    }

    public BuildSystemType getBuildSystemType() {
        return buildSystemType;
    }

    public List<Artifact> getArtifacts() {
        return artifacts;
    }
}
