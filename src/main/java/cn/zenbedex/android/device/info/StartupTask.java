/*
 * Runnable that reads the device id from a DeviceIdStore and records it through two DeviceIdStore
 * calls, writeDeviceId then saveDeviceId, both given the context.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

class StartupTask implements Runnable {

    final Context context;
    final DeviceIdStore store;

    public StartupTask(DeviceIdStore store, Context context) {
        this.store = store;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // The id is read again for each call, and any Exception is swallowed, so a failure in
            // the first step silently skips the second.
            DeviceIdStore.writeDeviceId(context, DeviceIdStore.readDeviceId(store));
            DeviceIdStore.saveDeviceId(context,DeviceIdStore.readDeviceId(store));
        } catch (final Exception e) {
        }
    }
}
