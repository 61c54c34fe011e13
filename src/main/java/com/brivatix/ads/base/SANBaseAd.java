/*
 * Abstract base for one ad spot that drives a single load and then relays show-time events. load
 * stores the AdInfo and records start data on it, then either answers at once from
 * AdCacheManager's spot cache or arms a main-thread timeout, checks the spot's no-fill backoff and
 * calls the subclass's innerLoad. The subclass reports back through onAdLoaded or onAdLoadError;
 * each cancels the pending timeout, updates the AdInfo and funnel stats and forwards to the inner
 * load listener. load must run before those callbacks or getLoadDuration, since they read the
 * AdInfo it stores. Show events arrive through notifyAdAction and go to the action listener.
 */
package com.brivatix.ads.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.AdInfo;
import com.brivatix.ads.core.AdCacheManager;
import com.brivatix.utils.LoadRecorder;

import java.util.Map;

import san.app.AppStartTime;
import san.o.AdFunnelStats;

public abstract class SANBaseAd {
    /**
     * Only messages with this code are handled, so clearing the handler's queue is enough to
     * cancel the timeout.
     */
    private static final int MSG_TIMEOUT = 7;
    /**
     * Timeout in milliseconds, read each time load arms the timer; it is protected, so a subclass
     * can set its own value before loading.
     */
    protected long TIMEOUT_DEF = 60 * 1000; // 60s
    private final Context mContext;
    private final Handler mHandler;
    protected String mSpotId;
    protected Map<String, String> mLocalExtras;
    private AdInfo mAdInfo;
    private IAdListener.AdLoadInnerListener mAdLoadInnerListener;
    private IAdListener.AdActionListener mAdActionListener;
    private boolean mRewardedAdHasComplete;

