/*
 * Registers MethodValidationInterceptor with the container as an interceptor bound by the
 * MethodValidated literal, at priority 4800, for around-invoke and around-construct calls. create
 * builds the interceptor and injects its Validator through the provider from
 * injectProviderSupplier. get then records the interceptor with the caller's context only when
 * that context has dependents. At each interception, intercept casts the stored instance to
 * MethodValidationInterceptor and picks the validation method by interception type, and the types
 * that intercepts accepts are the two that intercept handles.
 */
package io.quarkus.hibernate.validator.runtime.interceptor;

import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;
import javax.validation.Validator;

public class MethodValidationInterceptor_Bean implements InjectableInterceptor,Supplier
{
	private final Set types;
	
	private final Set bindings;
	
	private final Supplier injectProviderSupplier;
	
	
	 @Override
	 public String getIdentifier()
	 {
	  return "e67892adffbbe5c526e5ca59ba4ae77d2b01ebe4";
	 }
	 
	 @Override
	 public int getPriority()
	 {
	  // In CDI, interceptors with a lower priority value are called first, so this one runs after
	  // any lower-valued interceptors around the same call.
	  return 4800;
	 }
	 
	 @Override
	 public MethodValidationInterceptor create(CreationalContext creationalContext)
	 {
	  try {
	   MethodValidationInterceptor instance = new MethodValidationInterceptor();
	   try {
	    InjectableReferenceProvider injectionProvider = (InjectableReferenceProvider)injectProviderSupplier.get();
	    CreationalContextImpl<javax.validation.Validator> injectCreationalContext =
	    CreationalContextImpl.child(injectionProvider, creationalContext);
	    instance.validator =
	    (Validator) injectionProvider.get(injectCreationalContext);
	    return instance;
	   } catch (RuntimeException e) {
	    // Only runtime failures are wrapped, with a message naming the injection point. The outer
	    // catch then passes this exception, or any checked throwable, on unchanged.
	    throw new RuntimeException("Error injecting javax.validation.Validator io.quarkus.hibernate.validator.runtime.interceptor.AbstractMethodValidationInterceptor.validator", e);
	   }
	   
	  } catch (Throwable e) {
	   throw rethrow(e);
	  }
	 }

	
	@Override
	public MethodValidationInterceptor get(CreationalContext creationalContext) {
		MethodValidationInterceptor instance = create(creationalContext);
		if (!((CreationalContextImpl<?>) creationalContext).hasDependentInstances()) {
			return instance;
		}
		CreationalContextImpl.addDependencyToParent(this, instance,
				creationalContext);
		return instance;
	}

	@Override
	public Object intercept(InterceptionType type, Object instance,
			InvocationContext ctx) throws Exception {
		if (InterceptionType.AROUND_INVOKE.equals(type)) {
			// The return value of validateMethodInvocation becomes the intercepted call's result.
			return ((io.quarkus.hibernate.validator.runtime.interceptor.MethodValidationInterceptor) instance)
					.validateMethodInvocation(ctx);
		} else if (InterceptionType.AROUND_CONSTRUCT.equals(type)) {
			((io.quarkus.hibernate.validator.runtime.interceptor.MethodValidationInterceptor) instance)
					.validateConstructorInvocation(ctx);
		}
		// Around-construct returns null after validateConstructorInvocation, and any other
		// interception type does nothing and also returns null.
		return null;
	}

	@Override
	public Object get() {
		return this;
	}

	@Override
	public Set getInterceptorBindings() {
		return bindings;
	}

	@Override
	public boolean intercepts(InterceptionType type) {
		if (InterceptionType.AROUND_INVOKE.equals(type)) {
			return true;
		} else if (InterceptionType.AROUND_CONSTRUCT.equals(type)) {
			return true;
		}
		return false;
	}

	@Override
	public Set getTypes() {
		return types;
	}
	
	public MethodValidationInterceptor_Bean(
			Supplier injectProviderSupplier) {
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			this.injectProviderSupplier = injectProviderSupplier;
			{
				Set types = new HashSet();
				// Only the interceptor class is listed as a type, without Object.
				types.add(Class
						.forName(
								"io.quarkus.hibernate.validator.runtime.interceptor.MethodValidationInterceptor",
								true, cl));
				this.types = Collections.unmodifiableSet(types);
			}
			{
				Set bindings = new HashSet();
				bindings.add(new MethodValidated_Shared_AnnotationLiteral());
				this.bindings = bindings;
			}

		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	@Override
	public Class getBeanClass() {
		return io.quarkus.hibernate.validator.runtime.interceptor.MethodValidationInterceptor.class;
	}

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
