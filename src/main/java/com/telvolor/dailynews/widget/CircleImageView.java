/*
 * Draws the image view's bitmap as a filled circle. When the drawable is a BitmapDrawable, onDraw
 * paints a circle through a BitmapShader that is scaled so the whole bitmap fits the view. Any
 * other drawable falls back to normal image view drawing.
 */
package com.telvolor.dailynews.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends androidx.appcompat.widget.AppCompatImageView {
    private Paint mPaint;
    private Matrix mMatrix;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so init runs once per instance and the paint and matrix exist
     * before the first draw.
     */
    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 初始化画笔，Matrix对象，使用软件绘制图层
    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mMatrix = new Matrix();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            drawRoundByShaderMode(canvas, bitmap);
        } else {
            super.onDraw(canvas);
        }

    }

    /**
     * Fits the bitmap with one uniform scale, the smaller of the two view-to-bitmap ratios, then
     * draws a circle centred on the scaled bitmap from the view's top-left. Example: a 200x100
     * view and a 400x400 bitmap give ratios 0.5 and 0.25, so the scale is 0.25, the image is
     * 100x100, the centre is (50, 50) and the radius is 50.
     */
    private void drawRoundByShaderMode(Canvas canvas, Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int width = getWidth();
        int height = getHeight();

        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mMatrix.reset();
        float scaleWidth = (float) width / bitmapWidth;
        float scaleHeight = (float) height / bitmapHeight;
        float scale = Math.min(scaleWidth, scaleHeight);
        mMatrix.setScale(scale, scale);
        shader.setLocalMatrix(mMatrix);
        mPaint.setShader(shader);

        float cx = bitmapWidth * scale / 2;
        float cy = bitmapHeight * scale / 2;
        // The radius is the smaller half-extent, so the circle stays inside the scaled bitmap and
        // the CLAMP edge fill never shows.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), mPaint);

    }
}
