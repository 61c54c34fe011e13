/*
 * Chooses the base URL for news requests from a build type kept in preferences under
 * override_build_type. getHost first refreshes that stored value from the app's version name, then
 * reads it back and returns the matching host field set in the constructor. Release requests go
 * through the inherited getReleaseHost. On a version that is not a test build, every getHost call
 * writes to preferences, so calling it only to read the host still has that side effect.
 */
package com.telvolor.dailynews.business.net;

import app.AppContextHolder;
import app.StringChecker;
import app.global.AppGlobals;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talnero.base.core.utils.app.BuildType;

import analytics.Analytics;
import deviceinfo.AppInfoUtil;
import netcore.BaseHostConfig;
import util2.PrefStore;

public final class NewsHostConfig extends BaseHostConfig {
    /**
     * Holder is initialised only when INSTANCE is first read, so the shared config is created
     * lazily and just once by class initialisation.
     */
    public static final class Holder {
        public static final NewsHostConfig INSTANCE = new NewsHostConfig();
    }

    /**
     * Sets the five host fields inherited from BaseHostConfig; getHost chooses among them by build
     * type.
     */
    public NewsHostConfig() {
        productionHost = "https://api.sample-host.example";
        releaseHost = "https://api.sample-host.example";
        alphaHost = "https://pre-api.sample-host.example";
        testHost = "http://test-api.sample-host.example";
        devHost = "https://mock.sample-host.example/mock";
    }

    @Override
    public String getHost(boolean isPushData) {

        // Non-test builds always store the release build type; test builds default to WTEST
        if (!AppInfoUtil.getVersionName(AppContextHolder.appContext).contains("test") && !AppInfoUtil.getVersionName(AppContextHolder.appContext).contains("0.0.1")) {
            Log.i("NewsApiHost", "gethost : 222");
            new PrefStore(AppContextHolder.appContext).putString("override_build_type", BuildType.RELEASE.toString());
        } else {
            Log.i("sampleuser_install", "gethost : 000");
            // Only an empty stored value is replaced, so a build type already stored for a test
            // build is kept. For example, with version 1.0.0-test and ALPHA already stored, the
            // ALPHA host is returned.
            if (StringChecker.isEmpty(new PrefStore(AppContextHolder.appContext).getString("override_build_type"))) {
                Log.i("sampleuser_install", "gethost : 222");
                new PrefStore(AppContextHolder.appContext).putString("override_build_type", BuildType.WTEST.toString());
            }
        }

        // The read falls back to release when nothing is stored, and a null result from fromString
        // is treated as release too. For example, version 1.2.0 stores RELEASE above and lands in
        // the first case.
        com.talnero.base.core.utils.app.BuildType buildType = com.talnero.base.core.utils.app.BuildType.fromString(
                new PrefStore(AppGlobals.appContext).getString("override_build_type", "release"));
        if (buildType == null) {
            buildType = com.talnero.base.core.utils.app.BuildType.fromString("release");
        }
        switch (buildType) {
            case RELEASE:
                return getReleaseHost(isPushData);
            case WTEST:
                if (TextUtils.isEmpty(testHost)) {
                    Context context = AppGlobals.appContext;
                    Analytics.reportError("error !!!");
                    testHost = "http://".concat(context.getString(-1));
                }
                return testHost;
            case ALPHA:
                if (TextUtils.isEmpty(alphaHost)) {
                    Context context = AppGlobals.appContext;
                    Analytics.reportError("error !!!");
                    alphaHost = "http://".concat(context.getString(-1));
                }
                return alphaHost;
            case DEV:
            case DEBUG:
                if (TextUtils.isEmpty(devHost)) {
                    Context context = AppGlobals.appContext;
                    Analytics.reportError("error !!!");
                    devHost = "http://".concat(context.getString(-1));
                }
                return devHost;
            // Any other build type gets the release host with isPushData forced to true, whatever
            // the caller passed.
            default:
                return getReleaseHost(true);
        }
    }
}
