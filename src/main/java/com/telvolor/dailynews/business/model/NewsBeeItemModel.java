/*
 * Base for feed entries: each subclass answers getItemType with one of the codes below, and
 * itemType, 0 by default, only matters to subclasses that return the field, such as the
 * channel-list entry.
 */
package com.telvolor.dailynews.business.model;

/**
 * Model 接口
 */

public abstract class NewsBeeItemModel {

    protected int itemType = 0;

    public abstract int getItemType();

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * 原生广告
     */
    public static final int ITEM_TYPE_NATIVE_AD      = 1;
    /**
     * 新闻频道列表
     */
    public static final int ITEM_TYPE_NEWS_CHANNEL_LIST = -100;
    /**
     * 导流广告
     */
    public static final int ITEM_TYPE_DIVERSION_AD   = 3;
    /**
     * Banner广告
     */
    public static final int ITEM_TYPE_BANNER_AD      = 4;
}
