/*
 * String helpers for IP formatting and checks, splitting, reversing and emptiness; the separators
 * in the address strings and the address pattern come from the private decode routine.
 */
package cn.zenbedex.android.internal.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Reads the int low byte first: 0x0100A8C0 produces 192, 168, 0 and 1 in that order, with a
     * decoded separator between each; & 0xFF drops the sign bits left by the arithmetic shifts.
     */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + decode("79", 11) + (ip >> 8 & 0xFF)
                + decode("79", 33) + (ip >> 16 & 0xFF) + decode("79", 73)
                + (ip >> 24 & 0xFF);
    }


    public static String prefixToNetmask(int prefix) {
        // Prefix 0 is special-cased because Java masks int shift counts to five bits, so shifting
        // by 32 would leave all ones; prefix 24 gives 0xffffff00, printed high byte first as 255,
        // 255, 255, 0.
        int netmask = prefix == 0 ? 0 : 0xffffffff << (32 - prefix);

        return (netmask >> 24 & 0xFF) + decode("79", 52) + (netmask >> 16 & 0xFF)
                + decode("79", 100) + (netmask >> 8 & 0xFF) + decode("79", 105)
                + (netmask & 0xFF);
    }

    private static final Pattern PATTERN = Pattern.compile(decode("09107c61080d7b7e0e47280f0d7b7f0f675e7e410d7b7a0a04055e3d055e2b671214607c61080d7b7e0e47280f0d7b7f0f675e7e410d7b7a0a04055e3d055e2b66342e283f",59));

    public static boolean isIpAddress(final String ip) {
        // matches() requires the whole string to fit the pattern; a null ip throws.
        return PATTERN.matcher(ip).matches();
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

            byte w = (byte) (key ^ 0x5d);

            b[0] = (byte) (b[0] ^ 0x57);
            for (int i = 1; i < len; i++) {
                b[i] = (byte) (b[i] ^ b[i - 1] ^ w);
            }

            return new String(b, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String reverse(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        return new StringBuilder(s).reverse().toString();
    }

    public static List split(final String str, final String separator) {
        final List list = new ArrayList();
        if ((str == null) || (str.length() == 0)) {
            return list;
        }

        if ((separator == null) || (separator.length() == 0)) {
            list.add(str);
            return list;
        }

        String string = str;
        if (string.equals(separator)) {
            return list;
        }

        int position = -1;
        // Example split("a,,b", ","): position 1 adds "a" and leaves ",b"; position 0 strips the
        // leading separator; no match remains, so "b" is added, giving a and b. Empty tokens are
        // thus dropped.
        do {
            position = string.indexOf(separator);
            if (position == -1) {
                break;
            }

            if (position == 0) { // separator at the start
                string = string.substring(position + separator.length());
                continue;
            }

            if (position < 1) {
                continue;
            }

            list.add(string.substring(0, position));
            string = string.substring(position + separator.length());
        } while (true);

        // Only this final piece goes through isEmpty, so a whitespace-only tail is dropped while
        // whitespace-only middle tokens are kept: "a, ,b" gives "a", " " and "b".
        if (!StringUtils.isEmpty(string)) {
            list.add(string);
        }
        return list;
    }

    public static boolean isEmpty(final String str) {
        // Whitespace-only strings count as empty, since trim removes them entirely.
        return ((str == null) || ("".equals(str.trim())) || (str.length() == 0));
    }

    /**
     * A null array or zero arguments give true; unlike isEmpty, a whitespace-only string counts as
     * non-empty here, so isAllEmpty(null, "", " ") is false.
     */
    public static boolean isAllEmpty(final String... params) {
        if (params == null) {
            return true;
        }
        for (final String param : params) {
            if ((param != null) && (!"".equals(param)) && (param.length() > 0)) {
                return false;
            }
        }

        return true;
    }
}
