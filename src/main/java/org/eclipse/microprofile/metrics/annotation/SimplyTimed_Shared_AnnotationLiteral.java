/*
 * Holds the seven @SimplyTimed member values passed in and returns each unchanged.
 * SimplyTimedInterceptor_Bean builds one as its binding, with absolute and reusable false, empty
 * texts, no tags and unit nanoseconds.
 */
package org.eclipse.microprofile.metrics.annotation;

import javax.enterprise.util.AnnotationLiteral;

@SuppressWarnings("all")
public class SimplyTimed_Shared_AnnotationLiteral extends AnnotationLiteral<SimplyTimed> implements SimplyTimed {
    private final boolean absolute, reusable;
    private final String description, displayName, name, unit;
    private final String[] tags;

    // Members in alphabetical order, as the shared literals take them.
    public SimplyTimed_Shared_AnnotationLiteral(boolean absolute, String description, String displayName, String name,
            boolean reusable, String[] tags, String unit) {
        this.absolute = absolute;
        this.description = description;
        this.displayName = displayName;
        this.name = name;
        this.reusable = reusable;
        // The array is stored as given, not copied, and tags() returns it.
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

    public String name() {
        return name;
    }

    public boolean reusable() {
        return reusable;
    }

    public String[] tags() {
        return tags;
    }

    public String unit() {
        return unit;
    }
}
