/*
 * Binds an Integer state to a footer row: after the base holder's own binding, the bound value
 * goes to the subclass's setState, with null turned into 0 so implementations always get a plain
 * int.
 */
package com.talnero.base.holder;

import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

public abstract class BaseFooterHolder extends BaseRecyclerViewHolder<Integer> {

    public BaseFooterHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    public BaseFooterHolder(ViewGroup parent, int layoutId, RequestManager requestManager) {
        super(parent, layoutId, requestManager);
    }

    @Override
    public void onBindViewHolder(Integer itemData) {
        super.onBindViewHolder(itemData);
        setState(itemData == null ? 0 : itemData);
    }

    public abstract void setState(int state);
}
