/*
 * Answers GET version with the text from Version.getVersion, open to every caller through
 * PermitAll.
 */
package org.jboss.pnc.deliverablesanalyzer.rest;

import javax.annotation.security.PermitAll;
import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.jboss.pnc.deliverablesanalyzer.Version;

@Path("version")
@ApplicationScoped
public class VersionResource implements VersionService {

    @Override
    @GET
    @Produces(MediaType.TEXT_PLAIN)
    @PermitAll
    public String getVersion() {
        return Version.getVersion();
    }
}
