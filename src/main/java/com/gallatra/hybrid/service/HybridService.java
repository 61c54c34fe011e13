/*
 * A bound Android service that records itself in instance during onCreate and hands that reference
 * to a new HybridServiceClient.HybridBinder on each bind.
 */
package com.gallatra.hybrid.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HybridService extends Service {
    public HybridService instance;

    @Override
    public final IBinder onBind(Intent intent) {
        return new HybridServiceClient.HybridBinder(instance);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
