package com.example.framework_login.utils;

import android.content.Context;

import analytics.Analytics;

public class AppDist {
    /** The id the account gateway knows this app by. */
    public static String getAppId(Context context) {
        return Analytics.getAppId(context);
    }
}
