/*
 * Builds and sends the ad-funnel analytics events (request handled, start load, load result,
 * shown, clicked, closed, errors) through StatsHelper, each as an ordered string map. Per-ad
 * events share one builder that merges wrapper, AdInfo and detail fields, and folds extra
 * key/value pairs into a JSON string under "exfo". Request events are either sent at once or,
 * while the request still has loading work, parked in a shared concurrent map until
 * handleRequestEnd removes and sends them. Every public reporter catches its own exceptions and
 * logs them, so a failure while building a map does not reach the caller.
 */
package san.o;

import android.content.Context;
import android.support.v4.media.b_2;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.AdInfo;
import com.brivatix.ads.base.AdWrapper;
import com.brivatix.mads.base.BaseMadsAd;
import com.brivatix.mads.multi.MadsMultiNativeAd;
import com.brivatix.utils.AppUtils;
import com.brivatix.utils.CommonUtils;
import com.brivatix.utils.ContextHolder;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import san.app.InstallInfo;
import san.y.AdRequestInfo;
import san.log.Logger;
import san.model.AdData;
import san.model.CreativeInfo;

public final class AdFunnelStats {
    /**
     * Request maps waiting for their second send, keyed by request id. reportRequest adds one only
     * while the request still has loading work, and handleRequestEnd removes it, so a parked map
     * is sent by handleRequestEnd at most once. The concurrent map allows the put and the remove
     * to run on different threads.
     */
    private static final ConcurrentHashMap<String, HashMap<String, String>> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Builds the fields shared by the shown, rewarded, clicked and closed events, in insertion
     * order. wrapper.getAdInfo() is dereferenced at once, so it must be non-null. A non-empty
     * detail wins over the ad's own detail. Entries in map, plus any that genStatsInfo adds for
     * mads ads, are serialized with the wrapper's local extras into "exfo" rather than written as
     * top-level keys.
     */
    private static HashMap<String, String> buildBaseInfo(@NonNull AdWrapper wrapper, String detail, HashMap<String, String> map) {
        LinkedHashMap<String, String> basicInfo = new LinkedHashMap<>();
        basicInfo.put("pkg_name", AppUtils.getPackageName(ContextHolder.getContext()));
        basicInfo.put("is_from_gp", InstallInfo.getFromGp());
        basicInfo.put("", String.valueOf(System.currentTimeMillis()));
        basicInfo.put("", String.valueOf(System.currentTimeMillis()));
        AdInfo adInfo = wrapper.getAdInfo();
        long placementStartTime = adInfo.getPlacementStartTime();
        long currentTimeMillis = System.currentTimeMillis();
        basicInfo.put("ad_type", wrapper.getAdType());
        basicInfo.put("sdk_version", "");
        basicInfo.put("pid", wrapper.getPlacementId());
        basicInfo.put("", adInfo.getSid());
        basicInfo.put("", adInfo.getRid());
        basicInfo.put("", String.valueOf(adInfo.getBid()));
        basicInfo.put("", String.valueOf(adInfo.getIndex()));
        basicInfo.put("", adInfo.getSpotId());
        // Time elapsed since the placement started. For example, a start of 1000 and a current
        // time of 3500 give "2500".
        basicInfo.put("duration", String.valueOf(currentTimeMillis - placementStartTime));
        basicInfo.put("", wrapper.getPlatform());
        basicInfo.put("load_mode", adInfo.getLoadMode());
        basicInfo.put("", adInfo.getLoadTiming());
        basicInfo.put("", String.valueOf(adInfo.getLoadAst()));
        basicInfo.put("is_first", String.valueOf(adInfo.isFirstLoad()));
        String adDetail;
        // Detail source. An explicit detail is used as given. For a multi-native ad, the detail is
        // built from the ad id, "&&" and at most the first 100 characters of the creative content:
        // a 250-character content keeps characters 0 to 99, while shorter content is kept whole.
        // Without creative info it is empty. Other ads supply their own detail.
        if (TextUtils.isEmpty(detail)) {
            if (wrapper.getSanAd() instanceof MadsMultiNativeAd) {
                AdData adData = wrapper.getAdData();
                CreativeInfo creativeInfo = adData != null ? adData.getCreativeInfo() : null;
                if (creativeInfo != null) {
                    String content = creativeInfo.content;
                    adDetail = b_2.p(adData.getAdId(), "&&").append(content.substring(0, Math.min(content.length(), 100))).toString();
                } else {
                    adDetail = "";
                }
            } else {
                adDetail = wrapper.getSanAd().getAdDetail();
            }
        } else {
            adDetail = detail;
        }
        // "adfo" is left out entirely when the detail is empty, rather than being sent blank.
        if (!TextUtils.isEmpty(adDetail)) {
            basicInfo.put("adfo", adDetail);
        }
        basicInfo.put("", wrapper.isFromDB() ? "1" : "0");
        basicInfo.put("anchor_tmt", wrapper.getBooleanExtra("anchor_tmt", false) ? "1" : "0");
        // A null map is replaced so that genStatsInfo always has a map to write into. This runs
        // before the JSON is built, so whatever it adds ends up in "exfo".
        if (wrapper.isMads()) {
            if (map == null) {
                map = new HashMap<>();
            }
            ((BaseMadsAd) wrapper.getSanAd()).genStatsInfo(wrapper.getAdData(), basicInfo, map);
        }
        // map is copied first and the local extras second. JSONObject.put replaces existing keys,
        // so a local extra with the same key overrides a map entry.
        JSONObject jSONObject = new JSONObject();
        putAllToJson(jSONObject, map);
        putAllToJson(jSONObject, wrapper.getLocalExtras());
        basicInfo.put("exfo", jSONObject.toString());
        return basicInfo;
    }

