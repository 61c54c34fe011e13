/*
 * Shows one tab for each item of an IndicatorAdapter in a horizontally scrolling LinearLayout, and
 * keeps one tab selected. A pager calls onPageScrolled to pass its position and offset. updateTabs
 * stores these in scrollPosition and scrollOffset, which dispatchDraw reads to slide the scroll
 * bar between two tabs, and it gives every tab a selection percent through the transition
 * listener. Taps reach onTabClick only after setItemClickable(true) has been called.
 * setCurrentItem changes the selection and scrolls the chosen tab to the middle of the view. The
 * adapter's observer set links data changes back to rebuildTabs.
 */
package com.telvolor.common.widget.tabview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontally scrolling row of tabs with a scroll bar under the selected one.
 */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final LinearLayout tabs;
    private IndicatorAdapter adapter;
    private TabScrollBar scrollBar;
    private OnItemSelectedListener onItemSelectedListener;
    private OnIndicatorItemClickListener onIndicatorItemClickListener;
    private OnTransitionListener onTransitionListener;
    private boolean itemClickable;
    private int selected;
    /**
     * Stays -1 until the selection first moves to a different tab.
     */
    private int preSelected = -1;
    private int scrollPosition;
    private float scrollOffset;
    /**
     * Kept in a field so that the same object can be removed from the old adapter's observer set
     * in setAdapter.
     */
    private final DataSetObserver observer = this::rebuildTabs;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(TabScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        // Unhooking the previous adapter stops its data changes from rebuilding these tabs. The
        // new adapter must not be null, because it is used without a check.
        if (this.adapter != null) {
            this.adapter.dataSetObservers.remove(observer);
        }
        this.adapter = adapter;
        adapter.dataSetObservers.add(observer);
        rebuildTabs();
    }

    private void rebuildTabs() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Existing tab views are offered back to the adapter for reuse. The old view is
            // swapped out only when the adapter returns a different one.
            View convertView = i < tabs.getChildCount() ? tabs.getChildAt(i) : null;
            View tab = adapter.getView(i, convertView, tabs);
            if (tab != convertView) {
                if (convertView != null) {
                    tabs.removeViewAt(i);
                }
                tabs.addView(tab, i, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            final int position = i;
            // The click listener is set again on every rebuild, because both reused and new views
            // must report their current position.
            tab.setOnClickListener(v -> onTabClick(position));
        }
        // Any tabs left over from a longer, earlier list are removed from the end.
        while (tabs.getChildCount() > count) {
            tabs.removeViewAt(count);
        }
        // Keeps the selection within the new count. For example, with 5 tabs and tab 7 selected,
        // the selection becomes 4; with no tabs it becomes 0.
        selected = Math.min(selected, Math.max(0, count - 1));
        updateTabs(selected, 0);
    }

    private void onTabClick(int position) {
        if (!itemClickable) {
            return;
        }
        if (onIndicatorItemClickListener != null) {
            onIndicatorItemClickListener.onItemClick(position);
        }
        // The old selection is saved before setCurrentItem changes it, so the listener gets the
        // tab that was selected before the tap.
        int pre = selected;
        setCurrentItem(position, true);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(tabs.getChildAt(position), position, pre);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        // Positions outside the current tabs are ignored, including any call made before the first
        // adapter has been set.
        if (item < 0 || item >= tabs.getChildCount()) {
            return;
        }
        if (item != selected) {
            preSelected = selected;
        }
        selected = item;
        updateTabs(item, 0);
        View tab = tabs.getChildAt(item);
        // This scroll value puts the tab in the middle. A tab at left 300 and 100 wide in a 500
        // wide view gives 300 - 200 = 100, which shows the tab from 200 to 300 on screen.
        int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
        if (anim) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }

    /** Styles every tab for a scroll at offset between tab position and the next one. */
    private void updateTabs(int position, float offset) {
        scrollPosition = position;
        scrollOffset = offset;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // For position 2 and offset 0.25, tab 2 gets 0.75, tab 3 gets 0.25 and every other tab
            // gets 0. The selected state follows only the selected field, not the scroll.
            float percent = i == position ? 1 - offset : i == position + 1 ? offset : 0;
            View tab = tabs.getChildAt(i);
            tab.setSelected(i == selected);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(tab, i, percent);
            }
        }
        invalidate();
    }

    @Override
    public int getCurrentItem() {
        return selected;
    }

    @Override
    public int getPreSelectItem() {
        return preSelected;
    }

    @Override
    public void setItemClickable(boolean clickable) {
        itemClickable = clickable;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        onIndicatorItemClickListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        onTransitionListener = listener;
        // The new listener is applied straight away so that tabs already built get styled.
        if (adapter != null) {
            updateTabs(selected, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateTabs(position, positionOffset);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Without a bar there is nothing to draw, and a scroll position beyond the tabs has no tab
        // to draw under.
        if (scrollBar == null || scrollPosition >= tabs.getChildCount()) {
            return;
        }
        View tab = tabs.getChildAt(scrollPosition);
        int left = tab.getLeft();
        int right = tab.getRight();
        if (scrollOffset > 0 && scrollPosition + 1 < tabs.getChildCount()) {
            View next = tabs.getChildAt(scrollPosition + 1);
            // The bar's edges are moved part of the way toward the next tab. With left 0, a next
            // tab's left of 120 and an offset of 0.5, the bar's left becomes 60.
            left += (int) ((next.getLeft() - left) * scrollOffset);
            right += (int) ((next.getRight() - right) * scrollOffset);
        }
        scrollBar.draw(canvas, left, right, getHeight());
    }
}
