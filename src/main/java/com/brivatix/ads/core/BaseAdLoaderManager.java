/*
 * Runs one ad placement's load request. startLoad creates or reuses the request record, reports a
 * start event and checks placement capping and pacing. loadAd and handleLoadResults then choose
 * the next items, and startAdLoad builds a loader for each item by reflection and runs it on a
 * background task. Each loader reports to the shared innerListener, which forwards final results
 * to the static onLoadResult. That method either keeps loading or, once the load is cancelled or
 * nothing is pending, settles the result once, delivers it to adListener on the UI thread and
 * tears the request down. The setters must run before startLoad, which copies their values into
 * the request.
 */
package com.brivatix.ads.core;

import android.content.Context;
import android.support.v4.media.b_2;
import android.util.Log;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.AdInfo;
import com.brivatix.ads.AdSize;
import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;
import com.brivatix.ads.base.AdWrapper;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.ads.base.SANBaseAd;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.ReflectUtils;
import com.brivatix.utils.SdkInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import san.app.AppInfoHelper;
import san.capping.CapPacingChecker;
import san.capping.CapPacingRecorder;
import san.config.RuntimeConfig;
import san.event.EventReporter;
import san.o.AdFunnelStats;
import san.log.Logger;
import san.y.AdRequestInfo;
import san.request.AdRequestInfoManager;

/**
 * Subclasses may override getMinInterval, scheduleRetry and checkMoreLoad; the base versions do
 * nothing and return 0 or false.
 */
public abstract class BaseAdLoaderManager {
    protected final Context context;
    protected String placementId;
    /**
     * tryReturnCachedAd and onLoadResult read this copy, while getLoadTiming prefers the request's
     * own value. onLoadResult puts it back to DEFAULT when a request ends.
     */
    protected AdLoadStrategy.AdLoadTiming loadTiming = AdLoadStrategy.AdLoadTiming.DEFAULT;
    /**
     * handleLoadResults stamps this count onto every item it starts.
     */
    private int loadAdNum = 1;
    protected AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Best ad seen for the current request. onLoadResult replaces it when it is empty, no longer
     * valid, or beaten by a newer wrapper. getCachedWrapper refills it from AdCacheManager when it
     * is null or invalid.
     */
    private volatile AdWrapper adWrapper;
    /**
     * Time the last intermediate result was handled. onLoadResult drops results that arrive within
     * 50 ms of it, and resetState sets it back to 0.
     */
    private long lastNotifyTime = 0;
    /**
     * Set once per request by onLoadResult's compareAndSet, so the final result is settled only
     * once. handleLoadResults and cancelAdLoad return early once it is set.
     */
    protected final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Keeps adListener to at most one call per request. It is checked before the UI task is posted
     * and compare-and-set inside it, so two posted tasks cannot both deliver.
     */
    private final AtomicBoolean callbackSent = new AtomicBoolean(false);
    /**
     * Set by an onDestroy call made before the callback. The UI callback task then calls onDestroy
     * again in its finally block.
     */
    private final AtomicBoolean destroyRequested = new AtomicBoolean(false);
    /**
     * True until the first tryReturnCachedAd call of a request. Only that call records the return
     * spot id and marks a returned ad as a fast return.
     */
    private final AtomicBoolean firstAttempt = new AtomicBoolean(true);

    /**
     * External listener; it gets the single final result on the UI thread.
     */
    private IAdListener.AdLoadInnerListener adListener;
    /**
     * Internal listener that startLoad creates and every loader reports to. Its final callbacks
     * lead into onLoadResult.
     */
    protected IAdListener.AdLoadInnerListener innerListener;
    protected AdRequestInfo requestInfo;
    /**
     * Set when onLoadResult ends the request, so a later cancelAdLoad only destroys.
     */
    protected boolean strategyLost;

    protected AdFormat adFormat;
    protected AdSize adSize;
    protected Map<String, String> localExtras;

