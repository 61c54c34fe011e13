/*
 * Drives a mediated ad load for one placement through delayed handler messages: 0 and 20 run a
 * load, 5 runs a load and queues the next 5, and 15 ends the request. The handler runs on a
 * worker-thread looper when one is alive, otherwise on the main looper, and calls back into
 * requestLoad or dispatchLoad. shouldSkipLoad scans the shared requestInfo's ad list to decide
 * whether a result already wins over entries still idle. startHeaderBidding sends one anchor
 * request carrying the bid parameters of the other header-bidding entries, and registers a
 * listener that feeds updated bid configs into requestInfo. Two atomic flags let bidding and the
 * first load start run once until reset.
 */
package com.brivatix.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdInfo;
import com.brivatix.utils.AdConfigHelper;
import com.brivatix.utils.ConfigStore;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import san.bidding.HBItem;
import san.bidding.HeaderBidding;
import san.log.Logger;
import san.y.AdRequestInfo;
import san.request.LoaderThreads;

public class AdMediationModeLoaderManager extends BaseAdLoaderManager {

    private static final String TAG = "SANAd.LoaderManager.M";

    /**
     * Called from message 5 to queue the next message 5 after the load delay, so that message
     * repeats while the delay stays positive and the manager is not destroyed.
     */
    public static void triggerLoad(AdMediationModeLoaderManager manager) {
        manager.scheduleMessage(5);
    }

    /**
     * Runs on whichever looper the constructor picked and holds this manager only weakly.
     */
    private final Handler handler;
    /**
     * Set by the first successful startHeaderBidding; reset and onDestroy clear it so bidding can
     * start again.
     */
    private final AtomicBoolean hbStarted = new AtomicBoolean(false);
    /**
     * Separates the first onStartLoad, which arms the timeout and the repeating load, from later
     * calls, which only queue message 0.
     */
    private final AtomicBoolean loadStarted = new AtomicBoolean(false);

    public AdMediationModeLoaderManager(Context context, String placementId) {
        super(context, placementId);

        // init runs before getWorkerThread; if the thread is null or dead the handler falls back
        // to the main looper and every message runs on the UI thread.
        LoaderThreads.init();
        HandlerThread workerThread = LoaderThreads.getWorkerThread();
        Looper looper = null;
        if (workerThread != null && workerThread.isAlive()) {
            looper = workerThread.getLooper();
        } else {
            looper = Looper.getMainLooper();
        }
        handler = new MediationLoaderHandler(this, looper);
    }

    @Override
    public final void postTimeout(long timedelay) {
        // Message 20 uses the delay passed in, not requestInfo's delays, and ends in the same
        // requestLoad(false) path as message 0.
        if (!destroyed.get() && handler != null) {
            handler.sendEmptyMessageDelayed(20, timedelay);
        }
    }

    private void scheduleMessage(int what) {
        if (!destroyed.get() && handler != null && requestInfo != null) {
            try {
                // Message 15 uses getTimeoutDelay and any other message uses getLoadDelay; a delay
                // of 0 or less queues nothing, so a zero load delay stops the message-5 repeat.
                long delay =  15 == what ? requestInfo.getTimeoutDelay() : requestInfo.getLoadDelay();
                if (delay > 0) {
                    // Removing pending copies first keeps at most one message of each kind queued,
                    // so a repeated call pushes the deadline back instead of stacking loads.
                    handler.removeMessages(what);
                    handler.sendEmptyMessageDelayed(what, delay);
                }
            } catch (Exception e) {
                // If a requestInfo getter throws, the error is logged and no message is queued.
                Logger.logError(TAG, e);
            }
        }
    }