    /**
     * Sends a sampled load-result event with a default rate of 100, which logEventWithConfig may
     * replace from remote config. Nothing is sent when context is null or the
     * "forbidden_stats_result" config is true. A null adInfo throws inside the try and is only
     * logged.
     */
    public static void reportLoadResult(Context context, AdInfo adInfo, String str, AdError adError) {
        if (context != null && !CommonUtils.getConfig().getBooleanConfig(ContextHolder.getContext(), "forbidden_stats_result", false)) {
            try {
                // Upper bounds in seconds used to bucket the load duration.
                float[] fArr = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 20, 30, 50};
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("result", str + "_" + adInfo.getPlacementId());
                linkedHashMap.put("group_id", adInfo.getPlacementId());
                linkedHashMap.put("", adInfo.getNetworkId() + "_" + adInfo.getSpotId());
                // "failed_msg" holds the error code and "failed_msg_detail" holds the message.
                // Both are null when no error is given.
                linkedHashMap.put("failed_msg", adError == null ? null : adError.getErrorCode() + "");
                linkedHashMap.put("failed_msg_detail", adError == null ? null : adError.getErrorMessage());
                long loadStartTime = adInfo.getLoadStartTime();
                long loadDuration = adInfo.getLoadEndTime() - loadStartTime;
                // No duration is sent when the end is not after the start or when the start is
                // still -1. Otherwise the value is the network id, "_", and the bucket label for
                // the seconds; for example, a 2500 ms load is bucketed as 2.5f.
                if (loadDuration <= 0 || loadStartTime == -1) {
                    linkedHashMap.put("duration", null);
                } else {
                    linkedHashMap.put("duration", adInfo.getNetworkId() + "_" + CommonUtils.getRangeLabel(((float) loadDuration) / 1000.0f, fArr));
                }
                linkedHashMap.put("", adInfo.getBooleanExtra("", false) + "");
                linkedHashMap.put("ad_type", adInfo.getAdType());
                linkedHashMap.put("is_from_gp", InstallInfo.getFromGp());
                linkedHashMap.put("", adInfo.getLoadAst() + "");
                linkedHashMap.put("is_first", adInfo.isFirstLoad() + "");
                StatsHelper.logEventWithConfig(context, "AD_LoadResult", linkedHashMap, 100);
            } catch (Exception e) {
                Logger.error("Stats.AdFunnel", e);
            }
        }
    }

    /**
     * Unlike the other reporters, there is no wrapper null check here. A null wrapper fails inside
     * buildBaseInfo, and the failure is caught and logged.
     */
    public static void reportAdShowed(Context context, AdWrapper wrapper) {
        if (context != null) {
            try {
                logEvent(context, "AD_Showed", buildBaseInfo(wrapper, "", null));
            } catch (Exception e) {
                Logger.error("Stats.AdFunnel", e);
            }
        }
    }

    public static void reportRewardedEx(Context context, AdWrapper wrapper) {
        if (context != null && wrapper != null) {
            try {
                logEvent(context, "AD_RewardedEX", buildBaseInfo(wrapper, "", null));
            } catch (Exception e) {
                Logger.error("Stats.AdFunnel", e);
            }
        }
    }

    /**
     * The error's message is added on top of the shared fields. A null error throws inside the try
     * and is handled by the catch.
     */
    public static void reportAdShowedError(Context context, AdWrapper wrapper, AdError error) {
        if (context != null && wrapper != null) {
            try {
                HashMap<String, String> buildBaseInfo = buildBaseInfo(wrapper, "", null);
                buildBaseInfo.put("error", error.getErrorMessage());
                logEvent(context, "AD_Showed_Error", buildBaseInfo);
            } catch (Exception e) {
                b_2.t(e, new StringBuilder("reportAdShowedError error : "), "Stats.AdFunnel");
            }
        }
    }

    /**
     * Reports at most one click per wrapper, using a flag kept in the wrapper's extras. The flag
     * is set after buildBaseInfo succeeds but before sending. A failure while building therefore
     * leaves the flag unset, so a later click can still be reported. Once the flag is set, further
     * clicks on the same wrapper are skipped even if the send fails.
     */
    public static void reportAdClicked(Context context, AdWrapper wrapper, String str) {
        if (context != null && wrapper != null) {
            try {
                if (!wrapper.getBooleanExtra("has_stats_click_event", false)) {
                    HashMap<String, String> buildBaseInfo = buildBaseInfo(wrapper, str, null);
                    wrapper.putExtra("has_stats_click_event", true);
                    logEvent(context, "AD_Clicked", buildBaseInfo);
                }
            } catch (Exception e) {
                Logger.error("Stats.AdFunnel", e);
            }
        }
    }

    public static void reportAdClosed(Context context, AdWrapper wrapper) {
        if (context != null && wrapper != null) {
            try {
                logEvent(context, "AD_Closed", buildBaseInfo(wrapper, "", null));
            } catch (Exception e) {
                Logger.error("Stats.AdFunnel", e);
            }
        }
    }

    /**
     * Copies string pairs into the JSON object. A null or empty map is skipped. The try surrounds
     * the whole loop, so a failing put silently drops that entry and every entry after it.
     */
    private static void putAllToJson(JSONObject jSONObject, Map<String, String> map) {
        if (map != null && !map.isEmpty()) {
            try {
                for (Map.Entry<String, String> next : map.entrySet()) {
                    jSONObject.put(next.getKey(), next.getValue());
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Message followed by one "Class.method() File:line" segment per frame. The result is cut to
     * the first 4096 characters, matching the builder's initial capacity. A null message is
     * appended as the text "null".
     */
    private static String buildStackTrace(Throwable th) {
        StringBuilder sb = new StringBuilder(4096);
        sb.append(th.getMessage());
        sb.append("");
        for (StackTraceElement stackTraceElement : th.getStackTrace()) {
            sb.append(stackTraceElement.getClassName());
            sb.append(".");
            sb.append(stackTraceElement.getMethodName());
            sb.append("() ");
            sb.append(stackTraceElement.getFileName());
            sb.append(":");
            sb.append(stackTraceElement.getLineNumber());
            sb.append("");
        }
        // A length of exactly 4096 also takes the substring path, which returns the same text.
        if (sb.length() >= 4096) {
            return sb.substring(0, 4096);
        }
        return sb.toString();
    }

    /**
     * Exception report for a notify path. A null throwable fails at getMessage and is only logged.
     */
    public static void reportNotifyException(Context context, String str, String str2, Throwable th) {
        if (context != null) {
            try {
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("group_id", str);
                linkedHashMap.put("placement", str2);
                linkedHashMap.put("is_from_gp", InstallInfo.getFromGp());
                linkedHashMap.put("err_message", th.getMessage());
                linkedHashMap.put("err_stack", buildStackTrace(th));
                logEvent(context, "ERR_AdNotifyException", linkedHashMap);
            } catch (Exception e) {
                Logger.error("Stats.AdFunnel", e);
            }
        }
    }

    /**
     * Exception report for a load. It needs a non-null adInfo, and the stack text comes from
     * buildStackTrace.
     */
    public static void reportLoadException(Context context, AdInfo adInfo, Throwable th) {
        if (context != null && adInfo != null) {
            try {
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("group_id", adInfo.getPlacementId());
                linkedHashMap.put("placement_id", adInfo.getSpotId());
                linkedHashMap.put("ad_type", adInfo.getAdType());
                linkedHashMap.put("is_from_gp", InstallInfo.getFromGp());
                linkedHashMap.put("err_stack", buildStackTrace(th));
                logEvent(context, "ERR_AdLoadException", linkedHashMap);
            } catch (Exception e) {
                Logger.error("Stats.AdFunnel", e);
            }
        }
    }

    /**
     * Same gate as reportLoadResult: nothing is sent when context is null or
     * "forbidden_stats_result" is true. The event is sampled at a default rate of 100.
     */
    public static void reportNotSupport(Context context, AdInfo adInfo, AdError error) {
        if (context != null && !CommonUtils.getConfig().getBooleanConfig(ContextHolder.getContext(), "forbidden_stats_result", false)) {
            try {
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("group_id", adInfo.getPlacementId());
                linkedHashMap.put("", adInfo.getNetworkId() + "_" + adInfo.getSpotId());
                linkedHashMap.put("failed_msg", error == null ? null : error.getErrorCode() + "");
                linkedHashMap.put("ad_type", adInfo.getAdType());
                linkedHashMap.put("is_from_gp", InstallInfo.getFromGp());
                StatsHelper.logEventWithConfig(context, "AD_NotSupport", linkedHashMap, 100);
            } catch (Exception e) {
                Logger.error("Stats.AdFunnel", e);
            }
        }
    }

    public static void reportAdShowedEx(Context context, AdWrapper wrapper) {
        if (context != null && wrapper != null) {
            try {
                logEvent(context, "", buildBaseInfo(wrapper, "", null));
            } catch (Exception e) {
                b_2.t(e, new StringBuilder("reportAdShowedEXS error : "), "Stats.AdFunnel");
            }
        }
    }

    /**
     * Hands the event to StatsHelper.logEvent before the debug log is written. StatsHelper's
     * fillExfo may rewrite "exfo" in this same map, so the debug text shows the map after that
     * change.
     */
    private static void logEvent(Context context, String str, HashMap<String, String> map) {
        StatsHelper.logEvent(context, str, map);
        StringBuilder builder = new StringBuilder();
        builder.append("#onEvent[");
        builder.append(str);
        builder.append("]  Info = ");
        builder.append(map.toString());
        Logger.debug("Stats.AdFunnel", builder.toString());
    }

    /**
     * Sends the request-handled event and decides when the extended event is sent. i is recorded
     * as given unless the request was canceled, in which case it becomes "-2". Building happens
     * inside the try but sending does not, so a failure partway through still sends whatever
     * fields were already added.
     */
    public static void reportRequest(AdRequestInfo requestInfo, int i, AdWrapper wrapper) {
        if (requestInfo == null) {
            return;
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        boolean hasLoading = requestInfo.hasLoading();
        try {
            int versionCode = AppUtils.versionCode;
            map.put("sdk_version", "");
            map.put("pkg_name", AppUtils.getPackageName(ContextHolder.getContext()));
            map.put("is_from_gp", InstallInfo.getFromGp());
            // The start is the later of the creation and start times. For example, creation 100,
            // start 150 and end 400 give a start of 150 and a duration of 250.
            long max = Math.max(requestInfo.getCreateTime(), requestInfo.getStartTime());
            long endTime = requestInfo.getEndTime();
            map.put("", String.valueOf(max));
            map.put("", String.valueOf(endTime));
            map.put("duration", String.valueOf(endTime - max));
            map.put("pid", requestInfo.getPid());
            map.put("", requestInfo.getPlacementId());
            map.put("", requestInfo.getRequestId());
            map.put("load_strategy", requestInfo.getLoadStrategy().getName());
            map.put("", requestInfo.getLoadTiming().getName());
            map.put("load_mode", requestInfo.getLoadMode().getName());
            map.put("", String.valueOf(max - InstallInfo.getStartTime()));
            map.put("", requestInfo.getResult());
            map.put("ad_type", requestInfo.getAdType());
            map.put("", requestInfo.isCanceled() ? "-2" : String.valueOf(i));
            // With no wrapper or no AdInfo, the ad-level fields fall back to "-1", "false" or "0".
            AdInfo adInfo = wrapper == null ? null : wrapper.getAdInfo();
            map.put("", adInfo == null ? "-1" : adInfo.getSpotId());
            map.put("", adInfo == null ? "-1" : adInfo.getNetworkId());
            map.put("", (wrapper == null || !wrapper.isFastReturn()) ? "false" : "true");
            map.put("", adInfo == null ? "-1" : adInfo.getIndex() + "");
            map.put("", adInfo == null ? "-1" : adInfo.getBid() + "");
            map.put("", (wrapper == null || !wrapper.isFromDB()) ? "0" : "1");
            map.put("", String.valueOf(adInfo == null ? "-1" : (Object) Long.valueOf(adInfo.getLoadAst())));
            map.put("is_first", String.valueOf(adInfo == null ? "-1" : (Object) Boolean.valueOf(adInfo.isFirstLoad())));
            map.put("req_ad_cnt", adInfo == null ? "-1" : adInfo.getLoadAdNum() + "");
            // res_ad_num is "-1" with no wrapper and "0" when the wrapper has no AdInfo.
            // Multi-native ads report the wrapper's response count, and every other ad reports 1.
            int resAdNum = 0;
            int count = 1;
            if (wrapper == null || adInfo == null) {
                count = 0;
            } else if (adInfo.getAdFormat() == AdFormat.MULTI_NATIVE) {
                count = wrapper.getResponseAdCnt();
            }
            if (wrapper != null) {
                resAdNum = count;
            }
            map.put("res_ad_num", wrapper != null ? resAdNum + "" : "-1");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("", requestInfo.getLoadStatus());
            putAllToJson(jSONObject, null);
            putAllToJson(jSONObject, requestInfo.getExtras());
            jSONObject.put("sub_tab_name", requestInfo.getSubTabName());
            jSONObject.put("has_loading", String.valueOf(hasLoading));
            map.put("exfo", jSONObject.toString());
        } catch (Exception e) {
            Logger.error("Stats.AdFunnel", e);
        }
        // hasLoading was captured before building the map. A request that is still loading parks
        // this same map object for handleRequestEnd, which sends the extended event later. A
        // finished request sends the extended event right away.
        if (hasLoading) {
            pendingRequests.put(requestInfo.getRequestId(), map);
        }
        logEvent(ContextHolder.getContext(), "AD_RequestHandle", map);
        if (!hasLoading) {
            StatsHelper.logEventWithConfig(ContextHolder.getContext(), "AD_RequestHandleEX", map, 100);
        }
    }

    /**
     * Returns false only for a null request or one that is still loading; otherwise it returns
     * true, even when nothing was parked or sending failed. The parked map is reused, with its end
     * time, duration and result overwritten. For example, a start of 1000 and a current time of
     * 4000 give a duration of "3000", measured from the raw start time rather than the
     * later-of-two start used by reportRequest.
     */
    public static boolean handleRequestEnd(AdRequestInfo requestInfo) {
        if (requestInfo == null || requestInfo.hasLoading()) {
            return false;
        }
        try {
            HashMap<String, String> request = pendingRequests.remove(requestInfo.getRequestId());
            if (request == null) {
                return true;
            }
            long startTime = requestInfo.getStartTime();
            long currentTimeMillis = System.currentTimeMillis();
            request.put("", String.valueOf(currentTimeMillis));
            request.put("duration", String.valueOf(currentTimeMillis - startTime));
            request.put("", requestInfo.getResult());
            StatsHelper.logEventWithConfig(ContextHolder.getContext(), "AD_RequestHandleEX", request, 100);
            return true;
        } catch (Exception e) {
            Logger.error("Stats.AdFunnel", e);
            return true;
        }
    }

    /**
     * Builds the start-load event. Unlike reportRequest, it uses the raw start time, takes load
     * timing from AdInfo (falling back to the request's when there is none), lets mads ads add
     * fields through genStatsInfo, and records the wrapper's "reload_type" extra (-1 when absent).
     */
    public static void reportStartLoad(AdRequestInfo requestInfo, AdWrapper wrapper, int i, HashMap<String, String> map) {
        if (requestInfo == null) {
            return;
        }
        LinkedHashMap<String, String> map2 = new LinkedHashMap<>();
        try {
            map2.put("pkg_name", AppUtils.getPackageName(ContextHolder.getContext()));
            map2.put("is_from_gp", InstallInfo.getFromGp());
            long startTime = requestInfo.getStartTime();
            long endTime = requestInfo.getEndTime();
            map2.put("", String.valueOf(startTime));
            map2.put("", String.valueOf(endTime));
            map2.put("duration", String.valueOf(endTime - startTime));
            map2.put("pid", requestInfo.getPid());
            map2.put("", requestInfo.getPlacementId());
            map2.put("", requestInfo.getRequestId());
            map2.put("load_strategy", requestInfo.getLoadStrategy().getName());
            map2.put("load_mode", requestInfo.getLoadMode().getName());
            map2.put("", String.valueOf(startTime - InstallInfo.getStartTime()));
            map2.put("ad_type", requestInfo.getAdType());
            String str = "0";
            // Examples: i = 0 gives "0", or "-2" if the request was canceled. Any non-zero i, such
            // as 3, is sent as "3" regardless of cancellation.
            map2.put("", i == 0 ? requestInfo.isCanceled() ? "-2" : str : String.valueOf(i));
            AdInfo adInfo = wrapper == null ? null : wrapper.getAdInfo();
            map2.put("", adInfo == null ? "-1" : adInfo.getSpotId());
            map2.put("", adInfo == null ? requestInfo.getLoadTiming().getName() : adInfo.getLoadTiming());
            map2.put("", adInfo == null ? "-1" : adInfo.getNetworkId());
            map2.put("", adInfo == null ? "-1" : adInfo.getIndex() + "");
            map2.put("", adInfo == null ? "-1" : adInfo.getBid() + "");
            map2.put("", (wrapper == null || !wrapper.isFromDB()) ? str : "1");
            map2.put("", (wrapper == null || !wrapper.isFastReturn()) ? "false" : "true");
            map2.put("", String.valueOf(adInfo == null ? "-1" : (Object) Long.valueOf(adInfo.getLoadAst())));
            map2.put("is_first", String.valueOf(adInfo == null ? "-1" : (Object) Boolean.valueOf(adInfo.isFirstLoad())));
            map2.put("req_ad_cnt", adInfo == null ? "-1" : adInfo.getLoadAdNum() + "");
            int resAdNum = 0;
            int count = 1;
            if (wrapper == null || adInfo == null) {
                count = 0;
            } else if (adInfo.getAdFormat() == AdFormat.MULTI_NATIVE) {
                count = wrapper.getResponseAdCnt();
            }
            if (wrapper != null) {
                resAdNum = count;
            }
            map2.put("res_ad_num", wrapper != null ? resAdNum + "" : "-1");
            if (wrapper != null && wrapper.isMads()) {
                if (map == null) {
                    map = new HashMap<>();
                }
                ((BaseMadsAd) wrapper.getSanAd()).genStatsInfo(wrapper.getAdData(), map2, map);
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("", requestInfo.getLoadStatus());
            putAllToJson(jSONObject, map);
            putAllToJson(jSONObject, requestInfo.getExtras());
            jSONObject.put("reload_type", wrapper != null ? wrapper.getIntExtra("reload_type", -1) : -1);
            jSONObject.put("sdk_version", "");
            map2.put("exfo", jSONObject.toString());
        } catch (Exception e) {
            Logger.error("Stats.AdFunnel", e);
        }
        // Sent even if building stopped early, with whatever fields were collected before the
        // exception.
        logEvent(ContextHolder.getContext(), "AD_StartLoad", map2);
    }
}
