/*
 * Loads a splash ad for one placement within a time limit and shows it on an Activity. The limit
 * comes from SplashConfig but can be replaced before load. load writes the mute flag and timeout
 * into the extras and starts a timed fast load. show displays the ad only when a ready splash ad
 * is wrapped, and records the impression.
 */
package com.brivatix.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.brivatix.ads.base.AdWrapper;
import com.brivatix.ads.base.ISplashAd;
import com.brivatix.ads.core.SANAd;

import java.util.HashMap;
import java.util.Map;

import san.config.SplashConfig;

public class SANSplashAd extends SANAd {
    /**
     * Null means setMute was never called, and load then leaves the extras untouched.
     */
    private Boolean mute = null;
    /**
     * The 10000 ms default is replaced in the constructor by SplashConfig's value, so only
     * setTimeoutMills before load changes it further.
     */
    private long timeoutMills = 10000;

    public SANSplashAd(Context context, String slotId) {
        this(context, slotId, null);
    }

    public SANSplashAd(Context context, String placementId, Map<String, String> localExtras) {
        super(context, placementId, localExtras);
        timeoutMills = SplashConfig.getSplashTimeoutMills();
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.SPLASH;
    }

    @Override
    public void load() {
        // The extras are filled only after setMute, so the timeout reaches them only in that case;
        // fastLoadInTime always receives the timeout.
        if (mute != null) {
            if (localExtras == null) {
                localExtras = new HashMap<>();
            }
            localExtras.put("san_mute", String.valueOf(mute));
            localExtras.put("san_splash_timeout", String.valueOf(timeoutMills));
        }
        super.fastLoadInTime(timeoutMills);
    }

    /**
     * 是否需要静音开屏广告。
     *
     * @param mute true-静音播放，false-有声音播放
     */
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setTimeoutMills(long timeoutMills) {
        this.timeoutMills = timeoutMills;
    }

    public void show(Activity activity) {
        AdWrapper wrapper = getWrapper();
        // The action listener is attached before the ad is shown so events raised during show
        // reach the app, and onImpression is called right after show.
        if (wrapper != null && wrapper.getSanAd() instanceof ISplashAd && wrapper.isAdReady()) {
            wrapper.setAdActionListener(getActionListener());
            ((ISplashAd) wrapper.getSanAd()).show(activity);
            wrapper.onImpression();
        } else {
            Log.i("SAN.Info", "#Show Error, ad type is not splash Ad.");
        }
    }
}
