/*
 * Horizontal progress drawable that stacks a background layer and two progress layers, each built
 * from the context, and passes them in that order to MultiLayerProgressDrawable.
 */
package com.talnero.widget.materialprogressbar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class HorizontalProgressDrawable extends MultiLayerProgressDrawable<HorizontalProgressLayer, HorizontalBackgroundLayer> {

    public HorizontalProgressDrawable(@NonNull Context context) {
        super(new Drawable[]{new HorizontalBackgroundLayer(context), new HorizontalProgressLayer(context), new HorizontalProgressLayer(context)}, context);
    }

}
