/*
 * Static helpers that gate work on the running platform level and on permissions granted to the
 * current process, checked with checkPermission against this process's own pid and uid. The public
 * constants are decoded once, at class initialization, by the private decode routine.
 */
package cn.zenbedex.android.internal.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class ContentProviderIdSource {
    /**
     * isAtLeastSdk and isBelowSdk are exact complements: on API 29, isAtLeastSdk(29) is true and
     * isBelowSdk(29) is false.
     */
    public static boolean isAtLeastSdk(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    public static boolean isBelowSdk(int version) {
        return Build.VERSION.SDK_INT < version;
    }

    /**
     * Checks a single fixed permission whose name is decoded on every call.
     */
    public static boolean hasPermission(final Context context) {
        return hasPermission(context, decode("4c2d28343f242f687c37353d263822382423625e352627392d3a252329382e25373733", 38));
    }

    public static boolean hasPermission(final Context context, final String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty list counts as not granted; otherwise the loop stops at the first denied
     * permission, so reaching the end means each one was granted.
     */
    public static boolean hasPermissions(final Context context, final String... permissions) {
        int sum = 0;
        if (permissions.length == 0) {
            return false;
        }

        for (final String permission : permissions) {
            if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            sum++;
        }

        return sum == permissions.length;
    }
    /**
     * Like each constant below, computed at class initialization; a decode failure leaves an empty
     * string rather than throwing.
     */
    public static final String CONST_1 = decode("4c6a6f737863682f3b70727a617f657f6364250a67656373656979696b7664737f7666696770786364",97);

    public static final String CONST_2 = decode("4c1c19050e151e594d06040c170913091512537c11131505131f021802100b0e0a071f14060602",23);

    public static final String CONST_3 = decode("4c2c29353e252e697d36343c2739233925226344243932343f2832",39);

    public static final String CONST_4 = decode("4e737d3c3070756962797235216a68607b657f65797e3f167d6e74697862786a727f767e64616e7f7c",123);

    public static final String CONST_5 = decode("4c686d717a616a2d39727078637d677d6166270e65766c6c72757f7f",99);

    public static final String CONST_6 = decode("4c090c101b000b4c58131119021c061c0007466a081f16171d061d1a",2);

    public static final String CONST_7 = decode("4c05001c170c0740541f1d150e100a100c0b4a65080a0c1c0a0613050d0110190906081f170c0b",14);

    public static final String CONST_8 = decode("4c393c202b303b7c68232129322c362c3037765934363020363a3e283939203a31232327",50);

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
            // Same chained XOR as the other files' routines, with this class's own constants.
            byte w = (byte) (key ^ 0x4);
            b[0] = (byte) (b[0] ^ 0x2D);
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
