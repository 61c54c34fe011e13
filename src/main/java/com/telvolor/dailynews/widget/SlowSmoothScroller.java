/*
 * Smooth scroller that moves at a fixed time per inch and snaps the target item's start edge to
 * the list's start.
 */
package com.telvolor.dailynews.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {
    public SlowSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        final float MILLISECONDS_PER_INCH = 50f;
        // Milliseconds per pixel: at 480 dpi, 50 / 480 ≈ 0.104, so a 1000-pixel scroll takes about
        // 104 ms.
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }

    @Override
    public final int getHorizontalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
