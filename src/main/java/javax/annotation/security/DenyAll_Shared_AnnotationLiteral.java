package javax.annotation.security;

import javax.enterprise.util.AnnotationLiteral;

/**
 * Literal of @DenyAll, which has no members.
 */
@SuppressWarnings("all")
public class DenyAll_Shared_AnnotationLiteral extends AnnotationLiteral<DenyAll> implements DenyAll {
}
