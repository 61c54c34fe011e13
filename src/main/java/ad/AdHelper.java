package ad;

import android.util.Log;

/**
 * Ad on/off flag, fixed once constructed; nothing in this class assigns instance.
 */
public final class AdHelper {
    public static AdHelper instance;

    public final boolean adMainSwitch;

    public AdHelper(boolean adMainSwitch) {
        this.adMainSwitch = adMainSwitch;
        Log.d("AdHelper", "------------------adMainSwitch->" + adMainSwitch);
    }
}
