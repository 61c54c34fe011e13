/*
 * Turns a tab tap in the indicator into a page change on the linked ViewPager2, which then reports
 * back to the indicator through TabPageChangeCallback.
 */
package com.telvolor.common.widget.tabview;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 表示当选择某一Item时
 */
public final class TabItemSelectListener implements Indicator.OnItemSelectedListener {
    // 持有TabViewPagerLinker的引用
    public final TabViewPagerLinker tabLinker;

    /**
     * 构造方法
     * @param tabLinker TabViewPagerLinker
     */
    public TabItemSelectListener(TabViewPagerLinker tabLinker) {
        this.tabLinker = tabLinker;
    }

    /**
     * 当Item的选择状态发生改变时会被调用。
     * @param i 所选item的下标
     */
    @Override
    public final void onItemSelected(View selectItemView, int i, int i1) {
        // Because viewPager is declared as ViewPager2, this test passes whenever it is non-null,
        // so a tap jumps straight to the page without a smooth scroll.
        if (tabLinker.viewPager instanceof ViewPager2) {
            tabLinker.viewPager.setCurrentItem(i, false);
        } else {
            tabLinker.viewPager.setCurrentItem(i, true);
        }
    }
}
