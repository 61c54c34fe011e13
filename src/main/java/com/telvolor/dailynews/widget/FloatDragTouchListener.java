/*
 * Makes a view draggable inside a container. The constructor adds the view, or a new blank View
 * when none is given, sizes it, and places it near the bottom-right using limits derived once from
 * the display size. onTouch moves the view by rewriting its margins, kept between 0 and maxLeft or
 * maxTop. A release at the exact press position counts as a click and goes to
 * Params.clickListener. Any other release animates the view to the left or right edge, depending
 * on which half of the screen the finger was lifted on.
 */
package com.telvolor.dailynews.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

/**
 * 全部可拖动的view
 */
public final class FloatDragTouchListener implements View.OnTouchListener {
    public final Context context;
    public final Params config;

    public View view;
    public DisplayMetrics metrics;
    /**
     * maxLeft and maxTop are the largest allowed margins. offsetX and offsetY store the gap
     * between the finger and the view's top-left margin at ACTION_DOWN.
     */
    public int maxLeft, offsetX;
    public int maxTop, offsetY;

    /**
     * Raw screen coordinates at ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    public int downRawX;
    public int downRawY;

    public FloatDragTouchListener(Params config) {
        this.config = config;
        this.context = config.context;

        this.view = config.view;
        if (this.view == null) {
            this.view = new View(context);
        }

        // Params.container must be set before construction, because addView is called on it
        // directly.
        ViewGroup container = config.container;
        container.addView(view);
        view.setOnTouchListener(this);
        // Elevation lifts the view above its siblings in the container.
        ViewCompat.setElevation(view, 64.0F);

        ViewGroup.MarginLayoutParams layoutParams;
        // The params type matches the container so that layout honours the margins set below.
        if (container instanceof FrameLayout) {
            layoutParams = new FrameLayout.LayoutParams(config.width, config.height);
        } else if (container instanceof RelativeLayout) {
            layoutParams = new RelativeLayout.LayoutParams(config.width, config.height);
        } else {
            layoutParams = new ViewGroup.MarginLayoutParams(config.width, config.height);
        }

        metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Example: a 1080 px wide screen with the default 180 px width gives maxLeft 900.
        this.maxLeft = screenWidth - config.width;
        layoutParams.width = config.width;
        // 25dp 的底部留白
        this.maxTop = screenHeight - config.height - (int) (context.getResources().getDisplayMetrics().density * 25.0F);
        layoutParams.height = config.height;
        // The offsets move the start position left and up from the limits. For example, a 1920 px
        // tall screen at density 3 with height 180 gives maxTop = 1920 - 180 - 75 = 1665, and zero
        // offsets place the view at (maxLeft, 1665).
        layoutParams.leftMargin = maxLeft - config.leftOffset;
        layoutParams.topMargin = maxTop - config.topOffset;

        // Right and bottom margins are zeroed so only the left and top margins position the view.
        layoutParams.bottomMargin = 0;
        layoutParams.rightMargin = 0;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are screen-relative, so they do not shift as the view moves under the
        // finger.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downRawX = rawX;
                downRawY = rawY;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // Keeping the finger's offset from the view's corner holds the grab point fixed
                // while dragging.
                offsetX = rawX - layoutParams.leftMargin;
				offsetY = rawY - layoutParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE: {
                ViewGroup.MarginLayoutParams layoutParams1;
                ViewGroup container1 = config.container;
                // Each branch yields MarginLayoutParams, matching the type the constructor chose
                // for this container.
                if (container1 instanceof FrameLayout) {
                    layoutParams1 = (FrameLayout.LayoutParams) view.getLayoutParams();
                } else if (container1 instanceof RelativeLayout) {
                    layoutParams1 = (RelativeLayout.LayoutParams) view.getLayoutParams();
                } else {
                    layoutParams1 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                }

                int maxLeft = (this.maxLeft);
                // Clamps rawX - offsetX to 0..maxLeft. With maxLeft 900, a value of 950 becomes
                // 900 and -20 becomes 0.
                layoutParams1.leftMargin = (rawX - offsetX) <= 0 ? (0) :
                        ((rawX - offsetX) >= maxLeft ? (maxLeft) : (rawX - offsetX));

                int maxTop = this.maxTop;
                layoutParams1.topMargin = (rawY - offsetY) <= 0 ? (0) :
                        ((rawY - offsetY) >= maxTop ? (maxTop) : (rawY - offsetY));
                layoutParams1.rightMargin = 0;
                layoutParams1.bottomMargin = 0;
                view.setLayoutParams(layoutParams1);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A single pixel of movement between down and up makes the gesture a drag rather
                // than a click.
                if (downRawX == rawX && downRawY == rawY) {
                    if (config.clickListener != null) {
                        config.clickListener.onClick(view);
                    }
                } else {
                    Animation startAnimation = new Animation() {
                        @Override
                        public void applyTransformation(float interpolatedTime, Transformation t) {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                            int left = layoutParams.leftMargin;
                            // Half the screen width picks the edge: lifting the finger left of
                            // centre slides the view to margin 0, otherwise to maxLeft.
                            int right = metrics.widthPixels / 2;
                            if (rawX < right) {
                                // Each frame works from the current margin, so the view closes in
                                // on the edge. At interpolatedTime 1 the margin is exactly 0, or
                                // exactly maxLeft in the other branch.
                                layoutParams.leftMargin = (int) (left - (interpolatedTime * left));
                            } else {
                                layoutParams.leftMargin = (int) (left + (maxLeft - left) * interpolatedTime);
                            }
                            view.setLayoutParams(layoutParams);
                        }
                    };
                    // animDuration defaults to 500 ms in Params.
                    startAnimation.setDuration(config.animDuration);
                    view.startAnimation(startAnimation);
                }
                break;
            }
        }
        // Invalidating the root view forces a redraw after the margin change.
        view.getRootView().invalidate();
        // performClick runs for every event. Returning true consumes the gesture, so the view
        // keeps receiving MOVE and UP events.
        v.performClick();
        return true;
    }

    /**
     * Settings read by the constructor. context is fixed, and the others must be set before
     * construction. width and height are pixels, defaulting to 180 by 180.
     */
    public static final class Params {
        public final Context context;
        public ViewGroup container;
        public View view;
        public View.OnClickListener clickListener;
        public int leftOffset;
        public int topOffset;
        public int animDuration = 500;
        public int width = 180;
        public int height = 180;

        public Params(Context context) {
            this.context = context;
        }
    }
}
