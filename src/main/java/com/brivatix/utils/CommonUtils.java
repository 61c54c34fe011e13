/*
 * Static helpers used by an ad SDK to format numbers and durations, build request JSON describing
 * the app, user and device, send HTTP GET, HEAD and POST calls, check network and camera state,
 * and call code by reflection. The three GET/POST helpers (doGetRequest, doGetWithParams,
 * doPostBytes) each tag their call with a fresh trace id and report the outcome through
 * logRequestStats; headRequest tags its call but does not report. fillAppParams and
 * fillAppParamsExtended gather many sources into one object, reading the package info by
 * reflection with names rebuilt by decodeByteString and some keys rebuilt by decodeString. Shared
 * static state includes the cloud-config listener and the id helper, which are created lazily with
 * defaults, a one-to-two-minute battery cache, and a wall/elapsed time pair. recordStartTimes must
 * run before getElapsedMillis gives wall-clock time.
 */
package com.brivatix.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.brivatix.ads.TaskHelper;
import com.brivatix.ads.base.ILannerexIdHelper;
import com.brivatix.ads.base.ICloudConfigListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import san.cache.ExpiringValue;
import san.check.Checks;
import san.cipher.CipherState;
import san.consent.GdprHelper;
import san.geo.GeoHelper;
import san.log.Logger;
import san.net.HttpClientFactory;
import san.net.HttpResponse;
import san.network.NetworkStatus;
import san.oaid.OaidHelper;
import san.sdk.PackageNames;
import san.sdk.SdkInfo;
import san.stats.Stats;

public class CommonUtils {
    /**
     * Elapsed-realtime reading captured in the same call as startWallMillis by recordStartTimes;
     * stays 0 until that call runs.
     */
    static long startElapsedMillis;
    /**
     * Eighteen-int key table for decodeString: entries 0 to 15 are XORed in one per round and
     * entries 16 and 17 at the end of each block. decodeString works on a clone, so decoding
     * leaves this array as set by initDecodeKeys.
     */
    public static int[] decodeKeys;
    /**
     * Last BatteryInfo produced by getBatteryInfo, with its expiry; null until the first
     * successful read of the battery broadcast.
     */
    private static ExpiringValue batteryCache;
    /**
     * Source of remote string settings for getConfigString and isDlConfigEnabled; null until
     * setCloudConfigListener runs or getCloudConfigListener installs its default.
     */
    private static volatile ICloudConfigListener cloudConfig;
    /**
     * Wall-clock reading paired with startElapsedMillis; getElapsedMillis adds the
     * elapsed-realtime delta to it.
     */
    static long startWallMillis;
    // The counters only steer control flow; the throwing branches are not taken while
    // counter stays even and counterWrap stays odd.
    private static int counter;
    /**
     * Supplier of the lannerex id; getLannerexId and ensureLannerexIdHelper create a default when
     * it is still null.
     */
    private static ILannerexIdHelper lannerexIdHelper;
    /**
     * Table of signed byte deltas read by decodeByteString; the two app-info builders also take
     * single entries of it as seeds for that decoder.
     */
    public static final byte[] encodedBytes;
    public static final int encodedOffset;
    private static int counterWrap;

    static {
        // counterWrap starts odd before the initializer's other work, and decodeKeys is filled
        // here so the table exists before any decode call can happen.
        counterWrap = 1;
        initDecodeKeys();
        encodedBytes = new byte[]{112, 79, -17, 50, 0, 17, -34, 19, 4, 10, -8, 8, 0, -26, 39, -6, 11, 15, -8, 16, -1,
                -4, -3, -52, 55, 14, 1, 8, -13, 11, 8, -68, 23, 46, 1, 8, -13, 21, -2, 15, -8, 16, -1, -4, -3, -52, 55,
                14, 1, 8, -13, 11, 8, -68, 68, -1, -61, 36, 19, 4, 10, -8, 8, 0, -22, 22, 15, -11, 8, 0, 15, 0, 17, -34,
                19, 4, 10, -8, 8, 0, -22, 22, 15, -11, 8, 0, 15};
        encodedOffset = 81;
        // counter is still 0 at this point, so counterWrap becomes 51 and stays odd.
        counterWrap = (counter + 51) % 128;
    }

    /**
     * Returns the shared listener, installing a DefaultCloudConfigListener the first time it is
     * asked for when none was set; setCloudConfigListener can replace it at any time.
     */
    public static ICloudConfigListener getCloudConfigListener() {
        int i = counter + 63;
        counterWrap = i % 128;
        if (i % 2 != 0) {
            if (cloudConfig == null) {
                cloudConfig = new DefaultCloudConfigListener((byte) 0);
                counter = (counterWrap + 107) % 128;
            }
            return cloudConfig;
        }
        throw null;
    }

    /**
     * Turns a numeric string into a short count with two decimals rounded half up (scale mode 4)
     * and a K, M, B or T suffix; zero, negatives, unparsable text and null all give "Free".
     * Example: "1234.5" divides to 1.2345, rounds to 1.23 and returns "1.23K"; "250" returns
     * "250.0".
     */
    public static String formatCount(String str) {
        try {
            double value = Double.parseDouble(str);
            if (value <= 0.0) {
                counterWrap = (counter + 83) % 128;
                return "Free";
            }
            // NaN fails every comparison in the chain and falls through to the final "Free".
            if (value > 0.0 && value < 1000.0) {
                return new BigDecimal(value).setScale(2, 4).doubleValue() + "";
            }
            // The K range includes 1E06 itself, so "1000000" gives "1000.0K" rather than "1.0M".
            if (value >= 1000.0 && value <= 1E06) {
                return new BigDecimal(value / 1000.0).setScale(2, 4).doubleValue() + "K";
            }
            if (value > 1E06) {
                counter = (counterWrap + 59) % 128;
                if (value <= 1E09) {
                    return new BigDecimal(value / 1E06).setScale(2, 4).doubleValue() + "M";
                }
            }
            // Exactly 1E12 matches neither this test nor the next one and ends as "Free".
            if (value > 1E09 && value < 1E12) {
                return new BigDecimal(value / 1E09).setScale(2, 4).doubleValue() + "B";
            }
            if (value > 1E12) {
                return new BigDecimal(value / 1E12).setScale(2, 4).doubleValue() + "T";
            }
            return "Free";
        } catch (Exception e) {
            Logger.logException("StringUtils", e);
            return "Free";
        }
    }

    /**
     * Counts UTC day boundaries between two epoch-millisecond values by truncating each to whole
     * days before subtracting. Example: 3 days plus 5 ms minus (2 days plus 86,399,999 ms) gives 1
     * even though the inputs are only 6 ms apart; a negative result means j2 is on a later day.
     */
    public static long daysBetween(long j, long j2) {
        int current = counterWrap;
        counter = (current + 19) % 128;
        long days = j / 86400000L - j2 / 86400000L;
        counter = (current + 39) % 128;
        return days;
    }

