package io.quarkus.security;

import javax.enterprise.util.AnnotationLiteral;

/**
 * Literal of @Authenticated, which has no members.
 */
@SuppressWarnings("all")
public class Authenticated_Shared_AnnotationLiteral extends AnnotationLiteral<Authenticated> implements Authenticated {
}
