package com.telvolor.dailynews.util.report;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device ids that reports carry: the advertising id and the device id, cached once known,
 * and the sources a device id is built from.
 */
public final class DeviceUtils {
    public static String gaid;
    public static String deviceId;

    /**
     * Where a device id came from; it is stored as "tag.rawId".
     */
    public enum IDType {
        MAC("mac"), ANDROID("android"), UUID("uuid");

        private final String tag;

        IDType(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The Wi-Fi MAC address, or null where the system hides it (it then reports 02:00:00:00:00:00).
     */
    public static String getMacAddress(Context context) throws Exception {
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] address = networkInterface.getHardwareAddress();
            if (!"wlan0".equals(networkInterface.getName()) || address == null) {
                continue;
            }
            StringBuilder mac = new StringBuilder();
            for (byte b : address) {
                mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02x", b));
            }
            return "02:00:00:00:00:00".equals(mac.toString()) ? null : mac.toString();
        }
        return null;
    }

    /**
     * Empty, all zeros, or the id that many old devices share.
     */
    public static boolean isInvalidAndroidId(String androidId) {
        return TextUtils.isEmpty(androidId) || androidId.matches("0+") || "9774d56d682e549c".equals(androidId);
    }

    /**
     * A stored device id is valid only as "tag.rawId" with a known tag.
     */
    public static boolean isInvalidDeviceId(String storedId) {
        int dot = storedId.indexOf('.');
        if (dot <= 0 || dot == storedId.length() - 1) {
            return true;
        }
        String tag = storedId.substring(0, dot);
        for (IDType type : IDType.values()) {
            if (type.getTag().equals(tag)) {
                return false;
            }
        }
        return true;
    }
}
