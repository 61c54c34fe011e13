/*
 * Single lucky money item: it inflates a layout holding a mask image and a picture image, sizes
 * both as centered squares, and can run endless pulse animations on the mask. Callers set
 * itemWidth and itemHeight, call updateLayout to apply them, and later call startAnimations. Each
 * started animator is collected in animators so the owner can cancel it.
 */
package com.smart.makemoney.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.smart.makemoney.R;

import java.util.ArrayList;

public final class LuckyMoneyItemView extends FrameLayout {

    /**
     * Side in pixels of the square mask; it stays 160 until a caller overrides it and calls
     * updateLayout.
     */
    public int itemWidth = 160;

    /**
     * Side of the square picture, despite the name; the rain sets it to 60% of itemWidth.
     */
    public int itemHeight = 96;

    public ImageView maskView;

    public ImageView picView;

    /**
     * Every animator started by startAnimations is kept here so the dialog can cancel it on
     * dismiss.
     */
    public final ArrayList<ObjectAnimator> animators = new ArrayList<>();

    public OnClickListener clicker;

    public LuckyMoneyItemView(@NonNull Context context) {
        super(context, null, 0);
        View rootView = View.inflate(context, R.layout.lucky_money_rain_item_layout, this);
        maskView = rootView.findViewById(R.id.iv_mask);
        picView = rootView.findViewById(R.id.iv_pic);
        if (clicker != null) {
            setOnClickListener(clicker);
        }
        // Applies the default 160 and 96 sizes; later changes to the fields need another
        // updateLayout call.
        updateLayout();
    }

    public final void updateLayout() {
        if (maskView != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(itemWidth, itemWidth);
            lp.gravity = Gravity.CENTER;
            maskView.setLayoutParams(lp);
        }
        if (picView != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(itemHeight, itemHeight);
            lp.gravity = Gravity.CENTER;
            picView.setLayoutParams(lp);
        }
    }

    public final void startAnimations() {
        // Each of the three animators runs for 1000 ms with a linear curve and reverses forever,
        // so the mask swings between 80% and full scale while fading out and back in.
        ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(maskView, "scaleY", 0.8F, 1.0F);
        scaleYAnimation.setDuration(1000L);
        scaleYAnimation.setInterpolator(new LinearInterpolator());
        scaleYAnimation.setStartDelay(0L);
        scaleYAnimation.setRepeatMode(ValueAnimator.REVERSE);
        scaleYAnimation.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimation.start();
        animators.add(scaleYAnimation);
        ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(maskView, "scaleX", 0.8F, 1.0F);
        scaleXAnimation.setDuration(1000L);
        scaleXAnimation.setInterpolator(new LinearInterpolator());
        scaleXAnimation.setStartDelay(0L);
        scaleXAnimation.setRepeatMode(ValueAnimator.REVERSE);
        scaleXAnimation.setRepeatCount(ValueAnimator.INFINITE);
        scaleXAnimation.start();
        animators.add(scaleXAnimation);
        ObjectAnimator transparentAnimation = ObjectAnimator.ofFloat(maskView, "alpha", 1.0F, 0F);
        transparentAnimation.setDuration(1000L);
        transparentAnimation.setInterpolator(new LinearInterpolator());
        transparentAnimation.setStartDelay(0L);
        transparentAnimation.setRepeatMode(ValueAnimator.REVERSE);
        transparentAnimation.setRepeatCount(ValueAnimator.INFINITE);
        transparentAnimation.start();
        animators.add(transparentAnimation);
    }

    /**
     * Stores the listener and installs it as this view's own click handler, so a tap anywhere on
     * the item fires it.
     */
    public void setClicker(final OnClickListener clicker) {
        this.clicker = clicker;
        setOnClickListener(clicker);
    }
}
