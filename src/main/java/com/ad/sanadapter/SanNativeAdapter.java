/*
 * Connects a SAN native ad unit to the host native adapter contract through two entry points, a
 * plain load and a client-side bid. Both loadCustomNetworkAd and startBiddingRequest read the unit
 * id, type and height from serverExtras and stop early when the id is empty. Otherwise they ask
 * the SanInitManager singleton to initialize the SDK and start a SANNativeAd load. A plain load
 * reports to the inherited mLoadListener. A bid reports a USD price with a random token to the
 * ATBiddingListener. Both wrap the loaded SDK ad in SanNativeAd, and destory releases the shared
 * mSanNative.
 */
package com.ad.sanadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.brivatix.ads.AdError;
import com.brivatix.ads.SANNativeAd;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.ads.core.SANAd;

import java.util.Map;
import java.util.UUID;

import events.EventReporter;

public class SanNativeAdapter extends CustomNativeAdapter {

    private static final String TAG = "SanNativeAdapter";
    /**
     * Empty until serverExtras supplies "unit_id". While it is empty, both entry points fail
     * before any SDK call, and getNetworkPlacementId returns it as is.
     */
    private String mUnitid = "";
    private String unitType = "";
    private String unitHeight = "";
    /**
     * Shared by the load and bid paths: startLoad always replaces it, startBid creates it only
     * when it is null, and destory destroys whatever instance is held.
     */
    private SANNativeAd mSanNative;
    /**
     * Parsed from the IS_AUTO_PLAY_KEY extra. A missing key throws inside the try and leaves the
     * previous value, which is false by default, while any text other than "true" parses to false.
     */
    boolean isAutoPlay = false;

    /**
     * Builds a new SANNativeAd for mUnitid, attaches both listeners, then loads. The load result
     * goes to mLoadListener, and onAdClicked is the only action callback that does any work.
     */
    private void startLoad(final Context context) {

        mSanNative = new SANNativeAd(context, mUnitid);
        mSanNative.setAdLoadListener(new IAdListener.AdLoadListener() {

            @Override
            public void onAdLoadError(AdError adError) {
                if (mLoadListener != null) {
                    // The numeric error code becomes a string by concatenation with an empty
                    // string, so code 204 is reported as "204".
                    mLoadListener.onAdLoadError("" + adError.getErrorCode(), adError.getErrorMessage());
                }

            }

            @Override
            public void onAdLoaded(SANAd adController) {
                if (mLoadListener != null) {
                    // The SDK returns the loaded ad as a SANAd, which is cast back to SANNativeAd
                    // and wrapped together with the context.
                    mLoadListener.onAdCacheLoaded(new SanNativeAd(context, (SANNativeAd) adController));
                }

            }
        });

        mSanNative.setAdActionListener(new IAdListener.AdActionListener() {
            @Override
            public void onAdClicked() {
                // 广告点击回调
                EventReporter.reportEvent("cj58al");
            }

            @Override
            public void onAdImpression() {
                // 广告展示回调
            }

            @Override
            public void onAdCompleted() {
                // 广告播放完成回调
            }

            @Override
            public void onAdImpressionError(final AdError adError) {
                // 广告展示错误回调
            }

            @Override
            public void onAdClosed(final boolean reserved) {
                // 广告关闭回调
            }
        });
        mSanNative.load();

    }

    /**
     * Reuses an existing mSanNative and replaces only its load listener, so the action listeners
     * are whatever an earlier startLoad attached.
     */
    private void startBid(final Context context, final ATBiddingListener biddingListener) {
        if (mSanNative == null) {
            mSanNative = new SANNativeAd(context, mUnitid);
        }
        mSanNative.setAdLoadListener(new IAdListener.AdLoadListener() {

            @Override
            public void onAdLoadError(AdError adError) {
                if (biddingListener != null) {
                    // A failed load becomes a failed bid with no cached ad, carrying only the SDK
                    // error message.
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(adError.getErrorMessage()), null);
                }

            }

            @Override
            public void onAdLoaded(SANAd adController) {
                // The price is read from the native object after it loads and is sent in USD with
                // a new UUID token, so a getPriceBid of 1.25 becomes a 1.25 USD bid.
                double price = mSanNative.getPriceBid();
                ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.USD;
                String token = UUID.randomUUID().toString();

                if (biddingListener != null) {
                    // The wrapped ad goes along with the success result as the cached ad.
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, token, null, currency), new SanNativeAd(context, (SANNativeAd) adController));
                    Log.e("san_adapter", mUnitid + "success_" + price);
                }

            }
        });

        mSanNative.load();

    }

    @Override
    public void destory() {
        if (mSanNative != null) {
            mSanNative.destroy();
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
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {

        // A missing key keeps the previous value. A null serverExtras throws here, the catch
        // swallows it, and mUnitid stays empty unless an earlier call set it.
        try {
            if (serverExtras.containsKey("unit_id")) {
                mUnitid = serverExtras.get("unit_id").toString();
            }
            if (serverExtras.containsKey("unit_type")) {
                unitType = serverExtras.get("unit_type").toString();
            }
            if (serverExtras.containsKey("height")) {
                unitHeight = serverExtras.get("height").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty unit id is reported with an empty error code, and the SDK is never initialized.
        if (TextUtils.isEmpty(mUnitid)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "san unitId is empty.");
            }
            return;
        }

        if (serverExtras != null) {
            try {
                isAutoPlay = Boolean.parseBoolean(serverExtras.get(CustomNativeAd.IS_AUTO_PLAY_KEY).toString());
            } catch (Exception e) {

            }
        }

        SanInitManager.getInstance().initSDK(context, serverExtras, null);
        startLoad(context);

    }

    @Override
    public boolean setUserDataConsent(final Context context, final boolean consent, final boolean isEUTraffic) {
        return false;
    }

    @Override
    public boolean startBiddingRequest(final Context context, final Map<String, Object> serverExtras, final Map<String, Object> localExtras, final ATBiddingListener biddingListener) {
        // Same extraction as loadCustomNetworkAd, so both entry points write the same three
        // fields.
        try {
            if (serverExtras.containsKey("unit_id")) {
                mUnitid = serverExtras.get("unit_id").toString();
            }
            if (serverExtras.containsKey("unit_type")) {
                unitType = serverExtras.get("unit_type").toString();
            }
            if (serverExtras.containsKey("height")) {
                unitHeight = serverExtras.get("height").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("san_adapter", mUnitid);
        // Returns true without starting a request and reports a failed bid to biddingListener.
        if (TextUtils.isEmpty(mUnitid)) {
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("san unitId is empty."), null);
            }
            return true;
        }

        if (serverExtras != null) {
            try {
                isAutoPlay = Boolean.parseBoolean(serverExtras.get(CustomNativeAd.IS_AUTO_PLAY_KEY).toString());
            } catch (Exception e) {

            }
        }

        // Returns true once the bid has started. The result arrives later through biddingListener.
        SanInitManager.getInstance().initSDK(context, serverExtras, null);
        startBid(context, biddingListener);

        return true;
    }

}
