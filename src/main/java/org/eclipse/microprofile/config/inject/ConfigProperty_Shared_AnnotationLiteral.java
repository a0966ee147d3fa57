/*
 * Lets code build a ConfigProperty annotation value at runtime from a fixed name and default
 * value; AnnotationLiteral derives annotationType, equals, hashCode and toString from the two
 * accessors below.
 */
package org.eclipse.microprofile.config.inject;

import javax.enterprise.util.AnnotationLiteral;

@SuppressWarnings("all")
public class ConfigProperty_Shared_AnnotationLiteral extends AnnotationLiteral<ConfigProperty> implements ConfigProperty {

    private final String defaultValue;

    private final String name;

    public ConfigProperty_Shared_AnnotationLiteral(String defaultValue, String name) {
        this.defaultValue = defaultValue;
        this.name = name;
    }


    public String name() {
        return name;
    }


    public String defaultValue() {
        return defaultValue;
    }

}
