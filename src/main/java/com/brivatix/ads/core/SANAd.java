/*
 * Public ad object for one placement that resolves a possibly remapped placement id, gets a loader
 * manager from AdLoaderManagerFactory and starts loads tagged with a timing (load, preload, fast
 * load, preload after shown). loadAd checks for a manager, an ad format and an initialized SDK;
 * then, under this object's lock, it drops a preload while a foreground load runs, refuses a
 * second foreground load, and otherwise marks the manager loading and calls doLoad. Load results
 * reach the caller's loadListener through a cached inner listener, and display events pass through
 * a cached action listener that reports funnel stats first. Ready ads are read from AdCacheManager
 * by placement id.
 */
package com.brivatix.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.d_2;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.AdSize;
import com.brivatix.ads.base.AdWrapper;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.api.SanAdSdk;
import com.brivatix.utils.ConfigStore;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import san.log.Logger;
import san.y.AdRequestInfo;
import san.state.SdkState;
import san.o.AdFunnelStats;

public abstract class SANAd {

    public SANAd(Context context, String placementId, Map<String, String> extras) {
        // Only the application context is kept, so an activity passed in is not retained.
        this.context = context.getApplicationContext();
        // getRetargetAdId reads this.context, so the context must be assigned on the line before.
        this.placementId = getRetargetAdId(placementId);
        this.localExtras = extras;
        // Message 1, queued by fastLoadInTime, cancels the manager's load with reason
        // callbackInTime on the main thread.
        timeoutHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1 && loaderManager != null) {
                    loaderManager.cancelAdLoad("callbackInTime");
                }
            }
        };
    }

    private String getRetargetAdId(String placementId) {
        String result = placementId;

        // ad_ids_config maps an incoming id to the id actually loaded, e.g. {"a":"b"} turns a into
        // b; an empty config, a missing key or a parse error keeps the incoming id.
        String pConfig = ConfigStore.getString(context, "ad_ids_config");
        if (!TextUtils.isEmpty(pConfig)) {
            try {
                JSONObject jsonObject = new JSONObject(pConfig);
                result = jsonObject.optString(placementId, placementId);
            } catch (Exception e) {
                // keep the original id
            }
        }
        Logger.logDebug(TAG, "#getRetargetAdId originAdId = " + placementId + " retargetAdId = " + result);

        return result;
    }

    public IAdListener.AdActionListener createActionListener() {
        // Each callback reports to AdFunnelStats before forwarding, and actionListener is read at
        // call time, so a listener set later still gets events.
        return new IAdListener.AdActionListener() {

            @Override
            public void onAdClicked() {
                AdFunnelStats.reportAdClicked(context, adWrapper, "");
                if (null != actionListener) {
                    actionListener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed(boolean autoClose) {
                AdFunnelStats.reportAdClosed(context, adWrapper);
                IAdListener.AdActionListener pListener = actionListener;
                // The placement's manager is removed from the factory before the caller hears of
                // the close.
                AdLoaderManagerFactory.removeAdLoaderManager(placementId);

                if (null != pListener) {
                    pListener.onAdClosed(autoClose);
                }
            }

            @Override
            public void onAdCompleted() {
                // Only rewarded ads report a completion stat, but the callback is forwarded for
                // every format.
                if (adFormat == AdFormat.REWARDED_AD) {
                    AdFunnelStats.reportRewardedEx(context, adWrapper);
                }

                if (null != actionListener) {
                    actionListener.onAdCompleted();
                }
            }

            @Override
            public void onAdImpression() {
                AdFunnelStats.reportAdShowedEx(context, adWrapper);
                if (actionListener != null) {
                    actionListener.onAdImpression();
                }
            }

            @Override
            public void onAdImpressionError(AdError error) {
                AdFunnelStats.reportAdShowedError(context, adWrapper, error);
                if (actionListener != null) {
                    actionListener.onAdImpressionError(error);
                }
            }
        };
    }

    public final IAdListener.AdActionListener getActionListener() {
        // Built once and reused; destroy clears the cache, so a later call builds a new listener.
        if (cachedActionListener == null) {
            cachedActionListener = createActionListener();
        }
        return cachedActionListener;
    }

    private static final String TAG = "SANAd";

    protected Context context;
    private Handler timeoutHandler;
    protected Map<String, String> localExtras;
    /**
     * Fetched lazily in loadAd from AdLoaderManagerFactory by placement id, then kept.
     */
    protected BaseAdLoaderManager loaderManager;
    protected String placementId;
    protected AdWrapper adWrapper;
    protected IAdListener.AdActionListener actionListener;

    protected IAdListener.AdLoadListener loadListener;

    /**
     * Created on the first doLoad and reused for every later load.
     */
    protected IAdListener.AdLoadInnerListener innerLoadListener;
    protected AdSize adSize;
    /**
     * Timing of the latest request; loadAd overwrites it with the manager's timing when it drops a
     * preload.
     */
    protected AdLoadStrategy.AdLoadTiming loadTiming = AdLoadStrategy.AdLoadTiming.DEFAULT;
    protected AdFormat adFormat;
    private IAdListener.AdActionListener cachedActionListener;


    @Nullable
    public AdWrapper getCachedAd() {
        // A held ad that is no longer valid is replaced by the cache lookup, which may return
        // null.
        if (adWrapper == null || !adWrapper.isValid()) {
            adWrapper = AdCacheManager.getInstance().getCachedAdByPlacementId(placementId);
        }
        return adWrapper;
    }

    public AdWrapper getWrapper() {
        return getCachedAd();
    }

    public void destroy() {
        // Clears caller references and pending message 1, cancels the running load with reason
        // onDestroy and removes the placement's manager from the factory.
        context = null;
        loadListener = null;
        cachedActionListener = null;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        timeoutHandler = null;
        if (loaderManager != null) {
            loaderManager.cancelAdLoad("onDestroy");
        }
        AdLoaderManagerFactory.removeAdLoaderManager(placementId);
    }

    public void fastLoadInTime(long timeByMS) {
        // Runs a normal load tagged START_LOAD_IN_TIME; if timeByMS is 0 or more, message 1
        // cancels it after that delay, e.g. 3000 cancels 3 s later unless a later loadAd removes
        // the message, while a negative value queues no cancel.
        loadTiming = AdLoadStrategy.AdLoadTiming.START_LOAD_IN_TIME;
        loadAd(false);
        if (timeByMS >= 0) {
            timeoutHandler.sendEmptyMessageDelayed(1, timeByMS);
        }
    }

    public abstract AdFormat getAdFormat();

    public String getLoadedAdNetworkId() {
        // Gives an empty id when no ad is held or the wrapper has no inner ad.
        if (adWrapper == null) {
            return "";
        }

        if (adWrapper.getSanAd() == null) {
            return "";
        }

        return adWrapper.getSanAd().getNetworkId();
    }

    public String getPlacementId() {
        return placementId;
    }

    public double getPriceBid() {
        if (adWrapper != null && adWrapper.getAdData() != null) {
            // The stored price is divided by 1,000,000, e.g. 2,500,000 gives 2.5; with no ad data
            // the result is 0.0.
            return adWrapper.getAdData().getPrice() / 1000000.0;
        }

        return 0.0;
    }

    public boolean isAdReady() {
        // Goes through getCachedAd, so it can also pick up an ad cached since the last check.
        return getCachedAd() != null;
    }

    public void load() {
        loadTiming = AdLoadStrategy.AdLoadTiming.START_LOAD;
        loadAd(false);
    }

    public void preload() {
        loadTiming = AdLoadStrategy.AdLoadTiming.PRELOAD;
        loadAd(false);
    }

    public void preloadAfterShown(long delay) {
        loadTiming = AdLoadStrategy.AdLoadTiming.PRELOAD_AFTER_SHOWN;
        loadAd(false);
    }

    public void setAdActionListener(IAdListener.AdActionListener adActionListener) {
        actionListener = adActionListener;
    }

    public void setAdLoadListener(IAdListener.AdLoadListener adLoadListener) {
        loadListener = adLoadListener;
    }

    private static boolean isLoadAction(AdLoadStrategy.AdLoadTiming loadTiming) {
        // Foreground loads are START_LOAD and START_LOAD_IN_TIME; both preload timings count as
        // background.
        return loadTiming == AdLoadStrategy.AdLoadTiming.START_LOAD
                || loadTiming == AdLoadStrategy.AdLoadTiming.START_LOAD_IN_TIME;
    }

    public void doLoad(boolean isLoadAgain) {
        // Passes this object's format, timing, listener, size and extras to the manager, then
        // starts it; loaderManager must be non-null, which loadAd ensures before calling.
        loaderManager.setAdFormat(getAdFormat())
                .setLoadTiming(loadTiming)
                .setAdListener(getInnerLoadListener(isLoadAgain))
                .setAdSize(adSize)
                .setLocalExtras(localExtras)
                .startLoad();
    }

    public IAdListener.AdLoadInnerListener getInnerLoadListener(boolean isLoadAgain) {
        if (innerLoadListener == null) {
            innerLoadListener = new IAdListener.AdLoadInnerListener() {

                @Override
                public void onAdLoadError(AdError adError) {
                    if (loadListener != null) {
                        loadListener.onAdLoadError(adError);
                    }
                }

                @Override
                public void onAdLoaded(AdWrapper adWrapper) {
                    if (loadListener != null) {
                        loadListener.onAdLoaded(SANAd.this);
                    }
                }
            };
        }
        return innerLoadListener;
    }

    /**
     * The caller gets at most one error, because the listener is cleared and must be set again for
     * later callbacks. A load refused as too frequent (-1) keeps it for the running load's result.
     */
    private void onLoadFailed(int result, String rsDesc, AdError error) {
        if (loadListener != null) {
            loadListener.onAdLoadError(error);
        }
        if (result != -1) {
            loadListener = null;
        }

        // Only foreground loads report a start-load failure, with the result code and optional
        // reason, against a new request info for this placement and format.
        if (isLoadAction(loadTiming)) {
            HashMap<String, String> exMap = new HashMap<>();
            if (!TextUtils.isEmpty(rsDesc)) {
                exMap.put("failed_reason", rsDesc);
            }
            AdFunnelStats.reportStartLoad(new AdRequestInfo(placementId, adFormat), null, result, exMap);
        }
    }

    public final void loadAd(boolean isLoadAgain) {
        // -1: Frequent loading
        // -2: Scene exception

        if (loaderManager == null) {
            // A null manager ends the call as a parameter error with code -2, and the next call
            // tries the factory again.
            loaderManager = AdLoaderManagerFactory.getAdLoaderManager(context, placementId);
        }

        if (loaderManager == null) {
            String rsDesc = String.format("%s failed with AdLoaderManager = null, pls check Context or placementId", placementId);
            Log.i("SAN.Info", rsDesc);
            onLoadFailed(-2, "no loader manager", AdError.PARAMETER_ERROR);
            return;
        }

        // The format is looked up only until a non-null value is stored.
        if (adFormat == null) {
            adFormat = getAdFormat();
        }

        if (adFormat == null) {
            String rsDesc = String.format("%s failed with mAdFormat = null, pls check the DOC to use correct API", placementId);
            Log.i("SAN.Info", rsDesc);
            onLoadFailed(-2, "no ad format", AdError.PARAMETER_ERROR);
            return;
        }

        // Requires both SDK initialization and SDK availability; otherwise the caller gets error
        // 2003 with code -2.
        if (!SanAdSdk.hasInitialized() || !SdkState.isAvailable()) {
            String desc = String.format(Locale.US, "[%d] %s", d_2.g(), "The SAN SDK is not initialized!");
            Log.e("SAN.Error", desc);
            AdError error = new AdError(2003, "The SAN SDK is not initialized!");
            onLoadFailed(-2, "The SAN SDK is not initialized!", error);
            return;
        }

        // Locking this object makes the busy checks and markLoading one step for concurrent loadAd
        // calls on it.
        synchronized (this) {
            // Example: the manager is loading with START_LOAD and this call is PRELOAD, so the
            // preload is dropped with no listener callback and loadTiming becomes START_LOAD.
            boolean isCannotPreloadOnLoading = loaderManager.isLoading() && isLoadAction(loaderManager.getLoadTiming())
                    && (loadTiming == AdLoadStrategy.AdLoadTiming.PRELOAD || loadTiming == AdLoadStrategy.AdLoadTiming.PRELOAD_AFTER_SHOWN);

            if (isCannotPreloadOnLoading) {
                loadTiming = loaderManager.getLoadTiming();
                Log.i("SAN.Info", String.format("%s Cannot be preloaded on loading.", placementId));
                return;
            }

            // A foreground load over a foreground load first switches the manager to the newer
            // timing, e.g. START_LOAD to START_LOAD_IN_TIME, then fails with LOAD_TOO_FREQUENTLY;
            // a foreground load over a running preload passes both checks.
            if (loaderManager.isLoading() && isLoadAction(loaderManager.getLoadTiming()) && isLoadAction(loadTiming)) {
                loaderManager.setLoadTiming(loadTiming);
                String rsDesc = String.format("%s failed with multi load on same time, its loading , pls wait for callback", placementId);
                Log.i("SAN.Info", rsDesc);
                onLoadFailed(-1, "is loading", AdError.LOAD_TOO_FREQUENTLY);
                return;
            }

            // A cancel left by an earlier fastLoadInTime must not end this new load.
            if (timeoutHandler != null) {
                timeoutHandler.removeMessages(1);
            }
            loaderManager.markLoading();
        }
        // doLoad runs outside the lock.
        doLoad(isLoadAgain);
    }
}
