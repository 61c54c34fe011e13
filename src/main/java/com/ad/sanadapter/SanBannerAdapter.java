/*
 * Wraps a SAN SDK banner placement in the mediation framework's custom banner adapter.
 * loadCustomNetworkAd and startBiddingRequest both take "unit_id" from serverExtras, set up the
 * SDK once through SanInitManager, and load a SANBanner kept in mBannerView. The plain load
 * reports to mLoadListener, and the bid path reports a USD price to the bidding listener. The
 * framework gets the view to place through getBannerView. Impression and click events flow back to
 * mImpressionEventListener through a shared action listener.
 */
package com.ad.sanadapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.brivatix.ads.AdError;
import com.brivatix.ads.AdSize;
import com.brivatix.ads.SANBanner;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.ads.core.SANAd;

import java.util.Map;
import java.util.UUID;

import events.EventReporter;

public class SanBannerAdapter extends CustomBannerAdapter {
    private static final String TAG = "SanBannerAdapter";


    /**
     * SDK banner object. startLoad always creates a new one and sets the standard size; startBid
     * reuses an existing one and sets no size.
     */
    private SANBanner mBannerView;

    /**
     * Starts empty rather than null, until a request sets it from "unit_id".
     */
    private String mUnitid = "";


    @Override
    public void destory() {
        if (mBannerView != null) {
            mBannerView.destroy();
            // Clearing it makes getBannerView return null and lets the next startBid build a new
            // banner.
            mBannerView = null;
        }
    }

    @Override
    public View getBannerView() {
        if (mBannerView != null) {
            // Returns the SDK's own view for the framework to attach. It is null before any load
            // and after destory.
            return mBannerView.getAdView();
        }
        return null;
    }

    /**
     * 获取自定义广告平台名称
     */
    @Override
    public String getNetworkName() {
        return SanInitManager.getInstance().getNetworkName();
    }

    /**
     * 获取自定义广告平台广告位id
     */
    @Override
    public String getNetworkPlacementId() {
        return mUnitid;
    }

    /**
     * 获取自定义广告平台sdk版本号
     */
    @Override
    public String getNetworkSDKVersion() {
        return SanInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // A missing key reports an error with an empty code and starts neither SDK setup nor a
        // load.
        if (serverExtras.containsKey("unit_id")) {
            mUnitid = (String) serverExtras.get("unit_id");
            SanInitManager.getInstance().initSDK(context, serverExtras, null);
            startLoad(context);
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "san unitid is empty.");
            }
        }
    }

    @Override
    public boolean startBiddingRequest(
            Context context,
            Map<String, Object> serverExtras,
            Map<String, Object> localExtras,
            ATBiddingListener biddingListener
    ) {
        // Always returns true. When "unit_id" is missing, mLoadListener and biddingListener are told.
        if (serverExtras.containsKey("unit_id")) {
            mUnitid = (String) serverExtras.get("unit_id");
            Log.e("san_adapter", mUnitid);
            SanInitManager.getInstance().initSDK(context, serverExtras, null);
            startBid(context, biddingListener);
            return true;
        }

        if (mLoadListener != null) {
            mLoadListener.onAdLoadError("", "san unitid is empty.");
        }
        if (biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("san unitid is empty."), null);
        }
        return true;
    }

    private void startBid(Context context, ATBiddingListener biddingListener){
        // Reusing keeps any size an earlier startLoad set. A banner created here gets no setAdSize
        // call.
        if (mBannerView == null) {
            mBannerView = new SANBanner(context, mUnitid);
        }

        mBannerView.setAdLoadListener(new IAdListener.AdLoadListener() {
            @Override
            public void onAdLoaded(SANAd sanAd) {
                // The price is read from the loaded banner and quoted in USD with a new random
                // UUID token. A successful bid does not call mLoadListener.
                final double priceBid =  mBannerView.getPriceBid();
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
                // Only the SDK message is passed on; the error code is dropped, unlike in
                // startLoad.
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(adError.getErrorMessage()), null);
                }
            }
        });
        mBannerView.setAdActionListener(actionListener());

        mBannerView.load();
    }

    private void startLoad(final Context context) {
        // Always a new banner, replacing whatever the field held.
        mBannerView = new SANBanner(context, mUnitid);
        // Fixed standard size. This path reads no size from localExtras.
        mBannerView.setAdSize(AdSize.BANNER);
        mBannerView.setAdLoadListener(new IAdListener.AdLoadListener() {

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
        mBannerView.setAdActionListener(actionListener());

        mBannerView.load();
    }

    /**
     * Each call returns a new listener that reads mImpressionEventListener when events fire. The
     * close and completion callbacks forward nothing, so the framework gets no close event from
     * this adapter.
     */
    private IAdListener.AdActionListener actionListener() {
        return new IAdListener.AdActionListener() {
            @Override
            public void onAdImpression() {
                if (mImpressionEventListener != null) {
                    mImpressionEventListener.onBannerAdShow();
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
                if (mImpressionEventListener != null) {
                    mImpressionEventListener.onBannerAdClicked();
                }
            }

            @Override
            public void onAdClosed(boolean b) {

            }

            @Override
            public void onAdCompleted() {
            }
        };
    }
}
