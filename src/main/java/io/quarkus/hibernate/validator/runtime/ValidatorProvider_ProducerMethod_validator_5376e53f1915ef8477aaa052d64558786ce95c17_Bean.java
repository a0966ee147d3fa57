/*
 * Exposes the Validator returned by ValidatorProvider.validator() as a bean with the types
 * Validator and Object; no qualifiers or name are declared here. create fetches a
 * ValidatorProvider reference from declaringProviderSupplier under its own creational context,
 * unwraps the client proxy and calls validator() on the real instance. get then records the result
 * with the caller's context only when that context already has dependents.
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
import javax.validation.Validator;

public class ValidatorProvider_ProducerMethod_validator_5376e53f1915ef8477aaa052d64558786ce95c17_Bean implements InjectableBean, Supplier
{
	private final Supplier declaringProviderSupplier;
	
	private final Set types;

	

	 @Override
	 public Validator get(CreationalContext creationalContext)
	 { 
	  Validator instance = create(creationalContext);
	  // Casting to CreationalContextImpl fails for any other implementation. With no dependents,
	  // the Validator is returned unrecorded.
	  if (!((CreationalContextImpl<?>) creationalContext).hasDependentInstances()) {
	   return instance;
	  }
	  CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
	  return instance;
	 }
	 
	 @Override
	 public Class getBeanClass()
	 {
	  return ValidatorProvider.class;
	 }
	 
	 @Override
	 public Validator create(CreationalContext creationalContext)
	 {
		  CreationalContextImpl<ValidatorProvider> ctx = new CreationalContextImpl<>(this);
		  ValidatorProvider bean =((InjectableReferenceProvider<ValidatorProvider>) declaringProviderSupplier.get()).get(ctx);
		  // The reference must be a ClientProxy or this cast fails. arc_contextualInstance
		  // resolves the real ValidatorProvider, so validator() is called on it directly.
		  Validator result = ((ValidatorProvider)((ClientProxy)bean).arc_contextualInstance()).validator();
	  return result;
	 }
	 
	 
	@Override
	public Set getTypes() {
		return types;
	}

	@Override
	 public InjectableBean getDeclaringBean()
	 {
	  // The supplier's value must also be an InjectableBean for this cast to succeed.
	  return (InjectableBean)declaringProviderSupplier.get();
	 }
	 
	
	@Override
	public Object get() {
		return this;
	}
	 
	
	public ValidatorProvider_ProducerMethod_validator_5376e53f1915ef8477aaa052d64558786ce95c17_Bean(Supplier declaringProviderSupplier) {
	  try {
	   ClassLoader cl = Thread.currentThread().getContextClassLoader();
	   this.declaringProviderSupplier = declaringProviderSupplier;
	   {
	    Set types = new HashSet();
	    types.add(Class.forName("javax.validation.Validator", true, cl));
	    types.add(Class.forName("java.lang.Object", true, cl));
	    this.types = Collections.unmodifiableSet(types);
	   }
	   
	  } catch (Throwable e) {
	   throw rethrow(e);
	  }
	 }
	 
	@Override
	 public String getIdentifier()
	 {
	  return "abbe9edf6c846f89e1a01c995c1415d62c4926e2";
	 }

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
