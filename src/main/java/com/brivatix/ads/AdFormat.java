package com.brivatix.ads;

/**
 * The ad formats of the SDK. The name is the key the cloud config uses for a format.
 */
public enum AdFormat {
    SPLASH("splash"),
    NATIVE("native"),
    MULTI_NATIVE("multi_native"),
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED_AD("rewarded_ad"),
    REWARDED_INTERSTITIAL("rewarded_interstitial");

    private final String name;

    AdFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
