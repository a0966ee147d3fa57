/*
 * Subclasses VersionResource so that each getVersion call first passes through one around-invoke
 * interceptor. The constructor resolves the interceptor instance and stores, under key "m1", the
 * chain, the reflected VersionResource method and the PermitAll binding. getVersion reads that
 * entry and gives the chain a function object that calls back into getVersion$$superaccessor3.
 */
package org.jboss.pnc.deliverablesanalyzer.rest;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.AnnotationLiterals;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.SubclassMethodMetadata;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.security.PermitAll_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;

public class VersionResource_Subclass extends VersionResource implements Subclass {
  /**
   * Calls the superclass body directly and skips the override below, so the end of the chain does
   * not loop back into interception.
   */
  public String getVersion$$superaccessor3() {
    return super.getVersion();
  }

  /**
   * Read by getVersion, and still null if getVersion runs during the superclass constructor,
   * before the assignment below.
   */
  private final Map metadata;

  public VersionResource_Subclass(CreationalContext<VersionResource> ctx,
      InjectableInterceptor<VersionResource> interceptor) {
    super();
    CreationalContextImpl<VersionResource> subclassStaticCtx = CreationalContextImpl
        .child(ctx);
    Object interceptorInstance = ((InjectableReferenceProvider<VersionResource>) interceptor).get(subclassStaticCtx);
    metadata = new HashMap<>(2);
    List m1interceptors;
    m1interceptors = Collections.<InterceptorInvocation>singletonList(
        InterceptorInvocation.aroundInvoke((InjectableInterceptor) interceptor,
            interceptorInstance));
    {
      {
        Class[] parameters;
        Method superMethod;
        parameters = AnnotationLiterals.EMPTY_CLASS_ARRAY;
        // The reflected method is passed to the chain as the target being invoked.
        superMethod = Reflections.findMethod(VersionResource.class, "getVersion", parameters);
        Set bindings;
        bindings = Collections.singleton(new PermitAll_Shared_AnnotationLiteral());
        SubclassMethodMetadata methodMetadata = new SubclassMethodMetadata(m1interceptors, superMethod, bindings);
        metadata.put("m1", methodMetadata);
      }
    }
  }

  @Override
  public String getVersion() {
    Object[] args = new Object[0];
    // When metadata is not yet set, the call goes straight to the superclass without interception.
    if (metadata != null) {
      VersionResource_Subclass$$function$$3 fun = new VersionResource_Subclass$$function$$3(this);
      try {
        SubclassMethodMetadata methodMetadata = (SubclassMethodMetadata) metadata.get("m1");
        return (String) InvocationContexts.performAroundInvoke(this, methodMetadata.method,
            fun, args,
            methodMetadata.chain, methodMetadata.bindings);
      } catch (RuntimeException e) {
        // Unchecked exceptions from the chain pass through unchanged, and checked ones are wrapped
        // because getVersion declares none.
        throw e;
      } catch (Exception e) {
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
      }
    } else {
      return super.getVersion();
    }
  }
}
