/*
 * Static helpers for the ad click and action pipeline. processClick updates the per-day click
 * counter and sends click tracking. onAdClicked sends tracking and feeds the result into bidding
 * reports. reportActions sends effect tracking whose result flows through dispatchAction into
 * finishAction and ActionStats. The remaining helpers map status values to error codes, build JSON
 * or ActionEvent payloads from an ad, and open a target either as a parsed intent or in
 * WebViewActivity; the open helpers return false instead of throwing.
 */
package san.action;

import android.content.Intent;
import android.text.TextUtils;

import com.brivatix.ads.TaskHelper;
import com.brivatix.bridge.ActionBridge;
import com.brivatix.mads.webview.WebViewActivity;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.SdkInit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import san.ad.AdData;
import san.ad.AppInfo;
import san.event.ActionEvent;
import san.log.Logger;
import san.report.ReportManager;
import san.report.ReportState;
import san.stats.ActionStats;
import san.track.TrackClient;
import san.track.TrackFilter;
import san.track.TrackUtils;

public final class ActionUtils {

    /**
     * Precedence runs from actionResult to errorMessage to status. actionResult 1 gives 8 and 2
     * gives 7. An errorMessage of -2 or -3 passes through. Then status 2 or 3 gives 1, 6 gives 4,
     * 1 gives 5 and 7 gives 6. Example: actionResult 0, errorMessage 0 and status 6 yield 4;
     * anything unmatched yields -1.
     */
    public static int resolveErrorCode(int actionResult, int status, int errorMessage) {
        int errorCode;
        if (actionResult == 1) {
            errorCode = 8;
        } else if (actionResult == 2) {
            errorCode = 7;
        } else if (errorMessage == -2) {
            errorCode = -2;
        } else if (errorMessage == -3) {
            errorCode = -3;
        } else if (status == 2 || status == 3) {
            errorCode = 1;
        } else if (status == 6) {
            errorCode = 4;
        } else if (status == 1) {
            errorCode = 5;
        } else if (status == 7) {
            errorCode = 6;
        } else {
            errorCode = -1;
        }
        return errorCode;
    }

    public static void processClick(AdData postback) {
        List<String> hbResultData = postback.getClickTrackUrls();
        postback.onClickStart();

        // The click is tracked and requested only when the ad allows click tracking; the URL list
        // is read before onClickStart runs.
        if (postback.shouldTrackClick()) {
            TrackUtils.trackClick(postback, "ad");
        }

        if (postback.shouldTrackClick()) {
            requestClick(postback, hbResultData);
        }
    }

