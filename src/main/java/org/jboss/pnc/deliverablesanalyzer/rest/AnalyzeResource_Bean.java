/*
 * Describes AnalyzeResource to the ArC container as an application-scoped bean whose types are
 * AnalyzeResource and Object, with Path as its stereotype. The constructor builds the type and
 * stereotype sets and a single client proxy, and get(CreationalContext) always returns that proxy.
 * The proxy asks the active application context for the real instance. When the context has none,
 * it calls create, which builds an intercepted subclass and then fills its identity and pool
 * fields from the two injection providers.
 */
package org.jboss.pnc.deliverablesanalyzer.rest;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.SecurityIdentity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.ws.rs.Path;

import org.eclipse.microprofile.context.ManagedExecutor;

public class AnalyzeResource_Bean implements InjectableBean, Supplier {
   /**
    * Unmodifiable set of the types this bean can be injected as, fixed once in the constructor.
    */
   private final Set types;
   private final Set stereotypes;
   /**
    * Supplier 1 yields the SecurityIdentity provider and supplier 2 the ManagedExecutor provider;
    * suppliers 3 and 4 yield the two interceptors.
    */
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;
   private final Supplier interceptorProviderSupplier3;
   private final Supplier interceptorProviderSupplier4;
   /**
    * The one proxy shared by every injection point; it holds this bean and resolves the real
    * instance on each call.
    */
   private final AnalyzeResource_ClientProxy proxy;

   /**
    * Returns the bean itself, so whoever holds this Supplier gets the bean object.
    */
   public Object get() {
      return this;
   }

   public AnalyzeResource_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier interceptorProviderSupplier3, Supplier interceptorProviderSupplier4) {
      try {
         // Classes are loaded and initialised through the thread's context class loader; a
         // ClassNotFoundException here leaves through rethrow unchanged.
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier1 = injectProviderSupplier1;
         this.injectProviderSupplier2 = injectProviderSupplier2;
         this.interceptorProviderSupplier3 = interceptorProviderSupplier3;
         this.interceptorProviderSupplier4 = interceptorProviderSupplier4;
         HashSet typeSet = new HashSet();
         typeSet.add(Class.forName("org.jboss.pnc.deliverablesanalyzer.rest.AnalyzeResource", true, contextClassLoader));
         typeSet.add(Class.forName("java.lang.Object", true, contextClassLoader));
         this.types = Collections.unmodifiableSet(typeSet);
         HashSet stereotypeSet = new HashSet();
         stereotypeSet.add(Path.class);
         this.stereotypes = Collections.unmodifiableSet(stereotypeSet);
         // The proxy is built last and only keeps a reference to this bean.
         this.proxy = new AnalyzeResource_ClientProxy(this);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Callers get the proxy, not an instance; the instance is made later by the context through
    * create.
    */
   public AnalyzeResource get(CreationalContext context) {
      return this.proxy;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public AnalyzeResource create(CreationalContext context) {
      // Both interceptors are fetched on every create and passed to the subclass, which orders
      // them into its chain.
      InjectableInterceptor interceptor = (InjectableInterceptor)this.interceptorProviderSupplier3.get();
      InjectableInterceptor interceptor1 = (InjectableInterceptor)this.interceptorProviderSupplier4.get();
      AnalyzeResource_Subclass resource = new AnalyzeResource_Subclass(context, interceptor, interceptor1);

      try {
         // Each provider gets a child creational context of the resource's, so dependents created
         // for the field belong to this instance; a failure is rewrapped to name the field.
         InjectableReferenceProvider identityProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
         resource.identity = (SecurityIdentity)identityProvider.get(CreationalContextImpl.child(identityProvider, context));
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting io.quarkus.security.identity.SecurityIdentity org.jboss.pnc.deliverablesanalyzer.rest.AnalyzeResource.identity", e);
      }

      try {
         InjectableReferenceProvider poolProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
         resource.pool = (ManagedExecutor)poolProvider.get(CreationalContextImpl.child(poolProvider, context));
      } catch (RuntimeException e) {
         throw new RuntimeException("Error injecting org.eclipse.microprofile.context.ManagedExecutor org.jboss.pnc.deliverablesanalyzer.rest.AnalyzeResource.pool", e);
      }

      // Both fields are set before the instance is returned, so the context never stores a
      // half-injected resource.
      return resource;
   }

   public String getIdentifier() {
      return "5594caa5f1869697e1a9d445e9c87987f29809b8";
   }

   public Set getStereotypes() {
      return this.stereotypes;
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return AnalyzeResource.class;
   }

   // Rethrows any throwable unchanged without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Since T is erased, the cast checks nothing and a checked throwable passes through; the
      // RuntimeException return type lets callers write throw rethrow(e).
      throw (T) thrown;
   }
}
