/*
 * Smooth scroller that snaps the target item to the start, top or left, of the RecyclerView rather
 * than scrolling only until it becomes visible.
 */
package com.telvolor.dailynews.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(Context contxt){
        super(contxt);
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    public int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
