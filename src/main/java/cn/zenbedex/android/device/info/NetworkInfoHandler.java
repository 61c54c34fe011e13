/*
 * InvokeHandler wrapping a ConnectivityManager, so that invoke returns the current active
 * NetworkInfo. Android returns null for this when no network is active, and callers receive that
 * null unchanged.
 */
package cn.zenbedex.android.device.info;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class NetworkInfoHandler implements InvokeHandler {

    final ConnectivityManager connectivityManager;

    public NetworkInfoHandler(ConnectivityManager manager) {
        this.connectivityManager = manager;
    }

    public NetworkInfo activeNetworkInfo() {
        return connectivityManager.getActiveNetworkInfo();
    }

    @Override public Object invoke() {
        return activeNetworkInfo();
    }
}
