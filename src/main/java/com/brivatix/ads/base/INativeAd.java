package com.brivatix.ads.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/** A native ad: its texts, images and views, and the views that take its clicks. */
public interface INativeAd {
    void destroy();

    View getAdIconView();

    View getAdMediaView(Object... objs);

    String getCallToAction();

    String getContent();

    ViewGroup getCustomAdContainer();

    String getIconUrl();

    String getPosterUrl();

    String getTitle();

    void prepare(View containerView, FrameLayout.LayoutParams customLayoutParams);

    void prepare(View containerView, List<View> clickViews, View creativeViews, FrameLayout.LayoutParams customLayoutParams);
}
