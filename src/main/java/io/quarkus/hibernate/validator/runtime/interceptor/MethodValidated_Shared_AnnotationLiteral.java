package io.quarkus.hibernate.validator.runtime.interceptor;

import javax.enterprise.util.AnnotationLiteral;

/**
 * Literal of the member-less @MethodValidated interceptor binding.
 */
@SuppressWarnings("all")
public class MethodValidated_Shared_AnnotationLiteral extends AnnotationLiteral<MethodValidated>
        implements MethodValidated {
}
