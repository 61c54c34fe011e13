/*
 * Holds one source record (id, expiry timestamp, priority, file type and an extra string) that can
 * be passed between components as a Parcel and turned into or read back from a JSON string. At
 * class load the static block reads "source_load_config" to pick an expiry duration and fixes
 * EXPIRE_TIME once as now plus that duration; the five-argument constructor falls back to it.
 * toJson and parseJson get the JSON key for the id from decode, which runs a Feistel loop over
 * shared CipherState fields under CipherState.lock, using subkeys cloned from sKeys.
 */
package san.am;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;

import com.brivatix.utils.ConfigHelper;
import com.brivatix.utils.ContextHolder;

import org.json.JSONException;
import org.json.JSONObject;

import san.d.CipherState;

public final class SourceInfo implements Parcelable {
    private String id;
    private long expire;
    private int priority;
    private String fileType;
    private String extra;

    public static int[] sKeys;

    static {
        // sKeys is filled here, at class load, so any later decode call finds an array to clone.
        initKeys();
        long duration;
        try {
            // Any failure while fetching or parsing the config, including malformed JSON, ends in
            // the catch below and the default duration.
            final String config = ConfigHelper.getConfig(ContextHolder.getContext(), "source_load_config");
            if (TextUtils.isEmpty(config)) {
                duration = 604800000L;
            } else {
                final JSONObject jsonObject = new JSONObject(config);
                if (jsonObject.has("expire_clear_time")) {
                    // configured in days
                    duration = jsonObject.optLong("expire_clear_time", 7L) * 24L * 60 * 60 * 1000;
                } else {
                    duration = 604800000L;
                }
            }
        }
        catch (Exception ex) {
            ex.getMessage();
            duration = 604800000L;
        }
        EXPIRE_DURATION = duration;
        // EXPIRE_TIME is an absolute timestamp fixed once per process, so every SourceInfo built
        // later without a positive expire shares this same deadline, however late it is created.
        EXPIRE_TIME = System.currentTimeMillis() + SourceInfo.EXPIRE_DURATION;
    }

    /**
     * Android rebuilds instances through this; it delegates to the Parcel constructor.
     */
    public static final Creator<SourceInfo> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            return new SourceInfo(parcel);
        }

        @Override
        public final Object[] newArray(final int n) {
            return new SourceInfo[n];
        }
    };

    public static final long EXPIRE_TIME;

    // seven days unless configured otherwise
    private static final long EXPIRE_DURATION;


    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other misreads every later field.
     */
    public SourceInfo(final Parcel parcel) {
        super();
        this.id = parcel.readString();
        this.expire = parcel.readLong();
        this.priority = parcel.readInt();
        this.fileType = parcel.readString();
        this.extra = parcel.readString();
    }

    // subkeys of the string cipher
    public static void initKeys() {
        SourceInfo.sKeys = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    }

    public final String getId() {
        return this.id;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final String toJson() {
        final JSONObject jsonObject = new JSONObject();
        final Object[] result = new Object[1];
        // Color.alpha(0) is 0, so the length is 11: the six ints make 12 chars, and the last one
        // is dropped.
        decode(new int[] { 1278053064, -1140953784, 151467494, -1797358946, -1306797465, 1432621948 }, Color.alpha(0) + 11, result);
        // parseJson decodes the same data to the same length, so the key it reads matches the key
        // written here.
        final String idKey = ((String) result[0]).intern();
        try {
            // Putting a null value removes the key, so a null id, fileType or extra is left out of
            // the output.
            jsonObject.put(idKey, this.id);
            jsonObject.put("expire", this.expire);
            jsonObject.put("priority", this.priority);
            jsonObject.put("fileType", this.fileType);
            jsonObject.put("extra", this.extra);
            return jsonObject.toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
            // Callers get an empty string, not an exception, when the JSON cannot be built.
            return "";
        }
    }

    // Decrypts an encoded string with the Feistel network in CipherState.
    private static void decode(final int[] data, final int length, final Object[] out) {
        final String decoded;
        // CipherState.index, left and right are static and shared, so this lock keeps two decoders
        // from mixing their state.
        synchronized (CipherState.lock) {
            final char[] block = new char[4];
            // data must have even length; each pass reads data[index] and data[index + 1], so an
            // odd length runs past the end.
            final char[] chars = new char[data.length << 1];
            // reverseKeys is handed this clone, not sKeys.
            final int[] subkeys = (int[]) sKeys.clone();
            CipherState.index = 0;
            while (CipherState.index < data.length) {
                final int word = data[CipherState.index];
                block[0] = (char) (word >> 16);
                block[1] = (char) word;
                block[2] = (char) (data[CipherState.index + 1] >> 16);
                block[3] = (char) data[CipherState.index + 1];
                // Joins the two 16-bit halves back into a 32-bit word; the right half comes from
                // the next int.
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.reverseKeys(subkeys);
                for (int i = 0; i < 16; ++i) {
                    CipherState.left ^= subkeys[i];
                    CipherState.right = CipherState.roundFunction(CipherState.left) ^ CipherState.right;
                    final int left = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = left;
                }
                // Undoes the swap made at the end of the last round.
                final int left = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = left;
                // subkeys[16] and subkeys[17] are used only here, after the 16 rounds, which is
                // why sKeys holds 18 entries.
                CipherState.right ^= subkeys[16];
                CipherState.left ^= subkeys[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverseKeys(subkeys);
                // Writes chars 2*index to 2*index+3; index advances by 2 per block, so each
                // block's four chars follow the previous block's.
                chars[CipherState.index << 1] = block[0];
                chars[(CipherState.index << 1) + 1] = block[1];
                chars[(CipherState.index << 1) + 2] = block[2];
                chars[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // Keeps only the first length chars, which drops the padding of the last block.
            decoded = new String(chars, 0, length);
        }
        out[0] = decoded;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getFileType() {
        return this.fileType;
    }

    public final long getExpire() {
        return this.expire;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.id);
        parcel.writeLong(this.expire);
        parcel.writeInt(this.priority);
        parcel.writeString(this.fileType);
        parcel.writeString(this.extra);
    }

    public SourceInfo(final String id, final long expire, final int priority, final String fileType, final String extra) {
        super();
        this.id = id;
        // A zero or negative expire, for example 0, becomes EXPIRE_TIME, which by default is
        // class-load time plus seven days.
        this.expire = ((expire > 0L) ? expire : SourceInfo.EXPIRE_TIME);
        this.priority = priority;
        this.fileType = fileType;
        this.extra = extra;
    }

    /**
     * Leaves every field at its default, for parseJson to fill.
     */
    public SourceInfo() {
    }

    public final void parseJson(final String s) {
        try {
            final JSONObject jsonObject = new JSONObject(s);
            final Object[] result = new Object[1];
            // Gravity.getAbsoluteGravity(0, 0) returns 0, so the length is 11, matching toJson.
            decode(new int[] { 1278053064, -1140953784, 151467494, -1797358946, -1306797465, 1432621948 }, 11 - Gravity.getAbsoluteGravity(0, 0), result);
            this.id = jsonObject.getString(((String) result[0]).intern());
            // id, expire and priority are required, because the get methods throw when a key is
            // missing; fileType and extra become null when absent.
            this.expire = jsonObject.getLong("expire");
            this.priority = jsonObject.getInt("priority");
            this.fileType = jsonObject.optString("fileType", null);
            this.extra = jsonObject.optString("extra", null);
        } catch (Exception ex) {
            // invalid input stops parsing at the first bad field
        }
    }
}
