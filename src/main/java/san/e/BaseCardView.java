/*
 * Holds the network hosts and URLs that the rest of the program reads, each with a built-in
 * default kept as encoded int blocks and turned back into text by decode. The getters decode a
 * default and then either return it directly or pass it to getConfig. getConfig lets a "san_urls"
 * JSON object from CloudConfig override the default for a given key. HostSelector decides per call
 * whether the protect and real-time hosts skip that override. All decoding goes through one lock,
 * because the cipher keeps its working state in static CipherState fields.
 */
package san.e;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.brivatix.utils.CloudConfig;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.HostSelector;

import org.json.JSONObject;

import san.d.CipherState;

public class BaseCardView {
    // Opaque flow counters; they only steer branches that are never meant to be taken.
    private static int seedState = 1;
    private static int stepState = 0;
    /**
     * Eighteen 32-bit subkeys: decode uses the first sixteen, one per round, and then indexes 16
     * and 17 to finish each block. Each decode works on a clone, so this array is not changed by
     * decoding.
     */
    public static int[] decodeKeys = {-498722941, -119855521, 51403341, 1634056954, 536398233, 1134767628, -1286933791, 1084514638, -317981796, -798208890, -1509202530, 844216068, -1355110569, 1995311025, 383161272, 775463994, -2026430356, -696110014};

    public static String getMadsWebHost() {
        int i = stepState + 47;
        seedState = i % 128;
        int parity = i % 2;
        int[] encoded = {-1480305137, 1198119995, -321811878, 1362398882, -1690902354, -1529924015, -128999782, -518907869,
                1323790913, -862320967, 2116658404, 612186055, -1225549054, 123236232};
        // PointF.length(0, 0) is 0, so the sign expression gives 0 and the string is cut to 27
        // characters out of the 28 that the 14 ints can hold.
        float length = PointF.length(0.0F, 0.0F);
        int textLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 27;
        Object[] out = new Object[1];
        decode(encoded, textLength, out);
        // The decoded host is only a default: a "mads_web_host" entry in the remote "san_urls"
        // JSON replaces it.
        String config = getConfig("mads_web_host", ((String) out[0]).intern());
        int i2 = seedState + 51;
        stepState = i2 % 128;
        int parity2 = i2 % 2;
        return config;
    }

