/*
 * Keeps a list of items and binds each one to a holder made by the subclass. updateData replaces
 * or extends the list, and the AndNotify methods also refresh the view. A tap on a row goes to the
 * click listener with the row's holder and item. The RequestManager is kept here for subclasses
 * and holders to read.
 */
package com.talnero.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.talnero.base.holder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import impression.ImpressionTracker;

/**
 * The adapter of a paged list: pages are appended to its data, or replace it on a refresh.
 */
public abstract class CommonPageAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder<T>> {

    public interface OnItemClickListener<T> {
        void onItemClick(BaseRecyclerViewHolder<T> holder, T item);
    }

    /**
     * The single list behind every position. getData returns this same list, so changing it
     * directly skips notification.
     */
    private final List<T> mData = new ArrayList<>();
    private RequestManager mRequestManager;
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonPageAdapter() {
    }

    public CommonPageAdapter(RequestManager requestManager) {
        mRequestManager = requestManager;
    }

    public CommonPageAdapter(RequestManager requestManager, ImpressionTracker impressionTracker) {
        mRequestManager = requestManager;
    }

    public RequestManager getRequestManager() {
        return mRequestManager;
    }

    public void setRequestManager(RequestManager requestManager) {
        mRequestManager = requestManager;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the data when clear is true, appends to it otherwise. */
    public void updateData(List<T> data, boolean clear) {
        // With clear set and data null, the list just empties: 5 items and updateData(null, true)
        // leave 0.
        if (clear) {
            mData.clear();
        }
        if (data != null) {
            // Nothing is notified here; callers use updateDataAndNotify or notify the view
            // themselves.
            mData.addAll(data);
        }
    }

    public void updateDataAndNotify(List<T> data, boolean clear) {
        updateData(data, clear);
        notifyDataSetChanged();
    }

    public void updateItemAndNotify(T item, int position) {
        // Positions outside the list are ignored: with 3 items, position 3 does nothing.
        if (position >= 0 && position < mData.size()) {
            mData.set(position, item);
            notifyItemChanged(position);
        }
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public int getBasicItemViewType(int position) {
        return 0;
    }

    public abstract BaseRecyclerViewHolder<T> onCreateBasicItemViewHolder(ViewGroup parent, int viewType);

    public void onBindBasicItemView(@NonNull BaseRecyclerViewHolder<T> holder, int position) {
        T item = mData.get(position);
        holder.onBindViewHolder(item);
        // The listener is read at tap time, so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder, item);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has type 0 unless a subclass overrides getBasicItemViewType.
        return getBasicItemViewType(position);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateBasicItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder<T> holder, int position) {
        onBindBasicItemView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
