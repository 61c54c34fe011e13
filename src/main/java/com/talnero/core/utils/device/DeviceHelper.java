package com.talnero.core.utils.device;

import android.content.Context;
import android.text.TextUtils;

import com.telvolor.dailynews.util.report.DeviceUtils;

import java.util.UUID;

import util2.PrefStore;

/**
 * The device id the servers know this device by: "tag.rawId", kept in the "device_settings" store
 * under device_id (where the ad tracking reads it too); made once from a valid Android id, else
 * from a random UUID.
 */
public final class DeviceHelper {

    private DeviceHelper() {
    }

    public static synchronized String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(DeviceUtils.deviceId)) {
            return DeviceUtils.deviceId;
        }
        PrefStore store = new PrefStore(context, "device_settings");
        String storedId = store.getString("device_id", "");
        if (TextUtils.isEmpty(storedId) || DeviceUtils.isInvalidDeviceId(storedId)) {
            String androidId = DeviceUtils.getAndroidId(context);
            storedId = DeviceUtils.isInvalidAndroidId(androidId)
                    ? DeviceUtils.IDType.UUID.getTag() + "." + UUID.randomUUID()
                    : DeviceUtils.IDType.ANDROID.getTag() + "." + androidId;
            store.putString("device_id", storedId);
        }
        DeviceUtils.deviceId = storedId;
        return storedId;
    }
}
