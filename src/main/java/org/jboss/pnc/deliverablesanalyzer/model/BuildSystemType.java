package org.jboss.pnc.deliverablesanalyzer.model;

/**
 * Identifies the build system type
 */
public enum BuildSystemType {
    /**
     * UNKNOWN is listed first, so it takes ordinal zero.
     */
    UNKNOWN, KOJI, PNC
}
