package beylaenv;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the lannerex collector needs of the app: its context, version, and the URL events are
 * uploaded to (the "lannerex.upload.url" setting; with none, events stay recorded on the device).
 */
public final class LannerexEnvironment {
    public static volatile Context context;
    public static volatile String versionName = "";
    public static volatile String uploadUrl;

    private LannerexEnvironment() {
    }

    public static void init(Context context) {
        LannerexEnvironment.context = context.getApplicationContext();
        try {
            versionName = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        uploadUrl = System.getProperty("lannerex.upload.url");
    }
}
