/*
 * Reads the active network from ConnectivityManager and reduces it to booleans. Each check fetches
 * the active NetworkInfo anew. A missing service or no active network counts as not connected.
 * getNetworkState returns exactly what checkConnected does.
 */
package com.talnero.core.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

/** Network state checks. */
public final class NetUtils {

    private NetUtils() {
    }

    /**
     * Null when the system has no connectivity service or no network is active.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** True when a network is connected. */
    public static boolean d(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /** first: a non-mobile network (Wi-Fi, ethernet ...) is connected; second: a mobile one is. */
    public static Pair<Boolean, Boolean> checkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        boolean connected = info != null && info.isConnected();
        // connected is tested first, so getType is never called on a null info. For example, Wi-Fi
        // gives (true, false), mobile data gives (false, true) and no network gives (false,
        // false).
        boolean mobile = connected && info.getType() == ConnectivityManager.TYPE_MOBILE;
        return new Pair<>(connected && !mobile, mobile);
    }

    public static Pair<Boolean, Boolean> getNetworkState(Context context) {
        return checkConnected(context);
    }
}
