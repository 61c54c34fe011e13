/*
 * Holds the activity, container, SDK ad, callback, unit id and extras for one splash placement;
 * SplashAdListener reads all of them as events arrive.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.anythink.splashad.api.ATSplashAd;

import java.util.HashMap;
import java.util.Map;

import listener.SpNativeAdListener;

public final class SplashAdRequest {
    public Activity activity;
    public String adUnitId;
    public SpNativeAdListener callback;
    public FrameLayout container;
    public ATSplashAd splashAd;
    public Map<String, Object> extras = new HashMap<>();
}
