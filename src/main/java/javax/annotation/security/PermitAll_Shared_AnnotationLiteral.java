package javax.annotation.security;

import javax.enterprise.util.AnnotationLiteral;

/**
 * Literal of @PermitAll, which has no members.
 */
@SuppressWarnings("all")
public class PermitAll_Shared_AnnotationLiteral extends AnnotationLiteral<PermitAll> implements PermitAll {
}
