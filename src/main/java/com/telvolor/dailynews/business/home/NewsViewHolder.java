/*
 * Wraps a NewsItemView as a recycler holder and binds each item into it, together with the adapter
 * position that the row later reports on clicks.
 */
package com.telvolor.dailynews.business.home;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.telvolor.dailynews.business.model.NewsBeeItemModel;
import com.talnero.base.holder.BaseRecyclerViewHolder;

public class NewsViewHolder extends BaseRecyclerViewHolder<NewsBeeItemModel> {

    private NewsItemView newsItemView;

    public NewsViewHolder(ViewGroup parent, View itemView, RequestManager ro) {
        super(parent, itemView, ro);
        if (itemView instanceof NewsItemView) {
            this.newsItemView = (NewsItemView) itemView;
        }
    }

    @Override
    public void onBindViewHolder(NewsBeeItemModel data) {
        super.onBindViewHolder(data);
        // An item view of another type, or null data, gets only the base bind.
        if (newsItemView != null && data != null) {
            newsItemView.setData(data, getAdapterPosition());
        }
    }
}
