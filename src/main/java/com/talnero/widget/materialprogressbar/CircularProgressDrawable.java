/*
 * Circular progress drawable made of one background layer and two progress layers in the given
 * color, passed in that order to MultiLayerProgressDrawable, which handles them from there.
 */
package com.talnero.widget.materialprogressbar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class CircularProgressDrawable extends MultiLayerProgressDrawable<CircularProgressLayer, CircularBackgroundLayer> {

    public CircularProgressDrawable(int color, @NonNull Context context) {
        super(new Drawable[]{new CircularBackgroundLayer(), new CircularProgressLayer(color), new CircularProgressLayer(color)}, context);
    }

}
