/*
 * Drives one interstitial unit through the ad SDK. load() creates the ATInterstitial lazily
 * against the weakly held activity, then either uses an ad that is already ready or starts a load.
 * The SDK's callbacks report each stage to the AdLoadRequest listener, and onInterstitialAdLoaded
 * shows the ad unless the last load() asked only for a preload. adUnitId, listener and activityRef
 * must be set before load(); without a live activity load() does nothing.
 */
package ads;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.lang.ref.WeakReference;

import listener.AdLoadRequest;

/**
 * One interstitial ad unit: loads it and, unless it is only a preload, shows it once loaded.
 */
public final class AdLoader implements ATInterstitialListener {
    public String adUnitId;
    public AdLoadRequest listener;
    public WeakReference<Activity> activityRef;
    public ATInterstitial interstitial;
    /**
     * Written by every load() and read when the load finishes, so the latest call decides whether
     * a pending load is shown or only kept.
     */
    public boolean preload;

    public void load(boolean preload) {
        this.preload = preload;
        Activity activity = activityRef != null ? activityRef.get() : null;
        // A collected or unset activity ends the call with no listener callback and no load.
        if (activity == null) {
            return;
        }
        // Made once and reused by later calls; registering this object routes the SDK's callbacks
        // to the methods below.
        if (interstitial == null) {
            interstitial = new ATInterstitial(activity, adUnitId);
            interstitial.setAdListener(this);
        }
        // A ready ad skips onAdLoading and onAdLoaded; with preload it simply stays ready for the
        // next load(false).
        if (interstitial.isAdReady()) {
            if (!preload) {
                interstitial.show(activity);
            }
        } else {
            if (listener != null) {
                listener.onAdLoading(adUnitId);
            }
            interstitial.load();
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded(adUnitId);
        }
        Activity activity = activityRef != null ? activityRef.get() : null;
        // If the activity is gone by the time the load ends, the loaded ad is kept and a later
        // load(false) shows it through the ready branch.
        if (!preload && activity != null) {
            interstitial.show(activity);
        }
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        if (listener != null) {
            listener.onLoadFail(adUnitId, adError.getCode());
        }
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo adInfo) {
        if (listener != null) {
            listener.onAdShowed(adUnitId);
        }
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo adInfo) {
        if (listener != null) {
            listener.onAdClosed(adUnitId);
        }
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo adInfo) {
        if (listener != null) {
            listener.onInterstitialClicked(adUnitId);
        }
    }
}
