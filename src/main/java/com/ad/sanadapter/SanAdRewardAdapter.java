/*
 * Wraps a SAN SDK rewarded-video placement in the mediation framework's custom reward-video
 * adapter. It has two paths: loadCustomNetworkAd loads and reports to mLoadListener, and
 * startBiddingRequest loads and reports a USD price to the bidding listener. Both read "unit_id"
 * from serverExtras and set up the SDK once through SanInitManager before loading the SANReward
 * held in rewardedVideoAd. Playback events return through one action listener, which maps
 * impression, click, close and completion onto mImpressionListener and grants the reward on
 * completion.
 */
package com.ad.sanadapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.brivatix.ads.AdError;
import com.brivatix.ads.SANReward;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.ads.core.SANAd;

import java.util.Map;
import java.util.UUID;

import events.EventReporter;

public class SanAdRewardAdapter extends CustomRewardVideoAdapter {
    private static final String TAG = "SanAdRewardAdapter";


    /**
     * Current SDK reward ad. startLoad always replaces it, while startBid reuses an existing one
     * and only swaps its listeners.
     */
    private SANReward rewardedVideoAd;
    /**
     * Placement id taken from "unit_id". It stays null until the first request supplies one.
     */
    private String mUnitid;


    @Override
    public void destory() {
        if (rewardedVideoAd != null){
            rewardedVideoAd.destroy();
        }
    }


    @Override
    public String getNetworkName() {
        return SanInitManager.getInstance().getNetworkName();
    }


    @Override
    public String getNetworkPlacementId() {
        return mUnitid;
    }

    @Override
    public String getNetworkSDKVersion() {
        return SanInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public boolean isAdReady() {
        // The short-circuit returns false before any load instead of calling into a null object.
        return rewardedVideoAd != null && rewardedVideoAd.isAdReady();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // A missing key sends an error with an empty code to mLoadListener and starts no load or
        // SDK setup.
        if(serverExtras.containsKey("unit_id")){
            mUnitid = (String) serverExtras.get("unit_id");
            // SanInitManager skips setup after its first success, so only the first request in the
            // process runs SDK init.
            SanInitManager.getInstance().initSDK(context, serverExtras, null);
            startLoad(context);
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "san sdkkey is empty.");
            }
        }
    }

    @Override
    public void show(Activity activity) {
        if(rewardedVideoAd != null){
            rewardedVideoAd.show();
        }
    }

    /**
     * Always returns true. When "unit_id" is missing, the error is reported to mLoadListener and
     * to the bidding listener.
     */
    @Override
    public boolean startBiddingRequest(
            Context context,
            Map<String, Object> serverExtras,
            Map<String, Object> localExtras,
            ATBiddingListener biddingListener
    ) {
        if(serverExtras.containsKey("unit_id")) {
            mUnitid = (String) serverExtras.get("unit_id");
            Log.e("san_adapter", mUnitid);
            // Returns true right after starting the load. The bid outcome reaches biddingListener
            // later, from the load callbacks in startBid.
            SanInitManager.getInstance().initSDK(context, serverExtras, null);
            startBid(context, biddingListener);
            return true;
        }
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError("", "san sdkkey is empty.");
        }
        if (biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("san sdkkey is empty."), null);
        }
        return true;
    }

    private void startBid(Context context, ATBiddingListener biddingListener){
        // Reuses an existing SANReward and replaces its load and action listeners.
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new SANReward(context, mUnitid);
        }

        rewardedVideoAd.setAdLoadListener(new IAdListener.AdLoadListener() {
            @Override
            public void onAdLoaded(SANAd sanAd) {
                // The price is read from the SDK ad after it loads and quoted in USD with a new
                // random UUID token. With no biddingListener, the loaded ad stays in the field but
                // nobody is told.
                final double priceBid =  rewardedVideoAd.getPriceBid();
                final ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.USD;
                final String token = UUID.randomUUID().toString();

                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(
                            ATBiddingResult.success(priceBid, token,null, currency),
                            null);

                    Log.e("san_adapter", mUnitid + "success_" +priceBid);
                }
            }

            @Override
            public void onAdLoadError(AdError adError) {
                // Only the error message goes into the failed bid result; the SDK error code is
                // not passed on.
                Log.e("muccc_ee", adError.getErrorMessage());
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(adError.getErrorMessage()), null);
                }
            }
        });

        rewardedVideoAd.setAdActionListener(actionListener());
        rewardedVideoAd.load();
    }

    private void startLoad(final Context context) {
        // Always a new SANReward, replacing whatever an earlier bid left in the field.
        rewardedVideoAd = new SANReward(context, mUnitid);

        rewardedVideoAd.setAdLoadListener(new IAdListener.AdLoadListener() {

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

        rewardedVideoAd.setAdActionListener(actionListener());
        if (rewardedVideoAd != null) {
            rewardedVideoAd.load();
        }
    }

    /**
     * Each call builds a new listener. It reads mImpressionListener when an event fires, not when
     * the listener is built.
     */
    private IAdListener.AdActionListener actionListener() {
        return new IAdListener.AdActionListener() {
            @Override
            public void onAdImpression() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayStart();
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
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onAdClosed(boolean b) {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdClosed();
                }
            }

            @Override
            public void onAdCompleted() {
                // The reward is tied only to onAdCompleted, which sends play end before onReward.
                // A close without completion sends just the close event, so no reward is granted.
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayEnd();
                }
                if (mImpressionListener != null) {
                    mImpressionListener.onReward();
                }
            }
        };
    }





}
