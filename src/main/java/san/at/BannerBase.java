/*
 * Base class for banner renderers that binds an ad to a listener and routes click handling. bindAd
 * must run before any trigger or tracking call. It stores the ad and keeps the listener weakly. It
 * then creates either a web trigger for web ads or an action trigger whose messages go to a
 * main-thread BannerHandler. Subclasses implement render and call bindAd from it.
 */
package san.at;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.brivatix.ads.AdSize;
import com.brivatix.mads.banner.BannerContainer;
import com.brivatix.mads.banner.BannerListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import san.log.Logger;
import san.ax.ActionTrigger;
import san.ax.WebActionTrigger;
import san.bp.AdData;
import san.k.AdHelper;

public abstract class BannerBase {
    private WebActionTrigger webTrigger;
    private ActionTrigger actionTrigger;
    /**
     * Held weakly so the banner does not keep the listener alive; getListener yields null before
     * bindAd or once the listener is collected.
     */
    private WeakReference<BannerListener> listenerRef;
    private AdData adData;
    protected boolean closeButtonEnabled = false;

    /**
     * Static accessor so BannerHandler can reach the bound ad; it returns null before bindAd has
     * run.
     */
    public static AdData getAdData(BannerBase banner) {
        return banner.adData;
    }

    public void release() {
    }

    public final void triggerWeb(Context context, String str) {
        if (webTrigger != null) {
            webTrigger.trigger(context, str);
        } else {
            Logger.log("Mads.Banner.Base", new Exception("WebActionTrigger is Null!!!"));
        }
    }

    @Nullable
    public final BannerListener getListener() {
        Reference reference = listenerRef;
        if (reference == null) {
            return null;
        } else {
            return (BannerListener)reference.get();
        }
    }

    /**
     * Unlike triggerWeb and trackClick, this skips silently and logs nothing when the trigger is
     * missing.
     */
    public final void triggerAction(Context context, String str, int i) {
        if (actionTrigger != null) {
            actionTrigger.trigger(context, str, i);
        }
    }

    /**
     * Reports a tap on the image area with no URL and the fixed label cardnonbutton.
     */
    public final void trackClick(Context context) {
        if (actionTrigger != null) {
            actionTrigger.trigger(context, null, "cardnonbutton");
        } else {
            Logger.log("Mads.Banner.Base", new Exception("ActionTrigger is Null!!!"));
        }
    }

    public final void setCloseButtonEnabled(boolean z) {
        closeButtonEnabled = z;
    }

    public abstract void render(Context context, AdSize adSize, BannerContainer bannerContainer, AdData adData, BannerListener bannerListener);

    /**
     * Only one trigger is created per call. A web ad gets a WebActionTrigger and leaves
     * actionTrigger unset, so trackClick would then just log an error.
     */
    public final void bindAd(AdData adData, BannerListener bannerListener) {
        this.adData = adData;
        listenerRef = new WeakReference<>(bannerListener);
        if (AdHelper.isWebAd(adData)) {
            webTrigger = new WebActionTrigger(adData);
            return;
        }
        actionTrigger = new ActionTrigger(adData, new BannerHandler(this, Looper.getMainLooper()));
    }
}
