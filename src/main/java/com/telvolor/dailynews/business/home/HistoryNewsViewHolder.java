/*
 * Holder for a history list row. It binds a NewsModel, together with the adapter position, into
 * the row when the item view is a NewsItemView. Any other view type, or a null item, leaves the
 * row unbound.
 */
package com.telvolor.dailynews.business.home;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.telvolor.dailynews.business.model.NewsModel;
import com.talnero.base.holder.BaseRecyclerViewHolder;

public class HistoryNewsViewHolder extends BaseRecyclerViewHolder<NewsModel> {
    private NewsItemView newsItemView;

    public HistoryNewsViewHolder(ViewGroup parent, View itemView, RequestManager mRequestManager) {
        super(parent, itemView, mRequestManager);
        if (itemView instanceof NewsItemView) {
            newsItemView = (NewsItemView) itemView;
        }
    }

    @Override
    public void onBindViewHolder(NewsModel item) {
        super.onBindViewHolder(item);
        if (newsItemView != null && item != null) {
            newsItemView.setData(item, getAdapterPosition());
        }
    }
}
