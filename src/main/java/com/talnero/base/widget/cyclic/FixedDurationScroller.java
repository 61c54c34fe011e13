/*
 * Scroller that makes every scroll started through either startScroll overload use the duration
 * given at construction, ignoring any duration a caller passes.
 */
package com.talnero.base.widget.cyclic;

import android.content.Context;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
    public final int duration;

    public FixedDurationScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is discarded in favour of the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
