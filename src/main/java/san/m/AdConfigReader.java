/*
 * Reads ad-related switches and values from JSON strings held in ConfigStore, and falls back to
 * fixed defaults when the stored string is empty or parsing throws. The static initializer builds
 * ignoredPackages from two built-in entries plus a JSON array read from a config entry whose key
 * is produced by decode. decode rebuilds strings from slices of cipherTable while holding
 * CipherTables.lock, and it uses CipherTables.index as a shared loop counter. The getters also
 * step flowCounter and flowState, and the parity of those sums chooses which branch runs.
 */
package san.m;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.utils.ConfigStore;
import com.brivatix.utils.ContextHolder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import san.d.CipherTables;
import san.log.Logger;

public final class AdConfigReader {
    /**
     * Source characters for decode, which copies the slice [offset, offset+length) out of it, so
     * that slice must lie inside the array. initCipherTable replaces the array.
     */
    public static char[] cipherTable;

    // counters that drive the opaque branch conditions below
    private static int flowCounter;
    /**
     * Starts at 1 while flowCounter starts at 0. Every update keeps both within 0..127 through %
     * 128.
     */
    private static int flowState = 1;
    /**
     * Public and mutable, and filled by the static initializer below.
     */
    public static List<String> ignoredPackages = new ArrayList<>();

