/*
 * A fixed-size ring progress view that draws a full background circle with an arc over it,
 * sweeping clockwise from 12 o'clock in proportion to progress/max. Size and stroke come from
 * dimension resources read once in the constructor, and onMeasure replaces the parent's
 * constraints with that size. setProgress redraws at once, while setMax takes effect only on the
 * next redraw.
 */
package com.smart.makemoney.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.makemoney.R;

public class CircleProgressBar extends View {
    /**
     * 背景圆弧的宽度
     */
    public float backgroundStrokeWidth = 10;

    /**
     * 进度圆弧的宽度
     */
    public float progressStrokeWidth = 5;

    /***
     * 圆弧的半径
     **/
    public int radiusBase;
    /**
     * 圆弧的画笔
     **/
    public Paint backgroundPaint;
    public Paint progressPaint;
    /**
     * 圆弧实际大小的矩形
     **/
    public RectF arcRect;

    public long max = 100;
    public long progress;

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        progressPaint = new Paint();
        //抗锯齿
        progressPaint.setAntiAlias(true);
        //防抖动
        progressPaint.setDither(true);
        //空心
        progressPaint.setStyle(Paint.Style.STROKE);

        backgroundPaint = new Paint();
        //抗锯齿
        backgroundPaint.setAntiAlias(true);
        //防抖动
        backgroundPaint.setDither(true);
        //空心
        backgroundPaint.setStyle(Paint.Style.STROKE);

        int progressColor = getResources().getColor(R.color.make_money_E02020);
        int backgroundColor = getResources().getColor(R.color.make_money_black_transparent_20);
        radiusBase = getResources().getDimensionPixelSize(R.dimen.make_money_dimens_24dp);
        // Both strokes share one width so the two arcs overlay exactly; this replaces the field
        // defaults of 10 and 5.
        progressStrokeWidth = backgroundStrokeWidth =
                getResources().getDimension(R.dimen.make_money_dimens_2dp);

        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setColor(progressColor);
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);
        backgroundPaint.setColor(backgroundColor);

        // Insets the arc by half a stroke so the stroke stays inside the view; for example, with
        // radius 24, stroke 2 and no padding the rect spans 1 to 51, while onMeasure gives 52.
        // Padding is read only once here.
        arcRect = new RectF(getPaddingLeft() + backgroundStrokeWidth / 2,
                getPaddingTop() + backgroundStrokeWidth / 2,
                getPaddingLeft() + radiusBase * 2 + backgroundStrokeWidth * 3 / 2,
                getPaddingTop() + radiusBase * 2 + backgroundStrokeWidth * 3 / 2);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 背景整圆
        canvas.drawArc(arcRect, -90, 360,
                false, backgroundPaint);
        // 进度刻线
        canvas.drawArc(arcRect, -90, 360 * progress / max,
                false, progressPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure runs first, but its result is replaced by the ring's own size with
        // padding included.
        setMeasuredDimension(
                (int) (getPaddingLeft() + getPaddingRight() + (radiusBase + backgroundStrokeWidth) * 2),
                (int) (getPaddingTop() + getPaddingBottom() + (radiusBase + backgroundStrokeWidth) * 2)
                );
    }

    public void setMax(long max) {
        this.max = max;
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }
}
