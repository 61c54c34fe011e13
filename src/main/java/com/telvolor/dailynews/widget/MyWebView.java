/*
 * WebView subclass inflated from XML attributes whose onScrollChanged override only forwards the
 * new and old scroll offsets to WebView.
 */
package com.telvolor.dailynews.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyWebView extends WebView {
    /**
     * Two-argument constructor, the one layout inflation uses.
     */
    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollChangeListener(ScrollListener listener) {
    }


    public interface ScrollListener {
    }
}
