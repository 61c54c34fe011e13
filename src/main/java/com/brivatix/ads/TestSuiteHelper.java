/*
 * Static entry points for a test-suite screen. They report which ad networks the build supports
 * and at what adapter version, read and overwrite the stored layer and common configuration, look
 * up per-network app keys, and forward test ad loads to NetworkRegistry. The version maps in
 * NetworkRegistry are filled only by init, which does work only while the supported map is empty.
 * Call init first, or getIsSupport and getAdapterVersion will find nothing. Network names are
 * lowercased before every lookup, so callers may pass any case, but a null name throws.
 */
package com.brivatix.ads;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.ads.base.AdWrapper;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.api.SanAdSdk;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.SdkConstants;
import com.brivatix.utils.ConfigStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import san.mediation.MediationUtils;
import san.mediation.NetworkRegistry;
import san.network.NetworkType;
import san.network.TestNetworkConfig;

public class TestSuiteHelper {

    /**
     * @param networkName 对应的平台名
     */
    public static boolean getIsSupport(String networkName) {
        // Support means only that the lowercased name is a key in supportedVersions. Before init,
        // or for a type init left out as unsupported, this returns false.
        return NetworkRegistry.supportedVersions.containsKey(networkName.toLowerCase());
    }

    /**
     * @param networkName 对应的平台名
     * @return 对应的平台名版本
     */
    public static String getAdapterVersion(String networkName) {
        // A non-empty supported version wins, and an empty or missing one falls back to
        // fallbackVersions. Example: a type with isSupport false and version "1.2" returns "1.2"
        // here, while getIsSupport returns false. A name in neither map returns null.
        String version = NetworkRegistry.supportedVersions.get(networkName.toLowerCase());
        return TextUtils.isEmpty(version) ? NetworkRegistry.fallbackVersions.get(networkName.toLowerCase()) : version;
    }

    /**
     * 获取对应平台的Appkey或PlacementId
     *
     * @param networkName 对应的平台名
     * @return 对应平台的Appkey或PlacementId
     */
    public static String getAdNetworkKey(String networkName) {
        // Uses the application context from ContextHolder, so this gives the same result as the
        // two-argument overload called with that context.
        return getAdNetworkKey(TestSuiteHelper.getContext(), networkName);
    }

    /**
     * @return SDK版本
     */
    public static String getSDKVersion() {
        // only loads the constants class
        int versionCode = SdkConstants.versionCode;
        return "3.13.9.17";
    }

    /**
     * @return ConfigStore取出来的layer_config
     */
    public static String getLayerConfig() {
        // only loads the registry class
        Map<String, String> supportedVersions = NetworkRegistry.supportedVersions;
        return ConfigStore.getConfig(ContextHolder.getAppContext(), "layer_config");
    }


    /**
     * @return ConfigStore取出来的common_config
     */
    public static String getCommonConfig() {
        // only loads the registry class
        Map<String, String> supportedVersions = NetworkRegistry.supportedVersions;
        return ConfigStore.getConfig(ContextHolder.getAppContext(), "common_config");
    }

    /**
     * 请求广告
     */
    public static void loadAd(Context context, String spotId, String layerId, String name, AdFormat adFormat, AdSize adSize,
                              final IAdListener.AdLoadListener listener) {
        // The inner listener adapts registry callbacks to the public AdLoadListener, and a null
        // listener turns both callbacks into no-ops.
        NetworkRegistry.loadAd(context, spotId, layerId, name, adFormat, adSize, new IAdListener.AdLoadInnerListener() {
            @Override
            public void onAdLoadError(AdError adError) {
                if (listener != null) {
                    listener.onAdLoadError(adError);
                }
            }

            @Override
            public void onAdLoaded(AdWrapper adWrapper) {
                if (listener != null) {
                    listener.onAdLoaded(null);
                }
            }
        });
    }


    /**
     * 设置要测试网络平台名
     *
     * @param networks 平台名
     */
    public static void setTestNetworks(List<String> networks) {
        // only loads the registry class
        Map<String, String> supportedVersions = NetworkRegistry.supportedVersions;
        TestNetworkConfig.setNetworks(networks);
    }

