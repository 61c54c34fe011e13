package com.telvolor.dailynews.business.model;

/**
 * A comment as a row of the comment list.
 */
public class CommentItemModel extends CommentData {

    public int getItemType() {
        return 0;
    }
}