    /**
     * One-decimal variant of formatCount that accepts only plain digit strings: blank, signed,
     * decimal or non-digit text gives "", zero gives "", values below 1000 return the input
     * unchanged, and larger values get K, M, B or T. Example: "1250" becomes 1.25, rounds half up
     * to 1.3 and returns "1.3K".
     */
    public static String formatCountOneDecimal(String str) {
        int i = counterWrap + 65;
        counter = i % 128;
        boolean notPositive = false;
        boolean belowThousand = false;
        try {
            if (i % 2 != 0) {
                TextUtils.isEmpty(str.trim());
                throw null;
            }
            // The regex admits digits only, so "-5" and "1.5" are rejected here and never reach
            // parseDouble; a null str fails at trim and ends in the catch with "".
            if (TextUtils.isEmpty(str.trim()) || !str.matches("^[0-9]*$")) {
                return "";
            }
            // A digit string too long for a double parses to Infinity, which passes the T test;
            // new BigDecimal then throws on it, and the catch turns that into "".
            double value = Double.parseDouble(str);
            if (value <= 0.0) {
                notPositive = true;
            } else if (value > 0.0 && value < 1000.0) {
                belowThousand = true;
            } else {
                if (value >= 1000.0 && value <= 1E06) {
                    return new BigDecimal(value / 1000.0).setScale(1, 4).doubleValue() + "K";
                }
                if (value > 1E06) {
                    counter = (counterWrap + 93) % 128;
                    if (value <= 1E09) {
                        return new BigDecimal(value / 1E06).setScale(1, 4).doubleValue() + "M";
                    }
                }
                if (value > 1E09 && value < 1E12) {
                    return new BigDecimal(value / 1E09).setScale(1, 4).doubleValue() + "B";
                }
                // Exactly 1E12 falls through every range and reaches the final "" return.
                if (value > 1E12) {
                    return new BigDecimal(value / 1E12).setScale(1, 4).doubleValue() + "T";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only "0", "00" and similar reach this flag, because the regex already excluded
        // negatives.
        if (notPositive) {
            int j = counter + 87;
            counterWrap = j % 128;
            if (j % 2 != 0) {
                return "";
            }
            throw null;
        }
        if (belowThousand) {
            int j = counterWrap + 113;
            counter = j % 128;
            if (j % 2 == 0) {
                // Below 1000 the original text is returned unformatted, so "0042" stays "0042".
                return str;
            }
            throw null;
        }
        counterWrap = (counter + 57) % 128;
        return "";
    }

    /**
     * Fills decodeKeys with the fixed key table; calling it again only resets the same values,
     * because decodeString never writes to the array.
     */
    public static void initDecodeKeys() {
        decodeKeys = new int[]{-1543343551, 1636460206, -1862187723, -1210431184, 884297465, -1129151904, 237966470,
                -1573936326, -205409882, -1738318602, 1927817109, -1304217512, 208645751, 16816300, 733668540,
                -15707424, -1177961192, 361420359};
    }

    /**
     * Captures the current wall-clock time and the elapsed realtime together so getElapsedMillis
     * can later compute wall-clock time from the monotonic clock alone.
     */
    public static void recordStartTimes() {
        int i = counter + 93;
        counterWrap = i % 128;
        if (i % 2 != 0) {
            startWallMillis = System.currentTimeMillis();
            startElapsedMillis = SystemClock.elapsedRealtime();
            counterWrap = (counter + 81) % 128;
            return;
        }
        startWallMillis = System.currentTimeMillis();
        startElapsedMillis = SystemClock.elapsedRealtime();
        throw null;
    }

    /**
     * Reads battery level and charger type from the sticky battery broadcast, caching the result
     * in batteryCache. A null return means the broadcast was unavailable; in that case the cache
     * is left untouched.
     */
    @Nullable
    private static BatteryInfo getBatteryInfo(Context context) {
        counterWrap = (counter + 21) % 128;
        ExpiringValue cache = batteryCache;
        boolean isAcCharging = true;
        // a fresh entry is cached for one minute, a refreshed one for two
        if (cache == null || cache.isExpired()) {
            BatteryInfo batteryInfo = new BatteryInfo();
            // Registering a null receiver only returns the last sticky battery Intent and does not
            // register anything, so there is nothing to unregister afterwards.
            Intent batteryStatus = context.getApplicationContext()
                    .registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            if (batteryStatus == null) {
                return null;
            }
            // Percent is level * 100 / scale in integer math, with scale defaulting to 100.
            // Example: level 45 and scale 50 give 90; a missing level gives 0.
            int batteryPct = batteryStatus.getIntExtra("level", 0) * 100 / batteryStatus.getIntExtra("scale", 100);
            // plugged 1 marks an AC charger and 2 a USB one; any other value, including -1 when
            // the extra is absent, leaves both flags false.
            int plugged = batteryStatus.getIntExtra("plugged", -1);
            boolean isUsbCharging = plugged == 2;
            if (plugged == 1) {
                counterWrap = (counter + 39) % 128;
            } else {
                isAcCharging = false;
            }
            batteryInfo.setBatteryPercent(batteryPct);
            batteryInfo.setAcCharge(isAcCharging);
            batteryInfo.setUsbCharge(isUsbCharging);
            ExpiringValue currentCache = batteryCache;
            // The first read creates the cache entry with a one-minute lifetime; later refreshes
            // reuse the same holder with a two-minute lifetime.
            if (currentCache == null) {
                batteryCache = new ExpiringValue(batteryInfo, false, TimeUnit.MINUTES.toMillis(1L));
            } else {
                currentCache.set(batteryInfo, TimeUnit.MINUTES.toMillis(2L));
                counterWrap = (counter + 23) % 128;
            }
            return batteryInfo;
        }
        // Cache hit: the stored BatteryInfo is returned without touching the broadcast.
        int i = counterWrap + 15;
        counter = i % 128;
        BatteryInfo result;
        if (i % 2 != 0) {
            result = (BatteryInfo) batteryCache.get();
            int unused = 18 / 0;
        } else {
            result = (BatteryInfo) batteryCache.get();
        }
        return result;
    }

    public static void loadUrl(WebView webView, String str) {
        if (webView == null) {
            int i = counter + 29;
            counterWrap = i % 128;
            if (i % 2 != 0) {
                return;
            }
            throw null;
        }
        if (TextUtils.isEmpty(str)) {
            counter = (counterWrap + 67) % 128;
            return;
        }
        if (str.startsWith("a") || isSupportedPrefix(str.toLowerCase(Locale.ROOT))) {
            webView.loadUrl(str);
        }
    }

    // Parses a Content-Range value such as "bytes 0-99/200" into (start, total).
    public static Pair<Long, Long> parseContentRange(String range, long length) {
        // No null or empty range gives a null Pair, so callers must check before unboxing.
        counter = (counterWrap + 1) % 128;
        if (TextUtils.isEmpty(range)) {
            int i = counter + 87;
            counterWrap = i % 128;
            if (i % 2 != 0) {
                return null;
            }
            throw null;
        }
        // After the "bytes " prefix is removed, the text before '-' (char 45) is the start and the
        // text after '/' (char 47) is the total. Example: "bytes 0-99/200" gives (0, 200).
        String value = range.replace("bytes ", "").trim();
        int dash = value.indexOf(45);
        long start = Long.parseLong(dash >= 0 ? value.substring(0, dash) : value);
        int slash = value.indexOf(47);
        if (slash >= 0) {
            long total = Long.parseLong(value.substring(slash + 1));
            return new Pair<>(start, total);
        }
        // With no total present, the end is derived from the known length. Example: "bytes
        // 100-199" with length 100 gives (100, 200).
        return new Pair<>(start, start + length);
    }

    // Wall-clock time derived from the recorded start times and the elapsed-realtime delta.
    public static long getElapsedMillis() {
        int i = counterWrap + 33;
        counter = i % 128;
        long j;
        if (i % 2 != 0) {
            j = startWallMillis / (SystemClock.elapsedRealtime() ^ startElapsedMillis);
        } else {
            // Example: start wall 1,000,000 and start elapsed 5,000; once elapsed realtime reads
            // 8,000 the result is 1,003,000. If recordStartTimes never ran, both bases are 0 and
            // the result is just elapsed realtime since boot.
            j = startWallMillis + (SystemClock.elapsedRealtime() - startElapsedMillis);
        }
        int i2 = counter + 53;
        counterWrap = i2 % 128;
        if (i2 % 2 == 0) {
            int unused = 37 / 0;
            return j;
        }
        return j;
    }

    /**
     * Same letter-prefix filter as loadUrl, but the extra request headers in map are sent with the
     * load; webView is used without a null check, so callers must pass a non-null view.
     */
    public static void loadUrlWithHeaders(WebView webView, String str, Map<String, String> map) {
        int i = counterWrap + 75;
        counter = i % 128;
        if (i % 2 == 0) {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            if (!str.startsWith("a")) {
                counterWrap = (counter + 21) % 128;
                if (!isSupportedPrefix(str.toLowerCase(Locale.ROOT))) {
                    return;
                }
            }
            webView.loadUrl(str, map);
            counterWrap = (counter + 23) % 128;
            return;
        }
        TextUtils.isEmpty(str);
        throw null;
    }

    /**
     * Sends a GET to url with a random trace_id query parameter and header plus a portal header,
     * and reports the outcome to logRequestStats with 302 responses left out. Exceptions are
     * logged, reported with status -1 and then rethrown. headers must be non-null; z is passed
     * through to HttpClientFactory.createClient.
     */
    public static HttpResponse doGetRequest(String portal, String url, Map<String, String> headers, int connectTimeout,
            int readTimeout, boolean z) throws IOException {
        // A UUID with its dashes removed gives a 32-character hex trace id that is used in both
        // the query string and the header.
        String traceId = UUID.randomUUID().toString().replace("-", "");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("trace_id", traceId);
        StringBuilder sb = new StringBuilder(url);
        if (!url.contains("?")) {
            sb.append("?");
            counter = (counterWrap + 55) % 128;
        }
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            int i = counterWrap + 91;
            counter = i % 128;
            if (i % 2 != 0) {
                iterator.next();
                sb.toString().contains("=");
                throw null;
            }
            Map.Entry<String, String> entry = iterator.next();
            if (sb.toString().contains("=")) {
                sb.append("&");
            }
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(urlEncode(entry.getValue()));
        }
        URL requestUrl = new URL(sb.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(requestUrl);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            counterWrap = (counter + 91) % 128;
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        // addHeader appends rather than replaces, so a trace_id or portal already present in
        // headers is sent twice.
        builder.addHeader("trace_id", traceId);
        builder.addHeader("portal", portal);
        OkHttpClient client = HttpClientFactory.createClient(portal, requestUrl.getHost(), z, connectTimeout, readTimeout);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HttpResponse httpResponse;
        try {
            Response response = client.newCall(builder.build()).execute();
            httpResponse = new HttpResponse(response);
            // Request length is reported as 0 for GETs; passing true as the last argument means a
            // 302 status is not reported at all.
            logRequestStats(url, portal, elapsedRealtime, 0L, httpResponse, "", true);
        } catch (Exception e) {
            Logger.logException("HttpUtil", e);
            logRequestStats(url, portal, elapsedRealtime, 0L, null, e.getMessage(), true);
            throw e;
        }
        int i = counterWrap + 115;
        counter = i % 128;
        if (i % 2 == 0) {
            return httpResponse;
        }
        throw null;
    }

    /**
     * Calls a method declared directly on the receiver's runtime class, so inherited methods are
     * not found and raise NoSuchMethodException. Access checks are lifted only for the duration of
     * the call; any exception thrown by the target arrives wrapped in InvocationTargetException.
     */
    public static Object invokeInstanceMethod(Object receiver, String methodName, Class<?>[] paramTypes, Object[] args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        counterWrap = (counter + 101) % 128;
        Checks.checkNotNull(receiver);
        Checks.checkNotEmpty(methodName);
        Method method = receiver.getClass().getDeclaredMethod(methodName, paramTypes);
        boolean accessible = method.isAccessible();
        Object result;
        try {
            if (!accessible) {
                method.setAccessible(true);
            }
            result = method.invoke(receiver, args);
        } finally {
            // Restoring the original flag in finally keeps the Method object's state unchanged
            // even when invoke throws.
            method.setAccessible(accessible);
        }
        int i = counter + 93;
        counterWrap = i % 128;
        if (i % 2 != 0) {
            return result;
        }
        throw null;
    }

    // True when the lower-cased text starts with a letter from a to z.
    private static boolean isSupportedPrefix(String str) {
        // Empty or null text gives false; the letter-by-letter checks below return true on the
        // first match from a to z, and the final false covers digits, punctuation and non-ASCII
        // first characters.
        if (TextUtils.isEmpty(str)) {
            int i = counterWrap + 57;
            counter = i % 128;
            if (i % 2 == 0) {
                return false;
            }
            throw null;
        }
        if (!str.startsWith("a") && !str.startsWith("b")) {
            counterWrap = (counter + 9) % 128;
            if (!str.startsWith("c") && !str.startsWith("d")) {
                int i2 = counter + 15;
                counterWrap = i2 % 128;
                if (i2 % 2 == 0) {
                    str.startsWith("e");
                    throw null;
                }
                if (!str.startsWith("e") && !str.startsWith("f") && !str.startsWith("g") && !str.startsWith("h")) {
                    counterWrap = (counter + 125) % 128;
                    if (!str.startsWith("i") && !str.startsWith("j")) {
                        counterWrap = (counter + 7) % 128;
                        if (!str.startsWith("k")) {
                            int i7 = counter + 51;
                            counterWrap = i7 % 128;
                            if (i7 % 2 == 0) {
                                str.startsWith("l");
                                throw null;
                            }
                            if (!str.startsWith("l")) {
                                int i8 = counter + 25;
                                counterWrap = i8 % 128;
                                if (i8 % 2 == 0) {
                                    boolean startsWithM = str.startsWith("m");
                                    int unused = 90 / 0;
                                    if (startsWithM) {
                                        return true;
                                    }
                                } else if (str.startsWith("m")) {
                                    return true;
                                }
                                if (!str.startsWith("n") && !str.startsWith("o") && !str.startsWith("p")
                                        && !str.startsWith("q") && !str.startsWith("r")) {
                                    counter = (counterWrap + 111) % 128;
                                    if (!str.startsWith("s") && !str.startsWith("t") && !str.startsWith("u")) {
                                        int i11 = counterWrap + 97;
                                        counter = i11 % 128;
                                        if (i11 % 2 != 0) {
                                            boolean startsWithV = str.startsWith("v");
                                            int unused = 56 / 0;
                                            if (startsWithV) {
                                                return true;
                                            }
                                        } else if (str.startsWith("v")) {
                                            return true;
                                        }
                                        if (!str.startsWith("w") && !str.startsWith("x") && !str.startsWith("y")
                                                && !str.startsWith("z")) {
                                            counterWrap = (counter + 63) % 128;
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Builds a 16-character string by drawing each character independently from the 62 letters and
     * digits, so there are 62^16 possible outputs; a new Random is created on each call.
     */
    public static String randomAlphanumeric() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        counterWrap = (counter + 5) % 128;
        for (int i = 0; i < 16; i++) {
            sb.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(random.nextInt(62)));
        }
        String result = sb.toString();
        counterWrap = (counter + 69) % 128;
        return result;
    }

    // True when the device has a back-facing camera.
    public static boolean isAdFlagEnabled() {
        // Facing value 0 is Camera.CameraInfo.CAMERA_FACING_BACK.
        counterWrap = (counter + 125) % 128;
        boolean hasCamera = hasCameraFacing(0);
        int i = counter + 83;
        counterWrap = i % 128;
        if (i % 2 != 0) {
            return hasCamera;
        }
        throw null;
    }

    // Rebuilds a string from the delta-encoded bytes in encodedBytes.
    private static void decodeByteString(byte lengthSeed, byte valueSeed, byte indexSeed, Object[] out) {
        // Decoder layout: the output length is lengthSeed + 14, the first byte is 103 - valueSeed
        // * 6, and the deltas are read from encodedBytes starting at index 71 - indexSeed.
        int i = counterWrap + 117;
        int mixed = i % 128;
        counter = mixed;
        int length = lengthSeed + 14;
        int value = 103 - valueSeed * 6;
        byte[] data = encodedBytes;
        // Each call consumes length - 1 deltas, so the seeds must keep index + length - 1 inside
        // encodedBytes or an ArrayIndexOutOfBoundsException follows.
        int index = 71 - indexSeed;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            mixed += 11;
            counterWrap = mixed % 128;
            if (mixed % 2 == 0) {
                throw null;
            }
            position = 0;
            value = value + last - 2;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            // The length must be at least 1, since the first byte is written before the end test
            // runs.
            bytes[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor builds each char as the unsigned byte value with a zero
                // high byte, giving one char per byte without a charset lookup.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = data[index];
            index++;
            // Each byte is the previous one plus the table delta minus 2. Example: a start of 100
            // followed by deltas 3 and 1 yields 100, 101, 99.
            value = value + delta - 2;
        }
    }

    /**
     * Returns the trimmed text, or "" for null or empty input. Example: "  a b " gives "a b", and
     * "   " trims to "".
     */
    public static String trimOrEmpty(String str) {
        int i = counter + 71;
        counterWrap = i % 128;
        if (i % 2 != 0) {
            if (!TextUtils.isEmpty(str)) {
                return str.trim();
            }
        } else {
            boolean empty = TextUtils.isEmpty(str);
            int unused = 53 / 0;
            if (!empty) {
                return str.trim();
            }
        }
        counter = (counterWrap + 55) % 128;
        int i2 = counter + 51;
        counterWrap = i2 % 128;
        if (i2 % 2 != 0) {
            return "";
        }
        throw null;
    }

    /**
     * Copies map entries into jSONObject's "ext" object, skipping every key that starts with
     * "san_"; a null map does nothing. Only JSONException is caught, so a null key in map throws
     * NullPointerException to the caller.
     */
    public static void putExtras(JSONObject jSONObject, Map<String, String> map) {
        if (map == null) {
            return;
        }
        try {
            // optJSONObject returns null both when "ext" is absent and when it holds a non-object
            // value, and in either case it is replaced by a new object built from map.
            JSONObject ext = jSONObject.optJSONObject("ext");
            if (ext == null) {
                JSONObject newExt = new JSONObject();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    counterWrap = (counter + 109) % 128;
                    // With org.json, a null value removes the key rather than storing null, so
                    // null entries leave no trace in "ext".
                    if (!entry.getKey().startsWith("san_")) {
                        newExt.put(entry.getKey(), entry.getValue());
                    }
                }
                jSONObject.put("ext", newExt);
                return;
            }
            counterWrap = (counter + 15) % 128;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey().startsWith("san_")) {
                    continue;
                }
                int i = counter + 83;
                counterWrap = i % 128;
                ext.put(entry.getKey(), entry.getValue());
                if (i % 2 == 0) {
                    throw null;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the id supplier used by getLannerexId and ensureLannerexIdHelper; passing null
     * makes the next getLannerexId call create a default helper again.
     */
    public static void setLannerexIdHelper(ILannerexIdHelper iLannerexIdHelper) {
        int current = counter;
        int i = current + 33;
        counterWrap = i % 128;
        boolean odd = i % 2 != 0;
        lannerexIdHelper = iLannerexIdHelper;
        if (odd) {
            current += 121;
            counterWrap = current % 128;
            if (current % 2 != 0) {
                return;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Names the bucket of ascending thresholds fArr that holds f, with each bound formatted by
     * formatDuration; fArr must be non-empty. Example with {5, 30, 60}: f = 2 gives "<5s", f = 10
     * gives ">=5s, <30s", f = 30 gives ">=30s, <1m", and f = 100 gives ">=1m".
     */
    public static String formatRange(float f, float[] fArr) {
        counter = (counterWrap + 9) % 128;
        int i = 0;
        while (true) {
            if (i >= fArr.length) {
                // Past the last threshold, the bucket is open-ended above it.
                return ">=" + formatDuration(fArr[fArr.length - 1]);
            }
            // An exact hit prints as a single value only for the first threshold or when the
            // previous threshold is exactly 1 lower. Example: with {1, 2, 5}, f = 2 gives "2s",
            // but f = 5 falls through to the next bucket.
            if (Float.compare(f, fArr[i]) == 0) {
                counterWrap = (counter + 27) % 128;
                if (i == 0 || fArr[i] - fArr[i - 1] == 1.0F) {
                    return formatDuration(fArr[i]);
                }
            }
            if (f < fArr[i]) {
                if (i == 0) {
                    String result = "<" + formatDuration(fArr[i]);
                    int i2 = counter + 59;
                    counterWrap = i2 % 128;
                    if (i2 % 2 != 0) {
                        return result;
                    }
                    throw null;
                }
                // f lies between two thresholds, so both bounds are printed, with the lower one
                // inclusive.
                return ">=" + formatDuration(fArr[i - 1]) + ", <" + formatDuration(fArr[i]);
            }
            int i3 = counterWrap + 23;
            counter = i3 % 128;
            if (i3 % 2 != 0) {
                i += 25;
                continue;
            }
            i++;
        }
    }

    /**
     * Form-encodes str as UTF-8, so a space becomes "+" and "&" becomes "%26".
     */
    private static String urlEncode(String str) {
        counterWrap = (counter + 39) % 128;
        String encoded;
        try {
            encoded = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // A null return is appended by the callers' StringBuilders as the literal text "null".
            return null;
        }
        int i = counterWrap + 123;
        counter = i % 128;
        if (i % 2 == 0) {
            return encoded;
        }
        throw null;
    }

    /**
     * Checks the lower-cased text against two prefixes rebuilt by decodeString and returns true
     * when either one matches; empty or null input gives false.
     */
    public static boolean isAllowedUrl(String str) {
        int i = counter + 99;
        counterWrap = i % 128;
        if (i % 2 != 0) {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            // Lower-casing uses the default locale, so the comparison depends on the device
            // language settings.
            String lowerCase = str.toLowerCase();
            int[] iArr = {-2032509420, -1563487304, -2035907127, 1354250865};
            int length = (byte) KeyEvent.getModifierMetaStateMask() + 8;
            Object[] objArr = new Object[1];
            // decodeString keeps only the first length characters of its output, and here the
            // length is computed through a platform call.
            decodeString(iArr, length, objArr);
            if (!lowerCase.startsWith(((String) objArr[0]).intern())) {
                int[] iArr2 = {-2032509420, -1563487304, 157866190, 2096964645};
                int length2 = 8 - View.resolveSizeAndState(0, 0, 0);
                Object[] objArr2 = new Object[1];
                decodeString(iArr2, length2, objArr2);
                if (!lowerCase.startsWith(((String) objArr2[0]).intern())) {
                    counterWrap = (counter + 33) % 128;
                    int i2 = counterWrap + 121;
                    counter = i2 % 128;
                    if (i2 % 2 == 0) {
                        return false;
                    }
                    throw null;
                }
            }
            return true;
        }
        TextUtils.isEmpty(str);
        throw null;
    }

    /**
     * Starts a system settings screen; the wireless screen is picked only on the odd parity path
     * and for SDK levels up to 50, and the general screen otherwise.
     */
    public static void openSettings(Context context) {
        int i = counterWrap + 103;
        counter = i % 128;
        boolean odd = i % 2 != 0;
        try {
            Intent intent;
            if (odd && Build.VERSION.SDK_INT <= 50) {
                intent = new Intent("android.settings.WIRELESS_SETTINGS");
            } else {
                intent = new Intent("android.settings.SETTINGS");
            }
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when context is not an
            // Activity.
            intent.setFlags(268435456);
            context.startActivity(intent);
        } catch (Exception unused) {
            return;
        }
        counterWrap = (counter + 123) % 128;
    }

    /**
     * Builds the "user" object with the lannerex id, the limit-ad-tracking flag and a buy type of
     * 1 or 2.
     */
    private static JSONObject buildUserInfo(Context context) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("lannerex_id", getLannerexId());
        Boolean limitAdTracking;
        // Without consent the ad-id lookup is skipped and the flag is reported as false; with
        // consent it is true only when an ad-id record exists and says tracking is limited.
        if (GdprHelper.hasConsent()) {
            AdIdHelper.AdIdInfo adIdInfo = AdIdHelper.getAdIdInfo(context);
            boolean limited = false;
            if (adIdInfo != null && adIdInfo.isLimitAdTrackingEnabled()) {
                counter = (counterWrap + 33) % 128;
                limited = true;
            } else {
                counterWrap = (counter + 9) % 128;
            }
            limitAdTracking = limited;
        } else {
            counter = (counterWrap + 105) % 128;
            limitAdTracking = Boolean.FALSE;
        }
        jSONObject.put("limit_ad_tracking", limitAdTracking);
        int buyType = 1;
        if (SdkInfo.isBuyTypeOne()) {
            counter = (counterWrap + 79) % 128;
        } else {
            buyType = 2;
        }
        jSONObject.put("buy_type", buyType);
        return jSONObject;
    }

    /**
     * Returns true when getNetworkFlags reports any connection, Wi-Fi or otherwise, and false when
     * neither flag is set.
     */
    public static boolean canShowAd(Context context) {
        int i = counter + 29;
        counterWrap = i % 128;
        boolean odd = i % 2 != 0;
        Pair<Boolean, Boolean> networkFlags = getNetworkFlags(context);
        if (odd) {
            if (!networkFlags.first && !networkFlags.second) {
                return false;
            }
            int i2 = counter + 1;
            counterWrap = i2 % 128;
            if (i2 % 2 == 0) {
                int unused = 2 / 0;
                return true;
            }
            return true;
        }
        networkFlags.first.booleanValue();
        throw null;
    }

    /**
     * Writes the int in little-endian byte order. Example: 0x12345678 gives {0x78, 0x56, 0x34,
     * 0x12}, and -1 gives four -1 bytes.
     */
    public static byte[] intToBytes(int number) {
        byte[] bytes = new byte[4];
        int i = 0;
        while (i < 4) {
            counterWrap = (counter + 89) % 128;
            bytes[i] = (byte) number;
            number >>= 8;
            i++;
            counter = (counterWrap + 83) % 128;
        }
        return bytes;
    }

    /**
     * Resolves ".", ".." and symbolic links through the file system; on IOException the input is
     * returned unchanged. Example: "/a/./b/../c" gives "/a/c" when no links are involved.
     */
    public static String getCanonicalPath(String path) {
        String canonicalPath;
        try {
            canonicalPath = new File(path).getCanonicalPath();
        } catch (IOException e) {
            return path;
        }
        int i = counter + 111;
        counterWrap = i % 128;
        if (i % 2 != 0) {
            return canonicalPath;
        }
        throw null;
    }

    // first: connected on a network other than Wi-Fi, second: connected on Wi-Fi
    public static Pair<Boolean, Boolean> getNetworkFlags(Context context) {
        int i = counter + 19;
        counterWrap = i % 128;
        boolean isWifiConnected = false;
        boolean isMobileConnected = i % 2 == 0;
        NetworkInfo apn = null;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService("connectivity");
            if (manager != null) {
                apn = manager.getActiveNetworkInfo();
            }
        } catch (Exception e) {
            apn = null;
        }
        try {
            // Only a network that is both connected and in the CONNECTED state counts; otherwise
            // both flags stay false.
            if (apn != null && apn.isConnected() && apn.getState() == NetworkInfo.State.CONNECTED) {
                counter = (counterWrap + 71) % 128;
                int type = apn.getType();
                // Type 0 is ConnectivityManager.TYPE_MOBILE, and on the normal path type 1
                // (TYPE_WIFI) sets only the second flag and returns.
                if (type != 0) {
                    int i2 = counter + 89;
                    counterWrap = i2 % 128;
                    if (i2 % 2 == 0 ? type == 0 : type == 1) {
                        isWifiConnected = true;
                        return new Pair<>(isMobileConnected, isWifiConnected);
                    }
                }
                // Mobile and every other connected non-Wi-Fi type, such as Ethernet, set the first
                // flag.
                isMobileConnected = true;
            }
        } catch (Exception e) {
            // A failure while reading the network info resets the first flag; the Wi-Fi flag stays
            // false because a Wi-Fi hit has already returned.
            isMobileConnected = false;
        }
        return new Pair<>(isMobileConnected, isWifiConnected);
    }

    /**
     * Adds a "geo" object with lat and lon parsed as floats when GeoHelper has a location. A
     * non-numeric or null coordinate string throws NumberFormatException or NullPointerException
     * to the caller rather than JSONException.
     */
    public static void putGeo(JSONObject jSONObject) throws JSONException {
        counter = (counterWrap + 63) % 128;
        Pair location = GeoHelper.getLocation();
        if (location == null) {
            counterWrap = (counter + 111) % 128;
            return;
        }
        JSONObject geo = new JSONObject();
        geo.put("lat", Float.valueOf((String) location.first));
        geo.put("lon", Float.valueOf((String) location.second));
        jSONObject.put("geo", geo);
    }

    /**
     * Reads one system property by running the getprop command and keeping the first line of its
     * output. The class lock serializes these process launches.
     */
    public static String getSystemProperty(String str) {
        String value;
        synchronized (CommonUtils.class) {
            value = "";
            BufferedReader bufferedReader = null;
            Process process = null;
            try {
                // A failure to start the process or to read from it is swallowed and leaves the
                // value as "".
                process = Runtime.getRuntime().exec("getprop ".concat(String.valueOf(str)));
                bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                // Only the first line is kept; if the command prints nothing at all, readLine
                // gives null and null is returned.
                value = bufferedReader.readLine();
            } catch (Throwable ignored) {
            }
            // The reader is closed and the child process destroyed on every path, including after
            // a failure.
            MiscUtils.closeQuietly(bufferedReader);
            if (process != null) {
                process.destroy();
            }
        }
        return value;
    }

    /**
     * Writes the "app_info", "user" and "device_info" objects plus "ts" and "is_ex" into
     * jSONObject; a null context leaves it untouched. Package details come from a reflective
     * PackageInfo lookup, and if that fails they stay at 0 or null while the rest is still filled.
     */
    public static void fillAppParams(Context context, JSONObject jSONObject) throws JSONException {
        if (context == null) {
            return;
        }
        JSONObject appInfo = new JSONObject();
        String packageValue = null;
        int versionCode = 0;
        String versionName = null;
        long installAge = 0L;
        long updateAge = 0L;
        try {
            byte[] data = encodedBytes;
            Object target;
            try {
                Object[] className = new Object[1];
                // The seeds are taken from fixed entries of encodedBytes, so changing that table
                // changes the class and method names rebuilt here.
                decodeByteString((byte) (data[9] - 1), data[26], (byte) (data[24] - 1), className);
                Class<?> targetClass = Class.forName((String) className[0]);
                byte nameSeed = data[4];
                Object[] methodName = new Object[1];
                decodeByteString((byte) -data[22], nameSeed, nameSeed, methodName);
                // The result of a no-argument method invoked reflectively on context becomes the
                // receiver of the package lookup below.
                target = targetClass.getMethod((String) methodName[0], (Class<?>[]) null)
                        .invoke(context, (Object[]) null);
            } catch (Throwable t) {
                // InvocationTargetException is unwrapped so that the outer catch sees the real
                // cause; an Error passes the outer catch(Exception) and propagates to the caller.
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }
            String packageName = context.getPackageName();
            PackageInfo packageInfo;
            try {
                Object[] args = new Object[2];
                args[1] = 0;
                args[0] = packageName;
                Object[] className = new Object[1];
                decodeByteString(data[7], data[26], (byte) 32, className);
                Class<?> sourceClass = Class.forName((String) className[0]);
                byte nameSeed = data[4];
                Object[] methodName = new Object[1];
                decodeByteString(nameSeed, nameSeed, (byte) (nameSeed | 0x43), methodName);
                // The lookup is called with this app's package name and flags 0, and its result is
                // cast to PackageInfo.
                packageInfo = (PackageInfo) sourceClass.getMethod((String) methodName[0], String.class, int.class)
                        .invoke(target, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
            // Ages are the current time minus the install and last-update times. Example: first
            // install at 1,000 ms with now at 61,000 ms gives 60,000.
            installAge = System.currentTimeMillis() - packageInfo.firstInstallTime;
            updateAge = System.currentTimeMillis() - packageInfo.lastUpdateTime;
            packageValue = MiscUtils.queryPackageAttribute(context, context.getPackageName());
        } catch (Exception e) {
            Logger.error("ParamsUtil", "#createAppInfo error :" + e.getMessage());
        }
        int appInfoFlag = AppInfoUtils.flag;
        appInfo.put("app_pkg", AppInfoUtils.getAppPackageName(ContextHolder.getContext()));
        appInfo.put("app_ver", versionCode);
        if (!TextUtils.isEmpty(versionName)) {
            appInfo.put("app_vername", versionName);
        }
        appInfo.put("channel", AppInfoUtils.getChannel(ContextHolder.getContext()));
        appInfo.put("app_key", AppInfoUtils.getAppKey(context));
        appInfo.put("init_time", SdkInfo.getInitTime(context));
        // Clamping at 0 keeps the age from going negative when the device clock is behind the
        // install time.
        appInfo.put("i_ms", Math.max(0L, installAge));
        int[] iArr = {436518224, -786326618, -2119559930, -158660788, 673975284, 457789550};
        // Color.red(0) is 0, so nine characters of the decoded key are kept.
        int keyLength = 9 - Color.red(0);
        Object[] objArr = new Object[1];
        decodeString(iArr, keyLength, objArr);
        // When packageValue is null, org.json drops the key instead of storing null.
        appInfo.put(((String) objArr[0]).intern(), packageValue);
        appInfo.put("u_ms", Math.max(0L, updateAge));
        appInfo.put("s_c", "SAN");
        appInfo.put("san_sdk_ver", SdkInfo.getSdkVersion());
        jSONObject.put("app_info", appInfo);
        JSONObject user = new JSONObject();
        user.put("lannerex_id", getLannerexId());
        user.put("buy_type", SdkInfo.isBuyTypeOne() ? 1 : 2);
        jSONObject.put("user", user);
        JSONObject deviceInfo = new JSONObject();
        Resources resources = context.getResources();
        deviceInfo.put("device_type", DeviceUtils.getDeviceType(context).toString());
        deviceInfo.put("os_type", "android");
        deviceInfo.put("os_ver", Build.VERSION.SDK_INT);
        deviceInfo.put("screen_width", resources.getDisplayMetrics().widthPixels);
        deviceInfo.put("screen_height", resources.getDisplayMetrics().heightPixels);
        deviceInfo.put("brand", Build.BRAND);
        deviceInfo.put("manufacturer", Build.MANUFACTURER);
        deviceInfo.put("device_model", Build.MODEL);
        deviceInfo.put("dpi", resources.getDisplayMetrics().densityDpi);
        deviceInfo.put("network", NetworkStatus.get(context).getNetworkType());
        int mobileNetwork = NetworkStatus.get(context).getMobileNetworkType();
        // -1001 marks an unavailable mobile network type, and then the key is left out.
        if (mobileNetwork != -1001) {
            deviceInfo.put("mobile_network", mobileNetwork);
        }
        deviceInfo.put("cpu_bit", DeviceUtils.is64Bit() ? "64" : "32");
        deviceInfo.put("timezone", DeviceUtils.getTimezone());
        deviceInfo.put("lang", resources.getConfiguration().locale.getLanguage());
        deviceInfo.put("country", resources.getConfiguration().locale.getCountry());
        // A null BatteryInfo, when the broadcast is missing, leaves "battery_info" out of the
        // object.
        deviceInfo.put("battery_info", getBatteryInfo(context));
        deviceInfo.put("gaid", DeviceUtils.getGaid(context));
        deviceInfo.put("oaid", OaidHelper.getOaid(context));
        deviceInfo.put("cpu_abi", DeviceUtils.getCpuAbi());
        if (MiuiUtils.isMiui()) {
            String miuiCode;
            synchronized (MiuiUtils.class) {
                // This holds the MiuiUtils class lock and then takes the CommonUtils class lock
                // inside getSystemProperty; other code that nests these two locks should take them
                // in the same order.
                miuiCode = getSystemProperty("ro.miui.ui.version.code");
            }
            deviceInfo.put("miui_code", miuiCode);
            deviceInfo.put("miui_name", MiuiUtils.getMiuiVersionName());
        }
        // IP and location are sent only when IpGeoConfig allows it; the IP is the last value saved
        // under "ip" in the "ad_settings" store, or "" if none was saved.
        if (IpGeoConfig.isEnabled(context)) {
            deviceInfo.put("ip", new SettingsStore(ContextHolder.getContext(), "ad_settings").getString("ip", ""));
            Pair location = GeoHelper.getLocation();
            if (location != null) {
                JSONObject geo = new JSONObject();
                geo.put("lat", Float.valueOf((String) location.first));
                geo.put("lon", Float.valueOf((String) location.second));
                deviceInfo.put("geo", geo);
            }
        }
        jSONObject.put("device_info", deviceInfo);
        jSONObject.put("ts", System.currentTimeMillis());
        jSONObject.put("is_ex", AppInfoUtils.isEx(context));
    }

    /**
     * Replaces the shared listener; passing null makes the next getCloudConfigListener call
     * install a fresh default.
     */
    public static void setCloudConfigListener(ICloudConfigListener cloudConfigListener) {
        int i = counter + 75;
        counterWrap = i % 128;
        cloudConfig = cloudConfigListener;
        if (i % 2 == 0) {
            int unused = 77 / 0;
        }
        int i2 = counterWrap + 89;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Returns the id from the current helper, creating a DefaultLannerexIdHelper first when none
     * is set.
     */
    public static String getLannerexId() {
        int i = counter + 125;
        counterWrap = i % 128;
        if (i % 2 == 0) {
            ILannerexIdHelper helper = lannerexIdHelper;
            int unused = 67 / 0;
            if (helper != null) {
                return lannerexIdHelper.getLannerexId();
            }
        } else if (lannerexIdHelper != null) {
            return lannerexIdHelper.getLannerexId();
        }
        lannerexIdHelper = new DefaultLannerexIdHelper((byte) 0);
        counter = (counterWrap + 17) % 128;
        return lannerexIdHelper.getLannerexId();
    }

    /**
     * Adds the id, the user object from buildUserInfo, the app key and MIUI details to params.
     */
    public static void fillUserParams(Context context, JSONObject params) throws JSONException {
        params.put("lannerex_id", getLannerexId());
        params.put("user", buildUserInfo(context));
        params.put("app_key", AppInfoUtils.getAppKey(context));
        if (MiuiUtils.isMiui()) {
            String prop;
            synchronized (MiuiUtils.class) {
                prop = getSystemProperty("ro.miui.ui.version.code");
            }
            params.put("miui_code", prop);
            params.put("miui_name", MiuiUtils.getMiuiVersionName());
        }
        // Advertising identifiers are added only when GDPR consent is present; without it the
        // method returns after the fields above.
        if (!GdprHelper.hasConsent()) {
            return;
        }
        params.put("gaid", DeviceUtils.getGaid(context));
        params.put("oaid", OaidHelper.getOaid(context));
    }

    // Normally checks for a front-facing camera.
    public static boolean isFlagSet() {
        int i = counter + 91;
        counterWrap = i % 128;
        return i % 2 == 0 ? hasCameraFacing(0) : hasCameraFacing(1);
    }

    /**
     * Reads the "mads_ad_dl_config" JSON from the cloud config and returns its boolean at a key
     * rebuilt by decodeString. An empty config, invalid JSON or a missing or non-boolean key all
     * give false.
     */
    public static boolean isDlConfigEnabled() {
        counterWrap = (counter + 87) % 128;
        Context context = ContextHolder.getContext();
        String configString = getCloudConfigListener().getStringConfig(context, "mads_ad_dl_config", "");
        if (!TextUtils.isEmpty(configString)) {
            boolean enabled;
            try {
                JSONObject jSONObject = new JSONObject(configString);
                int[] iArr = {-148366593, 1829160582, -934533124, 301200151, -693568912, 875316727, 1187022614,
                        -1327447701, -1206486995, -831961266};
                // The shift gives 0 for any fade duration below 65,536 ms, so in practice the
                // decoded key keeps 17 characters.
                int keyLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17;
                Object[] objArr = new Object[1];
                decodeString(iArr, keyLength, objArr);
                enabled = jSONObject.getBoolean(((String) objArr[0]).intern());
            } catch (Exception unused) {
                return false;
            }
            int i = counterWrap + 47;
            counter = i % 128;
            if (i % 2 == 0) {
                return enabled;
            }
            throw null;
        }
        return false;
    }

    /**
     * Extended form of fillAppParams: it builds the same app and device fields and adds SDK
     * version numbers, storage, memory and sensor data, an "ext" object of consent and install
     * flags, and enable_action_tracker. The user object here comes from buildUserInfo, so it also
     * carries limit_ad_tracking.
     */
    public static void fillAppParamsExtended(Context context, JSONObject jSONObject) throws JSONException {
        if (context == null) {
            return;
        }
        JSONObject appInfo = new JSONObject();
        int versionCode = 0;
        String versionName = null;
        long installAge = 0L;
        long updateAge = 0L;
        String packageValue = null;
        try {
            byte[] data = encodedBytes;
            Object target;
            try {
                Object[] className = new Object[1];
                decodeByteString((byte) (data[9] - 1), data[26], (byte) (data[24] - 1), className);
                Class<?> targetClass = Class.forName((String) className[0]);
                byte nameSeed = data[4];
                Object[] methodName = new Object[1];
                decodeByteString((byte) -data[22], nameSeed, nameSeed, methodName);
                target = targetClass.getMethod((String) methodName[0], (Class<?>[]) null)
                        .invoke(context, (Object[]) null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }
            String packageName = context.getPackageName();
            PackageInfo packageInfo;
            try {
                Object[] args = new Object[2];
                args[1] = 0;
                args[0] = packageName;
                Object[] className = new Object[1];
                decodeByteString(data[7], data[26], (byte) 32, className);
                Class<?> sourceClass = Class.forName((String) className[0]);
                byte nameSeed = data[4];
                Object[] methodName = new Object[1];
                decodeByteString(nameSeed, nameSeed, (byte) (nameSeed | 0x43), methodName);
                packageInfo = (PackageInfo) sourceClass.getMethod((String) methodName[0], String.class, int.class)
                        .invoke(target, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
            installAge = System.currentTimeMillis() - packageInfo.firstInstallTime;
            updateAge = System.currentTimeMillis() - packageInfo.lastUpdateTime;
            packageValue = MiscUtils.queryPackageAttribute(context, context.getPackageName());
        } catch (Exception e) {
            Logger.error("ParamsUtil", "#createAppInfo error :" + e.getMessage());
            packageValue = null;
        }
        int appInfoFlag = AppInfoUtils.flag;
        appInfo.put("app_pkg", AppInfoUtils.getAppPackageName(ContextHolder.getContext()));
        appInfo.put("app_ver", versionCode);
        if (!TextUtils.isEmpty(versionName)) {
            appInfo.put("app_vername", versionName);
        }
        appInfo.put("channel", AppInfoUtils.getChannel(ContextHolder.getContext()));
        appInfo.put("app_key", AppInfoUtils.getAppKey(context));
        appInfo.put("init_time", SdkInfo.getInitTime(context));
        appInfo.put("i_ms", Math.max(0L, installAge));
        int[] iArr = {436518224, -786326618, -2119559930, -158660788, 673975284, 457789550};
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() returns 0.0, so the sign term is 0 and nine characters are
        // kept, the same key length as in fillAppParams.
        int keyLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9;
        Object[] objArr = new Object[1];
        decodeString(iArr, keyLength, objArr);
        appInfo.put(((String) objArr[0]).intern(), packageValue);
        appInfo.put("u_ms", Math.max(0L, updateAge));
        appInfo.put("sdk_channel", "SAN");
        // The constant 5000021 is sent under both mads_sdk_ver and sdk_ver, while san_sdk_ver
        // comes from SdkInfo.
        appInfo.put("mads_sdk_ver", 5000021);
        appInfo.put("san_sdk_ver", SdkInfo.getSdkVersion());
        appInfo.put("sdk_ver", 5000021);
        jSONObject.put("app_info", appInfo);
        jSONObject.put("user", buildUserInfo(context));
        JSONObject deviceInfo = new JSONObject();
        Resources resources = context.getResources();
        deviceInfo.put("device_type", DeviceUtils.getDeviceType(context).toString());
        deviceInfo.put("os_type", "android");
        deviceInfo.put("os_ver", Build.VERSION.SDK_INT);
        deviceInfo.put("screen_width", resources.getDisplayMetrics().widthPixels);
        deviceInfo.put("screen_height", resources.getDisplayMetrics().heightPixels);
        deviceInfo.put("brand", Build.BRAND);
        deviceInfo.put("manufacturer", Build.MANUFACTURER);
        deviceInfo.put("device_model", Build.MODEL);
        deviceInfo.put("dpi", resources.getDisplayMetrics().densityDpi);
        deviceInfo.put("network", NetworkStatus.get(context).getNetworkType());
        int mobileNetwork = NetworkStatus.get(context).getMobileNetworkType();
        if (mobileNetwork != -1001) {
            deviceInfo.put("mobile_network", mobileNetwork);
        }
        deviceInfo.put("cpu_bit", DeviceUtils.is64Bit() ? "64" : "32");
        deviceInfo.put("timezone", DeviceUtils.getTimezone());
        deviceInfo.put("lang", resources.getConfiguration().locale.getLanguage());
        deviceInfo.put("country", resources.getConfiguration().locale.getCountry());
        deviceInfo.put("battery_info", getBatteryInfo(context));
        deviceInfo.put("gaid", DeviceUtils.getGaid(context));
        deviceInfo.put("oaid", OaidHelper.getOaid(context));
        deviceInfo.put("cpu_abi", DeviceUtils.getCpuAbi());
        if (MiuiUtils.isMiui()) {
            String miuiCode;
            synchronized (MiuiUtils.class) {
                miuiCode = getSystemProperty("ro.miui.ui.version.code");
            }
            deviceInfo.put("miui_code", miuiCode);
            deviceInfo.put("miui_name", MiuiUtils.getMiuiVersionName());
        }
        if (IpGeoConfig.isEnabled(context)) {
            deviceInfo.put("ip", new SettingsStore(ContextHolder.getContext(), "ad_settings").getString("ip", ""));
            // putGeo adds "geo" only when a location exists; bad coordinate text throws to the
            // caller here too.
            putGeo(deviceInfo);
        }
        deviceInfo.put("rom", DeviceUtils.getRomSize());
        deviceInfo.put("free_rom", DeviceUtils.getFreeRomSize());
        deviceInfo.put("ram", DeviceUtils.getRamSize());
        deviceInfo.put("sensor", DeviceUtils.getSensors());
        jSONObject.put("device_info", deviceInfo);
        JSONObject ext = new JSONObject();
        // Consent is reported as a boolean, while the two install checks below are sent as the
        // strings "1" or "0".
        ext.put("gdpr_consent", GdprHelper.hasConsent());
        ext.put("support_mraidjs", 1);
        // The flag reflects whether the com.android.vending package is installed.
        ext.put("gp", Checks.isAppInstalled(context, "com.android.vending") ? "1" : "0");
        ext.put("qz", Checks.isAppInstalled(context, PackageNames.qzPackageName) ? "1" : "0");
        jSONObject.put("ext", ext);
        jSONObject.put("ts", System.currentTimeMillis());
        jSONObject.put("enable_action_tracker", 1);
        jSONObject.put("is_ex", AppInfoUtils.isEx(context));
    }

    /**
     * Walks the cameras reported by the legacy Camera API and returns true at the first one whose
     * facing matches; any failure while counting or querying the cameras gives false.
     */
    private static boolean hasCameraFacing(int facing) {
        counter = (counterWrap + 41) % 128;
        int numberOfCameras;
        Camera.CameraInfo cameraInfo;
        try {
            numberOfCameras = Camera.getNumberOfCameras();
            cameraInfo = new Camera.CameraInfo();
        } catch (Throwable unused) {
            return false;
        }
        counterWrap = (counter + 51) % 128;
        try {
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                // Facing 0 is the back camera and 1 the front, matching Camera.CameraInfo.
                if (facing == cameraInfo.facing) {
                    return true;
                }
            }
        } catch (Throwable unused) {
        }
        return false;
    }

    /**
     * Picks the largest unit the value reaches (days from 86400, hours from 3600, minutes from 60,
     * otherwise seconds) and prints at most one decimal with a dot separator. Example: 90 gives
     * "1.5m", 5400 gives "1.5h", and 59.99 rounds to "60s" because the unit is chosen before
     * rounding.
     */
    private static String formatDuration(float f) {
        int current = counter;
        counterWrap = (current + 15) % 128;
        long unit;
        String suffix;
        if (f >= 60.0F) {
            current += 39;
            counterWrap = current % 128;
            if (current % 2 == 0) {
                throw null;
            }
            unit = 60L;
            suffix = "m";
        } else {
            unit = 1L;
            suffix = "s";
        }
        if (f >= 3600.0F) {
            int i = counterWrap + 7;
            counter = i % 128;
            if (i % 2 != 0) {
                int unused = 2 / 0;
            }
            suffix = "h";
            unit = 3600L;
        }
        if (f >= 86400.0F) {
            unit = 86400L;
            suffix = "d";
        }
        float value = f / unit;
        // Locale.US symbols keep the decimal separator a dot on every device, so the output does
        // not depend on the user's language.
        return new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(value) + suffix;
    }

    /**
     * Decodes standard Base64 into text with the platform default charset. On failure it retries
     * with every '=' removed, and if that also fails it schedules a DecodeErrorTask and returns
     * the stripped input.
     */
    public static String decodeBase64(String str) {
        String decoded;
        try {
            decoded = new String(Base64.decode(str, 0));
        } catch (Throwable unused) {
            try {
                // Padding is removed from the whole string, not only from the end.
                str = str.replaceAll("=", "");
                return new String(Base64.decode(str, 0));
            } catch (Throwable unused2) {
                // A null input ends up here and returns null after the task is scheduled.
                TaskHelper.getInstance().run(new DecodeErrorTask(str));
                return str;
            }
        }
        counter = (counterWrap + 47) % 128;
        return decoded;
    }

    /**
     * GET with caller-supplied query parameters; trace_id is put into the caller's params map, so
     * that map must be mutable and keeps the entry after the call. The order of the parameters
     * follows the map's iteration order.
     */
    public static HttpResponse doGetWithParams(String portal, String url, Map<String, String> headers,
            Map<String, String> params, int connectTimeout, int readTimeout) throws IOException {
        String traceId = UUID.randomUUID().toString().replace("-", "");
        params.put("trace_id", traceId);
        StringBuilder sb = new StringBuilder(url);
        if (!url.contains("?")) {
            sb.append("?");
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.toString().contains("=")) {
                sb.append("&");
                counterWrap = (counter + 93) % 128;
            }
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(urlEncode(entry.getValue()));
            counter = (counterWrap + 45) % 128;
        }
        URL requestUrl = new URL(sb.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(requestUrl);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            counter = (counterWrap + 51) % 128;
            // A header that addHeader rejects, such as one with illegal characters, is skipped
            // silently and the request still goes out.
            try {
                builder.addHeader(entry.getKey(), entry.getValue());
            } catch (Exception unused) {
            }
        }
        builder.addHeader("trace_id", traceId);
        builder.addHeader("portal", portal);
        // Unlike doGetRequest, true is always passed here, and 302 responses are still reported to
        // logRequestStats.
        OkHttpClient client = HttpClientFactory.createClient(portal, requestUrl.getHost(), true, connectTimeout,
                readTimeout);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        try {
            Response response = client.newCall(builder.build()).execute();
            HttpResponse httpResponse = new HttpResponse(response);
            logRequestStats(url, portal, elapsedRealtime, 0L, httpResponse, "", false);
            return httpResponse;
        } catch (Exception e) {
            e.printStackTrace();
            logRequestStats(url, portal, elapsedRealtime, 0L, null, e.getMessage(), false);
            throw e;
        }
    }

    /**
     * Returns the string value for the key str from the cloud config listener, with "" when the
     * listener has no value.
     */
    public static String getConfigString(Context context, String str) {
        int i = counterWrap + 99;
        counter = i % 128;
        if (i % 2 == 0) {
            String configString = getCloudConfigListener().getStringConfig(context, str, "");
            counterWrap = (counter + 61) % 128;
            return configString;
        }
        getCloudConfigListener().getStringConfig(context, str, "");
        throw null;
    }

    /**
     * Sends a HEAD request with trace_id and portal headers and a fixed 15-second connect and read
     * timeout; the outcome is not reported to logRequestStats.
     */
    public static HttpResponse headRequest(String portal, String url) throws IOException {
        String traceId = UUID.randomUUID().toString().replace("-", "");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        StringBuilder sb = new StringBuilder(url);
        if (!url.contains("?")) {
            int i = counter + 31;
            counterWrap = i % 128;
            if (i % 2 == 0) {
                sb.append("?");
                throw null;
            }
            sb.append("?");
        }
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            int i = counter + 19;
            counterWrap = i % 128;
            if (i % 2 != 0) {
                Map.Entry<String, String> entry = iterator.next();
                if (sb.toString().contains("=")) {
                    sb.append("&");
                }
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(urlEncode(entry.getValue()));
                counter = (counterWrap + 3) % 128;
                continue;
            }
            iterator.next();
            sb.toString().contains("=");
            throw null;
        }
        URL requestUrl = new URL(sb.toString());
        Request.Builder builder = new Request.Builder();
        // HEAD carries no body, so null is passed as the request body.
        builder.method("HEAD", null);
        builder.url(requestUrl);
        builder.addHeader("trace_id", traceId);
        builder.addHeader("portal", portal);
        Response response = HttpClientFactory.createClient(portal, requestUrl.getHost(), true, 15000, 15000)
                .newCall(builder.build()).execute();
        return new HttpResponse(response);
    }

    /**
     * Returns true only when the active network reports itself connected; a missing
     * ConnectivityManager, a missing active network or any exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        int i = counter + 97;
        counterWrap = i % 128;
        NetworkInfo activeNetworkInfo = null;
        boolean unexpectedParity = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService("connectivity");
            if (i % 2 != 0) {
                if (manager != null) {
                    activeNetworkInfo = manager.getActiveNetworkInfo();
                }
            } else {
                unexpectedParity = true;
            }
        } catch (Exception unused) {
        }
        if (unexpectedParity) {
            throw null;
        }
        if (activeNetworkInfo != null) {
            counterWrap = (counter + 17) % 128;
            boolean connected;
            try {
                connected = activeNetworkInfo.isConnected();
            } catch (Exception unused) {
                return false;
            }
            if (connected) {
                counter = (counterWrap + 85) % 128;
                return true;
            }
        }
        counterWrap = (counter + 95) % 128;
        return false;
    }

    /**
     * Unlike isNetworkConnected, this scans every known network and returns true if any of them is
     * CONNECTED, not only the active one.
     */
    public static boolean hasConnectedNetwork(Context context) {
        counterWrap = (counter + 67) % 128;
        NetworkInfo[] allNetworkInfo;
        int length;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager == null || connectivityManager.getAllNetworkInfo() == null) {
                return false;
            }
            allNetworkInfo = connectivityManager.getAllNetworkInfo();
            length = allNetworkInfo.length;
        } catch (Exception unused) {
            return false;
        }
        counterWrap = (counter + 61) % 128;
        try {
            for (int i = 0; i < length; i++) {
                if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    counterWrap = (counter + 41) % 128;
                    return true;
                }
            }
        } catch (Exception unused) {
        }
        return false;
    }

    /**
     * Loads className and calls a static method declared directly on it, lifting access checks
     * only for the call. An unknown class is logged and gives null, while a missing method throws
     * NoSuchMethodException.
     */
    public static Object invokeStaticMethod(String className, String methodName, Class<?>[] paramTypes, Object[] args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        counterWrap = (counter + 27) % 128;
        Checks.checkNotNull((Object) className);
        Checks.checkNotEmpty(methodName);
        Class<?> cls;
        try {
            cls = Class.forName(className);
            counterWrap = (counter + 83) % 128;
        } catch (ClassNotFoundException e) {
            Logger.log("Reflector", new StringBuilder("createInstanceOfClassByClazzName name = ").append(className).append(",  exception = ")
                    .append(e.getMessage()).toString());
            cls = null;
        }
        if (cls == null) {
            int i = counterWrap + 83;
            counter = i % 128;
            if (i % 2 == 0) {
                return null;
            }
            throw null;
        }
        Method declaredMethod = cls.getDeclaredMethod(methodName, paramTypes);
        boolean isAccessible = declaredMethod.isAccessible();
        try {
            if (!isAccessible) {
                counterWrap = (counter + 11) % 128;
                declaredMethod.setAccessible(true);
                counter = (counterWrap + 91) % 128;
            }
            // A null receiver is what invoke expects for a static method.
            return declaredMethod.invoke(null, args);
        } finally {
            declaredMethod.setAccessible(isAccessible);
        }
    }

    /**
     * Makes sure a helper exists, creating the default one if needed, and then asks it to force
     * its id initialisation.
     */
    public static void ensureLannerexIdHelper() {
        int i = counterWrap + 13;
        counter = i % 128;
        if (i % 2 != 0) {
            ILannerexIdHelper helper = lannerexIdHelper;
            int unused = 90 / 0;
            if (helper == null) {
                lannerexIdHelper = new DefaultLannerexIdHelper((byte) 0);
            }
        } else if (lannerexIdHelper == null) {
            lannerexIdHelper = new DefaultLannerexIdHelper((byte) 0);
        }
        lannerexIdHelper.forceInitLannerexId();
        int i2 = counter + 1;
        counterWrap = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        throw null;
    }

    // Decodes a string with the 16-round Feistel cipher keyed by decodeKeys.
    private static void decodeString(int[] encoded, int length, Object[] out) {
        String result;
        // CipherState holds the round state in shared static fields, so every decode runs under
        // its lock to keep concurrent calls from mixing blocks.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] chars = new char[encoded.length << 1];
            int[] keys = decodeKeys.clone();
            CipherState.index = 0;
            // Each block consumes two ints and produces four chars, so encoded must have an even
            // length or encoded[index + 1] goes out of bounds. Example: four ints give two blocks
            // and eight chars.
            while (CipherState.index < encoded.length) {
                int index = CipherState.index;
                int first = encoded[index];
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                char c2 = block[2] = (char) (encoded[index + 1] >> 16);
                char c3 = block[3] = (char) encoded[index + 1];
                // Each int is split into two 16-bit chars and recombined, so left and right hold
                // the same 32 bits as the two input ints.
                CipherState.left = (c0 << 16) + c1;
                CipherState.right = (c2 << 16) + c3;
                CipherState.permuteKeys(keys);
                // Each of the 16 rounds XORs the next key into left, mixes the result into right
                // through feistel and then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.feistel(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // The last round's swap is undone, and the two remaining keys are XORed into the
                // halves.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                int leftValue = CipherState.left;
                block[0] = (char) (leftValue >>> 16);
                block[1] = (char) leftValue;
                int rightValue = CipherState.right;
                block[2] = (char) (rightValue >>> 16);
                block[3] = (char) rightValue;
                CipherState.permuteKeys(keys);
                int position = CipherState.index;
                chars[position << 1] = block[0];
                chars[(position << 1) + 1] = block[1];
                chars[(position << 1) + 2] = block[2];
                chars[(position << 1) + 3] = block[3];
                CipherState.index = position + 2;
            }
            // Only the first length chars are kept, so length must not exceed twice the number of
            // ints.
            result = new String(chars, 0, length);
        }
        out[0] = result;
    }

    /**
     * Creates an instance of the named class, through the declared constructor matching paramTypes
     * when args is non-null or through the public no-argument path otherwise. An empty name, an
     * unknown class or any construction failure gives null.
     */
    public static Object newInstanceByName(String name, Object[] args, Class<?>... paramTypes) {
        counterWrap = (counter + 61) % 128;
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        Class<?> cls;
        try {
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            Logger.log("Reflector", new StringBuilder("createInstanceOfClassByClazzName name = ").append(name).append(",  exception = ")
                    .append(e.getMessage()).toString());
            cls = null;
        }
        if (cls == null) {
            counterWrap = (counter + 55) % 128;
            counter = (counterWrap + 121) % 128;
            return null;
        }
        Object instance;
        if (args != null) {
            try {
                Constructor<?> constructor = cls.getDeclaredConstructor(paramTypes);
                boolean accessible = constructor.isAccessible();
                try {
                    if (!accessible) {
                        constructor.setAccessible(true);
                    }
                    instance = constructor.newInstance(args);
                } catch (Throwable t) {
                    // The accessibility flag is restored before the failure propagates, and the
                    // outer catch then turns it into a null result.
                    constructor.setAccessible(accessible);
                    throw t;
                }
                try {
                    constructor.setAccessible(accessible);
                    counterWrap = (counter + 67) % 128;
                } catch (Exception ignored) {
                    // the created instance is still returned
                }
            } catch (Exception e) {
                instance = null;
            }
        } else {
            counterWrap = (counter + 21) % 128;
            try {
                instance = cls.newInstance();
            } catch (Exception e) {
                instance = null;
            }
        }
        int i = counter + 71;
        counterWrap = i % 128;
        if (i % 2 != 0) {
            return instance;
        }
        throw null;
    }

    /**
     * Tells whether two epoch-millisecond values fall on the same calendar day in the device's
     * default time zone, comparing era, year and day of year. Example: 23:59:59 and 00:00:01 on
     * the next day give false even though they are two seconds apart; daysBetween, in contrast,
     * counts UTC days.
     */
    public static boolean isSameDay(long j, long j2) {
        Calendar calendar;
        Calendar instance;
        Date parse;
        Date parse2;
        try {
            calendar = Calendar.getInstance();
            instance = Calendar.getInstance();
            Locale locale = Locale.US;
            // Formatting and parsing back with the same pattern drops the milliseconds but keeps
            // the date, so the day comparison is unaffected.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", locale);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", locale);
            String format = simpleDateFormat.format(Long.valueOf(j));
            String format2 = simpleDateFormat2.format(Long.valueOf(j2));
            parse = simpleDateFormat.parse(format);
            parse2 = simpleDateFormat2.parse(format2);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (parse == null || parse2 == null) {
            int i = counter + 105;
            counterWrap = i % 128;
            if (i % 2 != 0) {
                return false;
            }
            throw null;
        }
        boolean sameDay = false;
        try {
            calendar.setTime(parse);
            instance.setTime(parse2);
            if (calendar.get(Calendar.ERA) == instance.get(Calendar.ERA)
                    && calendar.get(Calendar.YEAR) == instance.get(Calendar.YEAR)) {
                counterWrap = (counter + 1) % 128;
                if (calendar.get(Calendar.DAY_OF_YEAR) == instance.get(Calendar.DAY_OF_YEAR)) {
                    int i = counter + 25;
                    counterWrap = i % 128;
                    sameDay = i % 2 != 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        int i = counter + 5;
        counterWrap = i % 128;
        if (i % 2 == 0) {
            int unused = 14 / 0;
            return sameDay;
        }
        return sameDay;
    }

    /**
     * POSTs body with a trace_id query parameter and trace_id and portal headers, then reports the
     * outcome to logRequestStats with the body length. A non-null headers map gets these two
     * entries added and keeps them after the call.
     */
    public static HttpResponse doPostBytes(String portal, String url, Map<String, String> headers, byte[] body,
            int connectTimeout, int readTimeout) throws IOException {
        String traceId = UUID.randomUUID().toString().replace("-", "");
        StringBuilder sb = new StringBuilder(url);
        if (!url.contains("?")) {
            sb.append("?");
        }
        if (sb.toString().contains("=")) {
            sb.append("&");
        }
        StringBuilder fullUrl = sb.append("trace_id=").append(urlEncode(traceId));
        Map<String, String> headerMap;
        if (headers == null) {
            headerMap = new LinkedHashMap<>();
            counter = (counterWrap + 87) % 128;
        } else {
            headerMap = headers;
        }
        headerMap.put("trace_id", traceId);
        headerMap.put("portal", portal);
        URL requestUrl = new URL(fullUrl.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(requestUrl);
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        // The media type comes from the caller's Content-Type header and defaults to
        // application/octet-stream.
        String contentType = !headerMap.containsKey("Content-Type") ? "application/octet-stream"
                : headerMap.get("Content-Type");
        RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), body);
        builder.post(requestBody);
        OkHttpClient client = HttpClientFactory.createClient(portal, requestUrl.getHost(), true, connectTimeout,
                readTimeout);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HttpResponse httpResponse;
        try {
            Response response = client.newCall(builder.build()).execute();
            httpResponse = new HttpResponse(response);
            // The body length is read from the request body, so the statistics report the exact
            // number of bytes posted.
            logRequestStats(url, portal, elapsedRealtime, requestBody.contentLength(), httpResponse, "", false);
        } catch (Exception e) {
            e.printStackTrace();
            logRequestStats(url, portal, elapsedRealtime, requestBody.contentLength(), null, e.getMessage(), false);
            throw e;
        }
        int i = counterWrap + 63;
        counter = i % 128;
        if (i % 2 == 0) {
            return httpResponse;
        }
        throw null;
    }

    /**
     * Builds an "AD_HttpRequestStatus" event with url, host, network name, portal, protocol,
     * sizes, duration, result and status, and sends it to Stats. A null response stands for a
     * failed call and is reported with status -1 and errorMessage.
     */
    public static void logRequestStats(String url, String portal, long startMillis, long requestLength,
            HttpResponse response, String errorMessage, boolean ignoreRedirect) {
        String protocol = "https";
        // The duration is measured on the elapsed-realtime clock from the caller's start reading,
        // so changes to the wall clock do not affect it.
        long duration = SystemClock.elapsedRealtime() - startMillis;
        String statusMessage;
        long contentLength;
        int statusCode;
        boolean success;
        if (response != null) {
            statusCode = response.getStatusCode();
            statusMessage = response.getStatusMessage();
            contentLength = response.getContent().length();
            // Only status 200 counts as success; every other code is reported as false.
            if (statusCode == 200) {
                int i = counterWrap + 65;
                counter = i % 128;
                success = i % 2 == 0;
            } else {
                // When ignoreRedirect is set, a 302 response returns before any event is built.
                if (ignoreRedirect && statusCode == 302) {
                    return;
                }
                success = false;
            }
        } else {
            statusMessage = errorMessage;
            contentLength = 0L;
            statusCode = -1;
            success = false;
        }
        try {
            LinkedHashMap<String, String> stats = new LinkedHashMap<>();
            stats.put("url", url);
            String host;
            if (TextUtils.isEmpty(url)) {
                host = "";
            } else {
                try {
                    host = new URL(url).getHost();
                    counterWrap = (counter + 51) % 128;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    host = "";
                }
            }
            stats.put("host", host);
            stats.put("network", NetworkStatus.get(ContextHolder.getContext()).getNetworkName());
            stats.put("portal", portal);
            if (TextUtils.isEmpty(url)) {
                int i = counter + 89;
                counterWrap = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                protocol = "";
            } else if (!url.contains("https")) {
                protocol = "http";
            } else {
                counter = (counterWrap + 47) % 128;
            }
            stats.put("protocol_type", protocol);
            stats.put("request_length", String.valueOf(requestLength));
            stats.put("content_length", String.valueOf(contentLength));
            stats.put("total_duration", String.valueOf(duration));
            String result;
            if (!success) {
                result = "false";
            } else {
                int i = counter + 105;
                counterWrap = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                result = "true";
            }
            stats.put("result", result);
            stats.put("status_code", String.valueOf(statusCode));
            stats.put("status_msg", statusMessage);
            // Any failure while building or sending the event is logged and not passed to the
            // caller.
            Stats.onEvent(ContextHolder.getContext(), "AD_HttpRequestStatus", stats, 0);
        } catch (Exception e) {
            Logger.logException("BasicStats.Net", e);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so checked exceptions pass without
        // a throws clause. The RuntimeException return type lets callers write "throw rethrow(…)"
        // so that the compiler sees the branch end.
        throw (T) thrown;
    }
}
