/*
 * Image view that clips its drawing to a rectangle with rounded corners. The corner size comes
 * from the angleValue attribute, or from a 4dp dimension resource when the attribute is missing or
 * zero. onLayout caches the view's size, and onDraw rebuilds the clip path from these values on
 * every draw, before the image is painted.
 */
package com.telvolor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvolor.common.R;

public class RoundAngleImageView extends AppCompatImageView {
    private final Path path = new Path();
    private float angle = 0f;
    private float width;
    private float height;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.RoundAngleIV);
        angle = ta.getDimension(R.styleable.RoundAngleIV_angleValue, 0);
        // A zero value, whether set explicitly or left absent, selects the default, so square
        // corners cannot be requested through the attribute.
        if (angle == 0) {
            angle = context.getResources().getDimensionPixelSize(R.dimen.common_dimens_4dp);
        }
        // The TypedArray is recycled only after its last read.
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each corner is a quadratic curve whose control point is the true corner. For a 100x60
        // view with angle 8, the top edge runs from x 8 to 92 and then bends down to (100, 8).
        path.reset();
        path.moveTo(angle, 0);
        path.lineTo(width - angle, 0);
        path.quadTo(width, 0, width, angle);
        path.lineTo(width, height - angle);
        path.quadTo(width, height, width - angle, height);
        path.lineTo(angle, height);
        path.quadTo(0, height, 0, height - angle);
        path.lineTo(0, angle);
        path.quadTo(0, 0, angle, 0);
        // Clipping before super.onDraw confines the image's painting to the path; clipping after
        // it would have no effect on the image.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = (float) getWidth();
        height = (float) getHeight();
    }
}
