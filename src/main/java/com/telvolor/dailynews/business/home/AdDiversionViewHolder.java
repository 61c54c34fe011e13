package com.telvolor.dailynews.business.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.telvolor.dailynews.business.model.NewsBeeItemModel;
import com.talnero.base.holder.BaseRecyclerViewHolder;

/**
 * The feed row of a diversion ad: the item_diversion layout, whose DiversionBannerView loads and
 * shows the ad itself.
 */
public class AdDiversionViewHolder extends BaseRecyclerViewHolder<NewsBeeItemModel> {

    public AdDiversionViewHolder(ViewGroup parent, Context context, RequestManager requestManager, View itemView) {
        super(parent, itemView, requestManager);
    }
}
