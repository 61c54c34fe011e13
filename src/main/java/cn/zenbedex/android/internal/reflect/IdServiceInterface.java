/*
 * Wraps a target class reached by reflection: getId and getInfoMap each call one of its methods by
 * decoded name through the inherited invokeMethod and cast the result, giving null whenever the
 * reflective call fails. The constructor sets the inherited name and className from decoded text.
 */
package cn.zenbedex.android.internal.reflect;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

public class IdServiceInterface extends IdSourceBase {
    public static final String CONST_1 = decode("33074a50110b03091b114a4505001c170c0740561d0e0f1e120d0b0141c66a2bf90a0a0a0a0a0ab86a39ebb86a2b4b6a2b4b6a39596a39596a2bf9b86a39eb0ab86a2b4b6a39e40708",8);

    public IdServiceInterface(final Class aClass) {
        super(aClass);
        name = decode("23445c150c445756474b545258",81);
        className = decode("3369243e7f656d67757f242b6b6e727962692e38736061707c63656f2fa8044597646464646464d6045785d6044525044525045737045737044597d604578564d604452504578a6966",102);
    }

    public String getId(final Context context) {
        return (String) invokeMethod(decode("3e63",62), new  Object[]{context});
    }

    /**
     * Always null, so getInfoMap passes null as its middle argument.
     */
    public HashMap getExtraInfo() {
        return null;
    }

    // Decodes a hex string using a rolling XOR chain.
    private static String decode(String hex, int key) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] b = new byte[len];
            char c0,c1;

            String r = "0123456789abcdef";

            for (int i = 0; i <len; i++) {
                c0 = chars[i*2];
                c1 = chars[i*2+1];

                b[i] = (byte)((r.indexOf(c0) << 4) | r.indexOf(c1));
            }

            // Same chained XOR as the other decode routines but with its own first-byte and w
            // constants, so a string must be decoded by the routine of the file it was written
            // for.
            byte w = (byte) (key ^ 0x2);

            b[0] = (byte)(b[0] ^ 0x50);
            for (int i = 1; i < len; i++) {
                b[i] = (byte) (b[i] ^ b[i - 1] ^ w);
            }

            return new String(b, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public Map getInfoMap(final Context context, final TelephonyManager manager) {
        // The cast sits outside invokeMethod's try, so a non-Map result would raise
        // ClassCastException in the caller.
        return (Map) invokeMethod(decode("3e4d",17), new Object[]{context, getExtraInfo(), manager});
    }
}