    private static void requestClick(final AdData postback, final List<String> hbResultData) {
        final String frequencyRecord = postback.getClickFrequency();
        // Whole days since the epoch in UTC, used as the day part of the frequency record.
        final long curFrequencyControlStamp = System.currentTimeMillis() / 86400000L;

        //点击频次
        if (!TextUtils.isEmpty(frequencyRecord)) {
            //当天天数_当前点击次数
            String[] values = frequencyRecord.split("_");
            // A record that does not split into exactly two parts, or whose parts are not numbers,
            // is left unchanged. Example: record 100_3 with today 100 becomes 100_4; with today
            // 101 it becomes 101_1.
            if (values.length == 2) {
                try {
                    long recordStamp = Long.parseLong(values[0]);
                    int clickCount = Integer.parseInt(values[1]);

                    if (curFrequencyControlStamp == recordStamp) {
                        //保存数据,点击频次+1
                        postback.setClickFrequency(curFrequencyControlStamp + "_" + (clickCount + 1));
                    } else {
                        //保存数据,点击频次 1
                        postback.setClickFrequency(curFrequencyControlStamp + "_" + 1);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        } else {
            //保存数据,点击频次 1
            postback.setClickFrequency(curFrequencyControlStamp + "_" + 1);
        }

        // Click URLs are sent whatever happened to the counter; the ad click report runs as a
        // separate task only when reporting is enabled.
        TrackClient.getInstance().sendClickUrls(hbResultData, postback, new ClickTrackListener(postback));
        if (postback.isReportEnabled()) {
            TaskHelper.getInstance().run(new ReportTask(postback));
        }

        postback.getAdPlacementId();
        postback.getAdId();
    }


    public static void dispatchAction(final ActionParams params, final List<String> targetUrlList, final boolean b) {
        finishAction(params, targetUrlList, b);
    }

    public static void dispatchReport(final AdData postback,
                                      final boolean success) {
        reportBidding(postback, success);
    }

    private static void finishAction(
            ActionParams params,
            List<String> targetUrlList,
            boolean allowDeeplink
    ) {

        SdkInit.ensureInitialized();
        // When called from reportActions the flag is the send result. External trackers are
        // therefore notified only after a successful send, and ActionStats gets 0 for a true flag
        // and 1 for a false one.
        if (allowDeeplink && params.adData.hasExternalTrackers()) {
            AdData event = params.adData;
            event.getAdPlacementId();
            event.getAdId();
            ActionBridge.notifyAction(params.adData, targetUrlList);
        }
        int result = 0;
        if (!allowDeeplink) {
            result = 1;
        }
        ActionStats.reportAction(
                result,
                params.adData,
                params.reportInfo,
                params.effectType
        );
    }

    public static void reportActions(ActionParams intentParam) {
        Logger.d(
                "AD.ActionUtils",
                "reportActionTracker  actionParam :" + intentParam.toString()
        );
        AdData adData = intentParam.adData;
        if (null == adData) {
            return;
        }
        List<String> standardTrackTrackUrls = adData.getEffectTrackUrls();
        List<String> realStandardTrackTrackUrls = new ArrayList<>();
        // Each effect URL has its {EFFECT_TYPE} placeholder replaced; with effectType 3, a URL
        // ending in e={EFFECT_TYPE} is sent ending in e=3.
        String CPI_PARAM_EFFECT_TYPE = "{EFFECT_TYPE}";
        String req = String.valueOf(intentParam.effectType);
        for (String url : standardTrackTrackUrls) {
            realStandardTrackTrackUrls.add(url.replace(CPI_PARAM_EFFECT_TYPE, req));
        }
        List<String> hbReportUrls = intentParam.adData.getExtraTrackUrls();
        // Substituted effect URLs come first and the extra URLs follow, all in one send.
        List<String> trackUrls = new ArrayList<>();
        if (!realStandardTrackTrackUrls.isEmpty()) {
            trackUrls.addAll(realStandardTrackTrackUrls);
        }
        if (!hbReportUrls.isEmpty()) {
            trackUrls.addAll(hbReportUrls);
        }

        if (trackUrls.isEmpty()) {
            intentParam.adData.getAdId();
        }
        // The callback passes only the substituted effect URLs to dispatchAction, so the extra
        // URLs never reach ActionBridge.
        TrackClient.getInstance().sendUrls(
                trackUrls,
                intentParam.adData,
                result -> dispatchAction(intentParam, realStandardTrackTrackUrls, result)
        );
    }

    /**
     * Offline takes priority over blocked: both true gives -2, only blocked gives -3, and neither
     * gives -1.
     */
    private static int resolveReason(boolean blocked, boolean offline) {
        int reason = -1;
        if (offline) {
            reason = -2;
        } else if (blocked) {
            reason = -3;
        }
        return reason;
    }

    public static void onAdClicked(AdData postback, List<String> params, String landingUrl) {
        // The send result decides in reportBidding whether bidding reports go out.
        TrackClient.getInstance().sendUrls(params, postback, result -> dispatchReport(postback, result));

        if (postback.isReportEnabled()) {
            TaskHelper.getInstance().run(new ClickTask(postback));
        }

        // Landing tracking is skipped when TrackFilter rejects the landing URL.
        if (TrackFilter.shouldTrack(landingUrl)) {
            TrackUtils.trackLanding(
                    postback, postback.getLandingInfo(), landingUrl);
        }
    }

    /**
     * Returns an empty string when building fails; the version and package fields are added only
     * when the ad has AppInfo.
     */
    public static String buildJson(AdData postback) {
        try {
            JSONObject event = new JSONObject();
            event.put("portal", "ad");
            event.put("rid", postback.getRid());
            event.put("placement_id", postback.getAdPlacementId());
            event.put("ad_id", postback.getAdId());
            event.put("cid", postback.getCid());
            event.put("did", postback.getDid());
            event.put("sid", postback.getSid());
            event.put("cpiparam", postback.getCpiParam());
            if (postback.getAppInfo() != null) {
                event.put("versionCode", postback.getAppInfo().getVersionCode());
                event.put("versionName", postback.getAppInfo().getVersionName());
                event.put("pkg", postback.getAppInfo().getPackageName());
            }
            return event.toString();
        } catch (Exception e) {
            e.getMessage();
        }
        return "";
    }

    public static boolean openIntent(String realTarget) {
        try {
            // Clearing the component and selector leaves the parsed intent to be resolved from its
            // action and data rather than an explicit target. NEW_TASK lets the start work from a
            // non-Activity context. Any parse or start failure returns false.
            Intent intent = Intent.parseUri(realTarget, 0);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("need_safe", true);
            ContextHolder.getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean openWebView(String realTarget, AdData postback, String host) {
        try {
            Intent intent = new Intent(ContextHolder.getContext(), WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", realTarget);
            intent.putExtra("info", host);
            // The ad is stored in ContextHolder before the activity is started.
            ContextHolder.setCurrentAd("ad", postback);
            ContextHolder.getContext().startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private static void reportBidding(AdData postback, boolean hasRecord) {
        SdkInit.ensureInitialized();
        // Nothing is reported when the send failed; a header bidding report follows only when the
        // ad has a non-empty list of bidding URLs.
        if (hasRecord) {
            postback.getAdPlacementId();
            postback.getAdId();
            ReportState.refresh();
            if (postback.getBiddingTrackUrls() != null && postback.getBiddingTrackUrls().size() != 0) {
                ReportManager.getInstance().reportHeaderBidding(postback, postback.getBiddingTrackUrls());
            }
        }
    }

    public static ActionEvent buildEvent(AdData postback, String actionId, String clickEventId) {
        try {
            // A missing AppInfo makes the first getter throw; the exception is caught below, so
            // the method returns null.
            AppInfo appInfo = postback.getAppInfo();
            ActionEvent.Builder event = new ActionEvent.Builder();
            String packageName = appInfo.getPackageName();
            String versionName = appInfo.getVersionName();
            int versionCode = appInfo.getVersionCode();
            String signature = appInfo.getSignature();
            long installedTime = appInfo.getInstallTime();
            event.packageName = packageName;
            event.versionName = versionName;
            event.versionCode = versionCode;
            event.signature = signature;
            event.installTime = installedTime;
            String placementId = postback.getAdPlacementId();
            String adId = postback.getAdId();
            event.placementId = placementId;
            event.adId = adId;

            event.pid = postback.getAdPlacementId();
            event.actionId = actionId;
            event.rid = postback.getRid();
            event.cid = postback.getCid();
            // String concatenation converts did to text.
            event.did = "" + postback.getDid();
            event.cpiParam = postback.getCpiParam();
            event.clickEventId = clickEventId;
            String cpiLink = postback.getCpiLink();
            event.cpiLink = cpiLink;
            String[] externalTrackUrls = null;
            // External tracker URLs are copied into an array only when the ad has external
            // trackers; otherwise the field stays null.
            if (postback.hasExternalTrackers()) {
                List<String> strings = TrackUtils.getExternalTrackUrls(postback);
                String[] stockArr = new String[strings.size()];
                externalTrackUrls = strings.toArray(stockArr);
            }
            event.externalTrackUrls = externalTrackUrls;

            event.trackExtra = postback.getTrackExtra();
            event.portal = "ad";
            event.adStatus = postback.getAdStatus();
            event.sourceType = "ad";
            event.fromAction = true;
            return new ActionEvent(event);
        } catch (Exception e) {
            Logger.e("AD.ActionUtils", e);
        }
        return null;
    }
}
