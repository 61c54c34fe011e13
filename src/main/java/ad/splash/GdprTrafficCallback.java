/*
 * Handles the ad SDK's network-traffic check result by logging each outcome and, when the result
 * is true and the SDK reports GDPR data level 2 for this application, calling the SDK's GDPR
 * authorization prompt.
 */
package ad.splash;

import android.app.Application;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.NetTrafficeCallback;

public final class GdprTrafficCallback implements NetTrafficeCallback {
    public final Application application;

    public GdprTrafficCallback(Application application) {
        this.application = application;
    }

    @Override
    public void onErrorCallback(String s) {
        Log.i("TopOnHelper", "onErrorCallback:" + s);
    }

    @Override
    public void onResultCallback(boolean z) {
        // Both conditions must hold; a false result or any other data level only reaches the log
        // line below.
        if (z && ATSDK.getGDPRDataLevel(application) == 2) {
            ATSDK.showGdprAuth(application);
        }
        
        Log.i("TopOnHelper", "onResultCallback:" + z);
    }
}
