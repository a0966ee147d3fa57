/*
 * Declares the JAX-RS application rooted at /api, so every resource path is served below that
 * prefix, and attaches OpenAPI information (title, description, license, contact) for the API
 * document.
 */
package org.jboss.pnc.deliverablesanalyzer;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

import org.eclipse.microprofile.openapi.annotations.OpenAPIDefinition;
import org.eclipse.microprofile.openapi.annotations.info.Contact;
import org.eclipse.microprofile.openapi.annotations.info.Info;
import org.eclipse.microprofile.openapi.annotations.info.License;

/**
 * The body is empty: without getClasses or getSingletons overrides, JAX-RS includes the
 * application's root resources itself.
 */
@ApplicationPath("/api")
@OpenAPIDefinition(
        info = @Info(
            title = "Deliverables Analyzer",
            version = "0.0.1",
            description = "Analyzes deliverables.",
            license = @License(
                name = "The Apache Software License, Version 2.0",
                url = "http://www.apache.org/licenses/LICENSE-2.0.txt"
            ),
            contact = @Contact(
                name = "Example Vendor",
                url = "http://www.vendor.example/"
            )
        )
    )
public class App extends Application {

}
