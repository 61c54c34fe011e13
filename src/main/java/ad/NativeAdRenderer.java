/*
 * Shows one native ad at a time in a reusable ATNativeAdView placed in a caller's container. Each
 * call destroys the previously shown ad, then either lets an express ad render itself or inflates
 * the given layout, fills it through NativeAdBinder and renders it, and finally calls prepare with
 * the collected view info. The padding fields are applied to the ad view at the end of each call,
 * so they must be set beforehand to take effect.
 */
package ad;

import app.AppContextHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;

import util2.Logger;

public final class NativeAdRenderer {
    public FrameLayout container;
    public NativeAd nativeAd;
    public ATNativeAdView adView;
    // 添加内边距的字段
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    /**
     * @param layoutResId 对应的item样式
     */
    public final void showNativeAd(NativeAd nativeAd, FrameLayout container, int layoutResId, ViewGroup.LayoutParams layoutParams) {
        // layoutParams is read here before any check, so it must be non-null even when nativeAd is
        // null.
        Logger.d("AdRender", "showNativeAd====adUnitId:" + layoutResId + "=============mBaseNativeAd======" + layoutParams.width + "====" + layoutParams.height);
        this.container = container;
        if (nativeAd == null) {
            return;
        }
        // The ad view is created once, with the application context, and reused by later calls.
        if (adView == null) {
            adView = new ATNativeAdView(AppContextHolder.appContext);
        }

        if (adView != null) {
            adView.removeAllViews();
            // Added only while unattached, so a different container passed to a later call does
            // not receive the existing view.
            if (adView.getParent() == null) {
                this.container.addView(adView, layoutParams);
            }
        }
        // clean previous nativead
        if (this.nativeAd != null) {
            this.nativeAd.destory();
        }

        this.nativeAd = nativeAd;

        nativeAd.setDislikeCallbackListener(new DislikeCallback());

        HashMap adMap = AppContextHolder.adMap;
        new ArrayList<>();

        adView.setVisibility(View.VISIBLE);

        ATNativePrepareExInfo nativePrepareExInfo = null;
        try {
            nativePrepareExInfo = new ATNativePrepareExInfo();
            if (nativeAd.isNativeExpress()) {
                nativeAd.renderAdContainer(adView, null);
            } else {
                View view = LayoutInflater.from(this.container.getContext()).inflate(layoutResId, null);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }

                // The hot icon is shown only for three fixed placement ids; any other placement
                // gets a plain title.
                boolean showHotTag = false;
                // 这些广告位在标题前显示热门图标
                showHotTag = nativeAd.getAdInfo().getTopOnPlacementId().equals("b64afce852d0e0") ||
                        nativeAd.getAdInfo().getTopOnPlacementId().equals("b64b120cbc2efc") ||
                        nativeAd.getAdInfo().getTopOnPlacementId().equals("b64b120deebe77");
                NativeAdBinder.fillAdViews(this.container.getContext(), nativeAd.getAdMaterial(), view, nativePrepareExInfo, showHotTag);
                nativeAd.renderAdContainer(adView, view);
            }
        } catch (Exception e) {
            Logger.d("AdRender", "showNativeAd render failed: " + android.util.Log.getStackTraceString(e));
        }
        // Runs even after a caught and logged exception, with nativePrepareExInfo possibly only partly
        // filled.
        nativeAd.prepare(adView, nativePrepareExInfo);

        // 设置AdView的内边距
        adView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
