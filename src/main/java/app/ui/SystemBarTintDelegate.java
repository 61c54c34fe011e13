package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Tints the area behind a translucent status bar: a view of the status bar's height at the top of
 * the container (the window's decor view when none is given), in the tint colour.
 */
public final class SystemBarTintDelegate {

    private final View tintView;
    private boolean enabled;
    private boolean tintEnabled = true;

    public SystemBarTintDelegate(Activity activity) {
        this(activity, (ViewGroup) activity.getWindow().getDecorView());
    }

    public SystemBarTintDelegate(Activity activity, ViewGroup container) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        tintView = new View(activity);
        tintView.setVisibility(View.GONE);
        container.addView(tintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        update();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.tintEnabled = enabled;
        update();
    }

    public void setStatusBarTintColor(int color) {
        tintView.setBackgroundColor(color);
    }

    private void update() {
        tintView.setVisibility(enabled && tintEnabled ? View.VISIBLE : View.GONE);
    }
}
