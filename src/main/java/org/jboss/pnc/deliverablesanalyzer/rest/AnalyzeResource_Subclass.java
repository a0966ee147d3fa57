/*
 * Wraps analyze and geBuiltFromSource of AnalyzeResource in an around-invoke chain of two
 * interceptors. The constructor gets the interceptor instances, builds one chain and one binding
 * set, and stores per-method metadata under m1 for analyze and m2 for geBuiltFromSource. Each
 * overridden method packs its argument and passes a Function to
 * InvocationContexts.performAroundInvoke. The interceptors run in chain order, and the Function at
 * the end calls the superaccessor, which reaches the original implementation.
 */
package org.jboss.pnc.deliverablesanalyzer.rest;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.SubclassMethodMetadata;
import io.quarkus.hibernate.validator.runtime.jaxrs.JaxrsEndPointValidated_Shared_AnnotationLiteral;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;

import javax.annotation.security.PermitAll_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.interceptor.InvocationContext;

public class AnalyzeResource_Subclass extends AnalyzeResource implements Subclass {
   /**
    * Maps m1 to analyze and m2 to geBuiltFromSource; it is still null while AnalyzeResource's
    * constructor runs.
    */
   private final Map metadata;

   /**
    * Calls AnalyzeResource's code directly, skipping this class's override, so the end of the
    * chain does not loop back into interception.
    */
   public CompletionStage analyze$$superaccessor1(URL url) {
      return super.analyze(url);
   }

   public AnalyzeResource_Subclass(CreationalContext context, InjectableInterceptor interceptor, InjectableInterceptor interceptor1) {
      Object interceptorInstance = ((InjectableReferenceProvider)interceptor).get(CreationalContextImpl.child(context));
      Object interceptorInstance1 = ((InjectableReferenceProvider)interceptor1).get(CreationalContextImpl.child(context));
      HashMap metadataMap = new HashMap(3);
      this.metadata = metadataMap;
      // interceptor1 is added before interceptor, so a call runs interceptor1 around interceptor
      // around the target method.
      ArrayList chain = new ArrayList();
      InterceptorInvocation invocation = InterceptorInvocation.aroundInvoke(interceptor1, interceptorInstance1);
      chain.add(invocation);
      InterceptorInvocation invocation1 = InterceptorInvocation.aroundInvoke(interceptor, interceptorInstance);
      chain.add(invocation1);
      Method method = Reflections.findMethod(AnalyzeResource.class, "analyze", new Class[]{URL.class});
      HashSet bindings = new HashSet();
      // The PermitAll and JaxrsEndPointValidated bindings are shared by both methods.
      bindings.add(new PermitAll_Shared_AnnotationLiteral());
      bindings.add(new JaxrsEndPointValidated_Shared_AnnotationLiteral());
      SubclassMethodMetadata analyzeMetadata = new SubclassMethodMetadata(chain, method, bindings);
      metadataMap.put("m1", analyzeMetadata);
      method = Reflections.findMethod(AnalyzeResource.class, "geBuiltFromSource", new Class[]{URL.class});
      // Same chain and bindings as analyze; only the reflected Method differs.
      SubclassMethodMetadata builtFromSourceMetadata = new SubclassMethodMetadata(chain, method, bindings);
      metadataMap.put("m2", builtFromSourceMetadata);
   }

   public CompletionStage geBuiltFromSource(URL url) {
      Object[] params = new Object[]{url};
      // metadata is null only during superclass construction, and then the call goes straight to
      // the original method.
      if (this.metadata != null) {
         Function function = new Function<Object, Object>() {
            public Object apply(Object argument) {
               InvocationContext invocationContext = (InvocationContext)argument;
               // The URL is read back from the invocation context, so if an interceptor replaced
               // the parameters, the target gets the new value.
               Object urlParam = invocationContext.getParameters()[0];
               return geBuiltFromSource$$superaccessor2((URL)urlParam);
            }
         };
         try {
            SubclassMethodMetadata methodMetadata = (SubclassMethodMetadata)this.metadata.get("m2");
            return (CompletionStage)InvocationContexts.performAroundInvoke(this, methodMetadata.method, function, params, methodMetadata.chain, methodMetadata.bindings);
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
         }
      } else {
         return super.geBuiltFromSource(url);
      }
   }

   public CompletionStage geBuiltFromSource$$superaccessor2(URL url) {
      return super.geBuiltFromSource(url);
   }

   /**
    * Same flow as geBuiltFromSource, using metadata m1 and analyze$$superaccessor1.
    */
   public CompletionStage analyze(URL url) {
      Object[] params = new Object[]{url};
      if (this.metadata != null) {
         Function function = new Function<Object, Object>() {
            public Object apply(Object argument) {
               InvocationContext invocationContext = (InvocationContext)argument;
               Object urlParam = invocationContext.getParameters()[0];
               return analyze$$superaccessor1((URL)urlParam);
            }
         };
         try {
            SubclassMethodMetadata methodMetadata = (SubclassMethodMetadata)this.metadata.get("m1");
            return (CompletionStage)InvocationContexts.performAroundInvoke(this, methodMetadata.method, function, params, methodMetadata.chain, methodMetadata.bindings);
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
         }
      } else {
         return super.analyze(url);
      }
   }
}
