/*
 * Adds a window flag to an activity and creates an enabled SystemBarTintDelegate, either attached
 * to a container found by id or to the activity alone.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewGroup;

public final class TranslucentStatusBar {
    public SystemBarTintDelegate statusBarTint;

    public TranslucentStatusBar(Activity act, int containerViewId) {
        if (act != null && act.getWindow() != null) {
            ViewGroup decorContainer = (ViewGroup) act.findViewById(containerViewId);
            // If the container id is not found, neither the flag nor the delegate is applied, and
            // statusBarTint stays null, as it does for a null activity or window.
            if (decorContainer != null) {
                act.getWindow().addFlags(67108864);
                this.statusBarTint = new SystemBarTintDelegate(act, decorContainer);
                this.statusBarTint.setEnabled(true);
            }
        }
    }

    public TranslucentStatusBar(Activity act) {
        if (act != null && act.getWindow() != null) {
            act.getWindow().addFlags(67108864);
            this.statusBarTint = new SystemBarTintDelegate(act);
            this.statusBarTint.setEnabled(true);
        }
    }
}
