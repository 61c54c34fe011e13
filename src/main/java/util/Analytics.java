package util;

import android.content.Context;

/** Converts density-independent pixels to pixels; argument checks. */
public final class Analytics {

    private Analytics() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Throws NullPointerException when obj is null. */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
