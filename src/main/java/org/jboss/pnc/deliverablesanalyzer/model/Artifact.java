package org.jboss.pnc.deliverablesanalyzer.model;

import javax.validation.constraints.NotNull;

/**
 * What every artifact of a deliverable has: its file name and its SHA-256 checksum
 */
public abstract class Artifact {
    @NotNull
    private final String fileName;

    @NotNull
    private final String sha256;

    protected Artifact(String fileName, String sha256) {
        this.fileName = fileName;
        this.sha256 = sha256;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSha256() {
        return sha256;
    }
}
