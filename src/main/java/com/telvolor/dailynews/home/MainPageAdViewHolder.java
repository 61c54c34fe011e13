/*
 * Holder built from a layout id, plus a helper that inflates the banner item layout with
 * attachToRoot false, leaving the recycler to add the view itself.
 */
package com.telvolor.dailynews.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallatra.base.holder.BaseRecyclerViewHolder;
import com.telvolor.dailynews.R;

public class MainPageAdViewHolder extends BaseRecyclerViewHolder {

    public MainPageAdViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    public static View inflateBannerAdView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_view_holder, parent, false);
    }


}
