package io.quarkus.deployment.steps;

import io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder;

public class SmallRyeMetricsProcessor$createRoute8 implements io.quarkus.runtime.StartupTask {


    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] results) {
        results[0] = new SmallRyeMetricsRecorder();
        // The wildcard route and the exact route are created separately; dropping either would
        // leave one form of the path unmatched.
        startupContext.putValue("proxykey38", ((SmallRyeMetricsRecorder) results[0]).route("/metrics/*"));
        startupContext.putValue("proxykey46", ((SmallRyeMetricsRecorder) results[0]).route("/metrics"));
        // handler is called twice with the same path, and the two results are stored under
        // proxykey52 and proxykey53.
        startupContext.putValue("proxykey52", ((SmallRyeMetricsRecorder) results[0]).handler("/metrics"));
        startupContext.putValue("proxykey53", ((SmallRyeMetricsRecorder) results[0]).handler("/metrics"));
    }
}
