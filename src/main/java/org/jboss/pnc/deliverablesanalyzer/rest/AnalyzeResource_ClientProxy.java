/*
 * Stands in for AnalyzeResource wherever it is injected. Each call looks up the active application
 * context, gets the contextual instance from it, and forwards the call. If the context has no
 * instance yet, it is created through the bean. If no such context is active, the call fails with
 * ContextNotActiveException.
 */
package org.jboss.pnc.deliverablesanalyzer.rest;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.net.URL;
import java.util.concurrent.CompletionStage;

import javax.enterprise.context.ContextNotActiveException;

public class AnalyzeResource_ClientProxy extends AnalyzeResource implements ClientProxy {
   private final AnalyzeResource_Bean bean;

   private AnalyzeResource arc$delegate() {
      AnalyzeResource_Bean bean = this.bean;
      ArcContainer container = Arc.container();
      Class scope = bean.getScope();
      InjectableContext activeContext = container.getActiveContext(scope);
      if (activeContext != null) {
         Object instance = activeContext.get(bean);
         // A null result means no instance exists yet; passing a new creational context makes the
         // context create one via the bean's create.
         if (instance == null) {
            instance = activeContext.get(bean, new CreationalContextImpl(bean));
         }

         return (AnalyzeResource)instance;
      } else {
         throw new ContextNotActiveException(scope.toString());
      }
   }

   public AnalyzeResource_ClientProxy(AnalyzeResource_Bean bean) {
      this.bean = bean;
   }

   public CompletionStage geBuiltFromSource(URL url) {
      // bean is still null while the superclass constructor runs, so calls made then reach
      // AnalyzeResource's own code instead of a lookup.
      return this.bean != null ? this.arc$delegate().geBuiltFromSource(url) : super.geBuiltFromSource(url);
   }

   public String toString() {
      return this.bean != null ? this.arc$delegate().toString() : super.toString();
   }

   public CompletionStage analyze(URL url) {
      return this.bean != null ? this.arc$delegate().analyze(url) : super.analyze(url);
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }
}
