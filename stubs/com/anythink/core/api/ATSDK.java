/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves. An ad service is not
 * rebuilt: this answers each load with a plain placeholder ad.
 */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    static Context appContext;

    public static void init(Context context, String appId, String appKey) {
        appContext = context.getApplicationContext();
    }

    public static boolean isInited() {
        return appContext != null;
    }

    /** 0: personalized data allowed; the stand-in collects nothing, so no consent is asked. */
    public static int getGDPRDataLevel(Context context) {
        return 0;
    }

    public static void showGdprAuth(Context context) {
    }

    /** The stand-in serves no region: traffic is answered as outside the EU. */
    public static void checkIsEuTraffic(Context context, NetTrafficeCallback callback) {
        callback.onResultCallback(false);
    }
}
