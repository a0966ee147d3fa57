package javax.enterprise.context.control;

import javax.enterprise.util.AnnotationLiteral;

/**
 * Literal of the member-less @ActivateRequestContext interceptor binding.
 */
@SuppressWarnings("all")
public class ActivateRequestContext_Shared_AnnotationLiteral extends AnnotationLiteral<ActivateRequestContext>
        implements ActivateRequestContext {
}
