/*
 * One page of comments: the rows, the total count and whether another page follows. Nothing in
 * this class sets these fields, so a page holds whatever values it was built with.
 */
package com.telvolor.dailynews.business.model;

import java.util.ArrayList;

/**
 * One page of a news item's comments.
 */
public class CommenListModels {

    private int total;
    private ArrayList<CommentItemModel> listData;
    private boolean hasNext;

    public int getTotal() {
        return total;
    }

    public ArrayList<CommentItemModel> getListData() {
        return listData;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
