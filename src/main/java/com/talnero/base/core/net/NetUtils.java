package com.talnero.base.core.net;

import android.content.Context;
import android.net.NetworkInfo;
import android.util.Pair;

/** Network state of the base module: the active network, and com.talnero.core.net.NetUtils's pair. */
public final class NetUtils {

    private NetUtils() {
    }

    /** The active network, or null when there is none. */
    public static NetworkInfo d(Context context) {
        return com.talnero.core.net.NetUtils.getActiveNetworkInfo(context);
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        return d(context);
    }

    public static Pair<Boolean, Boolean> a(Context context) {
        return com.talnero.core.net.NetUtils.checkConnected(context);
    }
}
