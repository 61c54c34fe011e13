/*
 * Links a ScrollIndicatorView tab strip to a ViewPager2 in both directions: the constructor makes
 * items clickable, installs a TabItemSelectListener so tab taps move the pager, and registers a
 * TabPageChangeCallback so swipes move the indicator. The nested TabPagerAdapter is the single
 * data source for both sides, exposing a TabFragmentStateAdapter for the pager and a
 * TabCountDelegate for the indicator. Callers set changeCallback afterwards to receive tab-change
 * notifications.
 */
package com.telvolor.common.widget.tabview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.telvolor.dailynews.business.home.HomeFragment;
import com.telvolor.dailynews.business.home.NewsTabFragment;

/**
 * 帮助 ScrollIndicatorView 与 ViewPager 进行关联的类。
 */
public final class TabViewPagerLinker {

    public final Indicator indicator;
    public final ViewPager2 viewPager;

    public TabCountProvider countProvider;
    /**
     * Read by TabPageChangeCallback on every page selection; when set it must be a
     * HomeFragment.TabChangeHandler.
     */
    public TabChangeCallback changeCallback;

    /**
     * 构造函数，参数不能为空，必须同时配置 ScrollIndicatorView 和 ViewPager。
     *
     * @param indicator ScrollIndicatorView 实例
     * @param viewPager ViewPager 实例
     */
    public TabViewPagerLinker(ScrollIndicatorView indicator, ViewPager2 viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        // 默认允许item被点击
        indicator.setItemClickable(true);
        // 设置选中item事件监听
        indicator.setOnItemSelectListener(new TabItemSelectListener(this));
        // 设置TabPageChangeCallback监听
        this.viewPager.registerOnPageChangeCallback(new TabPageChangeCallback(this));
    }

    public static abstract class TabPagerAdapter extends BaseTabPagerAdapter {

        /**
         * Field initializers run before the constructor body, so both adapter views exist once
         * construction ends, and each asks the subclass for getCount at call time.
         */
        public final TabCountDelegate countDelegate = new TabCountDelegate(this);
        public final TabFragmentStateAdapter stateAdapter;

        public TabPagerAdapter(FragmentManager fm, HomeFragment homeFragment) {
            // Passing the home fragment's lifecycle ties the pager's fragments to that fragment
            // rather than to the activity.
            stateAdapter = new TabFragmentStateAdapter(this,fm,homeFragment.getLifecycle());
        }

        public abstract int getCount();

        public abstract NewsTabFragment getFragment(int i);

        public abstract View getTabView(int i, View convertView, LinearLayout container);

        /**
         * Adapts TabPagerAdapter to the indicator's IndicatorAdapter contract by delegating the
         * count and tab views to it.
         */
        public static final class TabCountDelegate extends Indicator.IndicatorAdapter {

            public final TabPagerAdapter tabAdapter;

            public TabCountDelegate(final TabPagerAdapter adapter) {
                this.tabAdapter = adapter;
            }

            @Override
            public final int getCount() {
                return tabAdapter.getCount();
            }

            @Override
            public final View getView(int position, View convertView, ViewGroup container) {
                // The cast requires the indicator to pass a LinearLayout as the container.
                return tabAdapter.getTabView(position, convertView, (LinearLayout) container);
            }
        }
    }

    public static abstract class BaseTabPagerAdapter implements TabCountProvider{

    }

    public interface TabCountProvider {
    }

    /**
     * 在TabIndicatorView Item 和Fragment页面切换时的回调函数
     */
    public interface TabChangeCallback {
    }
}
