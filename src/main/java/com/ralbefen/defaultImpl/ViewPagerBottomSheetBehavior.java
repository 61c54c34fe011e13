package com.ralbefen.defaultImpl;

import android.view.View;

/**
 * The sheet of a ViewPagerBottomSheetDialog. The sheet's BottomSheetBehavior looks up its
 * scrolling child when it lays the sheet out, so a new layout lets it find the shown page's list.
 */
public class ViewPagerBottomSheetBehavior {

    private final View sheet;

    public ViewPagerBottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public void updateScrollingChild() {
        sheet.requestLayout();
    }
}
