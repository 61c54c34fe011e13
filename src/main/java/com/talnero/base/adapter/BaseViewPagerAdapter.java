/*
 * Backs a ViewPager with a list of items and asks subclasses only for each page's view.
 * instantiateItem builds a view, records in a view-keyed cache which item and position it showed,
 * and adds the view to the container; destroyItem removes that cache entry. After updateData
 * replaces the list and notifies, getItemPosition compares each cached item with the item now at
 * its recorded position, so only pages whose data changed are rebuilt. Clearing the cache first,
 * through updateDataAndNotify with a condition, makes every existing page be rebuilt.
 */
package com.talnero.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.talnero.base.holder.BaseImgPagerHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {
    private List<T> mList = new ArrayList<>();
    /**
     * Keyed by the page view that instantiateItem returns, which is also the object the pager
     * later passes back to destroyItem and getItemPosition.
     */
    private Map<View, ItemBean<T>> mViewBasedCache = new HashMap<>();
    private PagerClickListener<T> mPagerClickListener;

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mViewBasedCache.remove(object);
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public List<T> getData() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns null for any index outside the list instead of throwing; getItemPosition relies on
     * this once the list has shrunk.
     */
    public T getItem(int position) {
        if (position >= 0 && position < mList.size()) {
            return mList.get(position);
        }
        return null;
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = getItemView(container, position);
        if (view != null) {
            putToViewDataMap(view, position);
            container.addView(view);

            if (mPagerClickListener != null) {
                // position is fixed when the page is built, so a tap reads whatever item sits at
                // that index at tap time. The listener must be a
                // BaseImgPagerHolder.PagerItemClickHandler, because it is cast to one here.
                view.setOnClickListener((v) -> {
                    T item = getItem(position);
                    BaseImgPagerHolder holder = ((BaseImgPagerHolder.PagerItemClickHandler) mPagerClickListener).getHolder();
                    holder.onPageItemClicked(holder.getPosition(position), item);
                });
            }
        }

        return view;
    }

    public abstract View getItemView(@NonNull ViewGroup container, int position);

    public void setPagerClickListener(PagerClickListener listener) {
        mPagerClickListener = listener;
    }

    /**
     * When getItemView hands back a view that is already cached, its existing entry is overwritten
     * with the new item and position.
     */
    private void putToViewDataMap(View view, final int position) {
        if (view == null) {
            return;
        }
        ItemBean<T> bean = mViewBasedCache.get(view);
        if (bean != null) {
            bean.setItem(getItem(position));
            bean.setPosition(position);
        } else {
            mViewBasedCache.put(view, new ItemBean<>(getItem(position), position));
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // For example, with [A, B] showing, the page cached as (B, 1) sees C at index 1 after an
        // update to [A, C]. The items are not equal, so POSITION_NONE makes the pager destroy and
        // re-create that page; an uncached page always gets POSITION_NONE.
        ItemBean<T> bean = mViewBasedCache.get(object);
        if (bean != null) {
            T oldItem = bean.getItem();
            T newItem = getItem(bean.getPosition());

            if (!isDataEqualForPager(oldItem, newItem)) {
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }
        return POSITION_NONE;
    }

    /**
     * Two nulls count as equal, and a null old item never equals a non-null one; a non-null old
     * item against a null new item is left to isEqual.
     */
    private boolean isDataEqualForPager(T oldItem, T newItem) {
        if (oldItem == null && newItem == null) {
            return true;
        }
        if (oldItem == null) {
            return false;
        }
        return isEqual(oldItem, newItem);
    }

    /**
     * Subclasses may override this to compare by content; when called from isDataEqualForPager the
     * old item is never null.
     */
    public boolean isEqual(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }

    public void updateData (List<T> list) {
        // Copies the elements into the adapter's own list, so a null or empty input leaves zero
        // pages.
        mList.clear();
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void updateDataAndNotify(List<T> list) {
        updateDataAndNotify(list, null);
    }

    /**
     * @param list
     * @param cacheClearCondition
     * When given and it says so, the cached view-to-item mapping is cleared before the data is updated.
     */
    public void updateDataAndNotify (List<T> list, CacheClearCondition cacheClearCondition) {
        if (cacheClearCondition != null && cacheClearCondition.shouldClearCache()) {
            // With the cache empty, getItemPosition returns POSITION_NONE for every page, so all
            // pages are rebuilt on the notify that follows.
            mViewBasedCache.clear();
        }
        updateData(list);
    }

    public interface PagerClickListener<T> {
    }

    public interface CacheClearCondition<T> {
        boolean shouldClearCache();
    }

    public class ItemBean<T> implements Serializable {
        private T item;
        private int position;

        public ItemBean(T item, int position) {
            this.item = item;
            this.position = position;
        }

        public T getItem() {
            return item;
        }

        public int getPosition() {
            return position;
        }

        public void setItem(T item) {
            this.item = item;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
