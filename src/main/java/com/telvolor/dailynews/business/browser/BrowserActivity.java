package com.telvolor.dailynews.business.browser;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvolor.dailynews.R;
import com.telvolor.dailynews.base.BaseTickerActivity;

/**
 * A web page inside the app: loads the "url" extra in the layout's web_view, titled by the
 * "web_title" extra. InfoDetailActivity builds the news article page on it with its own layout,
 * zoom and banner.
 */
public class BrowserActivity extends BaseTickerActivity {
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initView() {
        super.initView();
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(getTextZoom());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webviewLoadSuccessshowAd();
            }
        });
        setTitle(getIntent().getStringExtra("web_title"));
    }

    @Override
    public void initData() {
        super.initData();
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** Text size of the page in percent. */
    public int getTextZoom() {
        return 100;
    }

    /** Called once the page has loaded. */
    public void webviewLoadSuccessshowAd() {
    }

    @Override
    public String getPveCur() {
        return "/webview/x/x";
    }
}
