/*
 * A row holder for CommonPageAdapter. The constructors inflate or take the row view, and
 * onBindViewHolder records the bound item for getData.
 */
package com.talnero.base.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

/**
 * A row of a CommonPageAdapter list; it keeps the item it was last bound to.
 */
public class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    private final RequestManager mRequestManager;
    private T mItemData;

    public BaseRecyclerViewHolder(View itemView) {
        // Leaves the RequestManager null, so getRequestManager returns null for holders made this
        // way.
        this(null, itemView, null);
    }

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutId) {
        this(parent, layoutId, null);
    }

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutId, RequestManager requestManager) {
        // Inflated without attaching, because RecyclerView adds the row to the list itself.
        this(parent, LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), requestManager);
    }

    public BaseRecyclerViewHolder(ViewGroup parent, View itemView, RequestManager requestManager) {
        super(itemView);
        mRequestManager = requestManager;
    }

    public void onBindViewHolder(T itemData) {
        // A subclass that overrides this should call super, or getData keeps returning the earlier
        // item. It is null before the first bind.
        mItemData = itemData;
    }

    public T getData() {
        return mItemData;
    }

    public RequestManager getRequestManager() {
        return mRequestManager;
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
