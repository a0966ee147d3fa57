package javax.enterprise.inject;

import javax.enterprise.util.AnnotationLiteral;

/**
 * Literal of @Any, which has no members.
 */
@SuppressWarnings("all")
public class Any_Shared_AnnotationLiteral extends AnnotationLiteral<Any> implements Any {
}
