/*
 * Stands in for VersionResource wherever it is injected. Each call fetches the contextual instance
 * from the active application context and forwards to it. The instance is created when absent, and
 * the call throws ContextNotActiveException when no such context is active.
 */
package org.jboss.pnc.deliverablesanalyzer.rest;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.ContextNotActiveException;

public class VersionResource_ClientProxy extends VersionResource implements ClientProxy {
   private final VersionResource_Bean bean;

   public String toString() {
      return this.bean != null ? this.arc$delegate().toString() : super.toString();
   }

   public String getVersion() {
      // bean is null only during superclass construction, when the call runs VersionResource's own
      // code.
      return this.bean != null ? this.arc$delegate().getVersion() : super.getVersion();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   private VersionResource arc$delegate() {
      VersionResource_Bean bean = this.bean;
      ArcContainer container = Arc.container();
      Class scope = bean.getScope();
      InjectableContext activeContext = container.getActiveContext(scope);
      if (activeContext != null) {
         Object instance = activeContext.get(bean);
         // A null instance makes the context create one through the bean, using a fresh creational
         // context.
         if (instance == null) {
            instance = activeContext.get(bean, new CreationalContextImpl(bean));
         }

         return (VersionResource)instance;
      } else {
         throw new ContextNotActiveException(scope.toString());
      }
   }

   public VersionResource_ClientProxy(VersionResource_Bean bean) {
      this.bean = bean;
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }
}
