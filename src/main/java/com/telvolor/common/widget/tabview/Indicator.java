package com.telvolor.common.widget.tabview;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A row of tabs that follows a pager: one tab view per adapter item, one of them selected.
 */
public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    int getPreSelectItem();

    void setItemClickable(boolean clickable);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);

    void setOnTransitionListener(OnTransitionListener listener);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    interface OnIndicatorItemClickListener {
        void onItemClick(int position);
    }

    /** Styles a tab view by how selected it is, from 0 to 1. */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    interface DataSetObserver {
        void onChanged();
    }

    abstract class IndicatorAdapter {

        public final Set<DataSetObserver> dataSetObservers = new LinkedHashSet<>();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup container);
    }
}
