/*
 * Handles a click on a tag of a ZFlowLayout by passing the tag's view and index to
 * SearchHistoryView.onHistoryItemClick. The SearchHistoryView comes from field t of the layout's
 * tag click listener, and nothing happens when that listener is null.
 */
package com.telvolor.dailynews.widget;

import android.view.View;

import com.applovin.exoplayer2.a.b0_2;

import java.util.List;

public final class FlowTagClickListener implements View.OnClickListener {

    public final List tags;
    public final ZFlowLayout flowLayout;
    public final int index;

    public FlowTagClickListener(ZFlowLayout flowLayout, List tags, int index) {
        this.flowLayout = flowLayout;
        this.tags = tags;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (flowLayout.tagClickListener != null) {
            View child = (View) tags.get(index);
            SearchHistoryView.onHistoryItemClick((SearchHistoryView) ((b0_2) flowLayout.tagClickListener).t, child, index);
        }
    }
}
