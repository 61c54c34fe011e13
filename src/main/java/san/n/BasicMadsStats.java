/*
 * Builds string parameter maps about ad downloads, deeplinks, clicks and actions, and passes them
 * to StatsCollector under fixed event keys. Download start and result events are paired through
 * downloadStartTimes, keyed by URL, to measure download time. The public report methods other than
 * the two download ones catch any exception and log it, so a failed report never reaches the
 * caller. The download methods send only when StatsSwitch is enabled. fillCommonParams supplies
 * the fields shared by click and click-back events.
 */
package san.n;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.utils.ContextHolder;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import san.collector.StatsCollector;
import san.creative.CreativeUtils;
import san.flags.FeatureConfig;
import san.r.SdkInitializer;
import san.log.Logger;
import san.model.AdData;
import san.model.AppInfo;
import san.session.SessionInfo;
import san.settings.StatsSwitch;
import san.tracking.TrackSwitch;

public final class BasicMadsStats {
    public static final int DEFAULT_RESULT = 0;
    /**
     * Start times by URL. Nothing in this class removes an entry, so a second result for the same
     * URL is measured from the first start.
     */
    private static final HashMap<String, Long> downloadStartTimes = new HashMap<>();

    /**
     * Does the same as reportEvent, but without exception handling.
     */
    private static void sendStats(Context context, String eventKey, HashMap<String, String> params) {
        StatsCollector.collect(context, eventKey, params);
    }

    public static void reportDownloadResult(HashMap<String, String> downloadInfo) {
        if (StatsSwitch.isEnabled()) {
            String url = downloadInfo.get("url");
            // Stays -1 when no start was recorded for this URL or the stored value is null.
            // Example: a start at 10,000 ms and a result at 13,200 ms give usetime 3200.
            long usageTime = -1L;
            if (downloadStartTimes.containsKey(url)) {
                Long startTime = downloadStartTimes.get(url);
                if (startTime != null) {
                    usageTime = System.currentTimeMillis() - startTime;
                }
            }
            // Adds fields to the caller's own map, and that map is then sent as the event.
            downloadInfo.put("usetime", String.valueOf(usageTime));
            downloadInfo.put("source_batch", SessionInfo.sourceBatch);
            StatsCollector.collectSampled(ContextHolder.getContext(), "Mads_CreativeDownResult", downloadInfo, 100);
        }
    }

    public static void reportDownloadStart(HashMap<String, String> downloadInfo) {
        // An empty map sends nothing and records no start time.
        if (!downloadInfo.isEmpty() && StatsSwitch.isEnabled()) {
            downloadStartTimes.put(downloadInfo.get("url"), Long.valueOf(System.currentTimeMillis()));
            downloadInfo.put("source_batch", SessionInfo.sourceBatch);
            StatsCollector.collectSampled(ContextHolder.getContext(), "Mads_CreativeDownStart", downloadInfo, 100);
        }
    }

    public static void reportDeeplinkResult(String sessionId, String networkId, String pid, String placementId, String creativeId, String deeplinkPortal, String result, String errorCode, String packageName, String deeplinkUrl) {
        try {
            // LinkedHashMap keeps the parameters in insertion order.
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("", sessionId);
            params.put("", networkId);
            params.put("pid", pid);
            params.put("placement_id", placementId);
            params.put("creativeid", creativeId);
            params.put("deeplink_portal", deeplinkPortal);
            params.put("deeplink_result", result);
            params.put("fail_reason", errorCode);
            params.put("", String.valueOf(System.currentTimeMillis()));
            params.put("pkgName", packageName);
            params.put("deeplinkurl", deeplinkUrl);
            StatsCollector.collect(ContextHolder.getContext(), "Mads_Deeplink_Result", params);
        } catch (Exception e) {
            Logger.logException("Stats.BasicMads", e);
        }
    }

    public static void reportEvent(String eventKey, HashMap<String, String> params) {
        try {
            StatsCollector.collect(ContextHolder.getContext(), eventKey, params);
        } catch (Exception e) {
            Logger.logException("Stats.BasicMads", e);
        }
    }

