/*
 * Classifies the active network as none (0), Wi-Fi (1), cellular (2) or Ethernet (3), and
 * isConnected is true for any of the last three. getNetworkType reads transport capabilities on
 * Android 10 and later and the older NetworkInfo type below that, returning NONE for a missing
 * context or manager, an unmatched transport, or any thrown error.
 */
package cn.zenbedex.android.internal.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.graphics.a_2;

public class ServiceIdSource {
    public static final int NONE = 0;
    public static final int WIFI = 1;

    public static int getNetworkType(final Context context) {
        if (context == null) {
            return NONE;
        }
        final ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(decode("04525f5e5558494341414353",37));
        if (manager == null) {
            return NONE;
        }

        try {
            // Q is API 29, so the two branches split at Android 10.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final Network network = manager.getActiveNetwork();
                if (network != null) {
                    final NetworkCapabilities info = manager.getNetworkCapabilities(network);
                    if (info == null) {
                        return NONE;
                    }

                    // Cellular is tested before Wi-Fi, so a network reporting both transports is
                    // classed as 2 on this path.
                    if (info.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return 2;
                    } else if (info.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return WIFI;
                    } else if (info.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return 3;
                    }
                    // Reached only when none of the three transports matched; afterwards the
                    // method falls through to NONE.
                    a_2.q(info);
                }
            } else {
                final NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null) {
                    // Each legacy type maps to exactly one value, so the test order does not
                    // change the result here.
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        return WIFI;
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return 2;
                    } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                        return 3;
                    }
                }
            }
        } catch (Throwable ex) {
            // Catching Throwable means even errors raised by the platform calls give NONE instead
            // of propagating.
            return NONE;
        }

        return NONE;
    }

    public static boolean isConnected(final Context context) {
        return getNetworkType(context) != NONE;
    }

    // Decodes a hex string using a rolling XOR chain.
    private static String decode(String hex, int key) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] b = new byte[len];
            char c0, c1;
            String r = "0123456789abcdef";
            for (int i = 0; i < len; i++) {
                c0 = chars[i * 2];
                c1 = chars[i * 2 + 1];
                b[i] = (byte) ((r.indexOf(c0) << 4) | r.indexOf(c1));
            }
            byte w = (byte) (key ^ 0x7b);
            b[0] = (byte) (b[0] ^ 0x67);
            for (int i = 1; i < len; i++) {
                b[i] = (byte) (b[i] ^ b[i - 1] ^ w);
            }
            return new String(b, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
