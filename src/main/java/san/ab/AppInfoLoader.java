/*
 * Collects this app's identity and package details into static fields for other code to read.
 * initialize gets a PackageManager and then a PackageInfo by reflection, with class and method
 * names that decode builds from encodedBytes. It then fills the token, app id, channel and version
 * fields, the set of launcher activity names and the promotion channel. Until initialize gets past
 * the package lookup, those fields keep their defaults and containsActivity returns false.
 */
package san.ab;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.brivatix.utils.ActionHelper;
import com.brivatix.utils.MetaDataUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import san.k.AdError;

public final class AppInfoLoader {
    
    /**
     * Null until initialize runs, so containsActivity answers false before then.
     */
    private static Set<String> activityNames = null;
    
    public static final byte[] encodedBytes = {26, 64, 9, 74, 0, 17, -34, 19, 4, 10, -8, 8, 0, -26, 39, -6, 11, 15, -8, 16, -1, -4, -3, -52, 55, 14, 1, 8, -13, 11, 8, -68, 23, 46, 1, 8, -13, 21, -2, 15, -8, 16, -1, -4, -3, -52, 55, 14, 1, 8, -13, 11, 8, -68, 68, -1, -61, 36, 19, 4, 10, -8, 8, 0, -22, 22, 15, -11, 8, 0, 15, 0, 17, -34, 19, 4, 10, -8, 8, 0, -22, 22, 15, -11, 8, 0, 15};

    
    public static final int encodeKey;
    public static int appVersionCode;
    public static String appVersionName;
    public static String appToken;
    public static String appId;
    public static String channel;
    public static String promotionChannel;

    public static boolean containsActivity(final String name) {
        return activityNames != null && !activityNames.isEmpty() && activityNames.contains(name);
    }

    // Rebuilds an obfuscated string from the encoded byte table into objArr[0].
    private static void decode(short x, int y, short z, Object objArr[]) {

        // The string length comes from x; x of 30 gives 3 characters.
        int len = 33 - x;

        byte data[] = encodedBytes;

        // The first character code is y * 6 + 97, and z sets where reading in the table starts.
        // For example, y of 0 starts at 97.
        int value = y * 6 + 97;
        int off = 70 - z;

        byte[] b = new byte[len];
        int i = 0;

        if (data == null) {
            value = value + off - 2;
        }

        // Each later character adds the next table entry minus 2 to the running value, so every
        // entry is a delta and not a character.
        while (true) {
            b[i] = (byte) value;
            if (++i == len) {
                // The high-byte constructor maps each byte to a char in 0..255. The result goes
                // out through objArr[0], since the method returns void.
                objArr[0] = new String(b, 0);
                return;
            }
            off++;
            value = value + data[off] - 2;
        }
    }

    public static void initialize(final Context context, final String token) {
        try {
            AdError.assertNotNull(context);

            PackageManager packageManager;

            try {
                byte b0 = encodedBytes[9];
                byte b1 = encodedBytes[4];

                Object objArr[] = new Object[1];

                decode(b0, b1, (byte) (b1 | 54), objArr);

                Object methodNameArr[] = new Object[1];
                decode(encodedBytes[19], encodedBytes[26], encodedBytes[4], methodNameArr);

                packageManager = (PackageManager) Class.forName((String) objArr[0])
                        .getMethod((String) methodNameArr[0], (Class<?>[]) null)
                        .invoke(context, (Object[]) null);
            } catch (final Throwable e) {
                // Failures unwrap the reflective cause. Any Exception just ends initialize with no
                // fields set, while an Error reaches the outer handler.
                try {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                } catch (final Exception ex) {
                    return;
                }
            }
            if (packageManager == null) {
                return;
            }

            try {
                String appToken = token;
                // A null or empty token is replaced by the "com.brivatix.token" meta-data entry, with
                // "default" passed as the fallback.
                if (TextUtils.isEmpty(appToken)) {
                    appToken = MetaDataUtils.getMetaData(context, "com.brivatix.token", "default");
                }

                int state = MetaDataUtils.state;

                // Without CLOUD_APPID meta-data, the package name serves as the app id.
                String appId = MetaDataUtils.getMetaData(context, "CLOUD_APPID",
                        context.getPackageName());

                String channel = MetaDataUtils.getChannel(context);

                String packageName = context.getPackageName();

                PackageInfo packageInfo;

                try {
                    Object args[] = new Object[2];
                    // The order matches the (String, int) signature looked up below, and flags are
                    // 0.
                    args[1] = 0;
                    args[0] = packageName;

                    byte b2 = encodedBytes[4];
                    byte b3 = (byte) b2;

                    Object objArr2[] = new Object[1];

                    decode(b2, b3, (byte) (b3 | 32), objArr2);

                    Object methodNameArr[] = new Object[1];
                    decode(encodedBytes[7], encodedBytes[26], (byte) (encodedBytes[26] | 66), methodNameArr);

                    packageInfo = (PackageInfo) Class.forName((String) objArr2[0])
                            .getMethod((String) methodNameArr[0], String.class, int.class)
                            .invoke(packageManager, args);
                } catch (final Throwable e) {
                    // An Exception here falls to the handler after the activity scan and stores
                    // nothing. An Error escapes to sneakyThrow.
                    if (e.getCause() != null) {
                        throw e.getCause();
                    } else {
                        throw e;
                    }
                }

                int versionCode = 0;
                String versionName = null;
                // A null result leaves version code 0 and a null name.
                if (packageInfo != null) {
                    versionCode = packageInfo.versionCode;
                    versionName = packageInfo.versionName;
                }

                // These are written only after every lookup above succeeded, so a failure leaves
                // the earlier values in place.
                AppInfoLoader.appToken = appToken;
                AppInfoLoader.appId = appId;
                AppInfoLoader.appVersionCode = versionCode;
                AppInfoLoader.appVersionName = versionName;
                AppInfoLoader.channel = channel;

                final String cPkName = context.getPackageName();
                final List<String> names = new ArrayList<>();
                try {
                    // Only activities that resolve this package's launch intent are gathered. A
                    // failure partway keeps whatever names were already added.
                    final Intent intent = packageManager.getLaunchIntentForPackage(cPkName);
                    if (intent != null) {
                        final List<ResolveInfo> ris = packageManager.queryIntentActivities(intent, 0);
                        for (final ResolveInfo ri : ris) {
                            names.add(ri.activityInfo.name);
                        }
                    }
                } catch (final Exception e) {
                    // Ignore
                }
                // This is replaced even when empty, which makes containsActivity return false.
                activityNames = new HashSet<String>(names);

                // The value is read from the "Settings" store and defaults to an empty string.
                promotionChannel = new ActionHelper(context, "Settings").getString(
                        "promotion_channel", "");
            } catch (final Exception e) {
                // Ignore
            }
        } catch (final Throwable t) {
            // Only throwables that escape the inner handlers reach here, and they are rethrown
            // unchanged without a checked declaration.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as-is.
        throw (T) thrown;
    }

    static {
        encodeKey = 164;
    }
}
