package ad;

import android.util.Log;

/**
 * Ad on/off flag, fixed once constructed; nothing in this class assigns instance.
 */
public final class AdSwitch {
    public static AdSwitch instance;

    public final boolean enabled;

    public AdSwitch(boolean enabled) {
        this.enabled = enabled;
        Log.d("AdHelper", "------------------adMainSwitch->" + enabled);
    }
}
