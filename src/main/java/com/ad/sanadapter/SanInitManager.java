/*
 * Holds the SAN SDK setup that every adapter here shares. A lazily created singleton reports a
 * fixed network name and version string. It runs SanAdSdk.init at most once per successful
 * attempt, guarded by the mIsInit flag.
 */
package com.ad.sanadapter;

import app.lannerex.LannerexIdHelper;

import android.content.Context;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.brivatix.ads.base.ILannerexIdHelper;
import com.brivatix.api.SanAdSdk;

import java.util.Map;

/**
 * 自定义广告平台API。
 * 起到广告平台sdk初始化作用。
 */
public class SanInitManager extends ATInitMediation {
    private static final String TAG = "SanInitManager";

    /**
     * Created on the first getInstance call; that method is synchronized.
     */
    private static SanInitManager sInstance;
    /**
     * Set only after SanAdSdk.init returns without throwing, so a failed init is tried again on
     * the next call.
     */
    private boolean mIsInit;

    private SanInitManager(){

    }

    public static synchronized SanInitManager getInstance(){
        if (sInstance == null) {
            sInstance = new SanInitManager();
        }
        return sInstance;
    }

    @Override
    public String getNetworkName() {
        return "SanAd";
    }

    @Override
    public String getNetworkVersion() {
        return "20.3.3";
    }

    /**
     * SDK初始化，只执行一次
     */
    @Override
    public void initSDK(Context context, Map<String, Object> serviceExtra, final MediationInitCallback callback) {
        try {
            // serviceExtra and callback are never read, so callers get no signal when init
            // finishes.
            if(!mIsInit){

                SanAdSdk.init(context, SanAdSdk.getDefaultSanAdSettingsBuilder()
                        .setLannerexIdHelper(new ILannerexIdHelper() {
                            @Override
                            public String getLannerexId() {
                                // Asks LannerexIdProvider on every call, so the SDK gets the current
                                // id rather than one captured at init.
                                return LannerexIdHelper.getLannerexId();
                            }

                            @Override
                            public void forceInitLannerexId() {

                            }
                        })
                        .build());


                mIsInit = true;
            }
        } catch (Throwable e) {
            // Any Throwable, including Errors from the SDK, is caught and only printed. initSDK
            // never fails its caller, and mIsInit stays false.
            e.printStackTrace();
        }
    }
}
