package io.quarkus.runner;

import io.quarkus.runtime.Application;

public class GeneratedMain {
    /**
     * The name is set before run, which performs startup.
     */
    public static void main(String[] args) {
        ApplicationImpl application = new ApplicationImpl();
        ((Application) application).setName("deliverables-analyzer");
        ((Application) application).run(args);
    }
}
