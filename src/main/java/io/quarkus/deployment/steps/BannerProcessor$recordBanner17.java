/*
 * Builds a banner supplier from a fixed multi-line ASCII-art text and the banner runtime
 * configuration. The supplier is stored under "proxykey28", where the runtime logging task reads
 * it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BannerProcessor$recordBanner17 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        Object[] objects = new Object[2];
        this.deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[1] = Config.BannerRuntimeConfig_2;
        // recorder object
        objects[0] = new BannerRecorder();
        // The text contains escaped backslashes and newline characters, so any change to its
        // spacing or escapes changes the printed art. The configuration sits in slot 1 and the
        // recorder in slot 0.
        Object runtimeValue1 = ((BannerRecorder) objects[0]).provideBannerSupplier("__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n",
                (BannerRuntimeConfig) objects[1]);

        // record to context
        context.putValue("proxykey28", runtimeValue1);
    }
}
