/*
 * Channel-list feed entry whose type lives in the inherited itemType field, so a later setItemType
 * changes what getItemType returns.
 */
package com.telvolor.dailynews.business.model;

public class ChannelSelectModel extends NewsBeeItemModel {

    public ChannelSelectModel() {
        itemType = NewsBeeItemModel.ITEM_TYPE_NEWS_CHANNEL_LIST;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
