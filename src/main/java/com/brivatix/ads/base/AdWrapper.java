/*
 * Wraps a loaded network ad (SANBaseAd) together with its AdInfo, its creation time and its
 * display state. Most getters delegate to adInfo or sanAd and return null, "" or -1 when that
 * object is absent. onImpression marks the wrapper as used, reports the impression, and removes it
 * from AdCacheManager. After that, isValid is false, so any other wrapper wins against it in win.
 * win compares by level during cold start and by bid otherwise.
 */
package com.brivatix.ads.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivatix.ads.AdFormat;
import com.brivatix.ads.AdInfo;
import com.brivatix.ads.core.AdCacheManager;
import com.brivatix.mads.base.BaseMadsAd;
import com.brivatix.utils.ContextHolder;

import java.util.Map;

import san.ad.AdBase;
import san.data.AdData;
import san.report.AdReporter;
import san.o.AdFunnelStats;

public class AdWrapper extends AdBase {
    private final AdInfo adInfo;
    /**
     * Set by impression and show paths as well as clicks. Nothing here clears it, so once true,
     * isValid stays false.
     */
    protected boolean clicked;
    private int responseAdCnt;
    /**
     * Wall-clock milliseconds taken when this wrapper was constructed.
     */
    private final long loadedTime;
    protected boolean fastReturn;

    private AdData adData;

    protected SANBaseAd sanAd;

    public AdWrapper(AdInfo adInfo, SANBaseAd sanAd) {
        this.adInfo = adInfo;
        this.sanAd = sanAd;
        this.loadedTime = System.currentTimeMillis();
    }

    public AdData getAdData() {
        return adData;
    }

    @NonNull
    public AdInfo getAdInfo() {
        return adInfo;
    }

    public String getAdType() {
        return adInfo == null ? null : adInfo.getAdType();
    }

    public AdFormat getFormat() {
        return adInfo == null ? null : adInfo.getAdFormat();
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public Map<String, String> getLocalExtras() {
        return adInfo == null ? null : adInfo.getLocalExtras();
    }

    public String getPlacementId() {
        return adInfo == null ? "" : adInfo.getPlacementId();
    }

    public String getPlatform() {
        return adInfo == null ? null : adInfo.getNetworkId();
    }

    public int getResponseAdCnt() {
        return responseAdCnt;
    }

    public SANBaseAd getSanAd() {
        return sanAd;
    }

    public String getSpotId() {
        return sanAd == null ? "" : sanAd.getSpotId();
    }

    public String getTrackKey() {
        return sanAd == null ? "" : sanAd.getTrackKey();
    }

    public boolean isAdReady() {
        return sanAd != null && sanAd.isAdReady();
    }

    public boolean isFastReturn() {
        return fastReturn;
    }

    public boolean isFromDB() {
        // The cast runs only after isMads has confirmed that sanAd is a BaseMadsAd.
        return isMads() && ((BaseMadsAd) sanAd).isFromDB();
    }

    public boolean isMads() {
        return sanAd instanceof BaseMadsAd;
    }

    public boolean isValid() {
        return !clicked && isAdReady();
    }

    public void onImpression() {
        clicked = true;
        Context context = ContextHolder.getAppContext();
        AdReporter.getInstance(context).recordImpression(getPlacementId(), getPlatform());
        AdFunnelStats.reportAdShowed(context, this);
        // Cache removal comes last, after both reports have received this wrapper.
        AdCacheManager.getInstance().removeAdOnImpression(this);
    }

    public final long getBid() {
        return sanAd == null ? -1 : sanAd.getBid();
    }

    public void setAdActionListener(IAdListener.AdActionListener adActionListener) {
        if (sanAd != null) {
            sanAd.setAdActionListener(adActionListener);
        }
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
    }

    public void setFastReturn(boolean fastReturn) {
        this.fastReturn = fastReturn;
    }

    public void setResponseAdCnt(int cont) {
        this.responseAdCnt = cont;
    }

    public void setSanAd(SANBaseAd sanAd) {
        this.sanAd = sanAd;
    }

    public boolean win(AdWrapper other) {
        // A missing or spent rival always loses, whatever the state of this wrapper.
        if (other == null || !other.isValid()) {
            return true;
        }
        // Ties return false in both branches. Example: bids 120 against 120 give false, and 130
        // against 120 give true.
        if (adInfo.isColdStart()) {
            int thisLevel = adInfo == null ? -1 : adInfo.getLevel();
            int thatLevel = other.adInfo == null ? -1 : other.adInfo.getLevel();
            return thisLevel > thatLevel;
        } else {
            long thisBid = sanAd == null ? -1 : sanAd.getBid();
            long thatBid = other.sanAd == null ? -1 : other.sanAd.getBid();
            return thisBid > thatBid;
        }
    }
}
