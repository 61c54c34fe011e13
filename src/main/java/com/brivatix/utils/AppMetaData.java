package com.brivatix.utils;

import android.content.Context;

import com.brivatix.ads.AdSourceHelper;

/** The SDK's own manifest settings: the app key, and whether this process runs the SDK. */
public final class AppMetaData {

    private AppMetaData() {
    }

    public static String getAppKey(Context context) {
        return AdSourceHelper.getAdSourceValueByKey(context, "com.brivatix.APP_KEY");
    }

    /** The SDK's runtime starts in the app's main process only. */
    public static boolean isEnabled(Context context) {
        return ProcessUtils.isMainProcess(context);
    }
}
