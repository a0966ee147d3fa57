/*
 * Declares a GET endpoint at path "version" that returns plain text and that PermitAll opens to
 * any caller.
 */
package org.jboss.pnc.deliverablesanalyzer.rest;

import javax.annotation.security.PermitAll;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("version")
public interface VersionService {
  @GET
  @Produces(MediaType.TEXT_PLAIN)
  @PermitAll
  String getVersion();
}
