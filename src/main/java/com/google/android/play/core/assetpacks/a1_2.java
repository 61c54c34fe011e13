package com.google.android.play.core.assetpacks;

/** Shared helper, made once at start-up (assets.AssetPackHolder.instance). */
public class a1_2 {
}
