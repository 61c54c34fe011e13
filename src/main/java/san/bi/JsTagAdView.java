/*
 * Shows a full-screen ad whose content comes from the layout info's JS tag, in a wrapped web view.
 * loadPage creates the web view and resolves the tag in a task: a network URL is used as is, and
 * anything else goes through TagContent.resolve. Back on the UI thread it loads the content with a
 * WebLoadListener, which sets the ready flag when the page finishes. createView then places that
 * web view in the shared full-screen layout, so loadPage must have created it first. destroy
 * releases the web view and clears the field, which also makes a pending load callback return
 * without loading.
 */
package san.bi;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.brivatix.R;
import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;
import com.brivatix.mads.view.AdTopView;

public final class JsTagAdView extends BaseFullScreenView {
    private com.brivatix.mads.webview.WebViewWrapper webView;
    private AdTopView adTopView;
    /**
     * Stays false until the page finishes; until then, link loads are left to the web view instead
     * of being treated as clicks.
     */
    private boolean ready = false;

    public static void closeWebView(JsTagAdView BuzzBview) {
        BuzzBview.notifyClose();
    }

    private void notifyClose() {
        BaseFullScreenView.CloseCallback runnable = this.closeCallback;
        if (runnable != null) {
            runnable.onClose();
        }
    }

    @Override
    public final void refreshTopView() {
        adTopView.refresh();
    }

    private void bindTopView(View view) {
        adTopView = (AdTopView) view.findViewById(R.id.ad_top_view);
        adTopView.setAdFormat(this.adFormat);
        adTopView.setOnFinishClickListener(() -> closeWebView(this));
    }

    @Override
    public final void destroy() {
        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public final void updateMessage(String str) {
        adTopView.updateMessage(str);
    }

    @Override
    public final void loadUrl(String str) {
        adTopView.showMessage(str);
    }

    @Override
    public final Point getPageSize(int i) {
        return new Point(720, 1067);
    }

    public static boolean isReady(JsTagAdView bvView) {
        return bvView.ready;
    }

    /**
     * Sets the flag and always returns true.
     */
    public static boolean setReady(JsTagAdView bvView) {
        bvView.ready = true;
        return true;
    }

    /**
     * Marks the ad info as loading before the web view starts; the page-finished or error callback
     * later reports through the given listener.
     */
    public static void loadContent(JsTagAdView bvView, String str, LoadListener callback) {
        bvView.getAdInfo().markLoading();
        if (!bvView.getAdInfo().getLayoutInfo().localContent) {
            san.config.LocalContentConfig.isEnabled();
        }
        bvView.webView.load(str, new WebLoadListener(bvView, callback));
    }

    public final void loadPage(Context context, @NonNull LoadListener callback) {
        final String url = getAdInfo().getLayoutInfo().jsTag;
        // A null or empty tag fails at once with error 1004, and no web view is created.
        if (TextUtils.isEmpty(url)) {
            callback.onError(new com.brivatix.ads.AdError(1004, "No JsTag Data"));
            return;
        }
        // Reset so that a reload does not treat links as clicks before the new page finishes.
        this.ready = false;
        try {
            // The factory flag is true when the layout asks for local content, the global
            // local-content setting is on, or the tag is not an http(s) URL. A non-URL tag
            // therefore yields true even with both settings off.
            this.webView = san.web.WebViewFactory.create(context, getAdInfo().getLayoutInfo().localContent || san.config.LocalContentConfig.isEnabled() || !URLUtil.isNetworkUrl(url));
        } catch (Throwable th) {
            callback.onError(new com.brivatix.ads.AdError(1004, "Create WebView failed : " + th));
            return;
        }
        TaskHelper.getInstance().run(new Task.UICallBackTask() {
            private String content;

            @Override
            public final void execute() {
                if (URLUtil.isNetworkUrl(url)) {
                    content = url;
                } else {
                    content = san.content.TagContent.resolve(url);
                }
            }

            @Override
            public final void callBackOnUIThread() {
                // Skips loading when destroy has cleared the web view in the meantime.
                if (webView == null) {
                    return;
                }
                loadContent(JsTagAdView.this, content, callback);
            }
        });
    }

    public interface LoadListener {
        void onError(com.brivatix.ads.AdError adError);

        void onLoaded();

    }

        @Override
        public final View createView(Context context) {
            if (getAdInfo() == null || getAdInfo().getLayoutInfo() == null) {
                return null;
            }
            View inflate = View.inflate(context, R.layout.san_full_screen_layout, null);
            final FrameLayout foreground = (FrameLayout) inflate.findViewById(R.id.fl_foreground);
            bindTopView(inflate);
            bindView(inflate);
            san.model.LayoutInfo layoutInfo = getAdInfo().getLayoutInfo();
            initContentSize(context, (int) layoutInfo.widthRatio, (int) layoutInfo.heightRatio);
            // -1 is MATCH_PARENT. The width stays that way unless a non-fill display mode has a
            // non-zero widthMode, which uses the computed view width.
            int width = -1;
            RelativeLayout.LayoutParams layoutParams;
            if (layoutInfo.displayMode == 1) {
                layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            } else {
                // -2 is WRAP_CONTENT, so outside display mode 1 the frame's height follows the web
                // view inside it.
                layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            }
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            foreground.setLayoutParams(layoutParams);
            san.model.LayoutInfo layoutInfo2 = getAdInfo().getLayoutInfo();
            int height;
            if (layoutInfo2.displayMode == 1) {
                height = -1;
            } else {
                // Outside display mode 1 the height is always the computed view height, while the
                // width changes only when widthMode is non-zero.
                if (layoutInfo2.widthMode != 0) {
                    width = getViewSize().x;
                }
                height = getViewSize().y;
            }
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
            // A view can have only one parent, so the web view is detached first; removeAllViews
            // also clears any other children of that old parent.
            if (this.webView.getView().getParent() != null) {
                ((ViewGroup) this.webView.getView().getParent()).removeAllViews();
            }
            // Index 0 keeps the web view beneath the frame's other children.
            foreground.addView(this.webView.getView(), 0, layoutParams2);
            return inflate;
        }
}
