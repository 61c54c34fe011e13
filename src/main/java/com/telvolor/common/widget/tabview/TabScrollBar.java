/*
 * Paints a drawable as a bar that is height pixels tall and spans a given left-to-right range,
 * with its bottom edge at a given y value.
 */
package com.telvolor.common.widget.tabview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * The bar drawn under the selected tab, height pixels high.
 */
public final class TabScrollBar {

    public final int height;
    public final Drawable drawable;

    public TabScrollBar(Context context, int height, Drawable drawable) {
        this.height = height;
        this.drawable = drawable;
    }

    public void draw(Canvas canvas, int left, int right, int bottom) {
        // The bounds are set again on every draw, because the bar moves with the tabs as they
        // scroll.
        drawable.setBounds(left, bottom - height, right, bottom);
        drawable.draw(canvas);
    }
}
