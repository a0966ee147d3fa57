/*
 * Member-less @Health instance, equal to any @Health annotation.
 */
package org.eclipse.microprofile.health;

import javax.enterprise.util.AnnotationLiteral;

@SuppressWarnings("all")
public class Health_Shared_AnnotationLiteral extends AnnotationLiteral<Health> implements Health {
}
