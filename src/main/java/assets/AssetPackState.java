package assets;

/** State of the shared helper; 0 until something sets it. */
public final class AssetPackState {
    public static volatile int state;
}
