/*
 * Pages a list of items in a ViewPager, with subclasses building each page view through
 * getItemView. Each created view is mapped to an ItemBean that records the item and position it
 * was built for. After updateData, getItemPosition compares that recorded item with the item now
 * at the same position to decide whether ViewPager keeps the page or recreates it. Page clicks go
 * to an optional listener with the position and the current item.
 */
package com.gallatra.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {
    private PagerClickListener<T> mPagerClickListener;
    private List<T> mList = new ArrayList();
    private Map<View, ItemBean<T>> mViewBasedCache = new HashMap();

    public interface CacheClearCondition<T> {
        boolean shouldClear();
    }

    public interface PagerClickListener<T> {
        void onPageItemClicked(int position, T item);
    }

    public abstract View getItemView(ViewGroup viewGroup, int i);

    public List<T> getData() {
        return this.mList;
    }

    public void updateDataAndNotify(List<T> list) {
        updateDataAndNotify(list, null);
    }

    /**
     * Clearing the cache makes getItemPosition return -2 for every live page, so all of them are
     * rebuilt even when their items compare equal.
     */
    public void updateDataAndNotify(List<T> list, CacheClearCondition cacheClearCondition) {
        if (cacheClearCondition != null && cacheClearCondition.shouldClear()) {
            this.mViewBasedCache.clear();
        }
        updateData(list);
    }

    public void updateData(List<T> list) {
        // The list is replaced in place, so the list returned earlier by getData sees the new
        // contents; a null or empty argument leaves the adapter with no pages.
        this.mList.clear();
        if (list != null && !list.isEmpty()) {
            this.mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setPagerClickListener(PagerClickListener pagerClickListener) {
        this.mPagerClickListener = pagerClickListener;
    }

    public T getItem(int i) {
        if (i < 0 || i >= this.mList.size()) {
            return null;
        }
        return this.mList.get(i);
    }

    @Override
    public int getCount() {
        return this.mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, final int i) {
        View itemView = getItemView(viewGroup, i);
        // A null view is neither cached nor added, and null is returned as the page object.
        if (itemView != null) {
            putToViewDataMap(itemView, i);
            viewGroup.addView(itemView);
            if (this.mPagerClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The item is looked up when the click happens, so it reflects the data at
                        // position i then, or null if the list has shrunk past i.
                        T item = getItem(i);
                        mPagerClickListener.onPageItemClicked(i, item);
                    }
                });
            }
        }
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Dropping the entry keeps the cache limited to pages currently attached.
        this.mViewBasedCache.remove(obj);
        viewGroup.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    // -1 keeps the page (POSITION_UNCHANGED), -2 forces it to be recreated (POSITION_NONE)
    @Override
    public int getItemPosition(Object obj) {
        ItemBean<T> itemBean = this.mViewBasedCache.get(obj);
        // Example: a page built at position 2 for item A; after an update that puts B at position
        // 2, isEqual(A, B) is false, giving -2. If the list shrinks to two items, getItem(2) is
        // null and A.equals(null) is false, again giving -2.
        return (itemBean == null || !isDataEqualForPager(itemBean.getItem(), getItem(itemBean.getPosition()))) ? -2 : -1;
    }

    private boolean isDataEqualForPager(T t, T t2) {
        // Two nulls count as equal; a non-null recorded item defers to isEqual, which subclasses
        // may override.
        return t == null && t2 == null || t != null && isEqual(t, t2);
    }

    public boolean isEqual(T t, T t2) {
        return t.equals(t2);
    }

    private void putToViewDataMap(View view, int i) {
        if (view != null) {
            // If getItemView returns a view that is already cached, its entry is updated in place
            // instead of adding a second one.
            ItemBean<T> itemBean = this.mViewBasedCache.get(view);
            if (itemBean != null) {
                itemBean.setItem(getItem(i));
                itemBean.setPosition(i);
            } else {
                this.mViewBasedCache.put(view, new ItemBean<>(getItem(i), i));
            }
        }
    }

    public static class ItemBean<T> implements Serializable {
        private T item;
        private int position;

        public ItemBean(T t, int i) {
            this.item = t;
            this.position = i;
        }

        public T getItem() {
            return this.item;
        }

        public int getPosition() {
            return this.position;
        }

        public void setItem(T t) {
            this.item = t;
        }

        public void setPosition(int i) {
            this.position = i;
        }
    }
}
