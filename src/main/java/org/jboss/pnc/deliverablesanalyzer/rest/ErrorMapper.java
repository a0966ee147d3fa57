/*
 * Turns any exception that escapes a JAX-RS resource into a JSON body with error and code fields.
 * A WebApplicationException keeps its own status; anything else becomes 500. For example, a 404
 * response exception yields status 404 with code 404, and a null message is stored as JSON null.
 */
package org.jboss.pnc.deliverablesanalyzer.rest;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class ErrorMapper implements ExceptionMapper<Exception> {

    /*
     * Map exceptions to a JSON body
     */
    @Override
    public Response toResponse(Exception exception) {
        Response.StatusType status = Response.Status.INTERNAL_SERVER_ERROR;
        if (exception instanceof WebApplicationException) {
            status = ((WebApplicationException) exception).getResponse().getStatusInfo();
        }
        int code = status.getStatusCode();
        return Response.status(status).type(MediaType.APPLICATION_JSON).entity(new ObjectMapper().createObjectNode()
                .put("error", exception.getMessage())
                .put("code", code)).build();
    }
}
