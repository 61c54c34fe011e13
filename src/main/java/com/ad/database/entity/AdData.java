package com.ad.database.entity;

/**
 * How an ad unit is shown. Show type 2 ignores the interval and count limits.
 */
public class AdData {
    private String adUnitId;
    private int adShowType;
    private int adType;

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public int getAdShowType() {
        return adShowType;
    }

    public void setAdShowType(int adShowType) {
        this.adShowType = adShowType;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
