/*
 * Lets code create a Timed annotation value at runtime from seven fixed attributes;
 * AnnotationLiteral uses the accessors below for annotationType, equals, hashCode and toString.
 */
package org.eclipse.microprofile.metrics.annotation;

import javax.enterprise.util.AnnotationLiteral;

@SuppressWarnings("all")
public class Timed_Shared_AnnotationLiteral extends AnnotationLiteral<Timed> implements Timed {

    private final boolean absolute;

    private final String name;

    private final boolean reusable;

    private final String unit;

    /**
     * The given array is shared rather than copied, so mutating it after construction alters what
     * this literal reports and how it compares.
     */
    private final String[] tags;

    private final String description;

    private final String displayName;

    /**
     * Values are taken in alphabetical order of attribute name, so positional arguments must match
     * that order, not the field list.
     */
    public Timed_Shared_AnnotationLiteral(boolean absolute, String description, String displayName, String name, boolean reusable, String[] tags, String unit) {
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


    public boolean reusable() {
        return reusable;
    }


    public String unit() {
        return unit;
    }


    public String[] tags() {
        return tags;
    }


    public String displayName() {
        return displayName;
    }

}
