package deviceinfo;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The device's advertising id (GAID) from Google Play services, read once off the main thread and
 * kept; "" while it is not known.
 */
public final class AdvertisingIdUtil {

    private static volatile String advertisingId;

    private AdvertisingIdUtil() {
    }

    public static String getAdvertisingId(Context context) {
        if (advertisingId == null && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                advertisingId = info.getId() == null ? "" : info.getId();
            } catch (Exception e) {
                advertisingId = "";
            }
        }
        return advertisingId == null ? "" : advertisingId;
    }
}