    @Override
    public final void reset() {
        super.reset();
        hbStarted.set(false);
        loadStarted.set(false);
        if (handler != null) {
            // Drops every queued message, including a pending message 15, so the next run starts
            // with none.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onStartLoad() throws AdError {
        super.onStartLoad();

        // Only the first caller after construction or reset arms message 15 and message 5;
        // concurrent or later calls just queue message 0.
        if (loadStarted.compareAndSet(false, true)) {
            scheduleMessage(15);
            scheduleMessage(5);
        } else {
            scheduleMessage(0);
        }
    }

    @Override
    public final long getFastReturnTime() {
        String pConfig = ConfigStore.getString(AdConfigHelper.getContext(), "ad_fast_return_config");
        // The result is 2000 ms unless the stored config parses as JSON and has a key named after
        // the current ad format, in which case its top-level "time" field is used; parse errors
        // are logged and keep 2000.
        long retTime = 2000;
        if (!TextUtils.isEmpty(pConfig)) {
            try {
                JSONObject pConfObj = new JSONObject(pConfig);
                // get delay time
                if (pConfObj.has(adFormat.getName())) {
                    retTime = pConfObj.optLong("time", 2000L);
                }
            } catch (Exception e) {
                Logger.logError(TAG, e);
            }
        }
        return retTime;
    }

    /**
     * Listener registered with HeaderBidding for this manager; it is replaced on each bidding
     * start and removed on destroy.
     */
    private HeaderBidding.Listener hbListener;

    @Override
    public void onDestroy() {
        // Queued messages are dropped before the base teardown runs.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        hbStarted.set(false);
        if (hbListener != null) {
            HeaderBidding.prepare();
            HeaderBidding.removeListener(hbListener);
            hbListener = null;
        }
    }

    /**
     * True when networkIndex lies after validIndex and the entry has delay-time restrictions; with
     * validIndex -1 any restricted entry counts, since -1 is below every index.
     */
    private static boolean isDelayRestricted(int validIndex, int networkIndex, AdInfo adInfo) {
        boolean ret = validIndex < networkIndex && adInfo.hasDelayTimeRestrictions();
        if (ret) {
            adInfo.getSpotId();
        }
        return ret;
    }

    @Override
    public final boolean shouldSkipLoad() {
        // With no request, or one already finished or cancelled, there is nothing left to load.
        if (requestInfo == null || requestInfo.isFinished() || requestInfo.isCancelled()) {
            return true;
        }

        if (requestInfo.isBusy()) {
            return false;
        }

        // First idle entry, first running entry and first accepted success in getAdInfos; -1 means
        // none found yet.
        int validIndex = -1;
        int battlingIndex = -1;
        int validResultIndex = -1;
        for (int i = 0; i < requestInfo.getAdInfos().size(); i++) {
            AdInfo adInfo = requestInfo.getAdInfos().get(i);
            if (adInfo == null) {
                continue;
            }

            // Only the first idle entry is recorded; later idle entries go through the checks in
            // the else branch.
            if (adInfo.isIdle() && validIndex == -1) {
                validIndex = i;
            } else {
                if (adInfo.isRunning() && battlingIndex == -1) {
                    battlingIndex = i;
                }

                // A restricted entry after the first running one is passed over, e.g. [running,
                // restricted success, success] gives battlingIndex 0, skips index 1 and takes
                // index 2.
                boolean delayRestricted = isDelayRestricted(battlingIndex, i, adInfo);
                if (delayRestricted) {
                    continue;
                }

                if (adInfo.hasSucceed()) {
                    validResultIndex = i;
                }

                if (validResultIndex >= 0) {
                    break;
                }
            }
        }
        if (validResultIndex >= 0) {
            // Skips when no idle entry comes before the success: idle at 3 with success at 1
            // returns true, while idle at 0 with success at 2 falls through to the base check.
            if (validIndex < 0 || validResultIndex <= validIndex) {
                if (Logger.isDebug()) {
                    this.logDebugState();
                    AdInfo adInfo = requestInfo.getAdInfos().get(validResultIndex);
                }
                return true;
            }
        }

        return super.shouldSkipLoad();
    }

    /**
     * Stores the new listener in the field as well as returning it, so onDestroy and the next
     * bidding start can remove it.
     */
    private HeaderBidding.Listener createListener() {
        hbListener = new HeaderBidding.Listener() {

            @Override
            public void updateHBConfig(List<HBItem> hbAdConfigs) {
                if (null != requestInfo) {
                    requestInfo.updateHbList(hbAdConfigs);
                }
            }
        };
        return hbListener;
    }

    @Override
    public final boolean startHeaderBidding() {
        if (null != requestInfo) {
            // The list is refreshed on every call, even when bidding already started and the
            // method returns false.
            requestInfo.refreshHbList();
        }

        if (!hbStarted.compareAndSet(false, true)) {
            return false;
        }
        // An empty bidding list returns false with hbStarted still set, so no later call in this
        // run retries.
        if (null == requestInfo || requestInfo.getHbList().isEmpty()) {
            return false;
        }

        long timeout = requestInfo.getHbTimeout();
        // Queues message 20 so requestLoad(false) runs once the bidding timeout passes.
        postTimeout(timeout);

        // The listener from an earlier round is unregistered before the field is replaced.
        if (this.hbListener != null) {
            HeaderBidding.removeListener(this.hbListener);
        }
        HeaderBidding.Listener hbListener = createListener();
        HeaderBidding.prepare();
        HeaderBidding.addListener(hbListener);

        AdInfo anchorAdInfo = requestInfo.getNetworkAdInfo();
        // Without an anchor entry nothing is requested, though the timeout and listener are
        // already in place.
        if (anchorAdInfo == null) {
            return false;
        }

        JSONArray passengersBidArray = new JSONArray();
        // Gathers parameters only for header-bidding entries that are not the anchor and have no
        // header-bidding success yet.
        for (AdInfo passengerInfo : requestInfo.getHbList()) {
            if (passengerInfo.isAnchorItem()) {
                continue;
            }

            if (!passengerInfo.isHeaderBidding()) {
                continue;
            }

            if (passengerInfo.hasHBSucceed()) {
                continue;
            }
            passengersBidArray.put(passengerInfo.buildParams(requestInfo.getAdSize()));
        }

        String hbBidsParamsTxt = "";
        // With no such entries the anchor gets an empty parameter text instead of an empty JSON
        // array.
        if (passengersBidArray.length() > 0) {
            hbBidsParamsTxt = passengersBidArray.toString();
        }
        anchorAdInfo.setPassengerHBParams(hbBidsParamsTxt);
        requestAd(anchorAdInfo);
        return true;
    }

    /**
     * Reaches the manager through a WeakReference, so a queued message does not keep it alive;
     * each case returns if it has been collected.
     */
    public static class MediationLoaderHandler extends Handler {
        private final WeakReference<AdMediationModeLoaderManager> managerRef;

        public MediationLoaderHandler(AdMediationModeLoaderManager manager, Looper looper) {
            super(looper);
            managerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // re-schedules itself, then loads like messages 0 and 20
                case 5: {
                    if (managerRef != null && managerRef.get() != null) {
                        AdMediationModeLoaderManager.triggerLoad(managerRef.get());
                    }
                }
                case 0:
                case 20: {
                    if (managerRef == null || managerRef.get() == null) {
                        return;
                    }

                    AdMediationModeLoaderManager manager = managerRef.get();
                    // Holding the manager's monitor serializes requestLoad with other code that
                    // locks the same manager.
                    synchronized (manager) {
                        manager.requestLoad(false);
                    }
                }
                break;

                // request timed out
                case 15: {
                    if (managerRef == null || managerRef.get() == null) {
                        return;
                    }
                    AdMediationModeLoaderManager manager = managerRef.get();
                    // onTimeout is called only when debug logging is on.
                    if (Logger.isDebug()) {
                        AdRequestInfo requestInfo = manager.requestInfo;
                        if (requestInfo != null) {
                            requestInfo.onTimeout();
                        }
                    }
                    AdRequestInfo requestInfo = manager.requestInfo;
                    if (requestInfo != null) {
                        requestInfo.finish("destroy");
                    }

                    // dispatchLoad(false) runs even when requestInfo is null.
                    manager.dispatchLoad(false);

                }
            }
        }
    }
}
