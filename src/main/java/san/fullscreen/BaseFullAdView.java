/*
 * Holds the shared state for a full-screen ad view: the ad data, the event handler, one action
 * trigger chosen by ad type, the computed ad size, and the close and action callbacks. setAdData
 * must run before the trigger methods or onTouch do anything. It creates either a WebActionTrigger
 * for web-action ads or an ActionTrigger bound to the main looper. Subclasses build the view and
 * supply calcAdSize, which setAdSizeByWidth turns into an aspect ratio stretched to the display
 * width.
 */
package san.fullscreen;

import android.content.Context;
import android.graphics.Point;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.brivatix.R;
import com.brivatix.ads.AdFormat;
import com.brivatix.utils.ConfigUtils;
import com.brivatix.utils.ContextHolder;

import org.json.JSONObject;

import san.entity.AdData;
import san.log.Logger;
import san.screen.ScreenUtils;
import san.support.AdDataHelper;
import san.trigger.ActionTrigger;
import san.trigger.WebActionTrigger;

/**
 * 广告展示基类
 */
public abstract class BaseFullAdView {

    private AdData adData;
    private ItemEventHandler helper;
    private ActionTrigger actionTrigger;
    private WebActionTrigger webActionTrigger;

    protected AdFormat adFormat;

    private Point adSize;

    protected OnCloseListener closeListener;
    protected ActionCallback actionCallback;

    /**
     * Null means unset, and getDefaultMute then falls back to the config.
     */
    protected Boolean defaultMute;

    public static AdData getAdDataOf(BaseFullAdView view) {
        return view.adData;
    }

    /**
     * Forwards the point to whichever triggers exist, so the later action call can use it; before
     * setAdData it does nothing.
     */
    public final void onTouch(int x, int y) {
        if (webActionTrigger != null) {
            webActionTrigger.recordTouchPoint(x, y);
        }
        if (actionTrigger != null) {
            actionTrigger.recordTouchPoint(x, y);
        }
    }

    @Nullable
    public final ItemEventHandler getHelper() {
        return helper;
    }

    public abstract void show();

    public abstract View createView(Context context);

    public abstract void loadUrl(String url);

    /**
     * Returns (0,0) with an error log until setAdSizeByWidth or setAdSizeFit has run, so callers
     * sizing layouts must call one of those first.
     */
    public final Point getAdSize() {
        if (adSize != null) {
            return adSize;
        }
        Logger.error("Mads.Full.Base", "Point adSize not initialization");
        return new Point();
    }

    public final void setCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public final AdData getAdData() {
        return adData;
    }

    public final Boolean getDefaultMute() {
        Boolean mute = defaultMute;
        if (mute != null) {
            return mute;
        }

        // The config result is not stored in defaultMute, so each call parses mads_config again; a
        // missing, empty or unparsable config, or a missing key, gives false.
        mute = false;
        try {
            String config = ConfigUtils.getConfig(ContextHolder.getContext(), "mads_config");// adConfig
            if(!TextUtils.isEmpty(config)) {
                mute = new JSONObject(config).optBoolean("splash_default_mute", false);
            }
        } catch (Exception e) {
        }
        return mute;
    }

    public final boolean isVideo() {
        return AdDataHelper.isVideo(adData);
    }

    /**
     * Only the ratio from calcAdSize matters, because the width is replaced by the display width.
     * For 660x346 on a 1080-pixel display the ratio is about 0.524, giving 1080x566.
     */
    public final void setAdSizeByWidth(Context context, int width) {
        Point size = calcAdSize(width);

        float rate = (float) size.y / size.x;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int realWidth = windowManager.getDefaultDisplay().getWidth();
        adSize = new Point(realWidth, (int) (realWidth * rate));
    }

    /**
     * Scales the ad by the smaller of the two factors so it fits the window without distortion.
     * For a 1080x1920 window and a 1200x628 ad, the factors are 0.9 and about 3.06, so the first
     * branch gives 1080x565; the min calls keep rounding inside the window.
     */
    public final void setAdSizeFit(Context context, int adWidth, int adHeight) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int winWidth = windowManager.getDefaultDisplay().getWidth();
        int winHeight = windowManager.getDefaultDisplay().getHeight();
        float rate = (float) winWidth / adWidth;
        float rateH = (float) winHeight / adHeight;
        if (rate < rateH) {
            int height = (int) (adHeight * rate);
            height = Math.min(height, winHeight);
            adSize = new Point(winWidth, height);
        } else {
            int width = (int) (adWidth * rateH);
            width = Math.min(width, winWidth);
            adSize = new Point(width, winHeight);
        }
    }

    /**
     * Acts only for non-web ads, since only they get an actionTrigger; otherwise it logs an
     * exception.
     */
    public final void triggerCardClick(Context context) {
        if (actionTrigger != null) {
            actionTrigger.performAction(context.getApplicationContext(), null, "cardnonbutton");
        } else {
            Logger.error("Mads.Full.Base", new Exception("ActionTrigger is NUll!!!"));

        }
    }

    public final void setActionCallback(ActionCallback callback) {
        this.actionCallback = callback;
    }

    /**
     * Does nothing, without logging, when no ActionTrigger exists.
     */
    public final void triggerAction(Context context, String from, int actionButtonState) {
        if (actionTrigger != null) {
            actionTrigger.performAction(context.getApplicationContext(), from, actionButtonState);
        }
    }

    public final void triggerWebAction(Context context, String from) {
        if (webActionTrigger != null) {
            webActionTrigger.performAction(context.getApplicationContext(), from);
        } else {
            Logger.error("Mads.Full.Base", new Exception("WebActionTrigger is NUll!!!"));

        }
    }

    public abstract void loadWebUrl(String url);

    /**
     * isWebAction decides which single trigger this call creates.
     */
    public final void setAdData(AdData adData, final ItemEventHandler itemEventHandler) {
        this.adData = adData;
        this.helper = itemEventHandler;
        if (AdDataHelper.isWebAction(adData)) {
            webActionTrigger = new WebActionTrigger(adData);
        } else {
            actionTrigger = new ActionTrigger(adData, new TriggerHandler(this, Looper.getMainLooper()));
        }
    }

    public boolean hasCustomLayout() {
        return false;
    }

    /**
     * 将顶部占位视图的高度设为状态栏的高度
     */
    public static void fixTopMargin(View root) {
        // Layouts without a top_margin view are left unchanged.
        View topMargin = root.findViewById(R.id.top_margin);
        if (topMargin != null) {
            int topMarginHeight = ScreenUtils.getStatusBarHeight(root.getContext());
            ViewGroup.LayoutParams params = topMargin.getLayoutParams();
            params.height = topMarginHeight;
            topMargin.setLayoutParams(params);
        }
    }

    public abstract void release();

    /**
     * Like triggerCardClick, but the caller chooses the category string passed to the trigger.
     */
    public final void triggerCardAction(Context context, String gaCategory) {
        if (actionTrigger != null) {
            actionTrigger.performAction(context.getApplicationContext(), null, gaCategory);
        } else {

            Logger.error("Mads.Full.Base", new Exception("ActionTrigger is NUll!!!"));
        }
    }

    public final void setAdFormat(AdFormat adFormat) {
        this.adFormat = adFormat;
    }

    public abstract Point calcAdSize(int adWidth);

    public final void setDefaultMute(Boolean mute) {
        this.defaultMute = mute;
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface ActionCallback {
        void onAction();
    }
}
