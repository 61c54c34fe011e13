/*
 * Null-safe string tests and a lower-case hex encoder for byte arrays.
 */
package app;

public final class StringChecker {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private StringChecker() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** Not blank and not the text "null". */
    public static boolean isValid(String s) {
        // isBlank rules out null before trim() runs; " NULL " is therefore invalid, as is "   ".
        return !isBlank(s) && !"null".equalsIgnoreCase(s.trim());
    }

    /** Lower-case hex of the bytes. */
    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xf drops the sign bits the shift copies in: byte -1 >> 4 is -1, and &
            // 0xf gives 15, which is 'f'. So {0x0a, -1} encodes to "0aff".
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
