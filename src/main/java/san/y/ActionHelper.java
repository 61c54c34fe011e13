/*
 * Maps a network name and an ad format to the fully qualified name of a loader class, returned as
 * a string. The static initializer fills one shared map when the class loads. Each entry's key
 * comes from a_2.d given the format and a fresh StringBuilder holding the network name.
 * getAdClassName rebuilds a key from the caller's network name and reads the map, after an
 * optional allow list, set by setAllowedList and switched on by AdConfig, has had a chance to veto
 * the call. No public method writes to the map, so its contents stay fixed once class
 * initialization ends.
 */
package san.y;

import android.support.v4.media.b_2;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.mbridge.msdk.dycreator.baseview.a_2;
import com.brivatix.ads.AdFormat;
import com.brivatix.mads.banner.MadsBannerAd;
import com.brivatix.mads.interstitial.MadsInterstitialAd;
import com.brivatix.mads.multi.MadsMultiNativeAd;
import com.brivatix.mads.nativead.MadsNativeAd;
import com.brivatix.mads.rewarded.MadsRewardedAd;
import com.brivatix.mads.splash.MadsSplashAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import san.config.AdConfig;

/**
 * All members are static; the class keeps no per-instance state.
 */
public final class ActionHelper {
    // Keys are stored lower-case so lookups ignore case.
    private static final Map<String, String> adClassNames = new HashMap<String, String>() {
        @Override
        @Nullable
        public final String put(String key, String value) {
            // A null key throws NullPointerException here before reaching the map. A repeated key
            // replaces the earlier class name and returns the old one, as HashMap.put does.
            return super.put(key.toLowerCase(Locale.US), value);
        }
    };
    /**
     * Starts empty, which getAdClassName treats as no restriction. setAllowedList replaces it
     * wholesale rather than merging into it.
     */
    private static List<String> allowedNetworks = new ArrayList();

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * change filtering too. An empty list lifts the restriction. A null list makes getAdClassName
     * throw NullPointerException whenever AdConfig enables the allow list, because isEmpty is
     * called on it.
     */
    public static void setAllowedList(List<String> list) {
        allowedNetworks = list;
    }

    /**
     * Returns the stored class name, or null when the allow list blocks the network or no entry
     * matches. The caller's name passes through b_2.o before a_2.d, while the static initializer
     * passes a StringBuilder directly, so a lookup hits only when both routes give the same key
     * after lower-casing. Example: with filtering enabled and the list ["AdMob"], a call with
     * "Pangle" returns null at the check below, while "AdMob" goes on to the map.
     */
    public static String getAdClassName(String sdkName, AdFormat adFormat) {
        // When filtering is on, networks outside a non-empty allow list get no loader class.
        if (AdConfig.isAllowListEnabled() && !allowedNetworks.isEmpty() && !allowedNetworks.contains(sdkName)) {
            // Reached only when all three conditions hold. contains compares with equals, so
            // "admob" does not match a list entry "AdMob", unlike the map lookup below, which
            // ignores case.
            return null;
        }
        // Lower-casing here mirrors the put override. A network and format pair with no registered
        // entry makes HashMap.get return null; for example, no NATIVE entry is registered for the
        // "Fyber" builder.
        return adClassNames.get(a_2.d(adFormat, b_2.o(sdkName)).toLowerCase(Locale.US));
    }

