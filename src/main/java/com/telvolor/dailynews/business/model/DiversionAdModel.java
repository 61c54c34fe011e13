/*
 * Diversion ad feed entry whose getItemType always returns ITEM_TYPE_DIVERSION_AD (3).
 */
package com.telvolor.dailynews.business.model;

/**
 * 导流广告
 */

public class DiversionAdModel extends NewsBeeItemModel {


    @Override
    public int getItemType() {
        return NewsBeeItemModel.ITEM_TYPE_DIVERSION_AD;
    }

}
