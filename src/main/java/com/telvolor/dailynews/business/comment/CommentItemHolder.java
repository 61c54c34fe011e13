/*
 * ViewHolder for one comment row. Only the constructor that receives a CommentItemView as its item
 * view keeps a reference to it. onBindViewHolder then passes each bound model and its adapter
 * position to that view. Holders built from a layout id bind nothing beyond what the base holder
 * does.
 */
package com.telvolor.dailynews.business.comment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.RequestManager;
import com.telvolor.dailynews.business.model.CommentItemModel;
import com.talnero.base.holder.BaseRecyclerViewHolder;

public class CommentItemHolder extends BaseRecyclerViewHolder<CommentItemModel> {
    private CommentItemView commentItemView;

    public CommentItemHolder(View itemView) {
        super(itemView);
    }

    public CommentItemHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void onBindViewHolder(CommentItemModel item) {
        super.onBindViewHolder(item);
        // Null models, and holders that have no CommentItemView, are skipped after the base bind.
        if(item !=null && commentItemView !=null){
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout update is
            // pending. That value is passed on as is.
            final int adapterPosition = getAdapterPosition();
            Log.d("CommentItemHolder","adapterPosition===="+adapterPosition);
            commentItemView.setData(item,adapterPosition);
        }
    }


    public CommentItemHolder(ViewGroup parent, @LayoutRes int layoutId, RequestManager requestManager) {
        super(parent, layoutId, requestManager);
    }

    public CommentItemHolder(ViewGroup parent, View itemView, RequestManager requestManager) {
        super(parent, itemView, requestManager);
        // Any other kind of view leaves commentItemView null, so later binds do nothing here.
        if(itemView instanceof CommentItemView){
            commentItemView =((CommentItemView)itemView);
        }
    }
}
