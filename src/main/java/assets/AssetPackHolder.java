package assets;

import com.google.android.play.core.assetpacks.a1_2;

/** Holds the shared helper instance made at start-up. */
public final class AssetPackHolder {
    public static volatile a1_2 instance;
}
