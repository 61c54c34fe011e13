/*
 * Drives a cyclic image pager, with a page indicator, inside one list row. The constructor sizes
 * the row, gets the pager, adapter and indicator from subclass factories, and wires page clicks
 * and page changes back to subclass callbacks. Each bind pushes the item's page list into the
 * adapter, starts ad loading when ad data exists, and posts a pager position reset. It then turns
 * auto-scroll and the indicator on only when more than one page is present; unbinding stops
 * auto-scroll.
 */
package com.talnero.base.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestManager;
import com.talnero.base.adapter.BaseViewPagerAdapter;
import com.talnero.base.widget.cyclic.CirclePageIndicator;
import com.talnero.base.widget.cyclic.CyclicViewPager;
import com.talnero.base.widget.cyclic.CyclicViewpagerAdapter;
import com.talnero.base.widget.cyclic.PageAdvancer;
import com.talnero.core.utils.Utils;
import com.talnero.frame.R;

import java.util.List;

/**
 * 作用:支持viewpager的imge holder,包括banner的相关适配。
 */
public abstract class BaseImgPagerHolder<D, T, A> extends BaseRecyclerViewHolder<D> implements PageAdvancer {

    private CyclicViewPager mViewPager;

    private CirclePageIndicator mIndicator;

    private CyclicViewpagerAdapter<T> mAdapter;

    public BaseImgPagerHolder(ViewGroup parent, int layoutId, RequestManager requestManager) {
        super(parent, layoutId, requestManager);
        // The row height is set before any child view is created, so it does not depend on the
        // subclass factories.
        resetLayoutParams();
        mViewPager = createCyclicViewPager();
        // The adapter is created and given its click listener before it is attached to the pager,
        // so every page the pager builds already reports clicks.
        mAdapter = createViewPagerAdapter();
        mAdapter.setPagerClickListener(new BaseViewPagerAdapter.PagerClickListener<T>() {
            @Override
            public void onPageClick(int position, T item) {
                // The adapter's raw position is mapped through getPagerPosition before the
                // subclass sees it.
                onPageItemClicked(mAdapter.getPagerPosition(position), item);
            }
        });

        mViewPager.setAdapter(mAdapter);
        mIndicator = createCirclePageIndicator();
        mIndicator.setViewPager(mViewPager);
        mIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The raw pager position is passed on unchanged, but the item is looked up at the
                // mapped position; getItem yields null if that mapped position is out of range.
                bindItemView(position, getItem(mAdapter.getPagerPosition(position)));
            }

        });
        // The indicator stays hidden until a bind finds more than one page.
        mIndicator.setVisibility(View.INVISIBLE);
    }

    public abstract void bindItemView(int position, T item);

    public abstract CyclicViewPager createCyclicViewPager();

    public abstract CirclePageIndicator createCirclePageIndicator();

    public abstract CyclicViewpagerAdapter<T> createViewPagerAdapter();

    public abstract List<A> getAdPagerData(D item);

    public abstract List<T> getViewPagerData(D item);

    public abstract void startLoadAd(final D item, List<A> dtoList);

    public abstract void onPageItemClicked(int position, T item);

    public void bindViewPager(D item) {
        List<T> dataList = getViewPagerData(item);

        // getViewPagerData must not return null, since its size is read at once.
        final int bannerCount = dataList.size();
        // A single page or an empty list goes to the adapter as is; two or more pages take the
        // extra argument 1.
        if (bannerCount <= 1) {
            mAdapter.updateData(dataList);
        } else {
            mAdapter.updateData(dataList, 1);
        }

        List<A> dtoList = getAdPagerData(item);
        if (!(dtoList == null || dtoList.isEmpty())) {
            startLoadAd(item, dtoList);
        }
        // The reset is posted to the pager's message queue, so it runs after the current binding
        // work has finished.
        getCyclicViewPager().post(new Runnable() {
            @Override
            public void run() {
                getCyclicViewPager().resetPosition();
            }
        });
        // With one page or none, the indicator is hidden and auto-scroll is switched off, so a
        // lone banner stays still.
        if (bannerCount > 1) {
            if (mViewPager != null) {
                mViewPager.setCanAutoScroll(true);
            }
            if (mIndicator != null) {
                mIndicator.setVisibility(View.VISIBLE);
            }
            updateIndicator(dataList);
        } else {
            if (mIndicator != null) {
                mIndicator.setVisibility(View.INVISIBLE);
            }
            if (mViewPager != null) {
                mViewPager.setCanAutoScroll(false);
            }
        }
    }

    public CyclicViewPager getCyclicViewPager() {
        return mViewPager;
    }

    public T getItem(int position) {
        // Out-of-range positions return null instead of reaching the adapter.
        return (position >= 0 && position < mAdapter.getCount()) ? mAdapter.getItem(position) : null;
    }

    public int getPosition(int position) {
        // Out-of-range positions are returned unchanged rather than mapped.
        return (position >= 0 && position < mAdapter.getCount()) ? mAdapter.getNormalPosition(position) : position;
    }

    public void notifyImgPagerChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @CallSuper
    @Override
    public void onBindViewHolder(D item) {
        super.onBindViewHolder(item);
        // A null item keeps whatever the pager showed before.
        if (item == null) {
            return;
        }
        bindViewPager(item);
    }

    @CallSuper
    @Override
    public void onUnbindViewHolder() {
        super.onUnbindViewHolder();
        // stop auto scroll callback
        stopAutoScroll();
    }

    /***
     * 手动设置一下item的高度
     */
    public void resetLayoutParams() {
        // Height is 56% of the screen width less two 16dp margins, plus a 14dp gap. For example,
        // with a 1080 px screen, 48 px margins and a 42 px gap: (int)(984 × 0.56) = 551, and 551 +
        // 42 = 593 px.
        int width = (int) ((Utils.getScreenWidth(getContext()) - getContext().getResources()
                .getDimensionPixelOffset(R.dimen.common_dimens_16dp) * 2) * 0.56);
        int lineSpace = getContext().getResources().getDimensionPixelOffset(R.dimen.common_dimens_14dp);
        width += lineSpace;

        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                width);
        itemView.setLayoutParams(lp);
    }

    /**
     * 期望到达下一页
     */
    @Override
    public void toNextPage() {
    }

    public void startAutoScroll() {
        if (mViewPager != null) {
            mViewPager.startAutoScroll();
        }
    }

    public void stopAutoScroll() {
        if (mViewPager != null) {
            mViewPager.stopAutoScroll();
        }
    }

    public void updateIndicator(List<T> itemList) {
        // 更新pagerIndicator
        mIndicator.notifyChanged();
        if (itemList != null && !itemList.isEmpty()) {
            // Only after notifyChanged, and only for a non-empty list, is the indicator moved to
            // the adapter's offset page.
            mIndicator.onPageSelected(mAdapter.getOffset());
        }
    }

    public void updateItems(List<T> itemList) {
        // itemList must be non-null. This applies the same split as bindViewPager but leaves the
        // indicator, auto-scroll and ads untouched.
        if (itemList.size() <= 1) {
            mAdapter.updateData(itemList);
        } else {
            mAdapter.updateData(itemList, 1);
        }
    }
}
