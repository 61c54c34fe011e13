/*
 * Wraps one interstitial placement of the SAN SDK in the mediation framework's custom interstitial
 * adapter. Both entry points read "unit_id" from serverExtras, have the shared SanInitManager
 * singleton set up the SDK, and then load the SANInterstitial held in mSanInterstitial.
 * loadCustomNetworkAd reports the result to mLoadListener, while startBiddingRequest reports a USD
 * price to the bidding listener. After the ad is shown, one action listener passes impression,
 * click and close events to mImpressListener. destory releases the SDK object, so isAdReady and
 * show do nothing until the next load.
 */
package com.ad.sanadapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.brivatix.ads.AdError;
import com.brivatix.ads.SANInterstitial;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.ads.core.SANAd;

import java.util.Map;
import java.util.UUID;

import events.EventReporter;

public class SanAdInterstitialAdapter extends CustomInterstitialAdapter{

    private static final String TAG = "SanAdInterstitial";
    /**
     * Placement id from serverExtras "unit_id". It stays null until a load or bid request sets it,
     * and getNetworkPlacementId reports it.
     */
    private String mUnitId;

    /**
     * SDK ad for the current request. startLoad or startBid creates it and destory sets it back to
     * null, so every method checks for null first.
     */
    private SANInterstitial mSanInterstitial;

    @Override
    public void destory() {
        if (mSanInterstitial != null) {
            mSanInterstitial.destroy();
            // Clearing the field makes a later startBid build a new object instead of reusing the
            // destroyed one.
            mSanInterstitial = null;
        }
    }

    @Override
    public String getNetworkName() {
        return SanInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return mUnitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return SanInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public boolean isAdReady() {
        if (mSanInterstitial == null) {
            return false;
        }
        return mSanInterstitial.isAdReady();

    }


    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
          Log.d(TAG, "loadCustomNetworkAd = $serverExtras");
        // A missing key fails the load at once, with an empty error code and no SDK call. A
        // present key whose value is not a String throws ClassCastException on the cast.
        if(serverExtras.containsKey("unit_id")) {
            mUnitId = (String) serverExtras.get("unit_id");
            Log.d(TAG, "loadCustomNetworkAd $mUnitId");
        } else {
            Log.d(TAG, "sanAd unitId is empty.");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "sanAd unitId is empty.");
            }
            return;
        }

        // SanInitManager runs SDK setup only on the first successful call in the process, so later
        // requests go straight to startLoad. The null callback is fine because initSDK never calls
        // it.
        SanInitManager.getInstance().initSDK(context, serverExtras, null);
        startLoad(context);
    }

    @Override
    public void show(Activity activity) {
        // With no loaded object this does nothing, and the Activity argument is not passed on.
        if(mSanInterstitial != null){
            mSanInterstitial.show();
        }
    }

    @Override
    public boolean startBiddingRequest(
            Context context,
            Map<String, Object> serverExtras,
            Map<String, Object> localExtras,
            ATBiddingListener biddingListener
    ) {
        Log.d(TAG, "loadCustomNetworkAd = $serverExtras");
        // Same unit_id handling as loadCustomNetworkAd, but a missing key is also reported to
        // biddingListener as a failed bid. Both branches return true, so the bid result always
        // arrives through the listener.
        if(serverExtras.containsKey("unit_id")) {
            mUnitId = (String) serverExtras.get("unit_id");
            Log.d(TAG, "loadCustomNetworkAd $mUnitId");
        } else {
            Log.d(TAG, "sanAd unitId is empty.");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "sanAd unitId is empty.");
            }
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail("sanAd unitId is empty."), null);
            }
            return true;
        }

        Log.e("san_adapter", mUnitId);

        SanInitManager.getInstance().initSDK(context, serverExtras, null);
        startBid(context, biddingListener);
        return true;
    }

    /**
     * Reuses an existing mSanInterstitial, replaces its load listener and sets its impression,
     * click and close callbacks.
     */
    private void startBid(Context context, ATBiddingListener biddingListener){
        if (mSanInterstitial == null) {
            mSanInterstitial = new SANInterstitial(context, mUnitId);
        }
        mSanInterstitial.setAdLoadListener(new IAdListener.AdLoadListener() {
            @Override
            public void onAdLoaded(SANAd sanAd) {
                // The price is read from the loaded SDK object and quoted in USD. The token is a
                // new random UUID on each load. Unlike startLoad, a successful bid load does not
                // call mLoadListener.onAdCacheLoaded.
                final double priceBid =  mSanInterstitial.getPriceBid();
                final ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.USD;
                final String token = UUID.randomUUID().toString();

                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(
                            ATBiddingResult.success(priceBid, token,null, currency),
                            null);
                    Log.e("san_adapter", mUnitId + "_success_" +priceBid);
                }
            }

            @Override
            public void onAdLoadError(AdError adError) {
                // Only the SDK message is forwarded. The error code that startLoad passes on is
                // dropped here.
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(
                            ATBiddingResult.fail(adError.getErrorMessage()), null);
                }
            }
        });
        mSanInterstitial.setAdActionListener(actionListener());
        mSanInterstitial.load();
    }

    private void startLoad(final Context context) {
        // Always builds a new SANInterstitial, replacing any object an earlier bid left in the
        // field.
        mSanInterstitial = new SANInterstitial(context, mUnitId);
        mSanInterstitial.setAdLoadListener(new IAdListener.AdLoadListener() {

            @Override
            public void onAdLoaded(SANAd ad) {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }

            @Override
            public void onAdLoadError(AdError adError) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("" + adError.getErrorCode(), adError.getErrorMessage());
                }
            }
        });
        mSanInterstitial.setAdActionListener(actionListener());
        if (mSanInterstitial != null) {
            mSanInterstitial.load();
        }
    }

    /**
     * startLoad and startBid each get a new listener. It reads mImpressListener when an event
     * fires, not when the listener is built, so a listener assigned after load still gets events.
     */
    private IAdListener.AdActionListener actionListener() {
        return new IAdListener.AdActionListener() {
            @Override
            public void onAdImpression() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onAdImpressionError(AdError adError) {

            }

            @Override
            public void onAdClicked() {
                // Each click is reported to EventReporter under a fixed event name before the
                // framework is told.
                EventReporter.report("cj58al");
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onAdClosed(boolean b) {
                // The SDK's boolean is ignored, so every close maps to the same callback.
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
            }

            @Override
            public void onAdCompleted() {
            }
        };
    }


}
