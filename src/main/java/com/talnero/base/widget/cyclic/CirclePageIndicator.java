/*
 * Shows one ImageView dot per page in a horizontal row and keeps the dot for the pager's current
 * page in the selected state. setViewPager installs this view as the pager's page-change listener
 * and builds the dots through notifyChanged. onPageSelected then moves the selection through
 * setCurrentItem, which remembers the last selected index in mCurrentItem. All three page events
 * are passed on to an optional user listener.
 */
package com.talnero.base.widget.cyclic;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.talnero.frame.R;

/**
 * 圆圈指示器
 */
public class CirclePageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private int mIndicatorBg;
    private int mIndicatorWidth;
    private int mIndicatorHeight;
    private int mItemSpacing;

    /**
     * notifyChanged dereferences this, so setViewPager must run first.
     */
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mUserDefinedPageChangeListener;
    /**
     * Starts at 0; setCurrentItem compares new indices against it to know which dot to clear.
     */
    private int mCurrentItem;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        final Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, 0, 0);
        try {
            mIndicatorBg = ta.getResourceId(R.styleable.CirclePageIndicator_indicator_bg, R.drawable.circle_page_indicator_bg_selector);
            // Unset attributes fall back to the selector drawable and to sizes built from one
            // pixel offset: width is twice that offset, and height and spacing are one offset
            // each.
            int defaultOffset = getResources().getDimensionPixelOffset(R.dimen.common_dimens_4dp);
            mIndicatorWidth = ta.getDimensionPixelSize(R.styleable.CirclePageIndicator_indicator_width, 2 * defaultOffset);
            mIndicatorHeight = ta.getDimensionPixelSize(R.styleable.CirclePageIndicator_indicator_height, defaultOffset);
            mItemSpacing = ta.getDimensionPixelSize(R.styleable.CirclePageIndicator_indicator_spacing, defaultOffset);
        } finally {
            // In finally, so the TypedArray is recycled even if reading an attribute throws.
            ta.recycle();
        }

    }

    private void setItemSelected(int item, boolean selected) {
        // Indices outside the current children are ignored, such as a stale mCurrentItem after the
        // row shrank, or any call before dots exist.
        if (item < 0 || item >= getChildCount()) {
            return;
        }
        View childView = getChildAt(item);
        if (childView != null) {
            childView.setSelected(selected);
        }
    }

    public void notifyChanged() {
        removeIndicator();
        int count = 0;
        // A pager implementing IndicatorCountProvider takes precedence over the adapter count;
        // with neither, count stays 0 and no dots are built.
        if (mViewPager instanceof IndicatorCountProvider) {
            count = ((IndicatorCountProvider) mViewPager).getIndicatorCount();
        } else if (mViewPager.getAdapter() != null) {
            count = mViewPager.getAdapter().getCount();
        }
        View childView;
        LinearLayout.LayoutParams lParams;
        for (int i = 0; i < count; i++) {
            childView = new ImageView(getContext());
            lParams = new LinearLayout.LayoutParams(mIndicatorWidth, mIndicatorHeight);
            // Only dots after the first get left spacing, so n dots leave n - 1 gaps.
            if (i != 0) {
                lParams.leftMargin = mItemSpacing;
            } else {
                lParams.leftMargin = 0;
            }
            childView.setBackgroundResource(mIndicatorBg);
            // addViewInLayout skips a layout request for each child; removeAllViews at the start
            // has already requested one.
            addViewInLayout(childView, -1, lParams);
        }
        // Uses the pager's current item as it reports it, with no cyclic mapping.
        setCurrentItem(mViewPager.getCurrentItem());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mUserDefinedPageChangeListener != null) {
            mUserDefinedPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mUserDefinedPageChangeListener != null) {
            mUserDefinedPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A CyclicViewPager reports padded positions; getNormalPosition maps them back to a data
        // index, and the user listener gets that mapped value, whereas onPageScrolled forwards raw
        // positions.
        if (mViewPager instanceof CyclicViewPager) {
            position = ((CyclicViewPager) mViewPager).getNormalPosition(position);
        }

        setCurrentItem(position);
        if (mUserDefinedPageChangeListener != null) {
            mUserDefinedPageChangeListener.onPageSelected(position);
        }
    }

    public void removeIndicator() {
        removeAllViews();
    }

    /**
     * set index current indicated index
     *
     * @param index
     */
    public void setCurrentItem(int index) {
        // The new dot is selected before the old one is cleared: moving from 2 to 0 turns dot 0
        // on, turns dot 2 off and sets mCurrentItem to 0. The same index only reselects.
        setItemSelected(index, true);
        if (mCurrentItem != index) {
            setItemSelected(mCurrentItem, false);
            mCurrentItem = index;
        }
    }

    /**
     * Holds a single forwarded listener; a later call replaces it and null stops forwarding.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener mUserDefinedPageChangeListener) {
        this.mUserDefinedPageChangeListener = mUserDefinedPageChangeListener;
    }

    public void setViewPager(ViewPager view) {
        // The same pager again does nothing, not even a rebuild; call notifyChanged to refresh the
        // dots.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // Clears the old pager's listener slot, whichever listener it held.
            mViewPager.setOnPageChangeListener(null);
        }

        mViewPager = view;
        // Takes over the pager's listener slot, so view must not be null.
        mViewPager.setOnPageChangeListener(this);
        notifyChanged();
    }
}
