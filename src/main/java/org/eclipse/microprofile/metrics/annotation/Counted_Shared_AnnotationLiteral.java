/*
 * Lets code create a Counted annotation value at runtime from seven fixed attributes.
 * AnnotationLiteral compares and hashes instances through the accessors, so two literals with
 * equal attributes are equal.
 */
package org.eclipse.microprofile.metrics.annotation;

import javax.enterprise.util.AnnotationLiteral;

@SuppressWarnings("all")
public class Counted_Shared_AnnotationLiteral extends AnnotationLiteral<Counted> implements Counted {

    private final String name;

    private final String description;

    private final boolean reusable;

    private final String displayName;

    /**
     * Stored without copying: the caller's array and the one tags() returns are the same object,
     * so edits to it show up in equality checks.
     */
    private final String[] tags;

    private final String unit;

    private final boolean absolute;

    /**
     * Arguments run alphabetically (absolute, description, displayName, name, reusable, tags,
     * unit), which differs from the field order above.
     */
    public Counted_Shared_AnnotationLiteral(boolean absolute, String description, String displayName, String name, boolean reusable, String[] tags, String unit) {
        this.absolute = absolute;
        this.description = description;
        this.displayName = displayName;
        this.name = name;
        this.reusable = reusable;
        this.tags = tags;
        this.unit = unit;
    }


    public boolean absolute() {
        return absolute;
    }


    public String name() {
        return name;
    }


    public String description() {
        return description;
    }


    public String displayName() {
        return displayName;
    }


    public boolean reusable() {
        return reusable;
    }


    public String unit() {
        return unit;
    }


    public String[] tags() {
        return tags;
    }

}
