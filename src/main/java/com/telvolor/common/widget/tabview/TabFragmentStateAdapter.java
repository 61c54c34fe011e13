/*
 * Bridges a TabPagerAdapter to ViewPager2 by asking it for the page count and for each page's
 * fragment, so the pager shows the pages the tab adapter describes, with the given fragment
 * manager and lifecycle handed straight to FragmentStateAdapter.
 */
package com.telvolor.common.widget.tabview;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabFragmentStateAdapter extends FragmentStateAdapter {
    // 持有TabPagerAdapter的引用
    public final TabViewPagerLinker.TabPagerAdapter tabAdapter;

    /**
     * 构造方法
     * @param tabAdapter TabPagerAdapter
     * @param fm FragmentManager 实例
     * @param lifecycle Lifecycle 实例
     */
    public TabFragmentStateAdapter(TabViewPagerLinker.TabPagerAdapter tabAdapter, FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.tabAdapter = tabAdapter;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int i) {
        // Taking the position modulo the count maps it back into range; with a count of 3,
        // position 4 yields fragment 1.
        int index = i % tabAdapter.getCount();
        return tabAdapter.getFragment(index);
    }

    @Override
    public final int getItemCount() {
        if(tabAdapter.getCount() == 0){
            return 0;
        }
        return tabAdapter.getCount();
    }


}
