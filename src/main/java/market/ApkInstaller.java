package market;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Opens an app's page in an app store.
 */
public final class ApkInstaller {
    public static final String GOOGLE_PLAY = "com.android.vending";
    /** The store apps tried in turn, Google Play first. */
    public static final ArrayList<String> marketPackages = new ArrayList<>(Arrays.asList(GOOGLE_PLAY));

    private ApkInstaller() {
    }

    /**
     * Opens the intent in the first listed store that is installed, else in whatever handles it.
     */
    public static boolean openMarket(Context context, Intent intent, ArrayList<String> packages) {
        for (String pkg : packages) {
            if (context.getPackageManager().getLaunchIntentForPackage(pkg) != null) {
                try {
                    context.startActivity(new Intent(intent).setPackage(pkg));
                    return true;
                } catch (ActivityNotFoundException e) {
                    // try the next store
                }
            }
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens url in Google Play, or the package's store page when url is empty.
     */
    public static boolean openGooglePlay(Context context, String url, String packageName) {
        String target = TextUtils.isEmpty(url) ? "market://details?id=" + packageName : url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ArrayList<String> googlePlay = new ArrayList<>();
        googlePlay.add(GOOGLE_PLAY);
        return openMarket(context, intent, googlePlay);
    }
}