    private long startTime;
    /**
     * Once set, onLoadResult settles at once and handleLoadResults stops starting items.
     * resetState clears it.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * onDestroy sets this with compareAndSet and puts it back to false when no callback has been
     * sent yet. startLoad clears it when it creates a new request.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    public static final int DEFAULT_ERROR_CODE = 107;

    public BaseAdLoaderManager(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * cancelled is set first so that concurrent handleLoadResults calls stop. Both branches below
     * report through innerListener into onLoadResult, which sees cancelled and settles. If
     * hasSucceedAd is true, the held or cached ad is returned. Because hasSucceedAd also answers
     * true when there is no request, that case goes through returnAd and may end in NO_FILL.
     */
    public void cancelAdLoad(String message) {
        cancelled.set(true);

        // The request was already ended by onLoadResult, so only cleanup is left.
        if (strategyLost) {
            onDestroy();
            return;
        }

        if (finished.get()) {
            return;
        }

        if (hasSucceedAd()) {
            returnAd(false);

        } else {
            AdError errorCode = AdError.CANCEL_ERROR.setErrorMessage(message);
            getRequestKey();
            if (innerListener != null) {
                innerListener.onAdLoadError(errorCode);
            }
        }
    }

    /**
     * The request's timing wins when a request exists.
     */
    public AdLoadStrategy.AdLoadTiming getLoadTiming() {
        return requestInfo != null ? requestInfo.getLoadTiming() : loadTiming;
    }

    public boolean isLoading() {
        return loading.get();
    }

    public BaseAdLoaderManager markLoading() {
        loading.set(true);
        return this;
    }

    /**
     * tryReturnCachedAd holds back a cached ad until this many milliseconds have passed since the
     * request started; 0 means no wait.
     */
    public long getMinInterval() {
        return 0;
    }

    /**
     * onLoadResult calls this with the remaining delay time of the ad that just came back.
     */
    public void scheduleRetry(long delayMillis) {
        // 默认实现为空，子类可重写
    }

    /**
     * Only the first call after the callback is delivered does any work. If no callback has been delivered
     * yet, it only records destroyRequested and leaves the listeners in place.
     */
    public void onDestroy() {
        getRequestKey();
        if (!destroyed.compareAndSet(false, true)) {
            return;
        }

        // Undoing destroyed lets the deferred call from the UI callback task pass the
        // compareAndSet above.
        if (!callbackSent.get()) {
            destroyRequested.set(true);
            destroyed.set(false);
            return;
        }

        // An active request is stopped and its end is recorded before the listeners are dropped.
        if (requestInfo != null && requestInfo.isActive()) {
            requestInfo.stop();
            AdFunnelStats.handleRequestEnd(requestInfo);
        }

        // With innerListener null, the next startLoad builds a new internal listener and clears
        // finished and callbackSent.
        innerListener = null;
        adListener = null;
        resetState();
        getRequestKey();
    }

    public BaseAdLoaderManager setAdFormat(AdFormat adFormat) {
        this.adFormat = adFormat;
        return this;
    }

    public BaseAdLoaderManager setAdListener(IAdListener.AdLoadInnerListener listener) {
        this.adListener = listener;
        return this;
    }

    public BaseAdLoaderManager setAdSize(AdSize adSize) {
        this.adSize = adSize;
        return this;
    }

    /**
     * For example, placement "p1" with request id "r9" gives "p1#r9"; with no request it gives
     * "p1#NilStrategy". Many calls in this class ignore the returned key.
     */
    public final String getRequestKey() {
        return placementId + "#" + (requestInfo == null ? "NilStrategy" : requestInfo.getRequestId());
    }

    public BaseAdLoaderManager setLoadAdNum(int loadAdNum) {
        this.loadAdNum = loadAdNum;
        return this;
    }

    /**
     * Updates both the live request and the local copy, so it works before and after startLoad.
     */
    public BaseAdLoaderManager setLoadTiming(AdLoadStrategy.AdLoadTiming loadTiming) {
        if (requestInfo != null) {
            requestInfo.setLoadTiming(loadTiming);
        }
        this.loadTiming = loadTiming;
        return this;
    }

    public BaseAdLoaderManager setLocalExtras(Map<String, String> localExtras) {
        this.localExtras = localExtras;
        return this;
    }

    /**
     * Read by decode and startAdLoad to build, at run time, the class name of the loader
     * constructor's first parameter.
     */
    public static final byte[] ENCODED_BYTES = new byte[]{(byte) 120, (byte) 112, (byte) 48, (byte) 124, (byte) -21, (byte) 2, (byte) -22, (byte) -5, (byte) -2, (byte) -3, (byte) 46, (byte) -61, (byte) -20, (byte) -7, (byte) -14, (byte) 7, (byte) -17, (byte) -14, (byte) 62, (byte) -29, (byte) -52, (byte) -7, (byte) -14, (byte) 7, (byte) -27, (byte) -4};

