/*
 * Describes VersionResource to the ArC container as an application-scoped bean whose types are
 * VersionResource and Object, with Path as its stereotype. The constructor builds these sets and
 * one client proxy, and get(CreationalContext) always hands out that proxy. When the application
 * context has no instance, it calls create. create wraps the resource in a subclass with a single
 * interceptor and injects no fields.
 */
package org.jboss.pnc.deliverablesanalyzer.rest;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.ws.rs.Path;

public class VersionResource_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Set stereotypes;
   private final Supplier interceptorProviderSupplier1;
   private final VersionResource_ClientProxy proxy;

   public Object get() {
      return this;
   }

   public Set getTypes() {
      return this.types;
   }

   public Set getStereotypes() {
      return this.stereotypes;
   }

   /**
    * Fetches the interceptor on each call; the subclass builds its chain from it.
    */
   public VersionResource create(CreationalContext context) {
      InjectableInterceptor interceptor = (InjectableInterceptor)this.interceptorProviderSupplier1.get();
      return new VersionResource_Subclass(context, interceptor);
   }

   public String getIdentifier() {
      return "281550d186c5582df0bcc27e464fdff425eb7e3d";
   }

   public VersionResource_Bean(Supplier interceptorProviderSupplier1) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.interceptorProviderSupplier1 = interceptorProviderSupplier1;
         HashSet typeSet = new HashSet();
         // Loads and initialises the class through the context class loader; a missing class is
         // rethrown as-is.
         typeSet.add(Class.forName("org.jboss.pnc.deliverablesanalyzer.rest.VersionResource", true, contextClassLoader));
         typeSet.add(Class.forName("java.lang.Object", true, contextClassLoader));
         this.types = Collections.unmodifiableSet(typeSet);
         HashSet stereotypeSet = new HashSet();
         stereotypeSet.add(Path.class);
         this.stereotypes = Collections.unmodifiableSet(stereotypeSet);
         // Built last; the proxy only stores this bean.
         this.proxy = new VersionResource_ClientProxy(this);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public Class getBeanClass() {
      return VersionResource.class;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   /**
    * Always the same proxy; the real instance comes later from the context.
    */
   public VersionResource get(CreationalContext context) {
      return this.proxy;
   }

   // Rethrows any throwable unchanged without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure makes this cast unchecked, so checked throwables escape the constructor
      // undeclared.
      throw (T) thrown;
   }
}
