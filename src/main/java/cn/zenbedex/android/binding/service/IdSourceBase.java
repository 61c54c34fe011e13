/*
 * Base for id sources that collect diagnostic text. Messages and formatted errors are appended to
 * one list, and getId joins them with a newline after each, or returns null when none were added.
 * getToken here always returns null, and subclasses share the context and the id service listener
 * through the protected fields. Constant strings are kept encoded and turned back into text by a
 * private decoder when the class loads.
 */
package cn.zenbedex.android.binding.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class IdSourceBase implements StringDecoder {

    private static final String TAG = decode("687d64666970", 90);
    /**
     * Raw list that only ever receives strings; getId casts it to List<String> when reading.
     */
    private List messages = new ArrayList();
    protected Context context;
    protected IdServiceInterface idService;

    public IdSourceBase(Context context, IdServiceInterface idService) {
        this.context = context;
        this.idService = idService;
    }

    @Override
    @Nullable
    public String getId() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String message : (List<String>) messages) {
            stringBuilder.append(message);
            stringBuilder.append('\n');
        }

        String message = stringBuilder.toString();
        // With no messages the builder is empty and null is returned; for the single message "a"
        // the result is "a\n".
        return TextUtils.isEmpty(message) ? null : message;
    }

    @Nullable
    @Override
    public String getToken() {
        return null;
    }

    public void addError(Exception e) {
        messages.add(decode("7a4f697467766f74732668", 75) + e);
    }

    public void addMessage(String message) {
        messages.add(message);
    }

    // Hex-decodes the input and undoes a chained XOR with the given key
    private static String decode(String s,int key) {
        try {
            // Each pair of hex digits becomes one byte, so an odd trailing digit is ignored.
            int length = s.length() / 2;
            char[] hexArray = s.toCharArray();
            byte[] res = new byte[length];
            for (int i = 0; i < length; ++i) {
                // Only lowercase hex digits are recognised by indexOf.
                res[i] = (byte) ((("0123456789abcdef".indexOf(hexArray[i * 2])) << 4) | "0123456789abcdef".indexOf(hexArray[i * 2 + 1]));
            }

            byte xorKeySegment = (byte) (key ^ 57);
            byte currentFixedKey = (byte) (res[0] ^ 63);
            res[0] = currentFixedKey;
            // Each byte is XORed with the byte decoded just before it, so the bytes must be
            // processed in order from the first.
            for (int index = 1; index < length; ++index) {
                currentFixedKey = (byte) (res[index] ^ currentFixedKey ^ xorKeySegment);
                res[index] = currentFixedKey;
            }

            return new String(res, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
