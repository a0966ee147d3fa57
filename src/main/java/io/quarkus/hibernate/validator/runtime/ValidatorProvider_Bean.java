/*
 * Describes the application-scoped ValidatorProvider bean to the ArC container: its class, scope,
 * types and identifier. The constructor resolves the type set and builds one client proxy.
 * get(CreationalContext) always returns that proxy, while create makes a new ValidatorProvider
 * each time it is called.
 */
package io.quarkus.hibernate.validator.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ValidatorProvider_Bean implements InjectableBean,Supplier
{
	private final ValidatorProvider_ClientProxy proxy;
	
	private final Set types;
	
	
	
	@Override
	 public Class getBeanClass()
	 {
	  return ValidatorProvider.class;
	 }
	 
	 @Override
	 public Object get()
	 {
	  return this;
	 }
	 
	 @Override
	 public ValidatorProvider get(CreationalContext creationalContext)
	 {
	  // Callers get the shared proxy made in the constructor, which looks up the real instance on
	  // each call, so no instance is created here.
	  return proxy;
	 }
	 
	 @Override
	 public String getIdentifier()
	 {
	  return "2add03542ce385de9ae43b9b37d1137370f8aaf2";
	 }
	 
	 
	@Override
	 public ValidatorProvider create(CreationalContext creationalContext)
	 {
	  return new ValidatorProvider();
	 }
	
	 public ValidatorProvider_Bean() {
	  try {
	   ClassLoader cl = Thread.currentThread().getContextClassLoader();
	   {
	    Set types = new HashSet();
	    types.add(Class.forName("io.quarkus.hibernate.validator.runtime.ValidatorProvider", true, cl));
	    types.add(Class.forName("java.lang.Object", true, cl));
	    this.types = Collections.unmodifiableSet(types);
	   }
	   
	    proxy = new ValidatorProvider_ClientProxy(this);
	   
	  } catch (Throwable e) {
	   throw rethrow(e);
	  }
	 }
	 @Override
	 public Class getScope()
	 {
	  return ApplicationScoped.class;
	 }
	 
	@Override
	public Set getTypes() {
		return types;
	}

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Type erasure drops the cast to T, so the original throwable propagates, checked or not.
		// The RuntimeException return type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}

	}
