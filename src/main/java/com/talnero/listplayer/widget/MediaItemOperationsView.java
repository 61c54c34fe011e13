/*
 * Linear layout that holds a media item's action controls: like, share, download and the comments
 * area. onFinishInflate looks up the child views by id once inflation is done, leaving the like
 * button as the clickable part of the like group while its image and count stay non-clickable.
 * setViewClickListener then puts one shared click listener on the like button, share button,
 * download button and comments container, so it has to run after inflation, and the listener tells
 * the controls apart by the view it receives. getLikeAnimFolder picks an animation folder name
 * from the current operates-view style.
 */
package com.talnero.listplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.talnero.widget.R$drawable;
import com.talnero.widget.R$id;

public class MediaItemOperationsView extends LinearLayout {
    public View likeButton;
    public ImageView downloadButton;
    public TextView likeCountView;
    public FrameLayout shareButton;
    public View commentsParent;
    public ImageView likeImage;
    public MediaItemOperationsView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet, -1);
    }

    /**
     * Styles B and D map to "like_b", and A, C or anything else maps to "like".
     */
    public String getLikeAnimFolder() {
        String likeAdditionalFolder;
        switch (VideoOperatesViewHelper.getOperatesViewStyle()) {
            default:
                likeAdditionalFolder = "like";
                break;

            case B:
            case D:
                likeAdditionalFolder = "like_b";
                break;
        }
        return likeAdditionalFolder;
    }

    @DrawableRes
    public int getLikeDefaultResId() {
        // Returns the same drawable whatever the style.
        return R$drawable.media_item_btn_like_normal_b;
    }

    @DrawableRes
    public int getLikeSelectResId() {
        return R$drawable.media_item_btn_like_select_b;
    }

    public FrameLayout getShareButton() {
        return this.shareButton;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.likeButton = findViewById(R$id.operate_like_btn);
        this.shareButton = (FrameLayout)findViewById(R$id.operate_share_btn);
        this.downloadButton = (ImageView)findViewById(R$id.operate_download_btn);
        this.likeImage = (ImageView)findViewById(R$id.media_like_img);
        this.likeCountView = (TextView)findViewById(R$id.media_like_count);
        TextView paramView = (TextView)findViewById(R$id.comments);
        // The like button and like image are dereferenced without a check, so the layout must
        // contain both ids, whereas the like count is optional.
        this.likeButton.setClickable(true);
        this.likeImage.setClickable(false);
        if (this.likeCountView != null) {
            this.likeCountView.setClickable(false);
        }
        this.commentsParent = findViewById(R$id.comments_parent);
        ViewStub likeAnimateStub = (ViewStub)findViewById(R$id.like_animate);
    }

    /**
     * All four fields must already be set by onFinishInflate, or this call fails on a null view.
     */
    public void setViewClickListener(View.OnClickListener paramOnClickListener) {
        this.likeButton.setOnClickListener(paramOnClickListener);
        this.shareButton.setOnClickListener(paramOnClickListener);
        this.downloadButton.setOnClickListener(paramOnClickListener);
        this.commentsParent.setOnClickListener(paramOnClickListener);
    }
}
