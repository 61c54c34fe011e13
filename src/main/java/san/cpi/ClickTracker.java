/*
 * Singleton that reports tracking URLs and resolves a click URL inside a WebView. The url field
 * holds a user-agent string: scheduleReport fills it one second later on the UI thread,
 * reportUrlsByMethod fills it on demand when it is empty, and both reporting paths send it with
 * each tracking URL. The retrying paths run on a shared cached thread pool and tell their listener
 * once, after the whole list, whether any URL used up its attempts. bindWebView installs a
 * WebViewClient whose callbacks share the handled flag, so the listener hears at most one result
 * per bind.
 */
package san.cpi;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClickTracker {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ClickTracker instance;
    /**
     * Reset by bindWebView and set by the first result delivered; every guarded WebViewClient
     * callback checks it first.
     */
    private boolean handled;
    /**
     * Holds a user agent, not a page address; it is passed to UrlTracker and AsyncUrlReporter with
     * each tracking URL.
     */
    private String url;
    /**
     * pending is true only while the delayed user-agent task is queued; reported is never cleared,
     * so scheduleReport acts once per instance.
     */
    private volatile boolean pending = false;
    private volatile boolean reported = false;
    public static final int RESULT_NONE = 0;
    private static ExecutorService executor = Executors.newCachedThreadPool();

    private ClickTracker() {
    }

    public static ClickTracker getInstance() {
        if (instance == null) {
            synchronized (ClickTracker.class) {
                if (instance == null) {
                    instance = new ClickTracker();
                }
            }
        }
        return instance;
    }

    public interface ReportListener {
        void onComplete(boolean failed);
    }

    public interface ResultClickListener {
        void onResultClick(boolean success, String url);
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Returns on a null or empty list without calling the listener. Otherwise each URL is reported
     * as an impression (TrackType.SHOW) with the ad id, and the listener gets true if any URL
     * failed every attempt.
     */
    public final void reportUrls(List<String> list, final san.ad.AdInfo client, final ReportListener listener) {
        if (list == null || list.isEmpty()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                boolean anyFailed = false;
                for (int i = 0; i < list.size(); i++) {
                    String reportUrl = list.get(i);
                    // Read for each URL; a value of 0 or less skips the loop, and that URL counts
                    // as failed.
                    int maxAttempts = san.config.ReportSettings.getMaxAttempts();
                    boolean success = false;
                    int attempt = 0;
                    while (!success && attempt < maxAttempts) {
                        // readUrl is read on every attempt, so a user agent stored later by
                        // scheduleReport is used by subsequent retries.
                        success = UrlTracker.trackUrl(reportUrl, readUrl(ClickTracker.this), TrackType.SHOW, attempt, maxAttempts, client.getAdId());
                        attempt++;
                        if (!success) {
                            // wait longer before retrying urls further down the list
                            try {
                                // With 3 attempts, the first URL (i = 0) waits 3000 ms after each
                                // failure and the third (i = 2) waits 7000 ms; the sleep also
                                // follows the last failed attempt, delaying the next URL.
                                long delay = i * 2000L;
                                Thread.sleep(delay + 3000);
                            } catch (Exception unused) {
                            }
                        }
                    }
                    if (!success) {
                        anyFailed = true;
                    }
                }
                if (listener != null) {
                    listener.onComplete(anyFailed);
                }
            }
        });
    }

    /**
     * A null view reports failure at once, and the callback must then be non-null. A URL that is
     * already a target reports success before loading, so later page events stay silent.
     */
    public final void bindWebView(WebView view, String url, final ResultClickListener callback) {
        this.handled = false;
        if (view == null) {
            callback.onResultClick(false, url);
            return;
        }
        if (san.url.UrlUtils.isTargetUrl(url)) {
            callback.onResultClick(true, url);
            this.handled = true;
        }
        final ClickTracker self = this;
        view.setWebViewClient(new WebViewClient() {

            @Override
            public final void onPageFinished(WebView webView, String pageUrl) {
                if (callback != null && !isHandled(self)) {
                    markHandled(self);
                    callback.onResultClick(true, pageUrl);
                }
                super.onPageFinished(webView, pageUrl);
            }

            @Override
            public final void onPageStarted(WebView webView, String pageUrl, Bitmap favicon) {
                super.onPageStarted(webView, pageUrl, favicon);
            }

            @Override
            public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                if (callback != null && !isHandled(self)) {
                    callback.onResultClick(false, failingUrl);
                    markHandled(self);
                }
                san.stats.WebErrorStats.onError(errorCode, description, failingUrl);
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView, String loadingUrl) {
                if (loadingUrl != null) {
                    if (san.url.UrlUtils.isTargetUrl(loadingUrl)) {
                        if (callback != null && !isHandled(self)) {
                            callback.onResultClick(true, loadingUrl);
                            markHandled(self);
                        }
                        return true;
                    }
                    if (!URLUtil.isNetworkUrl(loadingUrl) && callback != null && !isHandled(self)) {
                        callback.onResultClick(true, loadingUrl);
                        markHandled(self);
                        return true;
                    }
                    // If convertUrl changes the URL, the converted one is loaded and the original
                    // navigation is cancelled; an unchanged URL takes the default handling.
                    String redirectUrl = san.url.UrlUtils.convertUrl(loadingUrl);
                    if (loadingUrl.equals(redirectUrl)) {
                        return super.shouldOverrideUrlLoading(webView, loadingUrl);
                    }
                    com.brivatix.utils.CommonUtils.loadUrl(webView, redirectUrl);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, loadingUrl);
            }

            @Override
            public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (callback != null && !isHandled(self) && webResourceRequest.isForMainFrame()) {
                    callback.onResultClick(false, webResourceRequest.getUrl().toString());
                    markHandled(self);
                }
                if (!webResourceRequest.isForMainFrame()) {
                    san.stats.WebErrorStats.onError(webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
                }
            }
        });
        com.brivatix.utils.CommonUtils.loadUrl(view, url);
    }

    /**
     * After a 1000 ms delay on the UI thread, stores the current user agent. Later calls do
     * nothing because reported stays true.
     */
    public final void scheduleReport() {
        if (!this.reported && !this.pending) {
            this.pending = true;
            this.reported = true;
            TaskHelper.getInstance().run(new Task.UICallBackTask(1000) {
                @Override
                public final void callBackOnUIThread() {
                    setUrl(ClickTracker.this, com.brivatix.utils.UserAgentUtils.getUserAgent());
                    clearPending(ClickTracker.this);
                }
            });
        }
    }

    /**
     * Reports clicks rather than impressions. The user agent is fetched synchronously if
     * scheduleReport has not stored one yet.
     */
    public final void reportUrlsByMethod(List<String> list, final san.ad.AdInfo client, final ReportListener listener) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(this.url)) {
            this.url = com.brivatix.utils.UserAgentUtils.getUserAgent();
        }
        // Defaults to 1, and any exception while reading the config leaves it at 1.
        int reportMethod = 1;
        try {
            Context context = com.brivatix.utils.ContextHolder.getContext();
            reportMethod = com.brivatix.utils.CommonUtils.getConfigProvider().getIntConfig(context, "report_method", 1);
        } catch (Exception unused) {
        }
        // report_method 1 retries each url on the executor; other values hand the urls to the async reporter
        if (reportMethod == 1) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    boolean anyFailed = false;
                    for (int i = 0; i < list.size(); i++) {
                        String reportUrl = list.get(i);
                        int maxAttempts = san.config.ReportSettings.getMaxAttempts();
                        boolean success = false;
                        int attempt = 0;
                        while (!success && attempt < maxAttempts) {
                            // Same retry loop and delays as reportUrls, but tagged
                            // TrackType.CLICK.
                            success = UrlTracker.trackUrl(reportUrl, readUrl(ClickTracker.this), TrackType.CLICK, attempt, maxAttempts, client.getAdId());
                            attempt++;
                            if (!success) {
                                try {
                                    long delay = i * 2000L;
                                    Thread.sleep(delay + 3000);
                                } catch (Exception unused2) {
                                }
                            }
                        }
                        if (!success) {
                            anyFailed = true;
                        }
                    }
                    if (listener != null) {
                        listener.onComplete(anyFailed);
                    }
                }
            });
            return;
        }
        // No retry loop here: each converted URL goes to AsyncUrlReporter once, with a callback
        // that carries the listener, start time, URL and ad id.
        for (int i2 = 0; i2 < list.size(); i2++) {
            String reportUrl = san.url.UrlUtils.convertUrl(list.get(i2));
            final String adId = client.getAdId();
            final long currentTimeMillis = System.currentTimeMillis();
            san.report.AsyncUrlReporter.getInstance().report(com.brivatix.utils.ContextHolder.getContext(), reportUrl, this.url,
                    new AsyncReportCallback(this, listener, currentTimeMillis, reportUrl, adId));
        }
    }

    /**
     * Static accessors let the anonymous classes read and write the private fields; each one
     * returns the value it read or assigned.
     */
    public static boolean markHandled(ClickTracker tracker) {
        return tracker.handled = true;
    }

    public static String setUrl(ClickTracker tracker, String url) {
        return tracker.url = url;
    }

    public static boolean isHandled(ClickTracker tracker) {
        return tracker.handled;
    }

    public static String readUrl(ClickTracker tracker) {
        return tracker.url;
    }

    public static boolean clearPending(ClickTracker tracker) {
        return tracker.pending = false;
    }
}
