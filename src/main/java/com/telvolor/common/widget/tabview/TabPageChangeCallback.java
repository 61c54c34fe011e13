/*
 * Forwards ViewPager2 scroll and selection events to the linked indicator so the tab strip follows
 * swipes, and on each page selection notifies the home screen's tab-change listener. It is
 * registered by the TabViewPagerLinker constructor, which also supplies the indicator it drives.
 */
package com.telvolor.common.widget.tabview;

import androidx.viewpager2.widget.ViewPager2;

import com.telvolor.dailynews.business.home.HomeFragment;

/**
 * 表示当ViewPager选择某一页时
 */
public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    // 持有TabViewPagerLinker的引用
    public final TabViewPagerLinker tabLinker;
    /**
     * 构造方法
     * @param tabLinker TabViewPagerLinker
     */
    public TabPageChangeCallback(TabViewPagerLinker tabLinker) {
        this.tabLinker = tabLinker;
    }
    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        tabLinker.indicator.onPageScrollStateChanged(state);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        tabLinker.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        tabLinker.indicator.setCurrentItem(position, true);
        // Notification happens only once a changeCallback has been set; it is cast to
        // HomeFragment.TabChangeHandler, so any other TabChangeCallback implementation would throw
        // ClassCastException here.
        if (null != tabLinker.changeCallback) {
            tabLinker.indicator.getPreSelectItem();
            HomeFragment homeFragment = ((HomeFragment.TabChangeHandler) tabLinker.changeCallback).homeFragment;
            // The listener is optional; when it is null the page still changes but nobody is told.
            if (homeFragment.onTabChangeListener != null) {
                homeFragment.onTabChangeListener.onTabChanged();
            }
        }
    }
}
