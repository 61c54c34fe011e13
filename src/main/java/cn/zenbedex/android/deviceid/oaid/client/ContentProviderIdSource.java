/*
 * Reads device identifiers from a content provider. Each getter passes a key to queryProvider,
 * which picks one of three fixed URIs by that key, appending an app identifier for two of them. It
 * then queries the URI and returns the first row's value column, or null. The constant strings are
 * kept in hex form and rebuilt by decrypt, either when the class loads or on each call. init only
 * registers the instance with IdRegistry, so every getter goes straight to the ContentResolver
 * when called.
 */
package cn.zenbedex.android.deviceid.oaid.client;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.zenbedex.android.core.util.StringCodec;
import cn.zenbedex.android.binding.service.BinderCallback;
import cn.zenbedex.android.binding.service.ReportCollector;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class ContentProviderIdSource extends ReportCollector {

    private static final String PROVIDER_URI = decrypt("6a18150e051f0e5a0114581816574c0b0b0d554c0f0a4973392036090d0b191503497239151f0e091b1b18032f395f741a1c19", 15);
    private static final String PROVIDER_KEY = decrypt("681e1613", 5);
    private static final String APP_DATA_PROVIDER_URI = decrypt("6a69647f746e7f2b7065296967263d7a7a7c243d7e7b3802485147787c7a686472380348646e7f786a6a69725e482e1c726d687e", 126);
    private static final String APP_PROVIDER_URI = decrypt("6a040912190312461d0844040a4b5017171149501316556f253c2a15111705091f556e25090312150707041f3325436608000513", 19);
    private static final String VALUE_COLUMN = decrypt("7f504a5e57", 92);
    private static final String APP_KEY = decrypt("66646267", 113);
    private static final String LOG_TAG = decrypt("5e4950525d44", 76);
    private static final String APP_DATA_KEY = decrypt("7f100f0a", 28);

    public ContentProviderIdSource(Context context, BinderCallback service) {
        super(context, service);
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from i.
    private static String decrypt(String str, int i) {
        try {
            // Each pair of hex characters becomes one byte, high nibble first. An odd trailing
            // character is dropped by the integer division.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                int i3 = i2 * 2;
                bArr[i2] = (byte) ("0123456789abcdef".indexOf(charArray[i3 + 1]) | ("0123456789abcdef".indexOf(charArray[i3]) << 4));
            }
            // After the first byte, each byte is XORed with the previous decoded byte and with
            // i^27. Decoding therefore has to run left to right.
            byte b = (byte) (i ^ 27);
            byte b2 = (byte) (bArr[0] ^ 9);
            bArr[0] = b2;
            for (int i4 = 1; i4 < length; i4++) {
                b2 = (byte) ((b2 ^ bArr[i4]) ^ b);
                bArr[i4] = b2;
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty input fails at bArr[0]; that exception is caught and "" is returned.
        return "";
    }

    private String loadAppId() {
        return decrypt("386a6b69686f6e6c65", 112);
    }

    private String buildAuthority() {
        return StringCodec.decode(decrypt("7b326e773030366e6e3372773c382e35292e", 52));
    }

    @Override
    public boolean isSupported() {
        try {
            // Any exception from decoding or comparing is reported as unsupported rather than
            // thrown.
            if (decrypt("38", 114).equals(StringCodec.decode(decrypt("791a180e151508555205055248020e0415120000031814024552090a0f1012091e0e", 20)))) {
                return true;
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public String getName() {
        return decrypt("5f68686e", 108);
    }

    @Override
    public String getOaid() {
        return queryKey(decrypt("66232520", 54));
    }

    @Override
    public String getAppUri() {
        // getAppUri and getAppDataUri send the same app identifier as the URI suffix and differ
        // only in the key they pass.
        String loadAppId = loadAppId();
        return queryProvider(decrypt("7f1f0005", 19), loadAppId);
    }

    @Override
    public String getAppDataUri() {
        String loadAppId = loadAppId();
        return queryProvider(decrypt("68484045", 83), loadAppId);
    }

    @Override
    @Nullable
    public String getAuthority() {
        return buildAuthority();
    }

    private String queryKey(String str) {
        return queryProvider(str, "");
    }

    private String queryProvider(String key, String str) {
        Uri parse;
        int c;
        int hashCode = key.hashCode();
        // Maps the key to the provider URI it is read from
        if (hashCode != 2986299) {
            if (hashCode != 3403373) {
                if (hashCode == 3611910 && key.equals(decrypt("7f4d5257", 65))) {
                    c = 2;
                } else {
                    c = -1;
                }
            } else if (key.equals(decrypt("66232520", 54))) {
                c = 0;
            } else {
                c = -1;
            }
        } else if (key.equals(decrypt("684f4742", 84))) {
            c = 1;
        } else {
            c = -1;
        }
        switch (c) {
            case 0:
                parse = Uri.parse(decrypt("6a3e33282339287c27327e3e30716a2d2d2b736a292c6f551f06102f2b2d3f33256f541f3339282f3d3d3e25091f79523c3a3f", 41));
                break;
            case 1:
                // The caller's str is appended to the URI. queryKey passes "", so case 0 has no
                // suffix to add.
                parse = Uri.parse(decrypt("6a5e53484359481c47521e5e50110a4d4d4b130a494c0f357f66704f4b4d5f53450f347f5359484f5d5d5e45697f193c525a5f49", 73) + str);
                break;
            case 2:
                parse = Uri.parse(decrypt("6a222f343f2534603b2e62222c6d763131376f7635307349031a0c333731232f397348032f253433212122391503655739262335", 53) + str);
                break;
            default:
                // An unrecognised key is logged and yields null without any query.
                log(decrypt("4a6c414e4f551a08475455440a07430a1a43475b", 85));
                return null;
        }
        Cursor cursor = null;
        try {
            // If the query throws, cursor stays null and the method falls through to return null.
            cursor = context.getContentResolver().query(parse, null, null, null, null);
        } catch (Throwable th) {
            // a failed query is treated as no result
        }
        // Only the first row is read; on a fresh cursor, moveToNext moves to that row.
        if (cursor != null && cursor.moveToNext()) {
            String value;
            try {
                // If reading the value column fails, the error is logged and null is returned
                // instead of throwing.
                value = cursor.getString(cursor.getColumnIndex(decrypt("7f43594d44", 79)));
            } catch (Throwable th) {
                try {
                    log(decrypt("4c6b5c41410e0b435157120e4b5859515b551b1f505d464d57467a6b4a405f464f4b0e155b12", 71) + getClass().getSimpleName() + decrypt("037c0e283526372e35326729", 40) + th);
                    Log.e(decrypt("5e342d2f2039", 49), decrypt("6c17", 17), th);
                } finally {
                    // The finally closes the cursor even if the logging itself throws.
                    cursor.close();
                }
                return null;
            }
            cursor.close();
            return value;
        }
        // A cursor with no rows is still closed before null is returned.
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    @Override
    public void init(ScheduledThreadPoolExecutor executor) {
        // The executor is not used; registration is the only setup.
        IdRegistry.register(this);
    }

}
