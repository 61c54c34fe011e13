package viewutil;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/** Click guard and small view setters. */
public final class ClickUtil {

    /** Clicks closer together than this count as one. */
    private static final long MIN_CLICK_INTERVAL_MS = 500L;
    private static long lastClickTime;

    private ClickUtil() {
    }

    /** True when this click follows the last one too soon; the click is then to be ignored. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_CLICK_INTERVAL_MS;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    public static boolean isFastClick(View view) {
        return isFastClick();
    }

    public static boolean isFastClick(Context context) {
        return isFastClick();
    }

    /** Gives the view a background colour. */
    public static void apply(View view, int color) {
        view.setBackgroundColor(color);
    }

    /** Gives the button a background drawable. */
    public static void apply(Button button, int resId) {
        button.setBackgroundResource(resId);
    }

    public static void setImageRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setBackgroundRes(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    public static void setBackground(View view, int resId) {
        view.setBackgroundResource(resId);
    }
}