    /**
     * 修改common_config
     */
    public static void updateCommonConfig(String config) {
        // only loads the registry class
        Map<String, String> supportedVersions = NetworkRegistry.supportedVersions;
        // The config is flattened one level: each top-level JSON key becomes its own ConfigStore
        // entry, and optString stores nested values as their JSON text. Example:
        // {"a":1,"b":{"c":2}} stores a="1" and b="{"c":2}".
        Map<String, String> commonMap = new HashMap<>();
        if (!TextUtils.isEmpty(config)) {
            // Malformed JSON makes the constructor throw before any put, so commonMap stays empty
            // and no per-key entries are written.
            try {
                JSONObject json = new JSONObject(config);
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    commonMap.put(key, json.optString(key));
                }
            } catch (Exception ignored) {
            }
        }
        if (commonMap.size() > 0) {
            for (Map.Entry<String, String> entry : commonMap.entrySet()) {
                ConfigStore.getInstance().setConfig(ContextHolder.getAppContext(), entry.getKey(), entry.getValue());
            }
        }
        // The raw string is stored under common_config whether or not it parsed, including empty
        // or null input, and getCommonConfig reads this same key back.
        ConfigStore.getInstance().setConfig(ContextHolder.getAppContext(), "common_config", config);
    }


    /**
     * 修改layer_config
     */
    public static void updateLayerConfig(String config) {
        // only loads the registry class
        Map<String, String> supportedVersions = NetworkRegistry.supportedVersions;
        // Unlike updateCommonConfig, the layer config is stored as one string with no per-key
        // split.
        ConfigStore.getInstance().setConfig(ContextHolder.getAppContext(), "layer_config", config);
    }

    public static Context getContext() {
        return ContextHolder.getAppContext();
    }


    /**
     * Maps a network name to the key name its app key is stored under, then resolves that name
     * through AdSourceHelper. Two names return the literal "No need key" and skip the lookup. Some
     * aliases share a key name: mobvista and mintegral both use the Mintegral key, and adshonor
     * and san both use APP_KEY, so each pair returns the same value.
     */
    public static String getAdNetworkKey(Context context, String networkName) {
        // only loads the registry class
        Map<String, String> supportedVersions = NetworkRegistry.supportedVersions;
        String keyName = "";
        String key = "";
        if (TextUtils.equals(networkName.toLowerCase(), "pubnative")) {
            keyName = "com.brivatix.key.PubNative";
        } else if (TextUtils.equals(networkName.toLowerCase(), "mobvista")) {
            keyName = "com.brivatix.key.Mintegral";
        } else if (TextUtils.equals(networkName.toLowerCase(), "ironsource")) {
            keyName = "com.brivatix.key.IronSource";
        } else if (TextUtils.equals(networkName.toLowerCase(), "vungle")) {
            keyName = "com.brivatix.key.Vungle";
        } else if (TextUtils.equals(networkName.toLowerCase(), "fyber")) {
            keyName = "com.brivatix.key.Fyber";
        } else if (TextUtils.equals(networkName.toLowerCase(), "unityads")) {
            keyName = "com.brivatix.key.UnityAds";
        } else if (TextUtils.equals(networkName.toLowerCase(), "facebook")
                || TextUtils.equals(networkName.toLowerCase(), "mopub")) {
            key = "No need key";
        } else if (TextUtils.equals(networkName.toLowerCase(), "admob")) {
            keyName = "com.google.android.gms.ads.APPLICATION_ID";
        } else if (TextUtils.equals(networkName.toLowerCase(), "adshonor")
                || TextUtils.equals(networkName.toLowerCase(), "san")) {
            keyName = "com.brivatix.APP_KEY";
        } else if (TextUtils.equals(networkName.toLowerCase(), "applovin")) {
            keyName = "applovin.sdk.key";
        } else if (TextUtils.equals(networkName.toLowerCase(), "adcolony")) {
            keyName = "com.brivatix.key.AdColony";
        } else if (TextUtils.equals(networkName.toLowerCase(), "pangle")) {
            keyName = "com.brivatix.key.Pangle";
        } else if (TextUtils.equals(networkName.toLowerCase(), "mintegral")) {
            keyName = "com.brivatix.key.Mintegral";
        }
        // every network except facebook/mopub is looked up, unknown ones with an empty key name
        if (TextUtils.isEmpty(key)) {
            key = AdSourceHelper.getAdSourceValueByKey(context, keyName);
        }
        return key;
    }


    public static void init() {
        // Because of the emptiness guard, repeated calls do nothing once any entry exists. The
        // loop puts each NetworkType into supportedVersions, or into fallbackVersions if the type
        // is unsupported but has a version, and drops it otherwise.
        if (NetworkRegistry.supportedVersions.isEmpty()) {
            for (NetworkType type : NetworkType.values()) {
                if (type.isSupport) {
                    NetworkRegistry.supportedVersions.put(type.networkName.toLowerCase(), type.networkVersion);
                } else {
                    if (!TextUtils.isEmpty(type.networkVersion)) {
                        NetworkRegistry.fallbackVersions.put(type.networkName.toLowerCase(), type.networkVersion);
                    }
                }
            }
            // The SAN entry is written after the loop, so the version from SanAdSdk replaces
            // anything the loop put under "san".
            if (MediationUtils.isSanSupported()) {
                NetworkRegistry.supportedVersions.put("SAN".toLowerCase(), SanAdSdk.getSdkVerName());
            }
        }
    }

    public static boolean supportMediation() {
        return MediationUtils.supportsMediation();
    }
}
