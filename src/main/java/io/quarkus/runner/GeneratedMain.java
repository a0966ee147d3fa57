/*
 * Entry point that creates the application, names it, and runs it with the command-line arguments.
 */
package io.quarkus.runner;


public class GeneratedMain {
    public static void main(String[] args) {
        ApplicationImpl application = new ApplicationImpl();
        application.setName("deliverables-analyzer");
        application.run(args);
    }
}
