/*
 * Holds one page of news: the list is stored in the field source but exposed through
 * getNewsModels, beside a hasNext flag that is false by default.
 */
package com.telvolor.dailynews.business.model;

import java.util.ArrayList;

/**
 * 服务端解析类
 */

public class ResponseNewsModels {

    private boolean hasNext;

    private ArrayList<NewsModel> source;

    public ArrayList<NewsModel> getNewsModels() {
        return source;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setNewsModels(ArrayList<NewsModel> newsModels) {
        this.source = newsModels;
    }
}
