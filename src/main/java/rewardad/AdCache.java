/*
 * Shared holder of reward video entries, each pairing a placement id with its AnyThink ad, a
 * show-on-load flag and a JS target. EntryListener is the AnyThink callback for a single entry.
 * When the ad loads, it shows the ad once if the entry is flagged and an activity is known. On
 * reward, it calls the page's videoPlayFinish script when the target is a RewardJsHolder. The
 * remaining callbacks do nothing.
 */
package rewardad;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.telvolor.dailynews.business.reward.RewardJsHolder;
import com.telvolor.dailynews.business.reward.RewardToJs;

import java.util.ArrayList;

/**
 * The rewarded videos the reward page asked for, one entry per placement, kept between the page's
 * calls. An entry marked showOnLoad is shown as soon as it has loaded, and its page hears of the
 * reward.
 */
public final class AdCache {

    /**
     * Public static with no initializer, so it stays null until some caller assigns it.
     */
    public static AdCache instance;

    public Activity activity;

    public final ArrayList<Entry> entries = new ArrayList<>();

    public static final class Entry {
        public final String adId;
        public boolean showOnLoad;
        public ATRewardVideoAd ad;
        public RewardToJs.JsWebTarget listener;

        public Entry(String adId, boolean showOnLoad, ATRewardVideoAd ad, RewardToJs.JsWebTarget listener) {
            this.adId = adId;
            this.showOnLoad = showOnLoad;
            this.ad = ad;
            this.listener = listener;
        }
    }

    /** The AnyThink callbacks of one entry's ad. */
    public static final class EntryListener implements ATRewardVideoListener {
        public final Entry entry;
        public final Activity activity;

        public EntryListener(Entry entry, Activity activity) {
            this.entry = entry;
            this.activity = activity;
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            // With a null activity nothing is shown, and the flag stays set.
            if (entry.showOnLoad && activity != null) {
                // Cleared before show, so a second load callback for the same entry does not show
                // the ad again.
                entry.showOnLoad = false;
                entry.ad.show(activity);
            }
        }

        @Override
        public void onReward(ATAdInfo adInfo) {
            // Targets of other types get no reward notice from this listener.
            if (entry.listener instanceof RewardJsHolder) {
                ((RewardJsHolder) entry.listener).js.evaluateJs("javascript:videoPlayFinish()");
            }
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
        }
    }
}
