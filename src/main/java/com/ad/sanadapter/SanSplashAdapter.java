/*
 * Connects a SAN splash ad to the host splash adapter contract. loadCustomNetworkAd reads "unitid"
 * from serverExtras and startBiddingRequest reads "unit_id". Each asks SanInitManager to
 * initialize the SDK and then starts a SANSplashAd load. The plain load reports readiness to
 * mLoadListener and passes click, impression, close and post-display error events to
 * mImpressionListener. The bid path reports a USD price with a random token to the
 * ATBiddingListener. show displays the held splash, and mShowNotified keeps the show event to one
 * delivery after each startLoad.
 */
package com.ad.sanadapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.brivatix.ads.AdError;
import com.brivatix.ads.SANSplashAd;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.ads.core.SANAd;

import java.util.Map;
import java.util.UUID;

import events.EventReporter;

public class SanSplashAdapter extends CustomSplashAdapter {

    private final String TAG = getClass().getSimpleName();
    /**
     * A single SDK ad shared by load, bid, show and destory. Whether it exists is all that
     * isAdReady reports.
     */
    private SANSplashAd splashAd;
    private String mUnitid;
    /**
     * startLoad resets it to false, and whichever of show or onAdImpression runs first sets it.
     */
    private boolean mShowNotified;

    /**
     * Returns without any callback when the unit id is empty. Any previous splash is destroyed
     * before the new one is created, so only the newest one keeps receiving these listeners.
     */
    private void startLoad(final Context context) {
        if (TextUtils.isEmpty(mUnitid)) {
            return;
        }
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = new SANSplashAd(context, mUnitid); // 广告对象
        mShowNotified = false;

        splashAd.setMute(true);// 设置静音
        splashAd.setTimeoutMills(5000L);//设置超时时间

        splashAd.setAdLoadListener(new IAdListener.AdLoadListener() {

            @Override
            public void onAdLoadError(AdError error) {
                // 加载失败回调
                if (mLoadListener != null) {
                    // A load failure is reported to mLoadListener.
                    mLoadListener.onAdLoadError("" + error.getErrorCode(), error.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(SANAd controller) {
                // 广告已加载完成回调
                if (mLoadListener != null) {
                    // No ad object is passed here, because the loaded splash stays in splashAd for
                    // show to use.
                    mLoadListener.onAdCacheLoaded();
                }
            }

        });

        splashAd.setAdActionListener(new IAdListener.AdActionListener() {
            @Override
            public void onAdClicked() {
                // A fixed event is reported on every click before the click is forwarded.
                EventReporter.reportEvent("cj58al");
                // 广告被点击回调
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdClicked();
                }
            }

            @Override
            public void onAdImpression() {
                if (mImpressionListener != null && !mShowNotified) {
                    mShowNotified = true;
                    mImpressionListener.onSplashAdShow();
                }
                // 广告已展示回调
            }

            @Override
            public void onAdCompleted() {
                // 广告播放完成回调
            }

            // The close is forwarded as a dismiss whatever the value of isUserClick.
            @Override
            public void onAdClosed(boolean isUserClick) {
                // 广告被关闭回调
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdDismiss();
                }
            }

            @Override
            public void onAdImpressionError(AdError error) {
                // 广告已经展示后出现的错误回调
                if (mImpressionListener != null) {
                    // An error after display ends the show flow through the impression listener.
                    mImpressionListener.onSplashAdDismiss();
                }
            }
        });
        splashAd.load();
    }

    /**
     * 广告对象已创建时返回 true
     */
    @Override
    public boolean isAdReady() {
        // Loading is not checked, so this is true as soon as startLoad or startBid creates the
        // object.
        return null != splashAd;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {

        // A null serverExtras returns silently, and mLoadListener gets no error.
        if (null == serverExtras) {
            return;
        }
        if (serverExtras.containsKey("unitid")) {
            mUnitid = (String) serverExtras.get("unitid");

            // Runs whenever the key is present. If its value is empty, startLoad then returns
            // silently.
            SanInitManager.getInstance().initSDK(context, serverExtras, null);
            startLoad(context);
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "san sdkkey is empty.");
            }
        }
    }

    @Override
    public void show(Activity context, ViewGroup container) {
        // Does nothing if no splash was ever created.
        if (splashAd != null) {
            // onSplashAdShow is sent once, either here or from onAdImpression.
            if (mImpressionListener != null && !mShowNotified) {
                mShowNotified = true;
                mImpressionListener.onSplashAdShow();
            }

            splashAd.show(context);

        }
    }

    private void startToMainPage() {

    }

    @Override
    public void destory() {
        if (splashAd != null) {
            splashAd.destroy();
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
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener listener) {

        // Only the presence of "unit_id" is checked. On this path the SDK is initialized with null
        // extras.
        if (serverExtras.containsKey("unit_id")) {
            mUnitid = serverExtras.get("unit_id").toString();
            Log.e("san_adapter", mUnitid);
            SanInitManager.getInstance().initSDK(context, null, null);
            startBid(context, listener);
        } else {
            // A missing key is reported to the bidding listener and to mLoadListener. The method
            // still returns true.
            if (listener != null) {
                listener.onC2SBiddingResultWithCache(ATBiddingResult.fail("san unit id is empty."), null);
            }
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "san sdkkey is empty.");
            }
        }
        return true;
    }

    /**
     * Reuses an existing splashAd and replaces only its load listener. mShowNotified is left
     * unchanged.
     */
    private void startBid(final Context context, final ATBiddingListener biddingListener) {

        if (splashAd == null) {
            splashAd = new SANSplashAd(context, mUnitid); // 广告对象
        }
        splashAd.setAdLoadListener(new IAdListener.AdLoadListener() {

            @Override
            public void onAdLoadError(AdError adError) {
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(adError.getErrorMessage()), null);
                }
            }

            @Override
            public void onAdLoaded(SANAd adController) {
                // The price is read from the splash after it loads and is sent in USD with a new
                // UUID token, so a getPriceBid of 0.8 becomes a 0.8 USD bid.
                double price = splashAd.getPriceBid();
                ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.USD;
                String token = UUID.randomUUID().toString();

                if (biddingListener != null) {
                    // No cached ad comes with the success, because the loaded splash stays in
                    // splashAd for show.
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, token, null, currency), null);
                    Log.e("san_adapter", mUnitid + "success_" + price);
                }
            }
        });

        splashAd.load();

    }

}
