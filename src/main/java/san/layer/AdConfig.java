/*
 * Reads ad-layer settings from cloud config strings, parsing the JSON on every call and falling
 * back to a fixed default when the string is empty, malformed or lacks the key. Most per-format
 * values come from the object under the format's name inside "mab_layer_config". GDPR consent is
 * cached in a static field and also written to two settings stores. Toast messages go through one
 * reused Toast, whose internal handler is wrapped in SafeHandler on API 25. Ads to load are picked
 * from an ordered list by load mode, state and start interval.
 */
package san.layer;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.b_2;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.brivatix.ads.AdFormat;
import com.brivatix.ads.AdInfo;
import com.brivatix.ads.core.AdLoadStrategy;
import com.brivatix.utils.ContextHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class AdConfig {
    /**
     * Created lazily by initMessageHolder or ensureMessageHolder; volatile so a thread that sees
     * it non-null also sees the constructed object.
     */
    private static volatile MessageHolder sMessageHolder;
    /**
     * Null means not yet resolved; getGdprConsent fills it once from storage, and setGdprConsent
     * overwrites it directly.
     */
    private static Boolean sGdprConsent = null;
    /**
     * A single toast is reused, so a new message replaces the text of the one on screen instead of
     * queueing another toast.
     */
    private static Toast sToast;

    public static void initMessageHolder() {
        if (sMessageHolder == null) {
            sMessageHolder = new DefaultMessageHolder((byte) 0);
        }
        DefaultMessageHolder holder = (DefaultMessageHolder) sMessageHolder;
    }

    // On API 25, replaces the toast's internal handler with one that swallows exceptions.
    private static void hookToast(Toast toast) {
        if (Build.VERSION.SDK_INT != 25) {
            return;
        }

        try {
            // Both fields are hidden platform internals read by reflection; if either is absent,
            // the exception is caught and logged and the toast keeps its own handler.
            Field mTNField = Toast.class.getDeclaredField("mTN");
            mTNField.setAccessible(true);

            Field mHandlerField = mTNField.getType().getDeclaredField("mHandler");
            mHandlerField.setAccessible(true);

            Object mTN = mTNField.get(toast);
            Handler handler = (Handler) mHandlerField.get(mTN);
            mHandlerField.set(mTN, new SafeHandler(handler));
        } catch (Exception e) {
            b_2.t(e, new StringBuilder("safe toast hook exception: "), "SafeToast");
        }
    }

    private static String getMabLayerConfig() {
         return com.brivatix.utils.CloudConfigHelper.getConfig(ContextHolder.getContext(), "mab_layer_config");
    }

    /**
     * Expects JSON such as {"banner":{"enable":false}}: format "banner" gives false, while format
     * "video" has no object, so getJSONObject throws, the error is logged and def is returned.
     */
    public static boolean isEnabled(String format, boolean def) {
        try {
            String rData = com.brivatix.utils.CloudConfigHelper.getConfig(ContextHolder.getContext(), "San_CollectEnable");
            if (!TextUtils.isEmpty(rData)) {
                return new JSONObject(rData).getJSONObject(format).optBoolean("enable", def);
            }
        } catch (Exception e) {
            san.log.Logger.logException("CloudConfig", e);
        }
        return def;
    }

    /**
     * Updates the in-memory value and both stores; getGdprConsent reads only the "ad_gdpr" store
     * when the cache is empty.
     */
    public static void setGdprConsent(boolean hasConsent) {
        sGdprConsent = hasConsent;
        new com.brivatix.utils.SettingsStore(ContextHolder.getContext(), "Settings").setBoolean("gdpr_consent", hasConsent);
        new com.brivatix.utils.SettingsStore(ContextHolder.getContext(), "ad_gdpr").setBoolean("gdpr_consent", hasConsent);
    }

    /**
     * The config maps a url to a string of allowed sources, and contains is a substring test. With
     * {"all":"feed,detail"}, source "feed" gives true and "splash" gives false. An entry for the
     * url wins over "all"; with no entry, empty config or bad JSON the result is true.
     */
    public static boolean isNativeClickAllowed(String url, String source) {
        try {
            String rawCfg = com.brivatix.utils.CloudConfigHelper.getConfig(ContextHolder.getContext(), "native_click");
            if (!TextUtils.isEmpty(rawCfg)) {
                JSONObject clickConfig = new JSONObject(rawCfg);
                if (clickConfig.has(url)) {
                    return clickConfig.optString(url).contains(source);
                }
                if (clickConfig.has("all")) {
                    return clickConfig.optString("all").contains(source);
                }
            }
        } catch (Exception e) {
            san.log.Logger.logException("CloudConfig", e);
        }
        return true;
    }

    @NonNull
    private static List<AdInfo> filterAdsToLoad(List<AdInfo> ads, AdLoadStrategy.AdLoadMode mode, long lastLoadTime, boolean nonLimit) {
        List<AdInfo> selected = new ArrayList<>();
        boolean hasPendingReq = false;
        // Integer.MAX_VALUE marks that no baseline interval has been taken yet.
        long minInterv = Integer.MAX_VALUE;

        if (mode == AdLoadStrategy.AdLoadMode.SERIAL_STRICT) {
            Iterator<AdInfo> it = ads.iterator();
            if (it.hasNext()) {
                AdInfo ad = it.next();
                if (ad.isIdle() || ad.hasFinished()) {
                    selected.add(ad);
                }
            }
        } else {
            for (AdInfo ad : ads) {
                if (!ad.hasSucceed()) {
                    if (ad.isRunning()) {
                        hasPendingReq = true;
                    }
                    if (ad.isIdle()) {
                        long interval = ad.getMinIntervalToStart();
                        // The first idle ad skips the time check only when nonLimit is set,
                        // nothing is running and nothing was picked; its interval becomes the
                        // baseline. Later idle ads stop the walk if lastLoadTime + interval is not
                        // yet past and their interval beats the baseline. Example with nonLimit
                        // and lastLoadTime = now: A (interval 0) is taken, then B (interval 2000)
                        // is not due and 2000 > 0, so the result is [A].
                        if (!nonLimit || hasPendingReq || !selected.isEmpty()) {
                            long now = System.currentTimeMillis();
                            long minStartTime = lastLoadTime + interval;
                            if (now <= minStartTime && (minInterv == Integer.MAX_VALUE || interval > minInterv)) {
                                break;
                            }
                        } else {
                            if (minInterv == Integer.MAX_VALUE) {
                                minInterv = interval;
                            }
                        }
                        selected.add(ad);
                    }
                } else {
                    if (selected.size() == 0) {
                        selected.add(ad);
                    }
                    break;
                }
            }
        }
        return selected;
    }

    /**
     * Reads "wait_time" from the format's object; 0 when the format object or config is missing.
     */
    public static long getWaitTime(AdFormat adFormat) {
        try {
            String data = com.brivatix.utils.CloudConfigHelper.getConfig(ContextHolder.getContext(), "mab_layer_config");
            if (!TextUtils.isEmpty(data)) {
                return new JSONObject(data).getJSONObject(adFormat.getName()).optLong("wait_time", 0L);
            }
        } catch (Exception e) {
            san.log.Logger.logException("CloudConfig", e);
        }
        return 0;
    }


    /**
     * Reads "anchor_time_out" in milliseconds from the format's object; a missing format object
     * throws inside the try, so 3000 is returned.
     */
    public static long getAnchorTimeout(AdFormat adFormat) {
        try {
            String data = com.brivatix.utils.CloudConfigHelper.getConfig(ContextHolder.getContext(), "mab_layer_config");
            if (!TextUtils.isEmpty(data)) {
                return new JSONObject(data).getJSONObject(adFormat.getName()).optLong("anchor_time_out", 3000L);
            }
        } catch (Exception e) {
            san.log.Logger.logException("CloudConfig", e);
        }
        return 3000L; // Default 3 seconds
    }

    public static void ensureMessageHolder() {
        if (sMessageHolder == null) {
            sMessageHolder = new DefaultMessageHolder((byte) 0);
        }
        DefaultMessageHolder holder = (DefaultMessageHolder) sMessageHolder;
    }

    /**
     * On the first call the cloud "consent_status" flag (true if unset) becomes the default for
     * the stored "ad_gdpr" value; later calls return the cached result without reading either
     * again.
     */
    public static boolean getGdprConsent() {
        if (sGdprConsent == null) {
            Context context = ContextHolder.getContext();
            boolean defaultConsent = com.brivatix.utils.CloudConfigHelper.getInstance().getBooleanConfig(context, "consent_status", true);
            sGdprConsent = new com.brivatix.utils.SettingsStore(ContextHolder.getContext(), "ad_gdpr").getBoolean("gdpr_consent", defaultConsent);
        }
        return sGdprConsent;
    }

    /**
     * Uses the top-level "enable" flag of "mab_layer_config", not a per-format one.
     */
    public static boolean isMabEnabled() {
        try {
            String data = com.brivatix.utils.CloudConfigHelper.getConfig(ContextHolder.getContext(), "mab_layer_config");
            if (!TextUtils.isEmpty(data)) {
                return new JSONObject(data).optBoolean("enable", false);
            }
        } catch (Exception e) {
            san.log.Logger.logException("CloudConfig", e);
        }
        return false;
    }

    /**
     * Reads "anchor_wait_time" in milliseconds from the format's object, defaulting to 3000.
     */
    public static long getAnchorWaitTime(AdFormat adFormat) {
        try {
            String data = com.brivatix.utils.CloudConfigHelper.getConfig(ContextHolder.getContext(), "mab_layer_config");
            if (!TextUtils.isEmpty(data)) {
                return new JSONObject(data).getJSONObject(adFormat.getName()).optLong("anchor_wait_time", 3000L);
            }
        } catch (Exception e) {
            san.log.Logger.logException("CloudConfig", e);
        }
        return 3000L;
    }

    /**
     * Later calls reuse the cached toast, set the new text and reset it to short duration. The
     * first call creates the toast and, on API 25, wraps its handler the same way hookToast does.
     * Any failure is logged and not rethrown.
     */
    public static void showToast(String msg) {
        try {
            if (sToast != null) {
                sToast.setText(msg);
                sToast.setDuration(Toast.LENGTH_SHORT);
            } else {
                sToast = Toast.makeText(ContextHolder.getContext(), msg, Toast.LENGTH_SHORT);
                if (Build.VERSION.SDK_INT == 25) {
                    try {
                        Field mTNField = Toast.class.getDeclaredField("mTN");
                        mTNField.setAccessible(true);

                        Field mHandlerField = mTNField.getType().getDeclaredField("mHandler");
                        mHandlerField.setAccessible(true);

                        Object mTN = mTNField.get(sToast);
                        Handler handler = (Handler) mHandlerField.get(mTN);
                        mHandlerField.set(mTN, new SafeHandler(handler));
                    } catch (Exception e) {
                        san.log.Logger.logError("SafeToast", "safe toast hook exception: " + e.getMessage());
                    }
                }
            }
            // Both branches reach here, so each call shows the current text.
            sToast.show();
        } catch (Exception e) {
            san.log.Logger.logException("SafeToast", e);
        }
    }

    /**
     * Reads "delay_time" in milliseconds from the format's object, defaulting to 1000.
     */
    public static long getDelayTime(AdFormat adFormat) {
        try {
            String data = com.brivatix.utils.CloudConfigHelper.getConfig(ContextHolder.getContext(), "mab_layer_config");
            if (!TextUtils.isEmpty(data)) {
                return new JSONObject(data).getJSONObject(adFormat.getName()).optLong("delay_time", 1000L);
            }
        } catch (Exception e) {
            san.log.Logger.logException("CloudConfig", e);
        }
        return 1000L;
    }
}