    public SANBaseAd(Context context, String spotId, Map<String, String> localExtras) {
        mContext = context;
        mSpotId = spotId;
        mLocalExtras = localExtras;
        // Bound to the main looper, so a timeout error is delivered on the main thread whatever
        // thread called load.
        mHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                if (msg != null && msg.what == MSG_TIMEOUT) {
                    onAdLoadError(AdError.TIMEOUT_ERROR);
                }
            }
        };
    }

    public void destroy() {

    }

    public AdInfo getAdInfo() {
        return mAdInfo;
    }

    public long getBid() {
        // Returns -1 until load has stored an AdInfo.
        return mAdInfo == null ? -1 : mAdInfo.getBid();
    }

    public abstract boolean isAdReady();

    public Context getContext() {
        return mContext;
    }

    public long getLoadDuration() {
        // Milliseconds since the "load_time" extra written by load, e.g. stored at 1000 and read
        // at 4500 gives 3500.
        return System.currentTimeMillis() - mAdInfo.getLongExtra("load_time", 0);
    }

    public String getPlacementId() {
        return mAdInfo == null ? "" : mAdInfo.getPlacementId();
    }

    public abstract String getTrackKey();

    public void innerLoad() {

    }

    public void load(AdInfo adInfo) {

        // Status 1 is set when loading starts; onAdLoaded later sets 2 and onAdLoadError sets 3.
        adInfo.updateLoadStatus(1);
        mAdInfo = adInfo;
        adInfo.putExtra("load_time", System.currentTimeMillis());
        // Load moment measured relative to app start rather than as a wall-clock time.
        adInfo.setLoadAst(System.currentTimeMillis() - AppStartTime.getStartTime());
        LoadRecorder.getInstance().recordLoad(mAdInfo.getPlacementId());
        adInfo.setFirstLoad(LoadRecorder.getInstance().isFirstLoad(mAdInfo.getPlacementId()));
        // A cache hit returns before the timer is armed and before innerLoad, and is reported with
        // isCached true.
        AdWrapper cachedAd = AdCacheManager.getInstance().getCachedAdBySpotId(adInfo);
        if (cachedAd != null) {
            onAdLoaded(cachedAd, true);
            return;
        }

        // Armed before innerLoad, so a network that never calls back still ends in TIMEOUT_ERROR
        // after TIMEOUT_DEF milliseconds.
        mHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, TIMEOUT_DEF);
        try {
            // Backoff is keyed by this spot id, the same key onAdLoadError uses when it records a
            // no-fill.
            if (AdCacheManager.getInstance().hasNoFillError(mSpotId)) {
                onAdLoadError(AdError.NO_FILL_INTERVAL);
                return;
            }

            innerLoad();
        } catch (Throwable e) {
            // Anything thrown by the backoff check or innerLoad becomes an UNKNOWN_ERROR code
            // carrying the exception message, and the exception is also reported.
            onAdLoadError(new AdError(AdError.UNKNOWN_ERROR.getErrorCode(), e.getMessage()));
            AdFunnelStats.reportLoadException(mContext, mAdInfo, e);
        }
    }

    public abstract AdFormat getAdFormat();

    public abstract String getNetworkId();

    public void notifyAdAction(IAdListener.AdAction adAction) {
        notifyAdAction(adAction, null);
    }

    public void onAdLoadError(AdError adError) {
        // Removes the pending timeout, so a late timer cannot raise a second error after this one.
        mHandler.removeCallbacksAndMessages(null);
        mAdInfo.updateLoadStatus(3, adError);
        AdFunnelStats.reportLoadResult(mContext, mAdInfo, "loaded_error", adError);
        if (mAdLoadInnerListener != null) {
            mAdLoadInnerListener.onAdLoadError(mAdInfo, adError);
        }

        // Identity comparison: only the NO_FILL constant starts backoff, making hasNoFillError
        // hold back the next load of this spot.
        if (adError == AdError.NO_FILL) {
            AdCacheManager.getInstance().setHasNoFillError(mSpotId);
        }
    }

    public void onAdLoaded(AdWrapper adWrapper) {
        onAdLoaded(adWrapper, false);
    }

    /**
     * Clears the completion flag so the next close does not report an earlier completion.
     */
    public void resetFullAdHasComplete(){
        mRewardedAdHasComplete = false;
    }

    public void setAdActionListener(IAdListener.AdActionListener adListener) {
        this.mAdActionListener = adListener;
    }

    public void setAdLoadListener(IAdListener.AdLoadInnerListener adListener) {
        this.mAdLoadInnerListener = adListener;
    }

    public String getAdDetail() {
        return "";
    }

    public String getSpotId() {
        return mSpotId;
    }

    public void notifyAdAction(IAdListener.AdAction adAction, Map<String, Object> extra) {
        if (mAdActionListener == null) {
            return;
        }

        // actions are matched by their declaration order in IAdListener.AdAction
        switch (adAction.ordinal()) {
            case 1: // impression
                mAdActionListener.onAdImpression();
                if (mAdActionListener instanceof IAdListener.MultiAdActionWrapper) {
                    IMultiNativeAd impressionAd = null;
                    // The ad comes from the "impression_ad" extra; it is passed as null when the
                    // extra is missing or not an IMultiNativeAd.
                    Object ad = extra == null ? null : extra.get("impression_ad");
                    if (ad instanceof IMultiNativeAd) {
                        impressionAd = (IMultiNativeAd) ad;
                    }
                    ((IAdListener.MultiAdActionWrapper) mAdActionListener).onAdImpression(impressionAd);
                }

                break;

            case 2: // click
                mAdActionListener.onAdClicked();

                if (mAdActionListener instanceof IAdListener.MultiAdActionWrapper) {
                    IMultiNativeAd clickedAd = null;
                    // Clicks read the same "impression_ad" key as impressions.
                    Object ad = extra == null ? null : extra.get("impression_ad");
                    if (ad instanceof IMultiNativeAd) {
                        clickedAd = (IMultiNativeAd) ad;
                    }
                    ((IAdListener.MultiAdActionWrapper) mAdActionListener).onAdClicked(clickedAd);
                }
                break;

            case 3: // completed
                mAdActionListener.onAdCompleted();
                // Remembered so the later close callback can tell whether the ad was completed.
                mRewardedAdHasComplete = true;
                break;

            case 4: // closed
                mAdActionListener.onAdClosed(mRewardedAdHasComplete);
                // Each close ends with destroy, which does nothing here unless a subclass
                // overrides it.
                destroy();
                break;

            case 0: // impression error
                AdError error = AdError.UNKNOWN_ERROR;
                // Falls back to UNKNOWN_ERROR unless the extra holds an AdError under "adError".
                if (extra != null && extra.get("adError") instanceof AdError) {
                    error = (AdError) extra.get("adError");
                }
                mAdActionListener.onAdImpressionError(error);
                break;

            default:
                break;
        }
    }

    public void onAdLoaded(AdWrapper adWrapper, boolean isCached) {
        // A null wrapper counts as NO_FILL, which also starts the spot's no-fill backoff.
        if (adWrapper == null) {
            onAdLoadError(AdError.NO_FILL);
            return;
        }

        mHandler.removeCallbacksAndMessages(null);
        // Copies the wrapper's bid price so getBid reflects the loaded ad.
        mAdInfo.setBid(adWrapper.getBidPrice());
        mAdInfo.updateLoadStatus(2, isCached);
        AdFunnelStats.reportLoadResult(mContext, mAdInfo, "loaded_success", null);
        if (mAdLoadInnerListener != null) {
            mAdLoadInnerListener.onAdLoaded(mAdInfo, adWrapper);
        }
    }
}