    /**
     * Starts at 97 when the table is present, then each next byte is the previous value minus the
     * next table byte minus 8. It reads table indices b+5 through b+26, so the table must hold at
     * least b+27 bytes. The string constructor with high byte 0 maps each byte to one char.
     */
    private static String decode(byte b) {
        byte[] encoded = ENCODED_BYTES;
        int pos = b + 4;
        byte[] chars = new byte[23];
        int index = -1;
        int value;
        if (encoded == null) {
            value = 22 + -3 - 8;
        } else {
            value = 97;
        }
        while (true) {
            index++;
            chars[index] = (byte) value;
            pos++;
            if (index == 22) {
                return new String(chars, 0);
            }
            value = (value + (-encoded[pos])) - 8;
        }
    }

    public void startLoad() {
        // The internal listener is built only when none exists, meaning on the first load or after
        // onDestroy. Its flags are cleared for the new round.
        if (innerListener == null) {
            finished.set(false);
            callbackSent.set(false);
            innerListener = new IAdListener.AdLoadInnerListener() {
                @Override
                public void onAdLoadError(final AdError errorCode) {
                    onLoadResult(BaseAdLoaderManager.this, null, errorCode);
                }

                // Anchor items tell the request when they finish, whether they succeeded or
                // failed.
                private void onItemFinished(AdInfo info) {
                    info.getDetailId();
                    if (info.isAnchorItem()) {
                        final AdRequestInfo reqInfo = requestInfo;
                        if (reqInfo != null) {
                            reqInfo.onAnchorItemFinished();
                        }
                    }
                }

                @Override
                public void onAdLoaded(AdInfo adInfo, AdWrapper adWrapper) {
                    onItemFinished(adInfo);
                    super.onAdLoaded(adInfo, adWrapper);
                }

                @Override
                public void onAdLoadError(AdInfo adInfo, AdError errorCode) {
                    onItemFinished(adInfo);
                    super.onAdLoadError(adInfo, errorCode);
                }

                // The ad is put in the placement cache before onLoadResult, so getCachedWrapper
                // can find it later.
                @Override
                public void onAdLoaded(AdWrapper adWrapper) {
                    AdCacheManager.getInstance().setCachedAd(placementId, adWrapper);
                    onLoadResult(BaseAdLoaderManager.this, adWrapper, null);
                }
            };
        }

        // A new request is created only when none is held. resetState then clears every flag left
        // from the previous round, including cancelled.
        if (requestInfo == null) {
            requestInfo = AdRequestInfoManager.getInstance().createRequest(placementId, adFormat);
            destroyed.set(false);
            resetState();
        }

        // Status 3 is the value onLoadResult uses for a request that ended without an ad.
        // isNoPendingAd is true for a missing or invalid request, so the PARAMETER_ERROR settles
        // at once in onLoadResult.
        if (requestInfo == null || requestInfo.isInvalid()) {
            if (requestInfo != null) {
                requestInfo.setResultStatus(3);
            }

            String msg = String.format("Please check if the placementId[%s] is correct, or contact with AM", placementId);
            Log.i("SAN.Info", msg);
            getRequestKey();
            if (innerListener != null) {
                innerListener.onAdLoadError(AdError.PARAMETER_ERROR);
            }
            return;
        }

        // Only loadTiming is pushed again by its setter later. Format, size and extras changed
        // after this point do not reach the request.
        requestInfo.setLoadTiming(loadTiming);
        requestInfo.setAdFormat(adFormat);
        requestInfo.setAdSize(adSize);
        requestInfo.setLocalExtras(localExtras);
        loading.set(true);

        // If building the parameters throws, the partly filled map is still reported.
        AdRequestInfo statsRequestInfo = requestInfo;
        int configLevel = RuntimeConfig.level;
        if (statsRequestInfo != null) {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            try {
                int sdkVersionCode = SdkInfo.versionCode;
                params.put("sdk_version", "3.13.9.17");
                params.put("is_from_gp", AppInfoHelper.getFromGpFlag());
                long currentTimeMillis = System.currentTimeMillis();
                params.put("st", String.valueOf(currentTimeMillis));
                params.put("et", "-1");
                params.put("duration", "0");
                params.put("pid", statsRequestInfo.getPlacementId());
                params.put("sid", statsRequestInfo.getSessionId());
                params.put("rid", statsRequestInfo.getRequestId());
                params.put("load_strategy", statsRequestInfo.getLoadStrategy().getName());
                params.put("rld", statsRequestInfo.getLoadTiming().getName());
                params.put("load_mode", statsRequestInfo.getLoadMode().getName());
                // ast is the number of milliseconds between app start and this load.
                params.put("ast", String.valueOf(currentTimeMillis - AppInfoHelper.getAppStartTime()));
                params.put("lfo", statsRequestInfo.getLoadOrigin());
                params.put("ad_type", statsRequestInfo.getAdType());
                params.put("sub_tab_name", statsRequestInfo.getSubTabName());
            } catch (Exception e) {
                b_2.t(e, new StringBuilder("AD_RequestHandle_S error : "), "SANAutomator");
            }
            EventReporter.report(ContextHolder.getContext(), "AD_RequestHandle_S", "test", params);
        }

        // Capping is checked before pacing. Either one marks the request filtered as "cap_" plus
        // the error code, sets status 3 and starts no items.
        try {
            if (CapPacingChecker.isPlacementCapped(context, requestInfo.getPlacementId(), true)) {
                throw AdError.CAPPING_PLACEMENT_ERROR;
            }
            if (CapPacingChecker.isPlacementPaced(context, requestInfo.getPlacementId())) {
                throw AdError.PACING_PLACEMENT_ERROR;
            }
        } catch (AdError e) {
            requestInfo.setFilterReason("cap_" + e.getErrorCode());
            requestInfo.setResultStatus(3);
            getRequestKey();
            if (innerListener != null) {
                innerListener.onAdLoadError(e);
            }
            return;
        }

        // The placement load is recorded only after both checks pass.
        CapPacingRecorder.getInstance(context).recordPlacementLoad(placementId);

        try {
            loadAd();
        } catch (AdError e) {
            getRequestKey();
            if (innerListener != null) {
                innerListener.onAdLoadError(e);
            }
        }
    }