    public static void reportClickBack(AdData info, String duration) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            fillCommonParams(info, params);
            params.put("duration", duration);
            StatsCollector.collect(ContextHolder.getContext(), "Mads_ClickBack", params);
        } catch (Exception e) {
            Logger.logException("Stats.BasicMads", e);
        }
    }

    public static void reportAction(int category, AdData info, String sourceType, int effectType) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("", info.getAdId());
            // The category argument is reported under the result key.
            params.put("result", String.valueOf(category));
            params.put("placement_id", info.getPlacementId());
            params.put("creative_id", info.getCreativeId());
            params.put("", String.valueOf(info.getAdValue()));
            params.put("did", String.valueOf(info.getDid()));
            params.put("sourcetype", sourceType);
            params.put("effect_type", String.valueOf(effectType));
            params.put("offline", info.isOffline() ? "1" : "0");
            params.put("", info.getMinIntervalToStart());
            params.put("", info.getAdSize());
            params.put("ad_cache", info.getAdCache());
            params.put("", String.valueOf(info.getLoadMode()));
            params.put("is_first", String.valueOf(info.isFirst()));
            StatsCollector.collect(ContextHolder.getContext(), "Mads_Action", params);
        } catch (Exception e) {
            Logger.logException("Stats.BasicMads", e);
        }
    }

    private static void fillCommonParams(AdData info, HashMap<String, String> params) {
        String value;
        params.put("", info.getAdId());
        AppInfo appInfo = info.getAppInfo();
        String str = "";
        // An ad without app info reports an empty package name.
        params.put("pkgName", appInfo != null ? appInfo.getPackageName() : str);
        params.put("pid", info.getPlacementId());
        params.put("placement_id", info.getPlacementId());
        params.put("creative_id", info.getCreativeId());
        params.put("adtype", CreativeUtils.isJsTag(info) ? "jstag" : "native");
        params.put("", String.valueOf(System.currentTimeMillis()));
        params.put("", info.getMinIntervalToStart());
        params.put("", info.getAdSize());
        params.put("", String.valueOf(info.getAdValue()));
        params.put("did", String.valueOf(info.getDid()));
        params.put("cpiparam", info.getCpiParam());
        params.put("offline", info.isOffline() ? "1" : "0");
        // lpstatus is 0 when there is no landing page, 1 when it is loaded and 2 when it is not.
        if (info.getLandingPage() != null) {
            value = info.getLandingPage().isLoaded() ? "1" : "2";
        } else {
            value = "0";
        }
        params.put("lpstatus", value);
        params.put("formatid", String.valueOf(info.getAdFormat()));
        // The checks run in this order, so an ad that is both video and VAST is reported as video.
        if (CreativeUtils.isVideo(info)) {
            str = "video";
        } else if (CreativeUtils.isVast(info)) {
            str = "vast";
        } else if (CreativeUtils.isJsTag(info)) {
            str = "jstag";
        } else {
            str = "image";
        }
        params.put("creative_type", str);
        StatsCollector.putStatsInfo(info.getStatsInfo(), params);
        // Only this block is guarded. A JSONException drops exfo and the load start time but keeps
        // the fields already put into params.
        JSONObject exfo = new JSONObject();
        try {
            exfo.put("", info.getLoadStatus());
            int jumpType = info.getJumpType();
            // The flag defaults to true until SdkInitializer reports that it is initialised.
            boolean openInnerXz = FeatureConfig.getBoolean("", !SdkInitializer.isInitialized());
            exfo.put("jump_type", String.valueOf(jumpType));
            exfo.put("open_inner_xz", openInnerXz ? "true" : "false");
            exfo.put("ad_cache", info.getAdCache());
            if (!TextUtils.isEmpty(info.getLoadStartTime())) {
                params.put("", info.getLoadStartTime());
            }
            params.put("exfo", exfo.toString());
        } catch (JSONException e) {
            Logger.logException("Stats.BasicMads", e);
        }
    }

    public static void reportClick(int target, int trigger, AdData info, String sourceType, long duration) {
        try {
            // The recorder runs only when click tracking is on and the ad has app info. A null
            // info still reaches fillCommonParams, whose exception is caught and logged, so no
            // event is sent.
            if (TrackSwitch.isEnabled("click")) {
                if (!(info == null || info.getAppInfo() == null)) {
                    ActionRecorder.record(info.getAppInfo().getPackageName(), "click");
                }
            }
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            fillCommonParams(info, params);
            params.put("result", String.valueOf(target));
            params.put("duration", String.valueOf(duration));
            params.put("trig", String.valueOf(trigger));
            params.put("sourcetype", sourceType);
            params.put("", String.valueOf(info.getLoadMode()));
            params.put("is_first", String.valueOf(info.isFirst()));
            params.put("click_region", info.getStringExtra("click_region"));
            StatsCollector.collect(ContextHolder.getContext(), "Mads_Click", params);
        } catch (Exception e) {
            Logger.logException("Stats.BasicMads", e);
        }
    }
}
