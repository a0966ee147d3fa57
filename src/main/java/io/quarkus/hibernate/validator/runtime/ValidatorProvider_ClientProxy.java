/*
 * Stands in for the application-scoped ValidatorProvider: each forwarded call looks up the real
 * instance in the container's active context for the bean's scope and invokes it there. The null
 * checks on bean matter because the final field is assigned only after the superclass constructor
 * returns, so calls made during that constructor use the superclass code instead.
 */
package io.quarkus.hibernate.validator.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.annotation.Annotation;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.CreationalContext;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

public class ValidatorProvider_ClientProxy extends io.quarkus.hibernate.validator.runtime.ValidatorProvider implements ClientProxy
{
	private final ValidatorProvider_Bean bean;
		
	
	@Override
	 public InjectableBean arc_bean() {
	  return bean;
	 }
	 
	 public ValidatorProvider_ClientProxy(ValidatorProvider_Bean bean) {
	  this.bean = bean;
	 }
	 
	 public String toString() {
	  if (bean != null) {
	   ValidatorProvider instance = delegate();
	   return instance.toString();
	  } else {
	   return super.toString();
	  }
	 }


	@Override
	public Object arc_contextualInstance() {
		return delegate();
	}

	private ValidatorProvider delegate() {
		try {
			ArcContainer container = Arc.container();
			ValidatorProvider_Bean bean = this.bean;
			ValidatorProvider result;
			Class<? extends Annotation> scope = bean.getScope();
			InjectableContext context = container.getActiveContext(scope);
			if (context != null) {
				// Returns the stored instance, or null when the context holds none yet.
				result = (ValidatorProvider) context.get(bean);
				if (result == null) {
					// On first use in this context, a creational context owned by the bean is
					// passed so the context can create and store the instance.
					CreationalContext<ValidatorProvider> creationalContext = new CreationalContextImpl<>(
							bean);
					result = context
							.get(bean, creationalContext);
					return result;
				}
			} else {
				// With no active context for the scope, every forwarded call fails with this
				// exception, which the catch below rethrows unchanged.
				throw new ContextNotActiveException(scope.toString());
			}
			return result;
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@Override
	public ValidatorFactory factory() {
		if (bean != null) {
			return delegate().factory();
		} else {
			return super.factory();
		}
		
	}

	@Override
	public Validator validator() {
		if (bean != null) {
			return delegate().validator();
		} else {
			return super.validator();
		}
		
	}

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	}