    public boolean checkMoreLoad() {
        return false;
    }

    /**
     * Synchronized on the manager, the same lock used by handleLoadResults and onLoadResult. When
     * nothing is pending, it returns the held or cached ad, or NO_FILL, right away.
     */
    public synchronized void loadAd() throws AdError {
        if (isNoPendingAd()) {
            getRequestKey();
            returnAd(false);
            return;
        }

        if (requestInfo != null) {
            requestInfo.onLoadStart();
        }
        // startTime is kept from the first attempt; resetState clears it.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        // A cached ad may end the load early. Otherwise handleLoadResults(true) starts the next
        // items and skips its own nothing-pending check.
        if (tryReturnCachedAd(requestInfo != null && requestInfo.shouldSkipReturn())) {
            return;
        }

        if (requestInfo != null) {
            handleLoadResults(true);
        }

        checkMoreLoad();
    }

    /**
     * True when there is no request, or the request is invalid or aborted, or every non-null item
     * in both lists is non-idle and finished. Empty lists count as nothing pending. A single idle
     * item makes it false.
     */
    public boolean isNoPendingAd() {
        if (requestInfo != null && !requestInfo.isInvalid() && !requestInfo.isAborted()) {
            for (AdInfo item : requestInfo.getPrimaryItems()) {
                if (item != null && (item.isIdle() || !item.hasFinished())) {
                    return false;
                }
            }
            for (AdInfo item : requestInfo.getSecondaryItems()) {
                if (item != null && (item.isIdle() || !item.hasFinished())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * firstAttempt is used up on every call, even when the method returns false early. So only the
     * first call of a request can record the return spot or fast-return the ad.
     */
    private boolean tryReturnCachedAd(boolean canBypassCache) {
        boolean isFirstAttempt = firstAttempt.compareAndSet(true, false);
        // The cache is used only for START_LOAD and START_LOAD_IN_TIME timings, and only when the
        // request does not ask to skip returning.
        boolean canUseCache = !canBypassCache &&
                (loadTiming == AdLoadStrategy.AdLoadTiming.START_LOAD ||
                        loadTiming == AdLoadStrategy.AdLoadTiming.START_LOAD_IN_TIME);
        if (!canUseCache) {
            return false;
        }

        AdWrapper cachedWrapper = getCachedWrapper();
        // A cached ad that still has delay-time restrictions is not returned.
        if (cachedWrapper == null || cachedWrapper.getAdInfo().hasDelayTimeRestrictions()) {
            return false;
        }

        if (requestInfo != null) {
            if (isFirstAttempt) {
                requestInfo.setReturnSpotId(adWrapper.getSpotId());
            }
            // The return spot is recorded before this wait check. For example, with a 500 ms
            // minimum and a request started 200 ms ago, the method returns false and loading
            // continues.
            if (System.currentTimeMillis() - requestInfo.getStartTime() < getMinInterval()) {
                return false;
            }
            requestInfo.setResultStatus(2);
        }

        returnAd(isFirstAttempt);
        return true;
    }

    /**
     * Keeps the held wrapper while it is valid; otherwise asks the cache, which may still return
     * nothing.
     */
    private AdWrapper getCachedWrapper() {
        if (adWrapper == null || !adWrapper.isValid()) {
            adWrapper = AdCacheManager.getInstance().getCachedAdByPlacementId(placementId);
        }
        return adWrapper;
    }

    /**
     * Always answers through innerListener, so the ad or NO_FILL reaches onLoadResult. Nothing
     * happens if innerListener is null.
     */
    public final void returnAd(boolean isFastReturn) {
        AdWrapper retAdWrapper = getCachedWrapper();
        if (retAdWrapper == null) {
            getRequestKey();
            AdError errorCode = AdError.NO_FILL;
            getRequestKey();
            if (innerListener != null) {
                innerListener.onAdLoadError(errorCode);
            }
            return;
        }

        retAdWrapper.setFastReturn(isFastReturn);
        if (innerListener != null) {
            innerListener.onAdLoaded(retAdWrapper);
        }
    }

    /**
     * destroyed, adWrapper and requestInfo are left untouched here.
     */
    public void resetState() {
        callbackSent.set(false);
        destroyRequested.set(false);
        loading.set(false);
        finished.set(false);
        firstAttempt.set(true);
        startTime = 0;
        cancelled.set(false);
        lastNotifyTime = 0;
        strategyLost = false;
    }

    /**
     * isIntervalCallback is true when called from loadAd, which has already checked for pending
     * items.
     */
    public final synchronized void handleLoadResults(boolean isIntervalCallback) {
        if (cancelled.get() || requestInfo == null || finished.get()) {
            return;
        }

        if (!isIntervalCallback && isNoPendingAd()) {
            returnAd(false);
            return;
        }

        if (tryReturnCachedAd(requestInfo.shouldSkipReturn())) {
            return;
        }

        List<AdInfo> adInfos = requestInfo.getNextLoadItems(isIntervalCallback);

        // A single item that has already succeeded despite restrictions is returned directly,
        // unless the request asks to skip returning.
        if (adInfos.size() == 1 && adInfos.get(0).hasSucceedByPassingRestrictions()) {
            if (!requestInfo.shouldSkipReturn()) {
                requestInfo.setResultStatus(2);
                getRequestKey();
                adInfos.get(0);
                returnAd(false);
            }
            return;
        }

        // If no item could start and nothing is pending, the load ends with the held or cached ad,
        // or NO_FILL.
        boolean isLoading = false;
        for (AdInfo adInfo : adInfos) {
            adInfo.setLoadAdNum(loadAdNum);
            if (startAdLoad(adInfo)) {
                isLoading = true;
            }
        }

        if (!isLoading && isNoPendingAd()) {
            returnAd(false);
        }
    }

    /**
     * A missing request counts as a success, so cancelAdLoad goes through returnAd.
     */
    private synchronized boolean hasSucceedAd() {
        if (requestInfo == null) {
            return true;
        }
        for (AdInfo item : requestInfo.getPrimaryItems()) {
            if (item != null && item.hasSucceed()) {
                return true;
            }
        }
        for (AdInfo item : requestInfo.getSecondaryItems()) {
            if (item != null && item.hasSucceed()) {
                return true;
            }
        }
        return false;
    }

    private void notifyLoadError(AdError errorCode) {
        getRequestKey();
        if (innerListener != null) {
            innerListener.onAdLoadError(errorCode);
        }
    }

    /**
     * Static, and it locks the given manager, so it cannot run during loadAd or handleLoadResults
     * on the same manager.
     */
    public static void onLoadResult(BaseAdLoaderManager manager, AdWrapper adWrapper, AdError errorCode) {
        synchronized (manager) {
            // A null result never replaces a valid held ad, but it does replace an invalid one.
            // For example, held ad A is valid and an error arrives: A stays. If A has expired, the
            // held ad becomes null.
            if (manager.adWrapper == null || !manager.adWrapper.isValid() || adWrapper != null && adWrapper.win(manager.adWrapper)) {
                manager.adWrapper = adWrapper;
            }

            // The result is settled when the load was cancelled or no item is still pending.
            // Otherwise the else branch continues loading.
            if (manager.cancelled.get() || manager.isNoPendingAd()) {
                if (manager.finished.compareAndSet(false, true)) {
                    final boolean isFastReturn = manager.adWrapper != null && manager.adWrapper.isFastReturn();
                    manager.getRequestKey();

                    AdRequestInfo adRequestInfo = manager.requestInfo;
                    if (adRequestInfo != null) {
                        adRequestInfo.setResultStatus(manager.adWrapper == null ? 3 : 2);
                    }

                    // The request and this manager are removed from their registries before the
                    // listener is called back.
                    AdRequestInfoManager.getInstance().removeRequest(manager.placementId);
                    AdLoaderManagerFactory.removeAdLoaderManager(manager.placementId, false);

                    final AdWrapper callbackWrapper = manager.adWrapper;

                    if (manager.adListener != null && !manager.callbackSent.get()) {
                        TaskHelper.getInstance().run(new Task.UICallBackTask() {
                            @Override
                            public void callBackOnUIThread() {
                                // This is checked again on the UI thread because onDestroy may
                                // have cleared adListener, or another task may have delivered
                                // first.
                                if (manager.adListener != null && manager.callbackSent.compareAndSet(false, true)) {
                                    manager.getRequestKey();
                                    boolean success = false;
                                    if (callbackWrapper != null) {
                                        callbackWrapper.getSpotId();
                                        success = true;
                                    }
                                    System.currentTimeMillis();
                                    try {
                                        if (success) {
                                            manager.adListener.onAdLoaded(callbackWrapper);
                                            return;
                                        }
                                        manager.adListener.onAdLoadError(errorCode);
                                    } catch (Throwable t) {
                                        String str = "BaseAdLoaderManager";
                                        AdFunnelStats.reportNotifyException(manager.context, manager.placementId, manager.placementId, t);
                                        Logger.logException(str, t);
                                    } finally {
                                        // Runs a destroy that was requested before delivery;
                                        // callbackSent is now true, so it goes through.
                                        if (manager.destroyRequested.get()) {
                                            manager.onDestroy();
                                        }
                                    }
                                }
                            }
                        });
                    }

                    AdLoadStrategy.AdLoadTiming loadTiming = manager.loadTiming;
                    // The fill report is sent only for the two start-load timings that can use the
                    // cache.
                    boolean reportFillRate = loadTiming == AdLoadStrategy.AdLoadTiming.START_LOAD || loadTiming == AdLoadStrategy.AdLoadTiming.START_LOAD_IN_TIME;

                    if (reportFillRate) {
                        AdFunnelStats.reportStartLoad(manager.requestInfo, manager.adWrapper, manager.adWrapper == null ? 0 : 1, null);
                    }

                    AdFunnelStats.reportRequest(manager.requestInfo, manager.adWrapper != null ? 1 : 0, manager.adWrapper);
                }

                // This runs on every settled call, not only the first. Once the request is no
                // longer active, its end is recorded (except for a fast-returned ad), the timing
                // and request are cleared, and the manager is destroyed.
                AdRequestInfo adRequestInfo2 = manager.requestInfo;
                if (adRequestInfo2 != null && !adRequestInfo2.isActive()) {
                    manager.getRequestKey();
                    if (manager.adWrapper == null || !manager.adWrapper.isFastReturn()) {
                        AdFunnelStats.handleRequestEnd(manager.requestInfo);
                    }
                    manager.loadTiming = AdLoadStrategy.AdLoadTiming.DEFAULT;
                    manager.requestInfo = null;
                    manager.strategyLost = true;
                    manager.onDestroy();
                }
            } else {
                // 当 currentTime - lastNotifyTime(上次处理结果时间) >= 50
                if (System.currentTimeMillis() - manager.lastNotifyTime >= 50) {
                    manager.getRequestKey();
                    manager.lastNotifyTime = System.currentTimeMillis();
                    if (adWrapper != null) {
                        manager.scheduleRetry(adWrapper.getAdInfo().getRemainedDelayTime());
                    }
                    try {
                        manager.loadAd();
                    } catch (AdError e) {
                        manager.getRequestKey();
                        if (manager.innerListener != null) {
                            manager.innerListener.onAdLoadError(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when a loader was started on a background task. Idle items and an existing
     * request are required.
     */
    public final boolean startAdLoad(AdInfo adInfo) {
        if (requestInfo == null || !adInfo.isIdle()) {
            return false;
        }

        // A capped spot gets status 7 and a paced spot gets status 6. Each is reported through the
        // per-item error callback, which also runs onItemFinished.
        if (CapPacingChecker.isSpotCapped(context, adInfo.getPlacementId(), adInfo.getNetworkId(), true)) {
            adInfo.updateLoadStatus(7);
            if (innerListener != null) {
                innerListener.onAdLoadError(adInfo, AdError.CAPPING_SPOT_ERROR);
            }
            return false;
        }

        if (CapPacingChecker.isSpotPaced(context, placementId, adInfo.getNetworkId())) {
            adInfo.updateLoadStatus(6);
            if (innerListener != null) {
                innerListener.onAdLoadError(adInfo, AdError.PACING_SPOT_ERROR);
            }
            return false;
        }

        // The loader class depends on the request's format; its constructor takes the context and
        // the spot id.
        final String loaderClassName = adInfo.getLoaderClassName(requestInfo.getFormatName());
        String spotId = adInfo.getSpotId();
        SANBaseAd ad;
        try {
            Object[] args = {context, spotId};
            Class[] argTypes = new Class[2];
            // decode the first constructor parameter type
            byte[] encoded = ENCODED_BYTES;
            byte[] chars = new byte[23];
            int index = -1;
            int pos = 3;
            int value;
            if (encoded == null) {
                value = 22 + -3 - 8;
            } else {
                value = 97;
            }
            while (true) {
                index++;
                chars[index] = (byte) value;
                pos++;
                if (index == 22) {
                    break;
                }
                value = (value + (-encoded[pos])) - 8;
            }
            argTypes[0] = Class.forName(new String(chars, 0));
            argTypes[1] = String.class;
            // Any failure to find or build the class leaves ad null, which reports
            // UN_SUPPORT_TYPE_ERROR and sets status 3.
            ad = (SANBaseAd) ReflectUtils.createInstance(loaderClassName, args, argTypes);
        } catch (Exception e) {
            Logger.logError("BaseAdLoaderManager", "createMediationLoader ".concat(String.valueOf(e)));
            ad = null;
        }
        if (ad == null) {
            adInfo.getDetailId();
            adInfo.updateLoadStatus(3);
            AdError errorCode = AdError.UN_SUPPORT_TYPE_ERROR;
            AdFunnelStats.reportNotSupport(context, adInfo, errorCode);
            if (innerListener != null) {
                innerListener.onAdLoadError(adInfo, errorCode);
            }
            return false;
        }

        // The item is marked loading (status 1) before the task is queued, so a later
        // handleLoadResults pass does not start it again.
        ad.setAdLoadListener(innerListener);
        adInfo.setAdSize(adSize);
        adInfo.updateLoadStatus(1);
        adInfo.setLocalExtras(localExtras);

        adInfo.getDetailId();
        System.currentTimeMillis();

        final SANBaseAd loader = ad;
        TaskHelper.getInstance().run(new Task() {
            @Override
            public void execute() {
                adInfo.getDetailId();
                System.currentTimeMillis();
                // The spot load is recorded on the background task, right before the loader
                // starts.
                CapPacingRecorder.getInstance(context).recordSpotLoad(placementId, adInfo.getNetworkId());
                loader.load(adInfo);
            }
        }, 4);
        return true;
    }
}
