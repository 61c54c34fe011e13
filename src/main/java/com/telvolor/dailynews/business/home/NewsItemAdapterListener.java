package com.telvolor.dailynews.business.home;

import com.telvolor.dailynews.business.model.NewsModel;

/**
 * What a news row reports when its like (1), comment (2) or share (3) button is tapped.
 */
public abstract class NewsItemAdapterListener implements NewsItemView.OnBtUpdateListener {

    public abstract void onBtUpdate(int action, NewsModel item, int pos);
}
