package com.telvolor.dailynews.offer;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

import com.telvolor.dailynews.business.reward.WebViewWrapper;

import melletor.web.WebRequest;

/**
 * The offer wall's web view: the app's WebViewWrapper with the page's URL taken from a WebRequest,
 * back navigation, recycling, and resultBack to call the page's functions.
 */
public class WebActivityView extends WebViewWrapper {

    /** Calls a function of the page, handing it the JSON text as a string (none when null). */
    public static final class ResultBack {
        private final WebView webView;

        ResultBack(WebView webView) {
            this.webView = webView;
        }

        public void call(String function, String json) {
            webView.loadUrl("javascript:" + function + "(" + (json == null ? "" : JSONObject.quote(json)) + ")");
        }
    }

    public final ResultBack resultBack;

    public WebActivityView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        resultBack = new ResultBack(webView);
    }

    public void init(WebRequest request) {
        url = request.url;
    }

    public void load() {
        webView.loadUrl(url);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    /** Takes the web view out of this layout and frees it; the view is not used afterwards. */
    public void recycle() {
        removeView(webView);
        webView.destroy();
    }
}
