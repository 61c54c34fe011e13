/*
 * Adapter for the history list that builds every row as a HistoryNewsViewHolder around a
 * NewsItemView. Selection is kept as flags on the NewsModel items themselves. setIsSelect shows or
 * hides checkboxes, and selectAll and selectNone set every checked flag. getSelectIds both
 * collects the checked ids and drops those items from the displayed data.
 */
package com.telvolor.dailynews.business.history;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.telvolor.dailynews.business.home.HistoryNewsViewHolder;
import com.telvolor.dailynews.business.home.NewsItemView;
import com.telvolor.dailynews.business.model.NewsModel;
import com.talnero.base.adapter.CommonPageAdapter;
import com.talnero.base.holder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import impression.ImpressionTracker;

public class HistoryNewsAdapter extends CommonPageAdapter<NewsModel> {
    private final boolean isSelect = false;
    /**
     * Result list reused and cleared on each getSelectIds call, so a list returned earlier changes
     * on the next call.
     */
    List<Long> list = new ArrayList<>();
    private final Context mContext;

    public HistoryNewsAdapter(Context context, RequestManager requestManager, ImpressionTracker impressionTracker) {
        super(requestManager, impressionTracker);
        mContext = context;
    }

    @Override
    public BaseRecyclerViewHolder<NewsModel> onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new HistoryNewsViewHolder(parent, new NewsItemView(mContext), getRequestManager());
    }

    public void setIsSelect(boolean mIsSelect) {
        List<NewsModel> list = getData();
        for (NewsModel newsModel : list) {
            newsModel.setCheckBoxVisible(mIsSelect);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        List<NewsModel> list = getData();
        for (NewsModel model : list) {
            model.setChecked(true);
        }
        notifyDataSetChanged();
    }

    public void selectNone() {
        List<NewsModel> list = getData();
        for (NewsModel model : list) {
            model.setChecked(false);
        }
        notifyDataSetChanged();
    }

    public List<Long> getSelectIds() {
        list.clear();
        // Works on a copy so the iterator can remove checked items, then installs the copy as the
        // new data. For example, 5 items with 2 checked leave 3 shown and return 2 ids.
        List<NewsModel> data = new ArrayList<>();
        data.addAll(getData());
        Iterator<NewsModel> iterator = data.iterator();
        while (iterator.hasNext()) {
            NewsModel newsModel = iterator.next();
            if (newsModel.isChecked()) {
                long id;
                try {
                    // newId is parsed as a long. A null or non-numeric id is reported as 0 rather
                    // than skipped, so "123" gives 123 and "abc" gives 0.
                    id = Long.parseLong(newsModel.getNewId());
                } catch (Exception e) {
                    id = 0;
                }
                list.add(id);
                iterator.remove();
            }
        }
        updateData(data, true);
        notifyDataSetChanged();
        return list;
    }

    @Override
    public int getBasicItemViewType(int position) {
        // Every row uses the same view type.
        return 0;
    }
}
