/*
 * Records ad clicks in AdConfigManager and fires tracking URLs, reporting each outcome to
 * TrackStats. The click entry points check shouldSkipClick and hand the work to TaskHelper:
 * saveClickRecord stores a record built by createClickRecord, while updateClickInfo queues a
 * ClickInfoTask that stamps the click time and then calls saveReferrer. URL reporting converges on
 * trackUrl, which issues a GET through HostResolver and AdError.httpGet and follows redirects by
 * recursion. trackUrl is reached directly through track and sendEffectUrls or through queued
 * tasks. The static ints flowCounter and flowMirror are rewritten by most methods, and their
 * parity decides several branches.
 */
package san.k;

import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewConfiguration;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.DeviceInfo;
import com.brivatix.utils.HostResolver;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickTracker {
    /**
     * Written only as a non-negative sum taken mod 128, as is flowMirror, so once written both
     * fields stay within 0..127; the parity of such sums picks among branches in several methods.
     */
    private static int flowCounter = 0;
    /**
     * Subtracted from every character in decodeString after the offset is added; it is public and
     * non-final, so changing it changes every value decodeString produces.
     */
    public static int charShift = 87;
    private static int flowMirror = 1;

    /**
     * Returns true when a click can't be tied to a network: its NetworkInfo is missing or has an
     * empty id. For null ad data the answer comes from the parity of flowCounter + 57, e.g.
     * flowCounter 0 gives 57, odd, so true, while flowCounter 1 gives 58, even, so false.
     */
    private static boolean shouldSkipClick(san.bp.AdData adData) {
        int counter = flowCounter;
        int step = counter + 27;
        flowMirror = step % 128;
        int parity = step % 2;
        boolean skip = false;
        if (adData != null) {
            san.bp.NetworkInfo networkInfo = adData.getNetworkId();
            return networkInfo == null || TextUtils.isEmpty(networkInfo.getId());
        }
        counter += 57;
        flowMirror = counter % 128;
        return counter % 2 != 0 ? true : skip;
    }

    /**
     * Passes no target id or referrer to createClickRecord, so both come only from the ad's local
     * extras, or stay null when it has none; the result is null whenever createClickRecord fails.
     */
    public static san.s.ClickRecord buildClickRecord(san.bp.AdData adData, String portal) {
        int step = flowCounter + 61;
        flowMirror = step % 128;
        int parity = step % 2;
        san.s.ClickRecord record = createClickRecord(adData, null, null, portal);
        int nextStep = flowMirror + 13;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return record;
    }

    /**
     * Builds a click record straight from an AdInfoLoader response rather than from existing ad
     * data. The main-looper check runs first, so no loader is ever created on the UI thread.
     */
    public static san.s.ClickRecord loadAdInfo(AdInfoRequest request) throws Exception {
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new Exception("loadAdInfo can not run in ui thread.");
        }
        // A null package info for the Play Store package gives the loader version code 0.
        PackageInfo storeInfo = AdError.getPackageInfo(ContextHolder.getContext(), "com.android.vending");
        AdInfoLoader loader = new AdInfoLoader(ContextHolder.getContext(), storeInfo != null ? storeInfo.versionCode : 0, request);
        JSONObject response = loader.getResponse();
        san.s.ClickRecord record = null;
        // Only a successful loader can yield a record; on failure, or when getAdData returns null,
        // the method returns null.
        if (loader.isSuccess()) {
            // Any exception while assembling the record is swallowed, so record stays null and the
            // caller sees the same result as a failed load.
            try {
                san.bp.AdData adData = loader.getAdData();
                if (adData != null) {
                    String adKey = adData.getAdKey();
                    List<String> urlList = adData.getUrlList();
                    ArrayList<String> trackUrls = new ArrayList<>();
                    String remainedDelayTime = adData.getRemainedDelayTime();
                    // The delay-time value leads trackUrls only when it is non-empty; the
                    // passenger HB params follow in their own order.
                    if (!TextUtils.isEmpty(remainedDelayTime)) {
                        trackUrls.add(remainedDelayTime);
                    }
                    trackUrls.addAll(adData.getPassengerHBParams());
                    // Result URLs are sent right away, so they go out even if building the record
                    // fails later in this block.
                    List<String> resultUrls = resolveResultUrls(adData);
                    if (resultUrls != null) {
                        san.ae.ReportSender.sendUrls(resultUrls, adKey);
                    }
                    List<String> reportUrls = adData.getReportUrls();
                    JSONObject extraJson = new JSONObject();
                    ArrayList<String> emptyUrls = new ArrayList<>();
                    List<String> extraUrls;
                    String referrer;
                    String targetId;
                    // Without local extras the target id and referrer are empty strings, the extra
                    // URLs an empty list, and the extras JSON the fresh empty object.
                    if (adData.getLocalExtras() != null) {
                        targetId = adData.getLocalExtras().getTargetId();
                        referrer = adData.getLocalExtras().getReferrer();
                        extraJson = adData.getLocalExtras().getExtraJson();
                        extraUrls = adData.getLocalExtras().getTrackUrls();
                    } else {
                        referrer = "";
                        extraUrls = emptyUrls;
                        targetId = "";
                    }
                    if (response != null) {
                        // attr_code is copied into the extras only when the response has it;
                        // optInt's -1 default marks it absent, so a stored -1 is treated the same
                        // as no value.
                        int attrCode = response.optInt("attr_code", -1);
                        extraJson.put("", request.sourceTag);
                        if (attrCode != -1) {
                            extraJson.put("attr_code", attrCode);
                        }
                    }
                    // The click time is the current time; the other three timestamps and the last
                    // value all start at 0.
                    record = new san.s.ClickRecord(adKey, targetId, Long.valueOf(System.currentTimeMillis()), Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(0L), extraUrls, urlList, trackUrls, reportUrls, referrer, extraJson.toString(), Long.valueOf(0L));
                }
            } catch (Exception ignored) {
            }
            // Runs after the try block, so response extras are attached only when a record was
            // built and a response exists.
            if (record != null && response != null) {
                record.putExtra(com.brivatix.utils.AdChoiceView.extraKey, response.optString(com.brivatix.utils.AdChoiceView.responseKey, ""));
                record.putExtra("", response.optBoolean("", true) + "");
            }
        }
        return record;
    }

    /**
     * Sends each comma-separated effect URL on the calling thread and keeps the ones that fail for
     * a later resend. Each part has {EFFECT_TYPE} replaced by effectType and a second macro by a
     * JSON object holding event_time. That object is built once, so every URL in one call carries
     * the same time. Type 10005 tracks as ACTIVE and every other type as CPI_ADD. A failed URL is
     * stored in the cpi_action_add store only for types 10004 and 10005; failures of other types
     * are dropped.
     */
    private static void sendEffectUrls(String urls, String adId, String keyPrefix, int effectType) {
        int step = flowCounter + 21;
        flowMirror = step % 128;
        String[] parts;
        if (step % 2 == 0) {
            parts = urls.split(",");
            int length = parts.length;
            try {
                int unused = 45 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (length <= 0) {
                return;
            }
        } else {
            // A string made only of commas, such as ",,", splits to zero parts and returns here;
            // an empty string splits to one empty part, which still goes through the loop.
            parts = urls.split(",");
            if (parts.length <= 0) {
                return;
            }
        }
        JSONObject eventInfo = new JSONObject();
        try {
            eventInfo.put("event_time", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        // Read once and reused for every URL in this call.
        String userAgent = DeviceInfo.getUserAgent();
        TrackType trackType;
        if (effectType == 10005) {
            trackType = TrackType.ACTIVE;
        } else {
            trackType = TrackType.CPI_ADD;
        }
        int length = parts.length;
        for (int index = 0; index < length; index++) {
            int loopStep = flowCounter + 47;
            flowMirror = loopStep % 128;
            String effectUrl;
            if (loopStep % 2 == 0) {
                effectUrl = san.b.ActionHelper.replaceMacro(san.b.ActionHelper.replaceMacro(parts[index], "{EFFECT_TYPE}", String.valueOf(effectType)), "", eventInfo.toString());
                boolean tracked = track(effectUrl, userAgent, trackType, adId);
                try {
                    int unused = 51 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (tracked) {
                    continue;
                }
            } else {
                effectUrl = san.b.ActionHelper.replaceMacro(san.b.ActionHelper.replaceMacro(parts[index], "{EFFECT_TYPE}", String.valueOf(effectType)), "", eventInfo.toString());
                if (track(effectUrl, userAgent, trackType, adId)) {
                    continue;
                }
            }
            // Failed urls are stored so they can be sent again later.
            san.v.ActionHelper pendingStore = new san.v.ActionHelper(ContextHolder.getContext(), "cpi_action_add");
            // The key joins prefix, ad id, effect type and part index, e.g. prefix "cpi", ad id
            // "a1", type 10004 and index 2 give "cpi_a1_10004_2", so parts of one call never share
            // a key.
            String pendingKey;
            if (effectType == 10004) {
                pendingKey = keyPrefix + "_" + adId + "_10004_" + index;
            } else if (effectType == 10005) {
                pendingKey = keyPrefix + "_" + adId + "_10005_" + index;
            } else {
                pendingKey = "";
            }
            if (!TextUtils.isEmpty(pendingKey)) {
                pendingStore.putString(pendingKey, effectUrl);
            }
        }
    }

    /**
     * Queues an ExtrasReportTask for a non-empty list; an empty list queues nothing, and a null
     * list throws at isEmpty, unlike reportUrls, which checks for null.
     */
    public static void reportUrlsWithExtras(List<String> urls, TrackType trackType, String adId, ReportExtras extras) {
        int step = flowCounter + 43;
        flowMirror = step % 128;
        int parity = step % 2;
        if (urls.isEmpty()) {
            return;
        }
        TaskHelper.getInstance().run(new ExtrasReportTask(urls, trackType, adId, extras));
        int nextStep = flowMirror + 117;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Stores a click for ad data that passes shouldSkipClick, doing the build, the insert and the
     * optional click report inside a task on TaskHelper; a skipped click returns before anything
     * is queued.
     */
    public static void saveClickRecord(final san.bp.AdData adData, final String portal) {
        int step = flowMirror + 105;
        flowCounter = step % 128;
        int parity = step % 2;
        if (shouldSkipClick(adData)) {
            int skipStep = flowMirror + 79;
            flowCounter = skipStep % 128;
            int skipParity = skipStep % 2;
            return;
        }
        TaskHelper.getInstance().run(new Task() {
            @Override
            public final void execute() {
                // An exception from building, inserting or reporting is swallowed inside the task,
                // and the steps after the failing one don't run.
                try {
                    san.s.ClickRecord record = ClickTracker.buildClickRecord(adData, portal);
                    san.s.AdConfigManager.getInstance(ContextHolder.getContext()).insertClick(record);
                    // The click is reported to TrackStats only when AdConfigReader's switch is on,
                    // and only after insertClick has returned.
                    if (san.m.AdConfigReader.isClickReportEnabled()) {
                        san.n.TrackStats.reportClick(adData, record);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        int nextStep = flowCounter + 15;
        flowMirror = nextStep % 128;
        if (nextStep % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same as the three-argument form but with an empty portal; the url goes into ClickInfoTask's
     * adId field, which ClickInfoTask later passes to saveReferrer as the url.
     */
    public static void updateClickInfo(san.bp.AdData adData, String url) {
        if (!shouldSkipClick(adData)) {
            TaskHelper.getInstance().run(new ClickInfoTask("CPIProxy.updateClickInfo", adData, url, ""));
            int step = flowMirror + 87;
            flowCounter = step % 128;
            int parity = step % 2;
        }
        int step = flowMirror + 3;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            try {
                int unused = 22 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Queues a ClickInfoTask only for a click with a network id, so the click-time update and the
     * referrer save both run later inside that task, in that order.
     */
    public static void updateClickInfo(san.bp.AdData adData, String url, String portal) {
        int step = flowMirror + 117;
        flowCounter = step % 128;
        int parity = step % 2;
        if (shouldSkipClick(adData)) {
            int skipStep = flowCounter + 29;
            flowMirror = skipStep % 128;
            int skipParity = skipStep % 2;
            return;
        }
        TaskHelper.getInstance().run(new ClickInfoTask("CPIProxy.updateClickInfo", adData, url, portal));
        int nextStep = flowMirror + 25;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Acts only on non-null ad data with a non-empty URL that ActionHelper.isMarketUrl accepts.
     * The target id and referrer come from the URL's query. When no click is stored for the ad key
     * and that target id, a new record is inserted carrying both values; otherwise a non-empty
     * referrer goes to updateReferrer. The update is keyed by the local extras' target id, or an
     * empty string when there are none, rather than by the target id read from the URL.
     */
    public static void saveReferrer(san.bp.AdData adData, String url, String portal) {
        if (adData != null && !TextUtils.isEmpty(url)) {
            int step = flowMirror + 85;
            flowCounter = step % 128;
            int parity = step % 2;
            if (parity != 0) {
                boolean marketUrl = san.b.ActionHelper.isMarketUrl(url);
                try {
                    int unused = 82 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (!marketUrl) {
                    return;
                }
            } else if (!san.b.ActionHelper.isMarketUrl(url)) {
                return;
            }
            Uri uri = Uri.parse(url);
            String targetId = uri.getQueryParameter("");
            String referrer = uri.getQueryParameter("referrer");
            if (san.s.AdConfigManager.getInstance(ContextHolder.getContext()).findClick(adData.getAdKey(), targetId) == null) {
                san.s.AdConfigManager.getInstance(ContextHolder.getContext()).insertClick(createClickRecord(adData, targetId, referrer, portal));
                return;
            }
            if (!TextUtils.isEmpty(referrer)) {
                san.s.AdConfigManager manager = san.s.AdConfigManager.getInstance(ContextHolder.getContext());
                String adKey = adData.getAdKey();
                String localTargetId;
                if (adData.getLocalExtras() == null) {
                    int nextStep = flowMirror + 25;
                    flowCounter = nextStep % 128;
                    if (nextStep % 2 != 0) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    localTargetId = "";
                } else {
                    localTargetId = adData.getLocalExtras().getTargetId();
                }
                manager.updateReferrer(adKey, localTargetId, referrer);
            }
        }
    }

    /**
     * Single-attempt form of trackUrl: retryCount and maxRetry are both 0, so any exception caught
     * around trackUrl's request is reported, since maxRetry 0 always triggers the error report.
     */
    public static boolean track(String url, String userAgent, TrackType trackType, String adId) {
        int step = flowCounter + 31;
        flowMirror = step % 128;
        int parity = step % 2;
        boolean tracked = trackUrl(url, userAgent, trackType, 0, 0, adId);
        int nextStep = flowMirror + 47;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            return tracked;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Requests the url, following up to 10 redirects, and reports how the tracking went.
    public static boolean trackUrl(String url, String userAgent, TrackType trackType, int retryCount, int maxRetry, String adId) {
        // An empty url returns false before any timing, lookup or report.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        long startTime = System.currentTimeMillis();
        // The raw url, not this normalized one, is what gets looked up in trackedUrls and the
        // Settings store below.
        String trackingUrl = san.b.ActionHelper.normalizeUrl(url);
        com.brivatix.utils.ActionHelper settings = new com.brivatix.utils.ActionHelper(ContextHolder.getContext(), "Settings");
        // A url seen before marks its AdItem as clicked (state 1, result 3) and sets its duration
        // to max(now - minInterval, minInterval), e.g. minInterval 4000 and now 10000 give
        // max(6000, 4000) = 6000.
        if (san.ag.AdItem.trackedUrls.contains(url) || !TextUtils.isEmpty(settings.getString(url, ""))) {
            san.ag.AdItem adItem = san.aa.AdItemStore.getInstance(ContextHolder.getContext()).findByAdId(adId);
            if (adItem != null) {
                adItem.setClickState(1);
                adItem.setResultCode(3);
                adItem.setDuration(Math.max(System.currentTimeMillis() - adItem.getMinIntervalToReturn(), adItem.getMinIntervalToReturn()));
                int marketFlag;
                // CA passes flag 1 to rewriteMarketUrl; every other track type passes -1.
                if (trackType == TrackType.CA) {
                    marketFlag = 1;
                } else {
                    marketFlag = -1;
                }
                // Open types 3 and 2 differ only in the boolean given to rewriteMarketUrl; both
                // report the open and then a result made of the prefix plus the open type, with
                // zero duration. Any other open type leaves the url unchanged.
                if (adItem.getOpenType() == 3) {
                    trackingUrl = san.b.ActionHelper.rewriteMarketUrl(trackingUrl, marketFlag, false);
                    san.ae.MarketReporter.reportOpen(adItem);
                    String host = getHost(trackingUrl);
                    String result = new StringBuilder().append(com.brivatix.utils.AdChoiceView.resultPrefix).append(adItem.getOpenType()).toString();
                    san.n.TrackStats.reportTrackResult(trackType, host, result, retryCount, 0L, adId, !TextUtils.isEmpty(userAgent), trackingUrl);
                } else if (adItem.getOpenType() == 2) {
                    trackingUrl = san.b.ActionHelper.rewriteMarketUrl(trackingUrl, marketFlag, true);
                    san.ae.MarketReporter.reportOpen(adItem);
                    String host = getHost(trackingUrl);
                    String result = new StringBuilder().append(com.brivatix.utils.AdChoiceView.resultPrefix).append(adItem.getOpenType()).toString();
                    san.n.TrackStats.reportTrackResult(trackType, host, result, retryCount, 0L, adId, !TextUtils.isEmpty(userAgent), trackingUrl);
                }
            }
        }
        // A non-market, non-HTTP url counts as a deeplink and returns true without a request. A
        // market url is rewritten and requested when market tracking is enabled, or reported as
        // gp_detail and returns true when it is not. An HTTP url falls through to the request.
        try {
            if (!san.b.ActionHelper.isMarketUrl(trackingUrl)) {
                if (!com.brivatix.utils.AdError.isHttpUrl(trackingUrl)) {
                    san.n.TrackStats.reportTrackResult(trackType, getHost(trackingUrl), "deeplink", retryCount,
                            System.currentTimeMillis() - startTime, adId, !TextUtils.isEmpty(userAgent), trackingUrl);
                    int step = flowCounter + 123;
                    flowMirror = step % 128;
                    int parity = step % 2;
                    return true;
                }
            } else if (san.l.TrackConfig.isMarketTrackEnabled()) {
                if (trackingUrl.startsWith("market://")) {
                    int rotation = 25 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    int offset = Color.red(0) + 182;
                    int length = TextUtils.getOffsetAfter("", 0) + 35;
                    Object[] decoded = new Object[1];
                    decodeString(rotation, offset, length, "", false, decoded);
                    trackingUrl = trackingUrl.replace("market://", ((String) decoded[0]).intern());
                    int step = flowMirror + 111;
                    flowCounter = step % 128;
                    int parity = step % 2;
                }
            } else {
                String host = getHost(trackingUrl);
                long duration = System.currentTimeMillis() - startTime;
                boolean hasUserAgent;
                if (TextUtils.isEmpty(userAgent)) {
                    hasUserAgent = false;
                } else {
                    int step = flowMirror + 35;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    hasUserAgent = true;
                }
                san.n.TrackStats.reportTrackResult(trackType, host, "gp_detail", retryCount, duration, adId, hasUserAgent, trackingUrl);
                return true;
            }
            // HostResolver returns the URL to request as first and an optional Host header value
            // as second; the Host header is set only when that value is non-empty, while
            // User-Agent is set whatever its value.
            Pair pair = HostResolver.resolve(trackingUrl);
            AbstractMap<String, String> headers = new HashMap<>();
            if (!TextUtils.isEmpty((CharSequence) pair.second)) {
                headers.put("Host", (String) pair.second);
            }
            headers.put("User-Agent", userAgent);
            String requestUrl = (String) pair.first;
            // From here on trackingUrl is the resolved URL, so every later report and the redirect
            // comparison use it.
            trackingUrl = requestUrl;
            // Both timeouts default to 30000 and are overridden by track_connect_timeout and
            // track_read_timeout in the mads_config JSON; a read or parse error is logged and
            // keeps the default.
            int connectTimeout = 30000;
            try {
                String config = com.brivatix.utils.AdError.getConfig(ContextHolder.getContext(), "mads_config");
                if (!TextUtils.isEmpty(config)) {
                    JSONObject configJson = new JSONObject(config);
                    if (configJson.has("track_connect_timeout")) {
                        connectTimeout = configJson.optInt("track_connect_timeout", 30000);
                    }
                }
            } catch (Exception configError) {
                san.ar.Logger.logError("MadsConfig", configError);
            }
            int readTimeout;
            try {
                String config = com.brivatix.utils.AdError.getConfig(ContextHolder.getContext(), "mads_config");
                if (!TextUtils.isEmpty(config)) {
                    JSONObject configJson = new JSONObject(config);
                    if (configJson.has("track_read_timeout")) {
                        readTimeout = configJson.optInt("track_read_timeout", 30000);
                    } else {
                        readTimeout = 30000;
                    }
                } else {
                    readTimeout = 30000;
                }
            } catch (Exception configError) {
                san.ar.Logger.logError("MadsConfig", configError);
                readTimeout = 30000;
            }
            boolean trackOption = san.l.TrackConfig.isTrackOptionEnabled();
            san.ca.HttpResponse response = com.brivatix.utils.AdError.httpGet("TrackHelper", requestUrl, headers, connectTimeout, readTimeout, trackOption);
            long duration = System.currentTimeMillis() - startTime;
            // A 3xx is reported as redirect, with the elapsed time, before the Location header is
            // examined. The first Location is followed only when it differs from the current url
            // and retryCount is below 10. The recursive call starts a fresh timer with retryCount
            // one higher, so starting at 0 the eleventh redirect in a row returns false. A missing
            // header or a redirect to the same url also returns false.
            if (300 <= response.getStatusCode() && response.getStatusCode() < 400) {
                List<String> locations = (List<String>) response.getHeaders().get("Location");
                san.n.TrackStats.reportTrackResult(trackType, getHost(trackingUrl), "redirect", retryCount, duration, adId,
                        !TextUtils.isEmpty(userAgent), trackingUrl);
                if (locations == null) {
                    return false;
                }
                if (!TextUtils.equals(locations.get(0), trackingUrl)) {
                    if (retryCount < 10) {
                        retryCount++;
                        return trackUrl(locations.get(0), userAgent, trackType, retryCount, maxRetry, adId);
                    }
                    int step = flowMirror + 55;
                    flowCounter = step % 128;
                    int parity = step % 2;
                }
                return false;
            }
            // Any other status except 200 returns false without a report.
            if (response.getStatusCode() != 200) {
                return false;
            }
            int step = flowMirror + 81;
            flowCounter = step % 128;
            String host;
            boolean hasUserAgent;
            if (step % 2 != 0) {
                host = getHost(trackingUrl);
                boolean empty = TextUtils.isEmpty(userAgent);
                int unused = 43 / 0;
                hasUserAgent = !empty;
            } else {
                host = getHost(trackingUrl);
                hasUserAgent = !TextUtils.isEmpty(userAgent);
            }
            // A 200 is reported as success with the host of the resolved URL.
            san.n.TrackStats.reportTrackResult(trackType, host, "success", retryCount, duration, adId, hasUserAgent, trackingUrl);
            return true;
        } catch (Exception e) {
            if (maxRetry == 0 || retryCount == maxRetry - 1) {
                long duration = System.currentTimeMillis() - startTime;
                san.n.TrackStats.reportTrackResult(trackType, getHost(trackingUrl), e.toString(), retryCount, duration, adId,
                        !TextUtils.isEmpty(userAgent), trackingUrl);
            }
            return false;
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int rotation, int offset, int length, String source, boolean reverse, Object[] result) {
        // Each of the first length characters of source is shifted by offset minus charShift. The
        // buffer is then rotated left by rotation places, e.g. rotation 1 turns "abc" into "bca",
        // and reversed when reverse is set. The work runs under CipherState.lock because the loop
        // index and shift live in shared static CipherState fields. A rotation of 0 or less skips
        // the rotation step.
        char[] chars = source != null ? source.toCharArray() : null;
        String decoded;
        synchronized (san.d.CipherState.lock) {
            char[] output = new char[length];
            san.d.CipherState.index = 0;
            while (true) {
                int index = san.d.CipherState.index;
                if (index >= length) {
                    break;
                }
                san.d.CipherState.current = chars[index];
                output[san.d.CipherState.index] = (char) (san.d.CipherState.current + offset);
                int position = san.d.CipherState.index;
                output[position] -= charShift;
                san.d.CipherState.index = position + 1;
            }
            if (rotation > 0) {
                san.d.CipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                int shift = san.d.CipherState.shift;
                System.arraycopy(copy, 0, output, length - shift, shift);
                int shiftAgain = san.d.CipherState.shift;
                System.arraycopy(copy, shiftAgain, output, 0, length - shiftAgain);
            }
            if (reverse) {
                char[] reversed = new char[length];
                san.d.CipherState.index = 0;
                while (true) {
                    int index = san.d.CipherState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = output[length - index - 1];
                    index++;
                    san.d.CipherState.index = index;
                }
                output = reversed;
            }
            decoded = new String(output);
        }
        result[0] = decoded;
    }

    /**
     * Sends the effect URLs on the caller's thread whatever the looper, whereas trackEffect moves
     * main-looper calls into a task.
     */
    public static void trackEffectNow(String urls, String adId, String keyPrefix, int effectType) {
        int step = flowCounter + 81;
        flowMirror = step % 128;
        int marker = step % 2 == 0 ? 22 : 89;
        sendEffectUrls(urls, adId, keyPrefix, effectType);
        if (marker != 89) {
            try {
                int unused = 29 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowMirror + 49;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Builds a click record from ad data, returning null for null data or when any accessor
     * throws. Non-empty targetId and referrer arguments win over the local extras' values. The
     * source id comes from the load source, falling back to the network. The source name comes
     * from the load source, then the network, then the source id; the source type from the load
     * source, then the network. Each record gets a fresh random request id.
     */
    private static san.s.ClickRecord createClickRecord(san.bp.AdData adData, String targetId, String referrer, String portal) {
        int step = flowCounter + 17;
        flowMirror = step % 128;
        if (step % 2 != 0) {
            if (adData == null) {
                return null;
            }
            String adKey;
            List<String> urlList;
            ArrayList<String> trackUrls;
            List<String> reportUrls;
            String resolvedTargetId;
            String resolvedReferrer;
            String extraJson;
            List<String> extraUrls;
            try {
                adKey = adData.getAdKey();
                urlList = adData.getUrlList();
                String remainedDelayTime = adData.getRemainedDelayTime();
                trackUrls = new ArrayList<>();
                // Unlike loadAdInfo, the delay-time value is added here even when it is empty or
                // null.
                trackUrls.add(remainedDelayTime);
                trackUrls.addAll(adData.getPassengerHBParams());
                List<String> resultUrls = resolveResultUrls(adData);
                if (resultUrls != null) {
                    san.ae.ReportSender.sendUrls(resultUrls, adKey);
                }
                reportUrls = adData.getReportUrls();
                san.bp.AdError localExtras = adData.getLocalExtras();
                // Without local extras the extra URLs stay null and the extras JSON is an empty
                // string, where loadAdInfo uses an empty list and an empty JSON object.
                if (localExtras == null) {
                    resolvedTargetId = targetId;
                    resolvedReferrer = referrer;
                    extraUrls = null;
                    extraJson = "";
                } else {
                    resolvedTargetId = !TextUtils.isEmpty(targetId) ? targetId : adData.getLocalExtras().getTargetId();
                    resolvedReferrer = !TextUtils.isEmpty(referrer) ? referrer : adData.getLocalExtras().getReferrer();
                    extraJson = adData.getLocalExtras().getExtraJson().toString();
                    extraUrls = adData.getLocalExtras().getTrackUrls();
                    int extrasStep = flowCounter + 85;
                    flowMirror = extrasStep % 128;
                    int extrasParity = extrasStep % 2;
                }
            } catch (Exception e) {
                return null;
            }
            String adSize;
            String adSizeCopy;
            String hbState;
            String loadMode;
            String adFormat;
            String requestId;
            String minIntervalToStart;
            String sourceId;
            try {
                adSize = adData.getSizeValue();
                adSizeCopy = adData.getSizeValue();
                hbState = adData.getHbState();
                loadMode = adData.getLoadMode() != null ? adData.getLoadMode().getValue() + "" : "0";
                adFormat = adData.getAdFormat() + "";
                requestId = UUID.randomUUID().toString();
                minIntervalToStart = adData.getMinIntervalToStart();
                if (adData.getLoadSource() == null) {
                    sourceId = "";
                } else {
                    sourceId = adData.getLoadSource().sourceId;
                }
            } catch (Exception e) {
                return null;
            }
            if (TextUtils.isEmpty(sourceId)) {
                int idStep = flowCounter + 77;
                flowMirror = idStep % 128;
                int idParity = idStep % 2;
                if (idParity == 0) {
                    try {
                        adData.getNetworkId();
                        throw null;
                    } catch (Exception e) {
                        return null;
                    }
                }
                boolean hasNetworkInfo;
                try {
                    hasNetworkInfo = adData.getNetworkId() != null;
                } catch (Exception e) {
                    return null;
                }
                if (hasNetworkInfo) {
                    int networkStep = flowCounter + 55;
                    flowMirror = networkStep % 128;
                    int networkParity = networkStep % 2;
                    if (networkParity == 0) {
                        try {
                            adData.getNetworkId().getSourceId();
                        } catch (Exception e) {
                            return null;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    try {
                        sourceId = adData.getNetworkId().getSourceId();
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
            String sourceName;
            boolean hasLoadSource;
            try {
                hasLoadSource = adData.getLoadSource() != null;
            } catch (Exception e) {
                return null;
            }
            if (!hasLoadSource) {
                sourceName = "";
            } else {
                int nameStep = flowCounter + 119;
                flowMirror = nameStep % 128;
                int nameParity = nameStep % 2;
                if (nameParity == 0) {
                    try {
                        String unusedName = adData.getLoadSource().sourceName;
                    } catch (Exception e) {
                        return null;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                try {
                    sourceName = adData.getLoadSource().sourceName;
                } catch (Exception e) {
                    return null;
                }
            }
            try {
                if (TextUtils.isEmpty(sourceName) && adData.getNetworkId() != null) {
                    int fallbackStep = flowMirror + 25;
                    flowCounter = fallbackStep % 128;
                    int fallbackParity = fallbackStep % 2;
                    sourceName = adData.getNetworkId().getSourceName();
                }
            } catch (Exception e) {
                return null;
            }
            if (TextUtils.isEmpty(sourceName)) {
                int emptyStep = flowMirror + 107;
                flowCounter = emptyStep % 128;
                int emptyParity = emptyStep % 2;
                // e.g. a load source with id "s1" and no name, on an ad whose network has no
                // source name either, yields source name "s1".
                sourceName = sourceId;
            }
            String sourceType;
            try {
                if (adData.getLoadSource() != null) {
                    sourceType = adData.getLoadSource().sourceType;
                } else {
                    sourceType = "";
                }
            } catch (Exception e) {
                return null;
            }
            if (TextUtils.isEmpty(sourceType)) {
                int typeStep = flowMirror + 119;
                flowCounter = typeStep % 128;
                int typeParity = typeStep % 2;
                try {
                    if (typeParity != 0) {
                        adData.getNetworkId();
                        throw null;
                    }
                    if (adData.getNetworkId() != null) {
                        sourceType = adData.getNetworkId().getSourceType();
                    }
                } catch (Exception e) {
                    return null;
                }
            }
            try {
                String sourceExtra = adData.getLoadSource() != null ? adData.getLoadSource().getSourceExtra() : "";
                san.s.ClickRecord record = new san.s.ClickRecord(adKey, resolvedTargetId, sourceId, sourceName, sourceType, sourceExtra, 0, 0,
                        Long.valueOf(System.currentTimeMillis()), Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(0L),
                        extraUrls, urlList, trackUrls, reportUrls, resolvedReferrer, extraJson, Long.valueOf(0L));
                // The size value fills both of setAdMeta's first two slots; loadMode is "0" when
                // the ad has no load mode.
                record.setAdMeta(adSizeCopy, adSize, hbState, adFormat, loadMode, "", requestId);
                record.putExtra("", adData.getLoadStatus());
                record.putExtra("action_type", String.valueOf(adData.hasFinished()));
                String infoValue = adData.getInfoValue() + "";
                String coldStartValue = adData.getColdStartValue();
                record.adInfoTag = infoValue;
                record.coldStartTag = coldStartValue;
                record.putExtra("", minIntervalToStart);
                record.putExtra("", adData.getAdSize());
                record.putExtra("isOfflineAd", adData.getErrorMessage() + "");
                record.putExtra("si_az_enable", adData.isSiAzEnabled() + "");
                record.putExtra("ad_cache", adData.getLoadAst());
                record.putExtra("portal_key", portal);
                record.putExtra("", adData.getLoadStartTime());
                record.putExtra("action_track", adData.getActionTrack());
                String siAzKey = adData.getSiAzKey();
                // si_az_key is stored only when non-empty, while the extras above are put
                // unconditionally.
                if (!TextUtils.isEmpty(siAzKey)) {
                    record.putExtra("si_az_key", siAzKey);
                }
                return record;
            } catch (Exception e) {
                return null;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the URL's host; an exception while parsing is logged and yields "unKnown", while a
     * URL with no authority, such as a bare path, gets null from Uri.getHost.
     */
    public static String getHost(String url) {
        int step = flowCounter + 73;
        flowMirror = step % 128;
        try {
            if (step % 2 != 0) {
                return Uri.parse(url).getHost();
            }
            Uri.parse(url).getHost();
        } catch (Exception e) {
            san.ar.Logger.logMessage("TrackUrlHelper", e.getMessage());
            return "unKnown";
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * On the main looper the work goes into an EffectTrackTask on TaskHelper; on any other thread
     * sendEffectUrls runs inline, so the call returns only after every URL has been tried.
     */
    public static void trackEffect(String urls, String adId, String keyPrefix, int effectType) {
        int step = flowMirror + 81;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                TaskHelper.getInstance().run(new EffectTrackTask(urls, adId, keyPrefix, effectType));
                int nextStep = flowMirror + 85;
                flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return;
            }
            sendEffectUrls(urls, adId, keyPrefix, effectType);
            return;
        }
        Looper.getMainLooper();
        Looper.myLooper();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Queues a SendUrlsTask only for a non-null, non-empty list; otherwise nothing is sent.
     */
    public static void reportUrls(List<String> urls, TrackType trackType, String adId) {
        if (urls != null) {
            int step = flowCounter + 9;
            flowMirror = step % 128;
            int parity = step % 2;
            if (!urls.isEmpty()) {
                TaskHelper.getInstance().run(new SendUrlsTask(urls, trackType, adId));
                return;
            }
        }
        int step = flowMirror + 5;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            try {
                int unused = 64 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Replaces {PLAYDURATION} in every URL with the duration, e.g. "v?d={PLAYDURATION}" with 15
     * becomes "v?d=15", then reports the copies as VIDEO through reportUrls. A null list throws at
     * iterator(), while an empty one reaches reportUrls and sends nothing.
     */
    public static void reportPlayDuration(List<String> urls, int duration, String adId) {
        ArrayList<String> replaced = new ArrayList<>();
        Iterator<String> iterator = urls.iterator();
        while (iterator.hasNext()) {
            int step = flowCounter + 49;
            flowMirror = step % 128;
            int parity = step % 2;
            replaced.add(iterator.next().replace("{PLAYDURATION}", String.valueOf(duration)));
            int nextStep = flowCounter + 3;
            flowMirror = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        reportUrls(replaced, TrackType.VIDEO, adId);
    }

    /**
     * Replaces every [macro] in each non-empty URL with value and queues the copies as a
     * TrackUrlsTask, e.g. macro TS and value 123 turn "t=[TS]" into "t=123". Since replaceAll
     * works on regular expressions, regex characters in macro keep their regex meaning, and $ or \
     * in value are read as replacement syntax. Null or empty input queues nothing; a list whose
     * URLs are all empty still queues an empty list.
     */
    public static void reportWithMacro(List<String> urls, TrackType trackType, String adId, String macro, String value) {
        int step = flowMirror + 79;
        flowCounter = step % 128;
        int parity = step % 2;
        if (urls != null && !urls.isEmpty()) {
            ArrayList<String> replaced = new ArrayList<>();
            Iterator<String> iterator = urls.iterator();
            while (iterator.hasNext()) {
                int loopStep = flowMirror + 5;
                flowCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                String url = iterator.next();
                if (!TextUtils.isEmpty(url)) {
                    replaced.add(url.replaceAll("\\[" + macro + "\\]", value));
                }
            }
            TaskHelper.getInstance().run(new TrackUrlsTask(replaced, trackType, adId));
            int nextStep = flowMirror + 33;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    /**
     * Picks the first non-empty source in this order: HB result data, then the ad-type list, then
     * the passenger HB params, which are returned even when empty. Null ad data gives an immutable
     * empty list.
     */
    public static List<String> resolveResultUrls(san.bp.AdData adData) {
        int step = flowCounter + 25;
        flowMirror = step % 128;
        int parity = step % 2;
        if (adData == null) {
            return Collections.emptyList();
        }
        List<String> resultData = adData.getHBResultData();
        if (resultData.isEmpty()) {
            int nextStep = flowCounter + 125;
            flowMirror = nextStep % 128;
            int nextParity = nextStep % 2;
            if (adData.getAdType().isEmpty()) {
                return adData.getPassengerHBParams();
            }
            return adData.getAdType();
        }
        return resultData;
    }
}
