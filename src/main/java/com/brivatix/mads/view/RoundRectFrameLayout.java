/*
 * Clips the corners of a frame layout by drawing its children into an offscreen layer, then
 * erasing with a destination-out paint the area between each corner and a quarter circle of that
 * corner's radius. The radii come from the RoundFrameLayout style attributes or the
 * san_common_dimens_4dp dimension. They can later be replaced all at once with setRoundRadius,
 * which asks for a redraw. dispatchDraw reads the four radius fields on every draw, and leaves a
 * corner square when its radius is zero or less.
 */
package com.brivatix.mads.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brivatix.R;

public class RoundRectFrameLayout extends RectFrameLayout {
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    /**
     * Erases where it draws: with DST_OUT the destination survives only outside the painted shape,
     * so filling a corner path turns that part of the children transparent.
     */
    private Paint clearPaint;
    private Paint layerPaint;

    public RoundRectFrameLayout(Context context) {
        this(context, null);
    }

    public RoundRectFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each corner attribute falls back to the shared radius attribute, which itself falls back to
     * the san_common_dimens_4dp resource; when there are no attributes, as with the one-argument
     * constructor, all four corners take that resource in whole pixels.
     */
    public RoundRectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.RoundFrameLayout);
            float radius = typedArray.getDimension(
                    R.styleable.RoundFrameLayout_radius,
                    getResources().getDimensionPixelSize(
                            R.dimen.san_common_dimens_4dp)
            );
            topLeftRadius = typedArray.getDimension(
                    R.styleable.RoundFrameLayout_topLeftRadius,
                    radius
            );
            topRightRadius = typedArray.getDimension(
                    R.styleable.RoundFrameLayout_topRightRadius,
                    radius
            );
            bottomLeftRadius = typedArray.getDimension(
                    R.styleable.RoundFrameLayout_bottomLeftRadius,
                    radius
            );
            bottomRightRadius = typedArray.getDimension(
                    R.styleable.RoundFrameLayout_bottomRightRadius,
                    radius
            );
            typedArray.recycle();
        } else {
            topLeftRadius = topRightRadius =
                    bottomLeftRadius = bottomRightRadius =
                            context.getResources().getDimensionPixelSize(
                                    R.dimen.san_common_dimens_4dp
                            );
        }
        initPaints();
    }

    private void initPaints() {
        // The view is drawn in software, so the offscreen layer and the DST_OUT erase below run on
        // a software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clearPaint = new Paint();
        clearPaint.setColor(0xFFFFFFFF);
        clearPaint.setAntiAlias(true);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children go into a separate layer so the erase below clears only their pixels; restore
        // then composites the result onto the parent, leaving the corners transparent instead of
        // clearing what lies beneath.
        canvas.saveLayer(new RectF(
                0, 0, canvas.getWidth(), canvas.getHeight()
        ), layerPaint, Canvas.ALL_SAVE_FLAG);

        super.dispatchDraw(canvas);

        // draw top-left corner
        if (topLeftRadius > 0) {
            Path path = new Path();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            // The arc starts at the top point (r, 0) and sweeps back to the left point (0, r),
            // closing a shape bounded by the corner and the quarter circle; with r = 8 that is the
            // 8 by 8 corner square minus a quarter circle.
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, clearPaint);
        }

        // draw top-right corner
        if (topRightRadius > 0) {
            int width = this.getWidth();
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            // Starts at the right point (width, r) and sweeps counterclockwise to the top point
            // (width - r, 0), matching the lines that end at the corner.
            path.arcTo(new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, clearPaint);
        }

        // draw bottom-left corner
        if (bottomLeftRadius > 0) {
            int height = this.getHeight();
            Path path = new Path();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            // Runs from the bottom point (r, height) clockwise to the left point (0, height - r).
            path.arcTo(new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height), 90, 90);
            path.close();
            canvas.drawPath(path, clearPaint);
        }

        // draw bottom-right corner
        if (bottomRightRadius > 0) {
            int height = this.getHeight();
            int width = this.getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            // Runs from the right point (width, height - r) clockwise to the bottom point (width -
            // r, height).
            path.arcTo(new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height), 0, 90);
            path.close();
            canvas.drawPath(path, clearPaint);
        }

        // Pairs with the saveLayer call above and merges the erased layer back into the canvas.
        canvas.restore();
    }

    /**
     * A value of zero or less removes rounding on every corner, since each corner is cleared only
     * for a positive radius.
     */
    public void setRoundRadius(float f){
        topLeftRadius = f;
        topRightRadius = f;
        bottomLeftRadius = f;
        bottomRightRadius = f;
        invalidate();
    }


}
