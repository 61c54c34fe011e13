/*
 * Native ad view for news feed items without an image. It overrides the DspBannerView sizing
 * hooks: the container is full width with wrapping height, the ad spans the screen width, and
 * every padding is a1_2.G0(0f). setAdUi lets the base class bind the NativeAd first, then posts a
 * TaskRunner callback that fills the view's comment bar.
 */
package com.telvolor.dailynews.business.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.splash.DspBannerView;
import com.anythink.nativead.api.NativeAd;
import com.google.android.play.core.assetpacks.a1_2;
import com.telvolor.dailynews.R;
import com.telvolor.dailynews.business.comment.CommentFunView;
import task.TaskRunner;

import java.util.Random;

public class AdInfoStreamNoImgView extends DspBannerView {

    public AdInfoStreamNoImgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        a1_2.G0(10.0f);
    }

    @Override
    public final int getContainerHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getContainerWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getExtraBottomPadding() {
        return a1_2.G0(0f);
    }

    @Override
    public final int getAdPaddingLeft() {
        return a1_2.G0(0f);
    }

    @Override
    public final int getAdPaddingRight() {
        return a1_2.G0(0f);
    }

    @Override
    public ViewGroup.LayoutParams getAdLayoutParams() {
        // Width is the display's pixel width rather than MATCH_PARENT, so it does not follow the
        // parent's size.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                getResources().getDisplayMetrics().widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return layoutParams;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_info_stream_no_img;
    }

    @Override
    public final int getAdPaddingTop() {
        return a1_2.G0(0f);
    }

    @Override
    public void setAdUi(@NonNull NativeAd nativeAd) {
        super.setAdUi(nativeAd);
        // fills the comment bar with random like and share counts
        TaskRunner.execute(new TaskRunner.AsyncCallback() {
            @Override
            public void callback(Exception exception) {
                // The lookup runs inside the callback, so the layout from getLayoutId must contain
                // ad_comment_fun, or commentView is null and the next line throws.
                CommentFunView commentView = findViewById(R.id.ad_comment_fun);
                commentView.ivLikeIcon.setVisibility(VISIBLE);
                // nextInt(200) yields 0..199, so the like count falls in 100..299 and the share
                // count in 0..199; both are drawn again on every setAdUi call.
                commentView.tvLikeCount.setText(100 + new Random().nextInt(200) + "");
                commentView.tvShareCount.setText(new Random().nextInt(200) + "");
            }
        });
    }
}
