/*
 * Base RecyclerView holder for local content rows. The constructor passes the item view to
 * initView, so subclasses find their child views there before any bind. bindModel and updateModel
 * are empty hooks that subclasses override. Four display flags, all starting true, and an
 * operation listener are set through setters that subclasses read while binding.
 */
package com.lenovo.anyshare.main.media.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.content.base.ContentModel;

import operate.OpListener;

public class BaseLocalHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "BaseViewHolder";
    protected boolean mIsEditable = true;
    protected boolean mIsExpanded = true;
    protected boolean mIsShowMore = true;
    protected boolean mIsSupportLongOpen = true;

    protected OpListener mOpListener;

    public BaseLocalHolder(View view) {
        super(view);
        // This runs inside the constructor, so a subclass override runs before that subclass's own
        // field initializers. A field given an initializer would be reset after initView assigns
        // it.
        initView(view);
    }

    public void bindModel(ContentModel model, int position) {
    }

    public void updateModel(ContentModel model) {
    }

    public void initView(View view) {
    }

    /**
     * Each setter returns this so calls chain, e.g.
     * holder.setIsEditable(false).setIsShowMore(false).
     */
    public BaseLocalHolder setOpListener(OpListener opListener) {
        this.mOpListener = opListener;
        return this;
    }

    public BaseLocalHolder setIsEditable(boolean flag) {
        this.mIsEditable = flag;
        return this;
    }

    public BaseLocalHolder setIsExpanded(boolean flag) {
        this.mIsExpanded = flag;
        return this;
    }

    public BaseLocalHolder setIsShowMore(boolean flag) {
        this.mIsShowMore = flag;
        return this;
    }

    public BaseLocalHolder setIsSupportLongOpen(boolean flag) {
        this.mIsSupportLongOpen = flag;
        return this;
    }
}
