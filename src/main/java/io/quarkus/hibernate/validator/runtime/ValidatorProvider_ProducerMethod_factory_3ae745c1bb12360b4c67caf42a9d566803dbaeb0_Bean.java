/*
 * Exposes the ValidatorFactory returned by ValidatorProvider.factory() as a bean named
 * quarkus-hibernate-validator-factory, with the types AutoCloseable, ValidatorFactory and Object
 * and the Named, Default and Any qualifiers. create obtains a ValidatorProvider reference through
 * declaringProviderSupplier, unwraps the proxy to the contextual instance and calls factory() on
 * it, so no factory is built in this class itself. The object that supplier yields must be both an
 * InjectableReferenceProvider and an InjectableBean, because create and getDeclaringBean cast it
 * to each.
 */
package io.quarkus.hibernate.validator.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.inject.Named_Shared_AnnotationLiteral;
import javax.validation.ValidatorFactory;

public class ValidatorProvider_ProducerMethod_factory_3ae745c1bb12360b4c67caf42a9d566803dbaeb0_Bean implements InjectableBean, Supplier
{

	private final Set types;
	private final Set qualifiers;
	private final Supplier declaringProviderSupplier;
	
	
	@Override
	 public Class getBeanClass()
	 {
	  return io.quarkus.hibernate.validator.runtime.ValidatorProvider.class;
	 }
	 
	 @Override
	 public String getName()
	 {
	  return "quarkus-hibernate-validator-factory";
	 }
	 
	 @Override
	 public javax.validation.ValidatorFactory create(CreationalContext creationalContext)
	 {
		  // The provider reference is requested under a fresh context owned by this bean, not
		  // under the caller's creationalContext.
		  CreationalContextImpl<io.quarkus.hibernate.validator.runtime.ValidatorProvider> ctx = new CreationalContextImpl<>(this);
		  io.quarkus.hibernate.validator.runtime.ValidatorProvider bean =((InjectableReferenceProvider<io.quarkus.hibernate.validator.runtime.ValidatorProvider>) declaringProviderSupplier.get()).get(ctx);
		  // The reference must be a ClientProxy or this cast fails. arc_contextualInstance
		  // resolves the real instance, so factory() runs on it directly rather than through a
		  // forwarding method. For ValidatorProvider_ClientProxy, this throws
		  // ContextNotActiveException when the application context is inactive.
		  javax.validation.ValidatorFactory result = ((io.quarkus.hibernate.validator.runtime.ValidatorProvider)((ClientProxy)bean).arc_contextualInstance()).factory();
	  return result;
	 }
	
	 public ValidatorProvider_ProducerMethod_factory_3ae745c1bb12360b4c67caf42a9d566803dbaeb0_Bean(Supplier declaringProviderSupplier) {
	  try {
	   ClassLoader cl = Thread.currentThread().getContextClassLoader();
	   this.declaringProviderSupplier = declaringProviderSupplier;
	   {
	    Set types = new HashSet();
	    types.add(Class.forName("java.lang.AutoCloseable", true, cl));
	    types.add(Class.forName("javax.validation.ValidatorFactory", true, cl));
	    types.add(Class.forName("java.lang.Object", true, cl));
	    this.types = Collections.unmodifiableSet(types);
	   }
	   {
	    Set qualifiers = new HashSet();
	    // The Named value equals the string returned by getName.
	    qualifiers.add(new Named_Shared_AnnotationLiteral("quarkus-hibernate-validator-factory"));
	    qualifiers.add(Default.Literal.INSTANCE);
	    qualifiers.add(Any.Literal.INSTANCE);
	    this.qualifiers = Collections.unmodifiableSet(qualifiers);
	   }
	  } catch (Throwable e) {
	   throw rethrow(e);
	  }
	 }
	 

	@Override
	public Set getTypes() {
		return types;
	}

	@Override
	public Set getQualifiers() {
		return qualifiers;
	}

	@Override
	 public InjectableBean getDeclaringBean()
	 {
	  return (InjectableBean)declaringProviderSupplier.get();
	 }
	 
	 @Override
	 public String getIdentifier()
	 {
	  return "5727a80426e553b1a988d095813529312eeda91a";
	 }
	 
	 @Override
	 public javax.validation.ValidatorFactory get(CreationalContext creationalContext)
	 { 
	  javax.validation.ValidatorFactory instance = create(creationalContext);
	  // The caller's context must be a CreationalContextImpl or the cast fails. If it has no
	  // dependent instances, the factory is returned without being recorded.
	  if (!((CreationalContextImpl<?>) creationalContext).hasDependentInstances()) {
	   return instance;
	  }
	  CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
	  return instance;
	 }
	 
	 @Override
	 public Object get()
	 {
	  return this;
	 }

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
