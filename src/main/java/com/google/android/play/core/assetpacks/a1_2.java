package com.google.android.play.core.assetpacks;

/** Shared helper, made once at start-up (assets.AssetPackHolder.instance). */
public class a1_2 {
    /** Whether the value is there (not null). */
    public static boolean M1(Object value) {
        return value != null;
    }

    /** Whether an image may be loaded for the context: false for an activity that is finishing or destroyed. */
    public static boolean u(android.content.Context context) {
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /** Writes a debug line to the log. */
    public static void E0(String tag, String msg) {
        util2.Logger.log(tag, msg);
    }

    /** Whether debug logging is on (the log's own setting for the tag "dailynews"). */
    public static boolean x1() {
        return android.util.Log.isLoggable("dailynews", android.util.Log.DEBUG);
    }

    /** dp in pixels of the app's screen. */
    public static int G0(float dp) {
        return util.Analytics.dp2px(app.AppContextHolder.appContext, dp);
    }

    /** The app's file store: its external files folder, or its internal one when there is none. */
    public static storage.FileStore A0(android.content.Context context) {
        java.io.File root = context.getExternalFilesDir(null);
        return new storage.FileStore(root != null ? root : context.getFilesDir());
    }
}
