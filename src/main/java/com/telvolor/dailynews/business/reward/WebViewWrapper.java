/*
 * Layout that inflates webview_wrapper into itself and sets up the WebView inside it: JavaScript
 * enabled, DOM storage and database on, file access allowed, zoom off. Tapping the cover frame
 * reloads the page. RewardErrorWebViewClient and ProgressBarChromeClient each get this wrapper in
 * their constructor. The setup is the same as WebViewMaticooWrapper except for these two client
 * classes.
 */
package com.telvolor.dailynews.business.reward;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.telvolor.dailynews.R;

public class WebViewWrapper extends RelativeLayout {
    public WebView webView;
    public FrameLayout ll_cover;
    public ProgressBar progressBar;

    public WebViewWrapper(Context context, AttributeSet attributeSet) {
        // Passes 0 as defStyleAttr, so no default style attribute from the theme is applied.
        super(context, attributeSet, 0);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because this wrapper is passed as the root, the layout is attached to it. The lookups
        // below rely on the web_view, progress_bar and ll_cover IDs in that layout.
        View containerView = inflater.inflate(R.layout.webview_wrapper, this);

        this.webView = containerView.findViewById(R.id.web_view);
        this.progressBar = containerView.findViewById(R.id.progress_bar);
        this.ll_cover= (FrameLayout) containerView.findViewById(R.id.ll_cover);
        // Tapping the cover reloads whatever page the WebView currently holds.
        this.ll_cover.setOnClickListener(v -> webView.reload());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The check is strictly greater than API 21, so compatibility mode applies only from API
        // 22 onward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Both clients are built with this wrapper, so they are created only after webView,
        // progressBar and ll_cover have been assigned.
        webView.setWebViewClient(new RewardErrorWebViewClient(this));
        webView.setWebChromeClient(new ProgressBarChromeClient(this));

    }

    public static final int defaultCode;
    static {
        // Assigned in a static block, so defaultCode is not a compile-time constant; reading it
        // from another class initializes this class. Nothing inside the class reads it.
        defaultCode = 0;
    }

    /**
     * This class never sets url, so getUrl returns whatever another class assigned, or null if
     * nothing did.
     */
    public String url;

    /**
     * Despite its name, getFragment returns the cover FrameLayout.
     */
    public FrameLayout getFragment(){
        return this.ll_cover;
    }
    public WebView getWebView() {
        return webView;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Looks up the drawable by its resource id through the progress bar's own context and replaces
     * its current progress drawable.
     */
    public void setProgressDrawable(@DrawableRes int drawable) {
        Resources resources = progressBar.getContext().getResources();
        progressBar.setProgressDrawable(resources.getDrawable(drawable));
    }

}
