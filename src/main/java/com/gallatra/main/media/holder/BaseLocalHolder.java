/*
 * Base view holder for local media rows. The constructor hands the inflated item view to initView,
 * so subclasses look up their child views there. The adapter then calls bindModel for a full bind
 * and updateModel for a light refresh. The flag and listener setters return this so they can be
 * chained, and they must be called before bindModel because the subclasses read the flags while
 * binding.
 */
package com.gallatra.main.media.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import melletor.listener.OpListener;
import melletor.model.LocalModel;

public class BaseLocalHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "BaseViewHolder";

    protected boolean mIsEditable = true;
    protected boolean mIsExpanded = true;
    protected boolean mIsShowMore = true;
    protected boolean mIsSupportLongOpen = true;
    protected OpListener mOpListener;

    public BaseLocalHolder(View itemView) {
        super(itemView);
        // Runs before any subclass field initializers, so a subclass field assigned inside an
        // overridden initView must not have an initializer, or the initializer would overwrite it
        // once this constructor returns.
        initView(itemView);
    }

    public void bindModel(LocalModel model, int position) {
    }

    public void updateModel(LocalModel model) {
    }

    public void initView(View view) {
    }

    public BaseLocalHolder setIsEditable(boolean isEditable) {
        this.mIsEditable = isEditable;
        return this;
    }

    public BaseLocalHolder setIsExpanded(boolean isExpanded) {
        this.mIsExpanded = isExpanded;
        return this;
    }

    public BaseLocalHolder setIsShowMore(boolean isShowMore) {
        this.mIsShowMore = isShowMore;
        return this;
    }

    public BaseLocalHolder setIsSupportLongOpen(boolean isSupportLongOpen) {
        this.mIsSupportLongOpen = isSupportLongOpen;
        return this;
    }

    public BaseLocalHolder setOpListener(OpListener opListener) {
        this.mOpListener = opListener;
        return this;
    }

}
