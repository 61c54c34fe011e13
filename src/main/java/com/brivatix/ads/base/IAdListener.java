/*
 * Groups the callback types used around ads: an inner load listener that delivers AdWrapper, a
 * public load listener that delivers SANAd, action and video lifecycle callbacks, and an enum
 * naming ad actions. The two-argument overloads of AdLoadInnerListener drop the AdInfo and forward
 * to the single-argument abstract methods. Subclasses therefore only need to implement those two
 * methods unless they want the info.
 */
package com.brivatix.ads.base;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdInfo;
import com.brivatix.ads.core.SANAd;

import java.util.Map;

public class IAdListener {

    public static abstract class AdLoadInnerListener {

        public abstract void onAdLoadError(AdError error);
        public abstract void onAdLoaded(AdWrapper ad);

        public void onAdLoadError(AdInfo adInfo, AdError error) {
            onAdLoadError(error);
        }

        public void onAdLoaded(AdInfo adInfo, AdWrapper ad) {
            onAdLoaded(ad);
        }
    }

    public interface AdLoadListener {
        void onAdLoadError(AdError error);

        void onAdLoaded(SANAd ad);
    }

    public interface AdActionListener {
        void onAdImpression();
        void onAdImpressionError(AdError error);
        void onAdClicked();
        void onAdCompleted();
        void onAdClosed(boolean completed);
    }

    /**
     * Every method is an empty default, so subclasses override only the events they care about.
     * The two extra overloads also pass the IMultiNativeAd involved.
     */
    public static class MultiAdActionWrapper implements AdActionListener {
        @Override
        public void onAdClicked() {
        }
        @Override
        public void onAdImpressionError(AdError error) {
        }

        @Override
        public void onAdImpression() {
        }

        @Override
        public void onAdCompleted() {
        }

        @Override
        public void onAdClosed(boolean completed) {
        }

        public void onAdClicked(IMultiNativeAd adReal) {
        }

        public void onAdImpression(IMultiNativeAd adReal) {
        }
    }

    public interface VideoLifecycleCallbacks {
        void onVideoStart();
        void onVideoPlay();
        void onVideoEnd();
        void onVideoPause();
        void onVideoMute(boolean mute);
    }

    public enum AdAction {

        AD_ACTION_IMPRESSION_ERROR("impression_error"),
        AD_ACTION_IMPRESSION("impression"),
        AD_ACTION_CLICKED("clicked"),
        AD_ACTION_COMPLETE("complete"),
        AD_ACTION_CLOSED("closed");

        /**
         * getActionName returns this text. Example: AD_ACTION_CLICKED gives "clicked".
         */
        private final String mActionName;

        AdAction(String actionName) {
            this.mActionName = actionName;
        }

        AdAction(String actionName, Map<String, Object> extras) {
            this.mActionName = actionName;
            this.mExtras = extras;
        }

        private Map<String, Object> mExtras;

        public final String getActionName() {
            return mActionName;
        }

        public final Map<String, Object> getExtraParams() {
            return mExtras;
        }
    }
}
