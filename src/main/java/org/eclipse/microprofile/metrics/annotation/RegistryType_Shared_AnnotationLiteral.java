/*
 * Wraps one MetricRegistry.Type so code can create a RegistryType annotation value at runtime,
 * with equality following the stored type.
 */
package org.eclipse.microprofile.metrics.annotation;

import javax.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.metrics.MetricRegistry.Type;

@SuppressWarnings("all")
public class RegistryType_Shared_AnnotationLiteral extends AnnotationLiteral<RegistryType> implements RegistryType {

    private final Type type;

    public RegistryType_Shared_AnnotationLiteral(Type type) {
        this.type = type;
    }


    public Type type() {
        return type;
    }

}