    static {
        // Must run first, because decode below reads cipherTable.
        initCipherTable();
        ignoredPackages.add("com.ss.android.ugc.trill");
        ignoredPackages.add("");
        List<String> list = ignoredPackages;
        // A set, so repeated entries in the config array are added only once.
        HashSet<String> packages = new HashSet<>();
        try {
            Context context = ContextHolder.getContext();
            Object[] result = new Object[1];
            // The parameters are offset 26, length 22, no shift and rotation 17, with reversal.
            // The decoded string is interned and used as the ConfigStore key.
            decode(new int[]{26, 22, 0, 17}, true, "", result);
            String config = ConfigStore.getString(context, ((String) result[0]).intern());
            if (!TextUtils.isEmpty(config)) {
                JSONObject json = new JSONObject(config);
                if (json.has("")) {
                    int i = flowCounter + 111;
                    flowState = i % 128;
                    int i2 = i % 2;
                    JSONArray array = json.optJSONArray("");
                    if (array != null) {
                        int i3 = flowCounter + 11;
                        flowState = i3 % 128;
                        int i4 = i3 % 2;
                        for (int i5 = 0; i5 < array.length(); i5++) {
                            packages.add(array.getString(i5));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError("Config.AZOpen", e.toString());
        }
        // This runs after the try, so entries collected before any exception are still appended
        // after the two built-in ones.
        list.addAll(packages);
    }

    /**
     * Returns start_type from ad_apk_operate_config. It defaults to 2 when the key is absent or
     * anything throws.
     */
    public static int getStartType() {
        int startType;
        try {
            String config = ConfigStore.getString(ContextHolder.getContext(), "ad_apk_operate_config");
            if (TextUtils.isEmpty(config)) {
                int i = flowState + 79;
                flowCounter = i % 128;
                // With flowState at its initial 1, i is 80, which is even, so an empty config
                // yields 2. An odd sum yields 4.
                return i % 2 != 0 ? 4 : 2;
            }
            startType = new JSONObject(config).optInt("start_type", 2);
        } catch (Exception e) {
            Logger.logError("Config.AZOpen", e.toString());
            return 2;
        }
        // With flowState at 1, i is 106, so the parsed value is returned.
        int i = flowState + 105;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            return startType;
        }
        // this branch throws a NullPointerException
        throw null;
    }

    /**
     * Returns the enable flag of ad_apk_operate_config, which is true when the key is missing or
     * parsing fails. For an empty config the result follows the parity check below.
     */
    public static boolean isEnabled() {
        int i = flowCounter + 109;
        flowState = i % 128;
        boolean z = true;
        int i2 = i % 2;
        try {
            String config = ConfigStore.getString(ContextHolder.getContext(), "ad_apk_operate_config");
            if (!TextUtils.isEmpty(config)) {
                return new JSONObject(config).optBoolean("enable", true);
            }
        } catch (Exception e) {
            Logger.logError("Config.AZOpen", e.toString());
            return true;
        }
        int i3 = flowCounter + 73;
        flowState = i3 % 128;
        // With flowCounter at 0, i3 is 73, which is odd, so z stays true. An even sum turns it
        // false.
        if (i3 % 2 == 0) {
            z = false;
        }
        return z;
    }

    public static void initCipherTable() {
        cipherTable = new char[]{};
    }

    /**
     * Returns the mode string of market_jump_config, or "0" for an empty config or any caught
     * exception.
     */
    public static String getJumpMode() {
        int i = flowState + 73;
        flowCounter = i % 128;
        try {
            // With flowState at 1, i is 74, which is even, so the config is read.
            if (i % 2 == 0) {
                String config = ConfigStore.getString(ContextHolder.getContext(), "market_jump_config");
                if (!TextUtils.isEmpty(config)) {
                    return new JSONObject(config).optString("mode", "0");
                }
            } else {
                TextUtils.isEmpty(ConfigStore.getString(ContextHolder.getContext(), "market_jump_config"));
                // the resulting NullPointerException is logged below
                throw null;
            }
        } catch (Exception e) {
            Logger.logError("Config.AZOpen", e.toString());
            return "0";
        }
        int i2 = flowCounter + 95;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            // throws ArithmeticException
            int i3 = 17 / 0;
        }
        return "0";
    }

    /**
     * Works like isEnabled, but the ConfigStore key comes from decode. The parity of i only
     * decides whether decode reverses the characters. Any empty config or caught exception returns
     * true.
     */
    public static boolean isEnabledDecoded() {
        int i = flowCounter + 51;
        flowState = i % 128;
        try {
            String config;
            Object[] result = new Object[1];
            if (i % 2 == 0) {
                Context context = ContextHolder.getContext();
                decode(new int[0], false, "", result);
                config = ConfigStore.getString(context, ((String) result[0]).intern());
            } else {
                Context context = ContextHolder.getContext();
                decode(new int[0], true, "", result);
                config = ConfigStore.getString(context, ((String) result[0]).intern());
            }
            if (!TextUtils.isEmpty(config)) {
                return new JSONObject(config).optBoolean("enable", true);
            }
        } catch (Exception e) {
            Logger.logError("Config.AZOpen", e.toString());
            return true;
        }
        int i2 = flowState + 3;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return true;
    }

    /**
     * Decodes a slice of the cipher table described by {offset, length, shift, rotation}
     * and stores the resulting string in out[0].
     */
    private static void decode(int[] params, boolean reverse, String mask, Object[] out) throws UnsupportedEncodingException {
        // A null mask skips the unmasking step. A non-null mask needs at least length bytes, one
        // per character.
        byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
        String decoded;
        // The lock serialises callers, because every loop below counts with the shared static
        // CipherTables.index.
        synchronized (CipherTables.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = cipherTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            // undo the running-difference encoding, one extra bit per char taken from the mask
            if (maskBytes != null) {
                char[] unmasked = new char[length];
                CipherTables.index = 0;
                char previous = '\0';
                while (true) {
                    int idx = CipherTables.index;
                    if (idx >= length) {
                        break;
                    }
                    if (maskBytes[idx] == 1) {
                        // Each character is twice the stored value, plus the mask bit, minus the
                        // previous output. Example: stored 50 then 60 with mask bytes 1 then 0
                        // gives 2*50+1-0 = 101, then 2*60-101 = 19.
                        unmasked[idx] = (char) ((chars[idx] << 1) + 1 - previous);
                    } else {
                        unmasked[idx] = (char) ((chars[idx] << 1) - previous);
                    }
                    previous = unmasked[idx];
                    idx++;
                    CipherTables.index = idx;
                }
                chars = unmasked;
            }
            // Rotates left by rotation places, which must not exceed length. For ABCDE with
            // rotation 2, rest is 3, so A and B move to the end and CDE moves to the front, giving
            // CDEAB.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal comes after rotation, so swapping the two steps would give a different
            // string.
            if (reverse) {
                char[] reversed = new char[length];
                CipherTables.index = 0;
                while (true) {
                    int idx = CipherTables.index;
                    if (idx >= length) {
                        break;
                    }
                    reversed[idx] = chars[length - idx - 1];
                    idx++;
                    CipherTables.index = idx;
                }
                chars = reversed;
            }
            if (shift > 0) {
                CipherTables.index = 0;
                while (true) {
                    int idx = CipherTables.index;
                    if (idx >= length) {
                        break;
                    }
                    // Subtracts shift from every character; params[2] holds the same value as
                    // shift.
                    chars[idx] -= params[2];
                    idx++;
                    CipherTables.index = idx;
                }
            }
            decoded = new String(chars);
        }
        // Written after the lock is released, so out must have at least one slot.
        out[0] = decoded;
    }
}
