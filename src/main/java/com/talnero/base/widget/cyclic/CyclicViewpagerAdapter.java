/*
 * Pads the data list on both sides so a pager can wrap around, and keeps a map from each padded
 * position back to an index in the original list. updateData picks the padding width mOffset,
 * builds the padded list through resortList and passes it to the base adapter. The position
 * helpers then convert between data indices and pager positions. With mOffset 0, everything passes
 * through unchanged.
 */
package com.talnero.base.widget.cyclic;

import android.util.SparseArray;

import com.talnero.base.adapter.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CyclicViewpagerAdapter<T> extends BaseViewPagerAdapter<T> {

    /**
     * Padded items per side; 0 disables cycling.
     */
    private int mOffset;
    private SparseArray<Integer> mPositionMapping = new SparseArray<>();

    /**
     * 是否可以循环加载
     */
    private boolean canCycle() {
        return mOffset > 0;
    }

    /**
     * 将 list 中 [startIndex, toIndex) 中的数据 按位置排进 holder 中
     */
    private void resortItem(List<T> holder, List<T> list, int startIndex, int toIndex) {
        // Empty or out-of-range ranges are skipped, such as the front pass when mOffset is a
        // multiple of the list size.
        if (startIndex >= toIndex || startIndex < 0 || toIndex > list.size()) {
            return;
        }
        for (int i = startIndex; i < toIndex; i++) {
            // Recorded before adding, since holder.size() is the position the item is about to
            // take.
            mPositionMapping.put(holder.size(), i);
            holder.add(list.get(i));
        }
    }

    /**
     * 在排序list 时方便获取list 中的数据采用的方法
     * <p>
     * list     为要实现循环显示的 数据列表
     * <p>
     * listSize = list.size() // 用来减少方法调用次数
     * <p>
     * [mOffset]
     * <p>
     * [mOffset % listSize]
     * <p>
     * i=0; i < mOffset / listSize; i++
     * <p>
     * = ((listSize - mOffset % listSize) + i*listSize + mOffset%listSize) % listSize
     * <p>
     * = 0
     */
    private List<T> resortList(List<T> list) {
        // Length is size + 2 * mOffset: the last mOffset % size items, then mOffset / size full
        // copies, the data, mOffset / size more copies, and the first mOffset % size items. For
        // example, [a, b, c] with mOffset 1 gives [c, a, b, c, a].
        List<T> resultList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return resultList;
        }

        // 前部补齐
        resortItem(resultList, list, list.size() - (mOffset % list.size()), list.size());

        for (int i = 0; i < mOffset / list.size(); i++) {
            resortItem(resultList, list, 0, list.size());
        }
        // 数据主体
        resortItem(resultList, list, 0, list.size());
        // 后部补齐
        for (int i = 0; i < mOffset / list.size(); i++) {
            resortItem(resultList, list, 0, list.size());
        }
        resortItem(resultList, list, 0, mOffset % list.size());

        return resultList;
    }

    public int getActualPosition(int position) {
        if (!canCycle()) {
            return position;
        }
        // Maps a padded position to its data index, then shifts it into the middle copy; with [c,
        // a, b, c, a], position 4 becomes 0 and then 1.
        return getNormalPosition(position) + mOffset;
    }

    public int getNormalCount() {
        return !canCycle() ? getCount() : getCount() - mOffset * 2;
    }

    public int getNormalPosition(int position) {
        if (!canCycle()) {
            return position;
        }
        Integer p = mPositionMapping.get(position);
        // Positions never recorded map to 0.
        return p == null ? 0 : p;
    }

    public int getOffset() {
        return !canCycle() ? 0 : mOffset;
    }

    public int getPagerPosition(int position) {
        if (!canCycle()) {
            return position;
        }
        // Data index to pager position, so 0 becomes 1 when mOffset is 1.
        return position + mOffset;
    }

    /**
     * 采用默认 mOffset 值（是否达到循环条件以开启循环模式，未达到循环条件，
     * 数据按照原模式显示）
     */
    @Override
    public void updateData(List<T> list) {
        // Lists with more than one item get one padded item per side; shorter or null lists stay
        // unpadded.
        updateData(list, list != null && list.size() > 1 ? 1 : 0);
    }

    /**
     * 自定义mOffset 值，为循环的次数，值为 <= 0 时，不进行循环显示
     */
    public void updateData(List<T> list, int offset) {
        if (list == null || list.isEmpty()) {
            mOffset = 0;
        } else {
            // Negative offsets are clamped to 0, and null or empty lists force 0.
            mOffset = Math.max(offset, 0);
        }
        // Cleared before rebuilding so entries from a longer previous list cannot remain.
        mPositionMapping.clear();
        if (canCycle()) {
            super.updateData(resortList(list));
        } else {
            super.updateData(list);
        }
    }

}
