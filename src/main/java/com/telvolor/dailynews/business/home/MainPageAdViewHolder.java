/*
 * Inflates ad rows for news lists: a native ad item and a banner ad item, each from the parent's
 * context and not attached to it, so the RecyclerView can attach the row itself. The holder only
 * passes its arguments to BaseRecyclerViewHolder.
 */
package com.telvolor.dailynews.business.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.framework_login.R;
import com.talnero.base.holder.BaseRecyclerViewHolder;

public class MainPageAdViewHolder extends BaseRecyclerViewHolder {
    public MainPageAdViewHolder(ViewGroup viewGroup, int layoutResId) {
        super(viewGroup, layoutResId);
    }
    public static View inflateView(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false);
        return itemView;
    }
    public static View inflateBannerAdView(ViewGroup parent){
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_ad, parent, false);
        return itemView;
    }
}
