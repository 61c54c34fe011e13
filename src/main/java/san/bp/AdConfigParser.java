/*
 * Reads ad settings from a JSON object: the constructor gets one key back from decode through a
 * one-element array, then reads that key, the launch-time and auto-reservation keys and an empty
 * key, each with a fallback. decode builds a string by walking its input from last element to
 * first, looking each value up in table after applying a shift and subtracting offset. The static
 * flags pick which input decode reads, and StringDecodeState supplies the lock and the shared
 * index and length.
 */
package san.bp;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import san.d.StringDecodeState;

/**
 * 广告配置解析类
 */
public final class AdConfigParser {

    /**
     * 应用启动时间
     */
    final static String APP_LAUNCH_TIME = "app_launch_time";

    /**
     * Read as an int with a fallback of 0 when absent.
     */
    private final static String AUTO_RESERVATION = "auto_reservation";

    public static char[] table = {};

    public static int offset = 297;

    /**
     * Only checked when useBytes is false; with both false, decode reads the int codes array.
     */
    public static boolean useChars = true;

    public static boolean useBytes = true;

    public AdConfigParser(JSONObject configs) throws JSONException {
        // The shift handed to decode.
        int length = 127 - TextUtils.getCapsMode("", 0, 0);
        Object[] out = new Object[1];
        decode(null, null, length, "", out);
        String key = (String) out[0];
        // Falls back to 1 when the key is missing or not numeric.
        configs.optInt(key.intern(), 1);
        configs.optLong(APP_LAUNCH_TIME);
        configs.optInt(AUTO_RESERVATION, 0);
        configs.optString("");
    }

    /**
     * 将输入逆序读取，经字符表映射后还原为字符串，结果写入 out[0]
     */
    private static void decode(String text, int[] codes, int shift, String byteText, Object[] out) {
        try {
            // ISO-8859-1 gives one byte per char, and Java bytes are signed, so char 0xE9 becomes
            // -23, and with shift 127 the table index is 104.
            byte[] bytes = byteText != null ? byteText.getBytes("ISO-8859-1") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            Object lock = StringDecodeState.lock;
            String result;
            // StringDecodeState's index and length are static and shared, so each loop runs under
            // the lock.
            synchronized (lock) {
                char[] alphabet = table;
                int base = offset;
                if (useBytes) {
                    char[] decoded = new char[StringDecodeState.length = bytes.length];
                    StringDecodeState.index = 0;
                    while (StringDecodeState.index < StringDecodeState.length) {
                        int position = StringDecodeState.index;
                        // Reads back to front: with length 3, position 0 takes bytes[2].
                        decoded[position] = (char) (alphabet[bytes[(StringDecodeState.length - 1) - position] + shift] - base);
                        StringDecodeState.index = position + 1;
                    }
                    result = new String(decoded);
                } else if (useChars) {
                    char[] decoded = new char[StringDecodeState.length = chars.length];
                    StringDecodeState.index = 0;
                    while (StringDecodeState.index < StringDecodeState.length) {
                        int position = StringDecodeState.index;
                        // This branch subtracts shift, where the byte branch adds it.
                        decoded[position] = (char) (alphabet[chars[(StringDecodeState.length - 1) - position] - shift] - base);
                        StringDecodeState.index = position + 1;
                    }
                    result = new String(decoded);
                } else {
                    char[] decoded = new char[StringDecodeState.length = codes.length];
                    StringDecodeState.index = 0;
                    while (StringDecodeState.index < StringDecodeState.length) {
                        int position = StringDecodeState.index;
                        decoded[position] = (char) (alphabet[codes[(StringDecodeState.length - 1) - position] - shift] - base);
                        StringDecodeState.index = position + 1;
                    }
                    result = new String(decoded);
                }
            }
            out[0] = result;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown; the return type lets
        // callers write throw.
        throw (T) thrown;
    }
}
