/*
 * Row holder that finds a name and a progress text view in the inflated layout and, on bind, shows
 * only the model's title in the name view.
 */
package com.telvolor.dailynews.business.history;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.example.framework_login.R;
import com.telvolor.dailynews.business.model.NewsModel;
import com.talnero.base.holder.BaseRecyclerViewHolder;

public class HistoryViewHolder extends BaseRecyclerViewHolder<NewsModel> {


    protected TextView mName;
    protected TextView mTvProgress;
    protected ImageView mImage;

    public HistoryViewHolder(ViewGroup parent, int layoutId, RequestManager requestManager) {
        super(parent, layoutId, requestManager);

        mName = itemView.findViewById(R.id.audio_name);
        mTvProgress = itemView.findViewById(R.id.audio_tv_process);
        // Setting a no-op listener makes the whole row clickable without any action of its own.
        itemView.setOnClickListener(new EmptyClickListener());
    }

    @Override
    public void onBindViewHolder(NewsModel item) {
        super.onBindViewHolder(item);
        mName.setText(item.getTitle());
    }
}
