package com.google.android.play.core.assetpacks;

/** Shared helper, made once at start-up (assets.AssetPackHolder.instance). */
public class a1_2 {
    /** Whether the value is there (not null). */
    public static boolean M1(Object value) {
        return value != null;
    }
}
