/*
 * Paged RecyclerView adapter for a list of comments. Each row's view type is read from its model's
 * item type, and each holder wraps a newly built CommentItemView so that the holder can pass bound
 * models on to it. Binding defers entirely to the base adapter.
 */
package com.telvolor.dailynews.business.comment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvolor.dailynews.business.model.CommentItemModel;
import com.talnero.base.adapter.CommonPageAdapter;
import com.talnero.base.holder.BaseRecyclerViewHolder;

public class CommentAdapter extends CommonPageAdapter<CommentItemModel> {
    private final Context mContext;

    public CommentAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    public int getBasicItemViewType(int position) {
        // The view type comes straight from the model at this position, so getData() must already
        // hold an entry there.
        return getData().get(position).getItemType();
    }

    @Override
    public void onBindBasicItemView(
            @NonNull BaseRecyclerViewHolder<CommentItemModel> holder, int position) {
        super.onBindBasicItemView(holder, position);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder<CommentItemModel> onCreateBasicItemViewHolder(
            ViewGroup parent, int viewType) {
        // The CommentItemView is passed in as the item view, which is what lets CommentItemHolder
        // keep a reference to it and fill it on bind. The constructors that take a layout id would
        // leave that reference null. The request manager is the adapter's shared one from the base
        // class.
        return new CommentItemHolder(parent, new CommentItemView(mContext,new ItemFunClickListenerImpl()), getRequestManager());
    }
}
