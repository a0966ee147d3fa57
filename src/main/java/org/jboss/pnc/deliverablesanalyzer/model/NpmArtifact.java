/*
 * Holds an npm package with the name and version that AnalyzeResource splits from the file name;
 * left-pad-1.3.0.tgz gives name left-pad and version 1.3.0.
 */
package org.jboss.pnc.deliverablesanalyzer.model;

import javax.validation.constraints.NotNull;

/**
 * A package file named NAME-VERSION.tgz
 */
public class NpmArtifact extends Artifact {
    @NotNull
    private final String name;

    @NotNull
    private final String version;

    public NpmArtifact(String fileName, String sha256, String name, String version) {
        super(fileName, sha256);
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
