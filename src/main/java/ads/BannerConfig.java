package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;

import java.util.Map;

import listener.BannerAdListener;

/**
 * One banner slot: where its view goes and who hears its events.
 */
public final class BannerConfig {
    public String placementId;
    public Activity activity;
    public ViewGroup container;
    public ViewGroup.LayoutParams layoutParams;
    public Map<String, Object> localExtra;
    public BannerAdListener callback;
    public ATBannerView bannerView;
}
