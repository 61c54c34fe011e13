/*
 * Identifies the device ROM family from system properties read with the getprop command, and
 * caches both the detected name and each non-empty property value. isMiui settles romName once by
 * checking vendor properties in a fixed order. If none is set, it falls back to the build display
 * string and then to the manufacturer.
 */
package util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.ConcurrentHashMap;

import util2.Logger;

public final class RomUtils {
    public static String romName;
    public static final ConcurrentHashMap<String, String> propCache = new ConcurrentHashMap<>();

    public static boolean isMiui() {
        // After the first call the answer comes from romName alone, so the properties are never
        // read again.
        if (romName != null) {
            return romName.equals("MIUI");
        }
        // The first non-empty property wins, so a device that sets both the MIUI and EMUI
        // properties counts as MIUI.
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            romName = "MIUI";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
            romName = "EMUI";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
            romName = "OPPO";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
            romName = "VIVO";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.smartisan.version"))) {
            romName = "SMARTISAN";
        } else {
            if (Build.DISPLAY.toUpperCase().contains("FLYME")) {
                romName = "FLYME";
            } else {
                // The manufacturer is upper-cased, e.g. "acme" becomes "ACME", and isMiui then
                // reports false.
                romName = Build.MANUFACTURER.toUpperCase();
            }
        }
        return romName.equals("MIUI");
    }

    public static String getSystemProperty(String str) {
        String str3 = propCache.get(str);
        // Only non-empty values are cached, so a missing property runs getprop again on every
        // lookup.
        if (!TextUtils.isEmpty(str3)) {
            return str3;
        }
        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + str);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String readLine = bufferedReader.readLine();
            bufferedReader.close();
            if (!TextUtils.isEmpty(readLine)) {
                propCache.put(str, readLine);
            }
            // Only the first output line is returned, and it can be null or empty when the
            // property is unset.
            return readLine;
        } catch (Exception e) {
            Logger.i("Rom", "Unable to read prop " + str + e);
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception unused) {
                }
            }
            // The reader is closed again here in case reading threw, and the getprop process is
            // destroyed whenever it was started.
            if (process != null) {
                process.destroy();
            }
        }
    }
}
