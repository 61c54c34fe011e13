/*
 * Plain holder of one ad unit's settings and show state, with an AdData attached; it has no logic,
 * so every value is whatever the caller last set.
 */
package com.ad.entity;

import com.ad.database.entity.AdData;

/**
 * One ad unit's settings: its switch, show limit and interval, and how often and when it was last
 * shown.
 */
public class AdEntity {
    /**
     * Kept apart from adData: setting adUnitId here leaves the AdData's own adUnitId unchanged.
     */
    private String adUnitId;
    private boolean adSwitch;
    private long lastShowTime;
    private int adShowTimers;
    private int adHasShowTimers;
    private long adIntervalTime;
    private AdData adData;

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isAdSwitch() {
        return adSwitch;
    }

    public void setAdSwitch(boolean adSwitch) {
        this.adSwitch = adSwitch;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public int getAdShowTimers() {
        return adShowTimers;
    }

    /**
     * Takes a long but stores an int through a cast, so a value outside int range wraps; 2^32 + 5
     * becomes 5.
     */
    public void setAdShowTimers(long adShowTimers) {
        this.adShowTimers = (int) adShowTimers;
    }

    public int getAdHasShowTimers() {
        return adHasShowTimers;
    }

    public void setAdHasShowTimers(int adHasShowTimers) {
        this.adHasShowTimers = adHasShowTimers;
    }

    public long getAdIntervalTime() {
        return adIntervalTime;
    }

    public void setAdIntervalTime(long adIntervalTime) {
        this.adIntervalTime = adIntervalTime;
    }

    public AdData getAdData() {
        return adData;
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
    }
}
