package com.brivatix.api;

import android.content.Context;

import san.init.InitProxy;
import san.layer.AdConfig;

/**
 * The SDK's public entry: init hands the host's settings to InitProxy, which does the work.
 */
public final class SanAdSdk {

    private static final String SDK_VER_NAME = "3.13.9.17";

    private SanAdSdk() {
    }

    public static SanAdSettings.Builder getDefaultSanAdSettingsBuilder() {
        return new SanAdSettings.Builder();
    }

    public static void init(Context context, SanAdSettings settings) throws Exception {
        InitProxy.initialize(context, settings);
    }

    public static boolean hasInitialized() {
        return InitProxy.isInitialized();
    }

    /** The SDK is started by the ad network's mediation adapters (com.ad.sanadapter). */
    public static boolean isMediationMode() {
        return true;
    }

    /** User info is collected only with the user's GDPR consent. */
    public static boolean canCollectUserInfo() {
        return AdConfig.getGdprConsent();
    }

    public static String getSdkVerName() {
        return SDK_VER_NAME;
    }
}
