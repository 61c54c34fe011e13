package san.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.brivatix.R;

/** The SDK's own images, each made into a Drawable for the view that shows it. */
public enum Drawables {
    INTERSTITIAL_CLOSE_BUTTON_NORMAL(R.drawable.san_close_button_normal),
    INTERSTITIAL_CLOSE_BUTTON_PRESSED(R.drawable.san_close_button_pressed);

    private final int resId;

    Drawables(int resId) {
        this.resId = resId;
    }

    public Drawable createDrawable(Context context) {
        return context.getResources().getDrawable(resId, context.getTheme());
    }
}
