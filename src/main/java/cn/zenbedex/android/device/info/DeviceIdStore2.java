/*
 * Reconciles a device identifier kept in two places, an entry in KeyValueStore and a file in the
 * app's files directory, each held in encrypted form under a per-slot key fetched from native
 * code. loadIds reads and decrypts both copies, then either mints a fresh random identifier or
 * picks the first key of the count map under ValueComparator ordering. In both cases a background
 * ProbeRunner re-encodes the chosen value and writes it back to both places. The static fields
 * flags, joinedIds and idCounts keep the outcome of the most recent loadIds call for the public
 * getters.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.device.crypto.XorCipher;
import cn.zenbedex.android.net.internal.KeyValueStore;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.common.ShellCommon;
import cn.zenbedex.android.device.util.IdentityChecker;
import cn.zenbedex.android.util.ValueSorter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class DeviceIdStore2 {

    /**
     * Bit set rebuilt by each loadIds call: bits 1 and 2 mean that slot's stored value was missing
     * or empty, bits 5 and 6 (1 << (slot + 4)) mean decryption threw, 512 and 1024 mean slot 1 or
     * slot 2 differs from the chosen id.
     */
    private static int flags = 0;

    /**
     * Slot 1 value, a decoded separator and slot 2 value, set only on the reconcile path, so a
     * fresh-id run leaves the previous value in place.
     */
    private static String joinedIds;
    /**
     * Maps each non-empty decrypted id, except one decoded sentinel string, to how many slots held
     * it; rebuilt only on the reconcile path.
     */
    private static Map idCounts;

    public static int getFlags() {
        return flags;
    }

    private static String newRandomId() {
        return (String) HelperJNI.callNative(2, new Object[] { UUID.randomUUID().toString() });
    }

    public static String getJoinedIds() {
        return joinedIds;
    }

    /**
     * Returns null when native call 3 gives no key for the slot or the value is empty; any
     * Throwable is reported and marks the slot, e.g. slot 2 sets 1 << 6 = 64.
     */
    private static String decryptAndRecord(int checkerIndex, String value) {
        String keyStr = (String) HelperJNI.callNative(3, new Object[] { checkerIndex });
        if (keyStr == null) {
            return null;
        } else if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new String(XorCipher.decrypt(value.getBytes(decode("5854471e40", 57)), keyStr.getBytes(decode("585b48114f", 54))), decode("5823306937", 78));
        } catch (Throwable e) {
            ShellCommon.report(ShellCommon.Tag.ERROR_TAG, e.getMessage());
            flags |= 1 << (checkerIndex + 4);
        }
        return null;
    }

    /**
     * Applies XorCipher.encrypt with the slot key, producing the stored form that decryptAndRecord
     * later reverses; ProbeRunner uses it before writing.
     */
    public static String decrypt(int checkerIndex, String value) {
        return decryptQuiet(checkerIndex, value);
    }

    private static void writeFile(Context ctx, String id) {
        ValueSorter.writeToFile(new File(ctx.getFilesDir().getAbsolutePath(), decode("0368227b2c", 94)), id);
    }

    /**
     * Unlike decryptAndRecord, failures return null without touching flags, and an empty value is
     * still encoded.
     */
    private static String decryptQuiet(int checkerIndex, String value) {
        if (value == null) {
            return null;
        }
        String keyStr = (String) HelperJNI.callNative(3, new Object[] { checkerIndex });
        if (keyStr == null) {
            return null;
        }
        try {
            return new String(XorCipher.encrypt(value.getBytes(decode("5800134a14", 109)), keyStr.getBytes(decode("5844570e50", 41))), decode("58594a134d", 52));
        } catch (Exception e) {
            return null;
        }
    }

    private static String readIdFile(Context ctx) {
        return ValueSorter.readFromFile(new File(ctx.getFilesDir().getAbsolutePath(), decode("0353194017", 101)));
    }

    public static String loadIds(Context ctx) {
        String rawValue;
        String targetId;
        Thread probe;
        String[] rawValues;
        // Reset so flags describe only this run.
        flags = 0;
        String[] resolved = new String[3];
        rawValues = new String[3];
        // Slot 0 is never read from storage; the loops below skip it for flags, and resolved[0]
        // stays null.
        rawValues[0] = "";
        rawValues[1] = readKeyValue(ctx);
        rawValues[2] = readIdFile(ctx);

        // Example: file present but no KeyValueStore entry sets bit 1, so flags == 2.
        for (int i = 1; i < resolved.length; i++) {
            rawValue = rawValues[i];
            if (rawValue == null || rawValue.length() == 0) {
                flags |= 1 << i;
            }
        }
        resolved[1] = decryptAndRecord(1, rawValues[1]);
        resolved[2] = decryptAndRecord(2, rawValues[2]);
        // On the fresh-id path the writes happen in the background, and idCounts and joinedIds are
        // not updated.
        if (IdentityChecker.needsNewId(resolved)) {
            targetId = newRandomId();
            probe = new Thread(new ProbeRunner(ctx, targetId));
            probe.setName(decode("5929333b3123296d", 94));
            probe.start();
            return targetId;
        }
        idCounts = new HashMap();
        for (int i = 0; i < 3; i++) {
            String id = resolved[i];
            if (!TextUtils.isEmpty(id) && !decode("43494b52", 62).equals(id)) {
                int count;
                if (idCounts.containsKey(id)) {
                    count = ((Integer) idCounts.get(id)).intValue() + 1;
                } else {
                    count = 1;
                }
                idCounts.put(id, Integer.valueOf(count));
            }
        }
        // The order, and thus which id wins, is decided by ValueComparator; firstKey throws
        // NoSuchElementException when idCounts is empty.
        TreeMap valueComparator = new TreeMap(new ValueComparator());
        valueComparator.putAll(idCounts);
        String targetId2 = (String) valueComparator.firstKey();
        // Writes the chosen id back so both stores end up holding the same value.
        Thread probe2 = new Thread(new ProbeRunner(ctx, targetId2));
        probe2.setName(decode("59362c242e3c3672", 65));
        probe2.start();
        // Example: slot 1 decrypts to "A" while "B" wins, so flags gains 512.
        if (resolved[1] != null && !targetId2.equals(resolved[1])) {
            flags |= 512;
        }
        if (resolved[2] != null && !targetId2.equals(resolved[2])) {
            flags |= 1024;
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(resolved[1])) {
            sb.append(resolved[1]);
        }
        // The separator is appended even when one or both slots are empty.
        sb.append(decode("0e", 4));
        if (!TextUtils.isEmpty(resolved[2])) {
            sb.append(resolved[2]);
        }
        joinedIds = sb.toString();
        return targetId2;
    }

    private static String readKeyValue(Context ctx) {
        String value = KeyValueStore.getValue(ctx, decode("59540d0a4b41484f5e1d00490d5a", 40), "");
        // Maps the empty default to null so a missing entry is treated like an absent one.
        return value.equals("") ? null : value;
    }

    public static Map getIdCounts() {
        return idCounts;
    }

    /**
     * Turns hex pairs into bytes, XORs the first byte with 45 and each later byte with the
     * previous decoded byte and magic ^ 'l', then reads UTF-8; on failure it returns an empty
     * string.
     */
    private static String decode(String str, int magic) {
		String result = "";
		try {
			int len = str.length() / 2;
			byte[] src = new byte[len];
			char[] buf = str.toCharArray();
			for (int i = 0; i < len; i++) {
				int n = i * 2;
				src[i] = (byte) (("0123456789abcdef".indexOf(buf[n]) << 4) | "0123456789abcdef".indexOf(buf[n + 1]));
			}
			byte key = (byte) (magic ^ 'l');
			byte key_i = (byte) (src[0] ^ 45);
			src[0] = key_i;
			for (int i = 1; i < len; i++) {
				src[i] = (byte) (key_i ^ src[i] ^ key);
				key_i = src[i];
			}
			result = new String(src, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Writes the string as given; ProbeRunner passes the already encoded form.
	 */
	public static void saveId(Context ctx, String id) {
		writeFile(ctx, id);
	}

	private static void writeKeyValue(Context ctx, String id) {
        KeyValueStore.putValue(ctx, decode("59683136777d747362213c753166", 20), id);
    }

    public static void storeId(Context ctx, String id) {
        writeKeyValue(ctx, id);
    }

    /**
     * Encodes the key for slot 1 and slot 2 and stores each; an exception from the first write
     * also skips the file write, and nothing is reported.
     */
    public static class ProbeRunner implements Runnable {

        private Context context;
        private String key;

        public ProbeRunner(Context context, String key) {
            super();
            this.key = key;
            this.context = context;
        }

        @Override
        public void run() {
            try {
                storeId(context, decrypt(1, key));
                saveId(context, decrypt(2, key));
            } catch (Exception e) {
            }
        }
    }
}
