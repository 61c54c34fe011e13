/*
 * Broadcast receiver whose onReceive throws a NullPointerException for every intent it is
 * delivered.
 */
package com.gallatra.login.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UserChangedObserver$UserChangedBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        throw null;
    }
}
