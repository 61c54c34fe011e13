/*
 * Base for video-content list rows: it offers the same three constructor forms as the base holder
 * and requires subclasses to show a download status passed in as a boolean flag.
 */
package com.talnero.base.holder;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

public abstract class BaseVideoContentViewHolder<T> extends BaseRecyclerViewHolder<T> {
    public BaseVideoContentViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    public BaseVideoContentViewHolder(ViewGroup parent, int layoutId, RequestManager requestManager) {
        super(parent, layoutId, requestManager);
    }

    public BaseVideoContentViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void updateDownloadStatus(boolean isDownloading);

}
