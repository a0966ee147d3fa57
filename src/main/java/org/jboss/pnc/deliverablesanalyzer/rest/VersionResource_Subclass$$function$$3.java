/*
 * Wraps a VersionResource_Subclass so the interceptor chain can end in the real getVersion body:
 * apply ignores its InvocationContext and calls the super accessor.
 */
package org.jboss.pnc.deliverablesanalyzer.rest;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class VersionResource_Subclass$$function$$3 implements Function<InvocationContext, Object> {
  private final VersionResource_Subclass instance;

  public VersionResource_Subclass$$function$$3(VersionResource_Subclass instance) {
    this.instance = instance;
  }

  @Override
  public Object apply(InvocationContext ctx) {
    return this.instance.getVersion$$superaccessor3();
  }

}
