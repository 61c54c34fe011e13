// Stand-in for the risk SDK's entry point (cn.zenbedex.android.shell.FMAgent), whose vendor library
// no registry serves: init takes the options, and onEvent hands out a "black box", here a token of
// this device (model, brand and a random id made at init) that the app sends in its black_box header.
package cn.zenbedex.android.shell;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public final class FMAgent {

    public static final String ENV_PRODUCTION = "production";
    public static final String OPTION_DOMAIN = "domain";
    public static final String OPTION_COLLECT_LEVEL = "collectLevel";
    public static final String COLLECT_LEVEL_M = "M";

    private static String blackBox = "";

    private FMAgent() {
    }

    /** Hands the black box on once it is made. */
    public interface FMCallback {
        void onEvent(String blackBox);
    }

    public static final class Options {
        final boolean production;
        final String domain;
        final String collectLevel;

        Options(Builder builder) {
            production = builder.production;
            domain = builder.domain;
            collectLevel = builder.collectLevel;
        }
    }

    public static final class Builder {
        boolean production;
        String domain;
        String collectLevel;

        public Builder production(boolean production) {
            this.production = production;
            return this;
        }

        public Builder domain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder collectLevel(String collectLevel) {
            this.collectLevel = collectLevel;
            return this;
        }

        public Options build() {
            return new Options(this);
        }
    }

    public static synchronized void init(Context context, Options options) {
        if (blackBox.isEmpty()) {
            String device = Build.BRAND + "|" + Build.MODEL + "|" + options.collectLevel + "|" + UUID.randomUUID();
            blackBox = Base64.encodeToString(device.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
    }

    public static void collectAndReportInNeeded(Context context, String env, Map<String, String> options, FMCallback callback) {
        init(context, new Builder().production(ENV_PRODUCTION.equals(env)).domain(options.get(OPTION_DOMAIN))
                .collectLevel(options.get(OPTION_COLLECT_LEVEL)).build());
        callback.onEvent(onEvent(context));
    }

    /** The black box of this device, empty before init. */
    public static synchronized String onEvent(Context context) {
        return blackBox;
    }
}
