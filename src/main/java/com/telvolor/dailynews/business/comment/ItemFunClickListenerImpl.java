/*
 * Empty implementation of the marker interface; CommentAdapter gives a new instance to each
 * CommentItemView.
 */
package com.telvolor.dailynews.business.comment;

public final class ItemFunClickListenerImpl implements CommentItemView.OnItemFunClickListener {
}
