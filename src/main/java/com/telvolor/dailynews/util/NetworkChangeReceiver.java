/*
 * BroadcastReceiver that publishes connectivity as a LiveData boolean: true when there is an
 * active, connected network, false otherwise. Every broadcast posts a value, even if the state has
 * not changed.
 */
package com.telvolor.dailynews.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public final MutableLiveData<Boolean> networkState = new MutableLiveData<>();

    @Override
    public final void onReceive(Context context, Intent intent) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // disconnected.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            networkState.postValue(true);
        }else {
            networkState.postValue(false);
        }
    }
}