    /**
     * Stores an entry only when both strings are non-empty, so a null or "" key or class name is
     * skipped rather than stored.
     */
    private static void putIfNotEmpty(String key, String className) {
        // TextUtils.isEmpty treats null and "" alike, so neither argument needs a separate null
        // check.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(className)) {
            adClassNames.put(key, className);
        }
    }

    static {
        // Six formats are registered for the "Mads" builder, then, for each other network name,
        // the formats it supports. Each key call gets its own new StringBuilder, so no builder is
        // shared between two keys. Statement order matters only if two calls yield the same key,
        // since the later put then wins.
        StringBuilder madsBanner = new StringBuilder("Mads");
        AdFormat bannerFormat = AdFormat.BANNER;
        // The Mads values come from Class.getName on class literals, so those classes must be
        // resolvable when this initializer runs, or class initialization fails.
        adClassNames.put(a_2.d(bannerFormat, madsBanner), MadsBannerAd.class.getName());
        StringBuilder madsInterstitial = new StringBuilder("Mads");
        AdFormat interstitialFormat = AdFormat.INTERSTITIAL;
        adClassNames.put(a_2.d(interstitialFormat, madsInterstitial), MadsInterstitialAd.class.getName());
        StringBuilder madsRewarded = new StringBuilder("Mads");
        AdFormat rewardedFormat = AdFormat.REWARDED_AD;
        adClassNames.put(a_2.d(rewardedFormat, madsRewarded), MadsRewardedAd.class.getName());
        StringBuilder madsNative = new StringBuilder("Mads");
        AdFormat nativeFormat = AdFormat.NATIVE;
        adClassNames.put(a_2.d(nativeFormat, madsNative), MadsNativeAd.class.getName());
        StringBuilder madsSplash = new StringBuilder("Mads");
        AdFormat splashFormat = AdFormat.SPLASH;
        adClassNames.put(a_2.d(splashFormat, madsSplash), MadsSplashAd.class.getName());
        StringBuilder madsMultiNative = new StringBuilder("Mads");
        // MULTI_NATIVE is registered only for the "Mads" builder; no other network name here gets
        // an entry with that format.
        adClassNames.put(a_2.d(AdFormat.MULTI_NATIVE, madsMultiNative), MadsMultiNativeAd.class.getName());
        // From here on the values are string literals, so loading this class never requires the
        // named loader classes to exist. Nothing here checks that the names resolve.
        String adMobBanner = a_2.d(bannerFormat, new StringBuilder("AdMob"));
        // The second isEmpty test is on a non-empty literal, so the put runs whenever the built
        // key is non-empty. An empty key is skipped rather than stored.
        if (!(TextUtils.isEmpty(adMobBanner) || TextUtils.isEmpty("com.brivatix.mediation.loader.AdMobBannerAd"))) {
            adClassNames.put(adMobBanner, "com.brivatix.mediation.loader.AdMobBannerAd");
        }
        String adMobNative = a_2.d(nativeFormat, new StringBuilder("AdMob"));
        if (!(TextUtils.isEmpty(adMobNative) || TextUtils.isEmpty("com.brivatix.mediation.loader.AdMobNativeAd"))) {
            adClassNames.put(adMobNative, "com.brivatix.mediation.loader.AdMobNativeAd");
        }
        String adMobInterstitial = a_2.d(interstitialFormat, new StringBuilder("AdMob"));
        if (!(TextUtils.isEmpty(adMobInterstitial) || TextUtils.isEmpty("com.brivatix.mediation.loader.AdMobInterstitialAd"))) {
            adClassNames.put(adMobInterstitial, "com.brivatix.mediation.loader.AdMobInterstitialAd");
        }
        String adMobRewarded = a_2.d(rewardedFormat, new StringBuilder("AdMob"));
        if (!(TextUtils.isEmpty(adMobRewarded) || TextUtils.isEmpty("com.brivatix.mediation.loader.AdMobRewardedAd"))) {
            adClassNames.put(adMobRewarded, "com.brivatix.mediation.loader.AdMobRewardedAd");
        }
        // REWARDED_INTERSTITIAL appears only for the "AdMob" builder, which gives AdMob six
        // formats, the same count as Mads.
        String adMobRewardedInterstitial = a_2.d(AdFormat.REWARDED_INTERSTITIAL, new StringBuilder("AdMob"));
        if (!(TextUtils.isEmpty(adMobRewardedInterstitial) || TextUtils.isEmpty("com.brivatix.mediation.loader.AdMobRewardedInterstitialAd"))) {
            adClassNames.put(adMobRewardedInterstitial, "com.brivatix.mediation.loader.AdMobRewardedInterstitialAd");
        }
        String adMobSplash = a_2.d(splashFormat, new StringBuilder("AdMob"));
        if (!(TextUtils.isEmpty(adMobSplash) || TextUtils.isEmpty("com.brivatix.mediation.loader.AdMobSplashAd"))) {
            adClassNames.put(adMobSplash, "com.brivatix.mediation.loader.AdMobSplashAd");
        }
        // The key is built from "MobVista" while the values name Mintegral loaders. The name a
        // caller passes must lead, through b_2.o and a_2.d, to the same key that this builder
        // produces.
        String mintegralBanner = a_2.d(bannerFormat, new StringBuilder("MobVista"));
        if (!(TextUtils.isEmpty(mintegralBanner) || TextUtils.isEmpty("com.brivatix.mediation.loader.MintegralBannerAd"))) {
            adClassNames.put(mintegralBanner, "com.brivatix.mediation.loader.MintegralBannerAd");
        }
        String mintegralNative = a_2.d(nativeFormat, new StringBuilder("MobVista"));
        if (!(TextUtils.isEmpty(mintegralNative) || TextUtils.isEmpty("com.brivatix.mediation.loader.MintegralNativeAd"))) {
            adClassNames.put(mintegralNative, "com.brivatix.mediation.loader.MintegralNativeAd");
        }
        String mintegralInterstitial = a_2.d(interstitialFormat, new StringBuilder("MobVista"));
        if (!(TextUtils.isEmpty(mintegralInterstitial) || TextUtils.isEmpty("com.brivatix.mediation.loader.MintegralInterstitialVideoAd"))) {
            // The interstitial value here is a video interstitial loader, unlike the plain
            // InterstitialAd names the other networks use.
            adClassNames.put(mintegralInterstitial, "com.brivatix.mediation.loader.MintegralInterstitialVideoAd");
        }
        String mintegralRewarded = a_2.d(rewardedFormat, new StringBuilder("MobVista"));
        if (!(TextUtils.isEmpty(mintegralRewarded) || TextUtils.isEmpty("com.brivatix.mediation.loader.MintegralRewardedAd"))) {
            adClassNames.put(mintegralRewarded, "com.brivatix.mediation.loader.MintegralRewardedAd");
        }
        // "MoPub", like "MobVista", "Facebook" and "PubNative", registers exactly banner, native,
        // interstitial and rewarded.
        String moPubBanner = a_2.d(bannerFormat, new StringBuilder("MoPub"));
        if (!(TextUtils.isEmpty(moPubBanner) || TextUtils.isEmpty("com.brivatix.mediation.loader.MoPubBannerAd"))) {
            adClassNames.put(moPubBanner, "com.brivatix.mediation.loader.MoPubBannerAd");
        }
        String moPubNative = a_2.d(nativeFormat, new StringBuilder("MoPub"));
        if (!(TextUtils.isEmpty(moPubNative) || TextUtils.isEmpty("com.brivatix.mediation.loader.MoPubNativeAd"))) {
            adClassNames.put(moPubNative, "com.brivatix.mediation.loader.MoPubNativeAd");
        }
        String moPubInterstitial = a_2.d(interstitialFormat, new StringBuilder("MoPub"));
        if (!(TextUtils.isEmpty(moPubInterstitial) || TextUtils.isEmpty("com.brivatix.mediation.loader.MoPubInterstitialAd"))) {
            adClassNames.put(moPubInterstitial, "com.brivatix.mediation.loader.MoPubInterstitialAd");
        }
        String moPubRewarded = a_2.d(rewardedFormat, new StringBuilder("MoPub"));
        if (!(TextUtils.isEmpty(moPubRewarded) || TextUtils.isEmpty("com.brivatix.mediation.loader.MoPubRewardedAd"))) {
            adClassNames.put(moPubRewarded, "com.brivatix.mediation.loader.MoPubRewardedAd");
        }
        String facebookBanner = a_2.d(bannerFormat, new StringBuilder("Facebook"));
        if (!(TextUtils.isEmpty(facebookBanner) || TextUtils.isEmpty("com.brivatix.mediation.loader.FacebookBannerAd"))) {
            adClassNames.put(facebookBanner, "com.brivatix.mediation.loader.FacebookBannerAd");
        }
        String facebookNative = a_2.d(nativeFormat, new StringBuilder("Facebook"));
        if (!(TextUtils.isEmpty(facebookNative) || TextUtils.isEmpty("com.brivatix.mediation.loader.FacebookNativeAd"))) {
            adClassNames.put(facebookNative, "com.brivatix.mediation.loader.FacebookNativeAd");
        }
        String facebookInterstitial = a_2.d(interstitialFormat, new StringBuilder("Facebook"));
        if (!(TextUtils.isEmpty(facebookInterstitial) || TextUtils.isEmpty("com.brivatix.mediation.loader.FacebookInterstitialAd"))) {
            adClassNames.put(facebookInterstitial, "com.brivatix.mediation.loader.FacebookInterstitialAd");
        }
        String facebookRewarded = a_2.d(rewardedFormat, new StringBuilder("Facebook"));
        if (!(TextUtils.isEmpty(facebookRewarded) || TextUtils.isEmpty("com.brivatix.mediation.loader.FacebookRewardedAd"))) {
            adClassNames.put(facebookRewarded, "com.brivatix.mediation.loader.FacebookRewardedAd");
        }
        // "AdColony", "AppLovin", "Fyber", "IronSource", "UnityAds" and "Vungle" register only
        // banner, interstitial and rewarded. A native or splash lookup for them finds no entry of
        // their own.
        String adColonyBanner = a_2.d(bannerFormat, new StringBuilder("AdColony"));
        if (!(TextUtils.isEmpty(adColonyBanner) || TextUtils.isEmpty("com.brivatix.mediation.loader.AdColonyBannerAd"))) {
            adClassNames.put(adColonyBanner, "com.brivatix.mediation.loader.AdColonyBannerAd");
        }
        String adColonyInterstitial = a_2.d(interstitialFormat, new StringBuilder("AdColony"));
        if (!(TextUtils.isEmpty(adColonyInterstitial) || TextUtils.isEmpty("com.brivatix.mediation.loader.AdColonyInterstitialAd"))) {
            adClassNames.put(adColonyInterstitial, "com.brivatix.mediation.loader.AdColonyInterstitialAd");
        }
        String adColonyRewarded = a_2.d(rewardedFormat, new StringBuilder("AdColony"));
        if (!(TextUtils.isEmpty(adColonyRewarded) || TextUtils.isEmpty("com.brivatix.mediation.loader.AdColonyRewardedAd"))) {
            adClassNames.put(adColonyRewarded, "com.brivatix.mediation.loader.AdColonyRewardedAd");
        }
        String appLovinBanner = a_2.d(bannerFormat, new StringBuilder("AppLovin"));
        if (!(TextUtils.isEmpty(appLovinBanner) || TextUtils.isEmpty("com.brivatix.mediation.loader.AppLovinBannerAd"))) {
            adClassNames.put(appLovinBanner, "com.brivatix.mediation.loader.AppLovinBannerAd");
        }
        String appLovinInterstitial = a_2.d(interstitialFormat, new StringBuilder("AppLovin"));
        if (!(TextUtils.isEmpty(appLovinInterstitial) || TextUtils.isEmpty("com.brivatix.mediation.loader.AppLovinInterstitialAd"))) {
            adClassNames.put(appLovinInterstitial, "com.brivatix.mediation.loader.AppLovinInterstitialAd");
        }
        String appLovinRewarded = a_2.d(rewardedFormat, new StringBuilder("AppLovin"));
        if (!(TextUtils.isEmpty(appLovinRewarded) || TextUtils.isEmpty("com.brivatix.mediation.loader.AppLovinRewardedAd"))) {
            adClassNames.put(appLovinRewarded, "com.brivatix.mediation.loader.AppLovinRewardedAd");
        }
        String fyberBanner = a_2.d(bannerFormat, new StringBuilder("Fyber"));
        if (!(TextUtils.isEmpty(fyberBanner) || TextUtils.isEmpty("com.brivatix.mediation.loader.FyberBannerAd"))) {
            adClassNames.put(fyberBanner, "com.brivatix.mediation.loader.FyberBannerAd");
        }
        String fyberInterstitial = a_2.d(interstitialFormat, new StringBuilder("Fyber"));
        if (!(TextUtils.isEmpty(fyberInterstitial) || TextUtils.isEmpty("com.brivatix.mediation.loader.FyberInterstitialAd"))) {
            adClassNames.put(fyberInterstitial, "com.brivatix.mediation.loader.FyberInterstitialAd");
        }
        String fyberRewarded = a_2.d(rewardedFormat, new StringBuilder("Fyber"));
        if (!(TextUtils.isEmpty(fyberRewarded) || TextUtils.isEmpty("com.brivatix.mediation.loader.FyberRewardedAd"))) {
            adClassNames.put(fyberRewarded, "com.brivatix.mediation.loader.FyberRewardedAd");
        }
        String ironSourceBanner = a_2.d(bannerFormat, new StringBuilder("IronSource"));
        if (!(TextUtils.isEmpty(ironSourceBanner) || TextUtils.isEmpty("com.brivatix.mediation.loader.IronSourceBannerAd"))) {
            adClassNames.put(ironSourceBanner, "com.brivatix.mediation.loader.IronSourceBannerAd");
        }
        String ironSourceInterstitial = a_2.d(interstitialFormat, new StringBuilder("IronSource"));
        if (!(TextUtils.isEmpty(ironSourceInterstitial) || TextUtils.isEmpty("com.brivatix.mediation.loader.IronSourceInterstitialAd"))) {
            adClassNames.put(ironSourceInterstitial, "com.brivatix.mediation.loader.IronSourceInterstitialAd");
        }
        String ironSourceRewarded = a_2.d(rewardedFormat, new StringBuilder("IronSource"));
        if (!(TextUtils.isEmpty(ironSourceRewarded) || TextUtils.isEmpty("com.brivatix.mediation.loader.IronSourceRewardedAd"))) {
            adClassNames.put(ironSourceRewarded, "com.brivatix.mediation.loader.IronSourceRewardedAd");
        }
        // "Pangle" registers five formats, adding splash; besides Pangle, only the "Mads" and
        // "AdMob" builders register SPLASH.
        String pangleBanner = a_2.d(bannerFormat, new StringBuilder("Pangle"));
        if (!(TextUtils.isEmpty(pangleBanner) || TextUtils.isEmpty("com.brivatix.mediation.loader.PangleBannerAd"))) {
            adClassNames.put(pangleBanner, "com.brivatix.mediation.loader.PangleBannerAd");
        }
        String pangleNative = a_2.d(nativeFormat, new StringBuilder("Pangle"));
        if (!(TextUtils.isEmpty(pangleNative) || TextUtils.isEmpty("com.brivatix.mediation.loader.PangleNativeAd"))) {
            adClassNames.put(pangleNative, "com.brivatix.mediation.loader.PangleNativeAd");
        }
        String pangleInterstitial = a_2.d(interstitialFormat, new StringBuilder("Pangle"));
        if (!(TextUtils.isEmpty(pangleInterstitial) || TextUtils.isEmpty("com.brivatix.mediation.loader.PangleInterstitialAd"))) {
            adClassNames.put(pangleInterstitial, "com.brivatix.mediation.loader.PangleInterstitialAd");
        }
        String pangleRewarded = a_2.d(rewardedFormat, new StringBuilder("Pangle"));
        if (!(TextUtils.isEmpty(pangleRewarded) || TextUtils.isEmpty("com.brivatix.mediation.loader.PangleRewardedAd"))) {
            adClassNames.put(pangleRewarded, "com.brivatix.mediation.loader.PangleRewardedAd");
        }
        String pangleSplash = a_2.d(splashFormat, new StringBuilder("Pangle"));
        if (!(TextUtils.isEmpty(pangleSplash) || TextUtils.isEmpty("com.brivatix.mediation.loader.PangleSplashAd"))) {
            adClassNames.put(pangleSplash, "com.brivatix.mediation.loader.PangleSplashAd");
        }
        String pubNativeBanner = a_2.d(bannerFormat, new StringBuilder("PubNative"));
        if (!(TextUtils.isEmpty(pubNativeBanner) || TextUtils.isEmpty("com.brivatix.mediation.loader.PubNativeBannerAd"))) {
            adClassNames.put(pubNativeBanner, "com.brivatix.mediation.loader.PubNativeBannerAd");
        }
        String pubNativeNative = a_2.d(nativeFormat, new StringBuilder("PubNative"));
        if (!(TextUtils.isEmpty(pubNativeNative) || TextUtils.isEmpty("com.brivatix.mediation.loader.PubNativeNativeAd"))) {
            adClassNames.put(pubNativeNative, "com.brivatix.mediation.loader.PubNativeNativeAd");
        }
        String pubNativeInterstitial = a_2.d(interstitialFormat, new StringBuilder("PubNative"));
        if (!(TextUtils.isEmpty(pubNativeInterstitial) || TextUtils.isEmpty("com.brivatix.mediation.loader.PubNativeInterstitialAd"))) {
            adClassNames.put(pubNativeInterstitial, "com.brivatix.mediation.loader.PubNativeInterstitialAd");
        }
        String pubNativeRewarded = a_2.d(rewardedFormat, new StringBuilder("PubNative"));
        if (!(TextUtils.isEmpty(pubNativeRewarded) || TextUtils.isEmpty("com.brivatix.mediation.loader.PubNativeRewardedAd"))) {
            adClassNames.put(pubNativeRewarded, "com.brivatix.mediation.loader.PubNativeRewardedAd");
        }
        String unityAdsBanner = a_2.d(bannerFormat, new StringBuilder("UnityAds"));
        if (!(TextUtils.isEmpty(unityAdsBanner) || TextUtils.isEmpty("com.brivatix.mediation.loader.UnityAdsBannerAd"))) {
            adClassNames.put(unityAdsBanner, "com.brivatix.mediation.loader.UnityAdsBannerAd");
        }
        String unityAdsInterstitial = a_2.d(interstitialFormat, new StringBuilder("UnityAds"));
        if (!(TextUtils.isEmpty(unityAdsInterstitial) || TextUtils.isEmpty("com.brivatix.mediation.loader.UnityAdsInterstitialAd"))) {
            adClassNames.put(unityAdsInterstitial, "com.brivatix.mediation.loader.UnityAdsInterstitialAd");
        }
        String unityAdsRewarded = a_2.d(rewardedFormat, new StringBuilder("UnityAds"));
        // The rewarded values for UnityAds and Vungle end in RewardAd rather than RewardedAd.
        // getAdClassName returns each string exactly as stored, so a loader class must carry that
        // exact name.
        if (!(TextUtils.isEmpty(unityAdsRewarded) || TextUtils.isEmpty("com.brivatix.mediation.loader.UnityAdsRewardAd"))) {
            adClassNames.put(unityAdsRewarded, "com.brivatix.mediation.loader.UnityAdsRewardAd");
        }
        // To add a network, repeat this three-line pattern with a new StringBuilder.
        // getAdClassName needs no change, because it reads whatever keys the map holds.
        String vungleBanner = a_2.d(bannerFormat, new StringBuilder("Vungle"));
        if (!(TextUtils.isEmpty(vungleBanner) || TextUtils.isEmpty("com.brivatix.mediation.loader.VungleBannerAd"))) {
            adClassNames.put(vungleBanner, "com.brivatix.mediation.loader.VungleBannerAd");
        }
        String vungleInterstitial = a_2.d(interstitialFormat, new StringBuilder("Vungle"));
        if (!(TextUtils.isEmpty(vungleInterstitial) || TextUtils.isEmpty("com.brivatix.mediation.loader.VungleInterstitialAd"))) {
            adClassNames.put(vungleInterstitial, "com.brivatix.mediation.loader.VungleInterstitialAd");
        }
        String vungleRewarded = a_2.d(rewardedFormat, new StringBuilder("Vungle"));
        if (!(TextUtils.isEmpty(vungleRewarded) || TextUtils.isEmpty("com.brivatix.mediation.loader.VungleRewardAd"))) {
            adClassNames.put(vungleRewarded, "com.brivatix.mediation.loader.VungleRewardAd");
        }
    }
}
