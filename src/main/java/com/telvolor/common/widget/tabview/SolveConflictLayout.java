/*
 * Wraps a ViewPager2 that it creates itself and decides, during each gesture, whether the parent
 * may take over the touch events. On ACTION_DOWN it blocks the parent from intercepting. Once a
 * move goes past the touch slop, the parent is held off only if the move is mostly horizontal and
 * the inner pager can still scroll in that direction; in every other case the parent may intercept
 * again. The layout never intercepts for itself, because it always returns the result of the super
 * call. Callers reach the pager through getmViewPager2.
 */
package com.telvolor.common.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds a ViewPager2 that sits inside another horizontal pager: while the inner pager can still
 * turn in the direction of a horizontal swipe, the outer one is kept from taking the swipe.
 */
public class SolveConflictLayout extends FrameLayout {

    private final ViewPager2 mViewPager2;
    private final int touchSlop;
    private float downX;
    private float downY;

    public SolveConflictLayout(Context context) {
        this(context, null);
    }

    public SolveConflictLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch slop is the distance in pixels a finger must move before the motion counts as
        // a drag rather than a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mViewPager2 = new ViewPager2(context);
        addView(mViewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getmViewPager2() {
        return mViewPager2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            // The parent is blocked from the very start of the gesture so that it cannot grab the
            // swipe before the direction is known.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                boolean horizontal = Math.abs(dx) > Math.abs(dy);
                // A finger moving right (dx > 0) pages toward the start of the pager, so the pager
                // is checked for direction -1. On the first page that check is false, and the
                // parent gets the swipe.
                getParent().requestDisallowInterceptTouchEvent(horizontal && mViewPager2.canScrollHorizontally(dx > 0 ? -1 : 1));
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
