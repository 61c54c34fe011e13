/*
 * Holds one process-wide device id, resolving it lazily from two persisted sources: the key-value
 * store first, then a file under the app's files directory. Callers can set or read the cached id.
 * persistAsync hands this instance and the context to a StartupTask on a new thread, and
 * saveStoreId and saveFileId write a given value to either source. All keys, file names and labels
 * are stored encoded and become text through decode when the class loads.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import cn.zenbedex.android.util.ValueSorter;
import cn.zenbedex.android.net.store.KeyValueStore;

public class DeviceIdStore {
    private static final String LABEL = decode("42191213141804", 109);
    private static final String LONG_LABEL = decode("427e7572626e6a6c626263", 10);
    private static final String SHORT_LABEL = decode("387a302728", 68);
    private static final DeviceIdStore INSTANCE = new DeviceIdStore();
    /**
     * Stays null until setDeviceId or a successful lookup in getDeviceId fills it.
     */
    private String deviceId = null;

    private DeviceIdStore() {
    }

    public static DeviceIdStore getInstance() {
        return INSTANCE;
    }

    private static String readFileId(Context context) {
        return ValueSorter.readFile(new File(context.getFilesDir().getAbsolutePath(), decode("38400a1d12", 126)));
    }

    private static String readStoreId(Context context) {
        String storeId = KeyValueStore.getValue(context, decode("4239323525292d2b252524", 77), "");
        // Turns the empty default into null, so a missing key and an empty entry give the same
        // result.
        return TextUtils.isEmpty(storeId) ? null : storeId;
    }

    public void persistAsync(Context context) {
        // Nothing is handed off until an id is cached; the work then runs off the caller's thread.
        if (TextUtils.isEmpty(this.deviceId)) {
            return;
        }
        Thread thread = new Thread(new StartupTask(this, context));
        thread.setName(decode("62041e161c0e0443", 123));
        thread.start();
    }

    private static void writeFileId(Context context, String value) {
        ValueSorter.writeFile(new File(context.getFilesDir().getAbsolutePath(), decode("38511b0c03", 111)), value);
    }

    public static void saveFileId(Context context, String value) {
        writeFileId(context, value);
    }

    private static void writeStoreId(Context context, String value) {
        KeyValueStore.putValue(context, decode("42444f4858545056585859", 48), value);
    }

    public String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        // Each source is read only while the cache is still empty, so a cached id skips both
        // reads. For example, an empty store entry and file content "x" cache "x". If both sources
        // are empty, the result stays null or empty and the lookup is retried on the next call.
        if (TextUtils.isEmpty(this.deviceId)) {
            this.deviceId = readStoreId(context);
        }
        if (TextUtils.isEmpty(this.deviceId)) {
            this.deviceId = readFileId(context);
        }
        return this.deviceId;
    }

    /**
     * Reads the cached field directly, without the lookups getDeviceId performs.
     */
    public static String deviceIdOf(DeviceIdStore store) {
        return store.deviceId;
    }

    // Hex string, then a running XOR chain seeded by the key
    private static String decode(String encoded, int key) {
        try {
            // Each pair of lowercase hex digits becomes one byte, and an odd trailing digit is
            // ignored.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x64);
            // The first byte is XORed with a fixed constant. Each later byte becomes the previous
            // decoded byte XOR itself XOR the key-derived mask, so decoding must run left to
            // right.
            byte current = (byte) (bytes[0] ^ 0x16);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ mask);
                bytes[i] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            // Any failure gives an empty string, including empty input, where bytes[0] is out of
            // range.
            e.printStackTrace();
            return "";
        }
    }

    public static void saveStoreId(Context context, String value) {
        writeStoreId(context, value);
    }

    public void setDeviceId(String id) {
        // Null or empty ids are ignored, so this method can never clear a cached id.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        this.deviceId = id;
    }
}
