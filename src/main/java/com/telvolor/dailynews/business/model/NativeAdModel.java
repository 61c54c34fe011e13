/*
 * Feed entry for a native ad slot: getItemType always returns ITEM_TYPE_NATIVE_AD (1), and the
 * object keeps its sanAdId plus shown and loaded flags that start false and change only through
 * their setters.
 */
package com.telvolor.dailynews.business.model;

/**
 * 原生广告
 */

public class NativeAdModel extends NewsBeeItemModel {

    /**
     * item是否显示
     */
    private boolean mIsItemShowed = false;

    /**
     * item是否已经获得广告
     */
    private boolean mIsItemLoaded = false;

    private String       sanAdId;

    /**
     * The id is stored as passed, null included, until setSanAdId replaces it.
     */
    public NativeAdModel(String sanAdId) {
        this.sanAdId = sanAdId;
    }

    @Override
    public int getItemType() {
        return NewsBeeItemModel.ITEM_TYPE_NATIVE_AD;
    }

    public String getSanAdId() {
        return sanAdId;
    }

    public synchronized boolean isItemShowed() {
        return mIsItemShowed;
    }

    public boolean ismIsItemLoaded() {
        return mIsItemLoaded;
    }


    public void setItemShowed(boolean mIsItemShowed) {
        this.mIsItemShowed = mIsItemShowed;
    }

    public void setSanAdId(String sanAdId) {
        this.sanAdId = sanAdId;
    }

    public void setmIsItemLoaded(boolean mIsItemLoaded) {
        this.mIsItemLoaded = mIsItemLoaded;
    }
}
