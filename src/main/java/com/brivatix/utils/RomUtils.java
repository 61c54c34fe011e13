/*
 * Identifies the device ROM family by reading vendor system properties through the getprop shell
 * command. getSystemProperty caches property values, and isRom caches the detected family name, so
 * the probing runs once per process.
 */
package com.brivatix.utils;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import san.log.Logger;

public final class RomUtils {
    private static String romName;
    /**
     * Holds the value that decided the family: the matched property, Build.DISPLAY for Flyme, or
     * "unknown" when the manufacturer fallback is used.
     */
    private static String rawValue;
    private static Map<String, String> propCache = new ConcurrentHashMap<>();

    // Reads a system property through "getprop", caching non-empty values.
    public static String getSystemProperty(String name) {
        String cached = propCache.get(name);
        // Only non-empty values are cached, so an absent property runs getprop again on every
        // call.
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }
        BufferedReader reader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop ".concat(String.valueOf(name)));
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String value = reader.readLine();
            reader.close();
            if (!TextUtils.isEmpty(value)) {
                propCache.put(name, value);
            }
            return value;
        } catch (Exception e) {
            // Any failure to start or read the process is logged and yields null, which isRom
            // treats like an empty value.
            Logger.log("Rom", new StringBuilder("Unable to read prop ").append(name).append(e).toString());
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    public static boolean isRom(String replace) {
        String n;
        if (romName != null) {
            return romName.equals(replace);
        } else if (!TextUtils.isEmpty(rawValue = getSystemProperty("ro.miui.ui.version.name"))) {
            n = "MIUI";
            romName = n;
            return n.equals(replace);
        } else if (!TextUtils.isEmpty(rawValue = getSystemProperty("ro.build.version.emui"))) {
            n = "EMUI";
            romName = n;
            return n.equals(replace);
        } else if (!TextUtils.isEmpty(rawValue = getSystemProperty("ro.build.version.opporom"))) {
            n = "OPPO";
            romName = n;
            return n.equals(replace);
        } else if (!TextUtils.isEmpty(rawValue = getSystemProperty("ro.vivo.os.version"))) {
            n = "VIVO";
            romName = n;
            return n.equals(replace);
        } else if (!TextUtils.isEmpty(rawValue = getSystemProperty("ro.smartisan.version"))) {
            n = "SMARTISAN";
            romName = n;
            return n.equals(replace);
        } else {
            rawValue = Build.DISPLAY;
            // Flyme is recognised from the build display string in any letter case. Anything else
            // falls back to the upper-cased manufacturer name.
            if (rawValue.toUpperCase().contains("FLYME")) {
                romName = "FLYME";
            } else {
                rawValue = "unknown";
                romName = Build.MANUFACTURER.toUpperCase();
            }

            return romName.equals(replace);
        }
    }
}
