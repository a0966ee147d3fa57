/*
 * Two instances with equal value compare equal, because AnnotationLiteral compares members.
 */
package javax.inject;

import javax.enterprise.util.AnnotationLiteral;

/**
 * Literal of @Named carrying its value member.
 */
@SuppressWarnings("all")
public class Named_Shared_AnnotationLiteral extends AnnotationLiteral<Named> implements Named {

    private final String value;

    public Named_Shared_AnnotationLiteral(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