    /**
     * Decrypts the encoded blocks into a string of the given length and stores it in out[0].
     */
    private static void decode(int[] encoded, int textLength, Object[] out) {
        // Each pair of ints is one 64-bit block, so encoded.length must be even. Otherwise reading
        // encoded[position + 1] on the last pair goes out of bounds. textLength must not exceed
        // twice encoded.length.
        String str;
        // CipherState.index, left and right are static and shared, so two threads decoding at once
        // would corrupt each other's blocks without this lock.
        synchronized (CipherState.LOCK) {
            char[] block = new char[4];
            // Two chars per int. With 14 ints this gives 28 chars, and the loop runs 7 times with
            // index 0, 2, …, 12.
            char[] chars = new char[encoded.length << 1];
            int[] keys = (int[]) decodeKeys.clone();
            CipherState.index = 0;
            while (true) {
                int position = CipherState.index;
                if (position >= encoded.length) {
                    break;
                }
                // Each int is split into its high and low 16-bit halves as chars, then joined back
                // into the left and right 32-bit words.
                block[0] = (char) (encoded[position] >> 16);
                block[1] = (char) encoded[position];
                block[2] = (char) (encoded[position + 1] >> 16);
                block[3] = (char) encoded[position + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                // The key order is changed before the rounds and changed again after them, so the
                // clone is back in its starting order for the next block.
                CipherState.reverseKeys(keys);
                // Sixteen Feistel rounds: mix a subkey into the left word, feed it through
                // roundFunction into the right word, then swap the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.left ^= keys[round];
                    CipherState.right = CipherState.roundFunction(CipherState.left) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // This swap cancels the one made in the last round before the final two subkeys
                // are applied.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right ^= keys[16];
                CipherState.left ^= keys[17];
                int previousIndex = CipherState.index;
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverseKeys(keys);
                int current = CipherState.index;
                // Block k fills chars[2k] to chars[2k+3], because index advances by 2 ints, which
                // is 4 chars, per block.
                chars[(current << 1)] = block[0];
                chars[(current << 1) + 1] = block[1];
                chars[(current << 1) + 2] = block[2];
                chars[(current << 1) + 3] = block[3];
                CipherState.index = current + 2;
            }
            // Only the first textLength chars are kept, which drops any padding in the last block.
            str = new String(chars, 0, textLength);
        }
        out[0] = str;
    }

    public static String getProtectHost() {
        int i = stepState + 103;
        seedState = i % 128;
        builtIn: {
            // In either branch, a built-in host choice leads to the fixed decoded host below and
            // skips remote config.
            if (i % 2 == 0) {
                boolean useBuiltIn = HostSelector.useBuiltInHost(ContextHolder.getContext());
                int branch;
                try {
                    int zero = 81 / 0;
                    branch = useBuiltIn ? 29 : 62;
                } catch (Throwable th) {
                    throw th;
                }
                if (branch == 62) {
                    break builtIn;
                }
            } else if ((HostSelector.useBuiltInHost(ContextHolder.getContext()) ? 0 : 1) == 1) {
                break builtIn;
            }
            int[] encoded = {-1480305137, 1198119995, -124889418, 984488299, 528416892, -370451425, -317398915, 1752882136,
                    1731542211, 63932226, -937299611, 402857868, -1150429627, 899995611, 885846746, -1421346127,
                    -41096881, 1536820824, -167164247, 985676628, 1380644174, -781471653, 287561782, 2045879718,
                    1031716108, 1143416665};
            // The decoded string is used as is, with no lookup of "protect_host" in "san_urls".
            int textLength = android.os.Process.getGidForName("") + 52;
            Object[] out = new Object[1];
            decode(encoded, textLength, out);
            String host = ((String) out[0]).intern();
            int i2 = stepState + 113;
            seedState = i2 % 128;
            int parity = i2 % 2;
            return host;
        }
        int[] encoded = {-1480305137, 1198119995, -767376021, 1890861913, -760099182, 1440148862, -128999782, -518907869,
                1265786517, -512304866, -762691724, -1097729978, 2116658404, 612186055, -2049048709, 1610522765,
                86268332, -1769137977, -136695104, -976567035, -1158634117, 1412717377};
        // This path is taken when HostSelector does not choose the built-in host, so
        // "protect_host" from remote config can override this default.
        int textLength = ExpandableListView.getPackedPositionType(0L) + 43;
        Object[] out = new Object[1];
        decode(encoded, textLength, out);
        return getConfig("protect_host", ((String) out[0]).intern());
    }

    public static String getRealTimeHost() {
        // When HostSelector chooses the built-in host, the value 2 is picked and the fixed host is
        // decoded with no config lookup. Otherwise the default below goes through
        // getConfig("real_time_host", …).
        if ((HostSelector.useBuiltInHost(ContextHolder.getContext()) ? 2 : 41) != 41) {
            int i = stepState + 123;
            seedState = i % 128;
            int parity = i % 2;
            int[] encoded = {-1480305137, 1198119995, -321811878, 1362398882, -1770344997, -1107982445, -317398915,
                    1752882136, 1731542211, 63932226, 610328921, 104834673, 1196538112, -1778420458, 2066471791,
                    -306741296, 322179337, -433845593, 1166770587, -722823763, 1098366577, 1168261578};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int textLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 43;
            Object[] out = new Object[1];
            decode(encoded, textLength, out);
            String host = ((String) out[0]).intern();
            int i2 = stepState + 9;
            seedState = i2 % 128;
            if ((i2 % 2 == 0 ? 57 : 56) == 56) {
                return host;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        int[] encoded = {-1480305137, 1198119995, -124889418, 984488299, -1574355123, -994029879, 1655111851, 1481179506,
                -711642197, 705102692, 2066070825, -1618669033, 885846746, -1421346127, 2082686822, -1026483139,
                -330126635, 196970624, -33423008, 762815126, -671825826, -1682321600};
        // The length is 43 minus the TextUtils.indexOf result, so that call decides how many
        // decoded chars are kept.
        int textLength = 43 - TextUtils.indexOf("", "", 0, 0);
        Object[] out = new Object[1];
        decode(encoded, textLength, out);
        return getConfig("real_time_host", ((String) out[0]).intern());
    }

    /**
     * Returns defaultValue when "san_urls" is null or empty, when it is not valid JSON, or when it
     * has no such key. Otherwise it returns the JSON value for key.
     */
    public static String getConfig(String key, String defaultValue) {
        int i = seedState + 29;
        stepState = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            String urls = CloudConfig.getStringConfig(ContextHolder.getContext(), "san_urls");
            if ((TextUtils.isEmpty(urls) ? 82 : 67) != 82) {
                try {
                    // Any parse error is caught below, so a malformed remote value falls back to
                    // the default instead of failing the caller.
                    return new JSONObject(urls).optString(key, defaultValue);
                } catch (Exception e) {
                    return defaultValue;
                }
            }
            int i2 = stepState + 49;
            seedState = i2 % 128;
            int parity = i2 % 2;
            return defaultValue;
        }
        TextUtils.isEmpty(CloudConfig.getStringConfig(ContextHolder.getContext(), "san_urls"));
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The returned URL is an 8-character decoded prefix followed by the "adcs_domain" config
     * value. When b is at least 3, the remote "san_stats_use_https" flag chooses between two
     * prefixes.
     */
    public static String getPingUrl(byte b) {
        int fallbackBranch = 26;
        int[] encoded = {-1480305137, 1198119995, -321811878, 1362398882, -1770344997, -1107982445, -1938437930, -1406019915,
                -538704982, 181300723, -1395574752, -580747703, -1179268502, 657041071, 2128511236, 1247235267,
                -340114656, 946109403, 1725677799, 769243177, -778680962, 1768831769, 291965701, -710285302, -538135763,
                -428925080};
        int textLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 49;
        Object[] out = new Object[1];
        decode(encoded, textLength, out);
        int zero = 0;
        String url = ((String) out[0]).intern();
        defaultUrl: {
            String alternateUrl;
            int useAlternate;
            try {
                String config = getConfig("adcs_domain", "adcs-ue.stats.example/ping/events?version=3");
                StringBuilder sb = new StringBuilder();
                int[] prefix = {-1480305137, 1198119995, -124889418, 984488299};
                // Color.argb(0, 0, 0, 0) is 0, so 8 characters of the two-int prefix are kept.
                int prefixLength = 8 - Color.argb(0, 0, 0, 0);
                Object[] prefixOut = new Object[1];
                decode(prefix, prefixLength, prefixOut);
                url = sb.append(((String) prefixOut[0]).intern()).append(config).toString();
                StringBuilder sb2 = new StringBuilder();
                int[] alternatePrefix = {-1480305137, 1198119995, 1174784256, -1232182956};
                int alternatePrefixLength = MotionEvent.axisFromString("") + 8;
                Object[] alternatePrefixOut = new Object[1];
                decode(alternatePrefix, alternatePrefixLength, alternatePrefixOut);
                alternateUrl = sb2.append(((String) alternatePrefixOut[0]).intern()).append(config).toString();
                // For example, b = 2 gives 35 and breaks out, returning the first prefix plus the
                // domain. With b = 5 the result is 26, so the flag is read.
                if ((b < 3 ? 35 : fallbackBranch) == 35) {
                    break defaultUrl;
                }
                Context context = ContextHolder.getContext();
                // The flag defaults to false. A false flag gives useAlternate 1, so the second
                // prefix is used. Only an explicit true keeps the first prefix.
                useAlternate = !CloudConfig.getInstance().getBooleanConfig(context, "san_stats_use_https", false) ? 1 : zero;
            } catch (Exception e) {
                // By this point url may already hold the first-prefix URL, depending on which step
                // failed.
                return url;
            }
            if (useAlternate != 1) {
                int i = seedState + 75;
                stepState = i % 128;
                int parity = i % 2;
            } else {
                url = alternateUrl;
            }
            return url;
        }
        int i = seedState + 5;
        stepState = i % 128;
        int parity = i % 2;
        return url;
    }
}
