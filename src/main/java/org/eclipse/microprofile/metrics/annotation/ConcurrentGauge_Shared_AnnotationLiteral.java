/*
 * Lets code create a ConcurrentGauge annotation value at runtime from seven fixed attributes. Each
 * accessor returns its stored field, and AnnotationLiteral builds equality, hashing and toString
 * from these accessors.
 */
package org.eclipse.microprofile.metrics.annotation;

import javax.enterprise.util.AnnotationLiteral;

@SuppressWarnings("all")
public class ConcurrentGauge_Shared_AnnotationLiteral extends AnnotationLiteral<ConcurrentGauge> implements ConcurrentGauge {

    private final boolean reusable;

    private final String displayName;

    /**
     * The array is kept as passed, with no copy, so changing it later, or changing what tags()
     * returns, changes this literal's equals and hashCode.
     */
    private final String[] tags;

    private final String unit;

    private final String name;

    private final String description;

    private final boolean absolute;

    /**
     * Parameters come in alphabetical order, not field order, so callers passing values by
     * position must follow this order.
     */
    public ConcurrentGauge_Shared_AnnotationLiteral(boolean absolute, String description, String displayName, String name, boolean reusable, String[] tags, String unit) {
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


    public String description() {
        return description;
    }


    public String displayName() {
        return displayName;
    }


    public boolean reusable() {
        return reusable;
    }


    public String name() {
        return name;
    }


    public String unit() {
        return unit;
    }


    public String[] tags() {
        return tags;
    }

}
