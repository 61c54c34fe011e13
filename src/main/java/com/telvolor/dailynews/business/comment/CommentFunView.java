/*
 * Action bar for a news item with like, comment and share buttons. The constructor calls initView,
 * which inflates the layout through the overridable inflateLayout and wires the clicks, so a
 * subclass can swap the layout and add buttons. Clicks reach the single OnFunButtonClickListener
 * as ids 1 to 3. The one exception is a like while not yet liked, which hands a LikeTask to
 * TaskRunner instead. Callers push state in through updateLikeState and setCommentCount.
 */
package com.telvolor.dailynews.business.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.framework_login.R;

import common.ClickAction;
import task.TaskRunner;

public class CommentFunView extends FrameLayout {

    public ImageView ivLikeIcon;
    public TextView tvLikeCount;
    public TextView tvCommentCount;
    public TextView tvShareCount;

    /**
     * Decides what a like click does. updateLikeState sets it together with the icon.
     */
    public boolean liked;
    public String newsId;

    public CommentFunView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * This runs from initView inside the superclass constructor, so an override executes before
     * the subclass's own field initializers. It must not depend on subclass fields. View.inflate
     * with this as root attaches the layout and returns this view.
     */
    public View inflateLayout(Context context) {
        return View.inflate(context, R.layout.layout_comment_fun_view, this);
    }

    /**
     * Overridable. A subclass that calls super first gets every count field populated before it
     * adds its own wiring.
     */
    public void initView(Context context) {
        View contentView = inflateLayout(context);
        LinearLayout llLike = contentView.findViewById(R.id.ll_like);
        ivLikeIcon = contentView.findViewById(R.id.iv_like_icon);
        tvLikeCount = contentView.findViewById(R.id.tv_like);

        RelativeLayout rlComment = contentView.findViewById(R.id.rl_comment);
        ImageView commentIConIv = contentView.findViewById(R.id.iv_comment_icon);
        tvCommentCount = contentView.findViewById(R.id.tv_comment);

        LinearLayout llShare = contentView.findViewById(R.id.ll_share);
        ImageView shareIv = contentView.findViewById(R.id.iv_share_icon);
        tvShareCount = contentView.findViewById(R.id.tv_share);

        llLike.setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction() {
                // When already liked, the listener receives button 1. When not liked, the listener
                // is not told: the LikeTask gets this view and is handed to TaskRunner.
                if (liked) {
                    if (onBtClickListener != null){
                        onBtClickListener.onButtonClick(1);
                    }
                } else {
                    TaskRunner.execute(new LikeTask(CommentFunView.this));
                }
            }
        });
        rlComment.setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction() {
                if (onBtClickListener != null) {
                    onBtClickListener.onButtonClick(2);
                }
            }
        });
        llShare.setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction() {
                if (onBtClickListener != null) {
                    onBtClickListener.onButtonClick(3);
                }
            }
        });
    }

    public void setContent(String content) {

    }

    public void setNewsId(String id){
        this.newsId = id;
    }

    /**
     * user id
     */
    public void setUserId(String id){

    }

    /**
     * channel id
     */
    public void setChannel(String id){

    }

    /**
     * The icon follows the liked flag. A count of zero or less hides the text with INVISIBLE,
     * which keeps its space so the bar does not shift. For example, updateLikeState(0, true) shows
     * the liked icon and a blank count.
     */
    public final void updateLikeState(int likeCount, boolean isLiked){
        this.liked = isLiked;
        ivLikeIcon.setImageResource(liked?R.drawable.ic_article_liked:R.drawable.ic_article_like);
        tvLikeCount.setVisibility(likeCount>0?VISIBLE:INVISIBLE);
        tvLikeCount.setText(formatCount(likeCount));
    }

    /**
     * Anything above 999 collapses to "1k+". So 1000 gives "1k+", 999 gives "999", and negative
     * values pass through unchanged.
     */
    public static String formatCount(int count) {
        return count>999?"1k+": String.valueOf(count);
    }

    /**
     * Same hide-when-not-positive rule as the like count. Subclasses may show the value elsewhere.
     */
    public void setCommentCount(int count){
        tvCommentCount.setVisibility(count>0?VISIBLE:INVISIBLE);
        tvCommentCount.setText(formatCount(count));
    }

    /**
     * Ids in use: 1 is like (sent only when already liked), 2 is comment, 3 is share.
     * CommentFunView2 adds 4.
     */
    public interface OnFunButtonClickListener {
        /**
         *
         * @param buttonId 3 share button
         *                 2 comment button
         *                 1 like button
         */
        void onButtonClick(int buttonId);
    }

    /**
     * Only one listener is held; setting a new one replaces it. While it is null, every click is
     * dropped except a like while not yet liked.
     */
    public OnFunButtonClickListener onBtClickListener;

    public void setOnBtClickListener(OnFunButtonClickListener listener){
        this.onBtClickListener = listener;
    }
}
