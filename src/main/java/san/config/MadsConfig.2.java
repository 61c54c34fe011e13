package san.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivatix.ads.CommonActivityLifecycle;
import com.brivatix.common.offline.OfflineNetGuideActivity;
import com.brivatix.utils.ContextUtils;
import com.brivatix.utils.SdkUtils;

import org.json.JSONObject;

import san.ad.NativeAd;
import san.decoder.DecoderState;
import san.log.Logger;

public final class MadsConfig {
    // Rolling counters that steer the branches below.
    private static int stateA = 1;
    private static int stateB = 0;
    public static char[] charTable;
    public static int offsetKey;
    public static boolean flagOne;
    public static boolean flagTwo;
    public static final byte[] encodedKey;
    public static final int SEED;

    static {
        initTables();
        encodedKey = new byte[]{};
        SEED = 77;
        int next = stateA + 97;
        stateB = next % 128;
        if ((next % 2 != 0 ? 11 : 57) == 11) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static void initTables() {
        flagOne = true;
        charTable = new char[]{};
        flagTwo = true;
        offsetKey = 60;
    }

    public static boolean isUploadStatis() {
        int next = stateB + 119;
        stateA = next % 128;
        int parity = next % 2;
        Throwable error;
        failed: {
            String config;
            parse: {
                useDefault: {
                    boolean empty;
                    try {
                        if ((parity == 0 ? 23 : 99) == 99) {
                            config = SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config");
                            if ((TextUtils.isEmpty(config) ? 0 : 1) != 1) {
                                break useDefault;
                            }
                            break parse;
                        }
                        config = SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config");
                        empty = TextUtils.isEmpty(config);
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    try {
                        try {
                            int trap = 98 / 0;
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    } catch (Throwable ex) {
                        throw ex;
                    }
                    if (!empty) {
                        break parse;
                    }
                }
                int nextDefault = stateA + 49;
                stateB = nextDefault % 128;
                int parityDefault = nextDefault % 2;
                return false;
            }
            boolean uploadStatis;
            try {
                uploadStatis = new JSONObject(config).optBoolean("is_upload_statis", false);
            } catch (Exception ex) {
                error = ex;
                break failed;
            }
            int nextParsed = stateA + 93;
            stateB = nextParsed % 128;
            int parityParsed = nextParsed % 2;
            return uploadStatis;
        }
        error.getMessage();
        return false;
    }

    public static int getMaxVideoCount() {
        int next = stateA + 83;
        stateB = next % 128;
        int parity = next % 2;
        Throwable error;
        failed: {
            String config;
            parse: {
                useDefault: {
                    boolean empty;
                    try {
                        if ((parity != 0 ? 1 : 0) == 0) {
                            config = SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config");
                            if ((TextUtils.isEmpty(config) ? 97 : 52) != 97) {
                                break parse;
                            }
                            break useDefault;
                        }
                        config = SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config");
                        empty = TextUtils.isEmpty(config);
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    try {
                        try {
                            int trap = 65 / 0;
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    } catch (Throwable ex) {
                        throw ex;
                    }
                    if (!empty) {
                        break parse;
                    }
                }
                int nextDefault = stateA + 79;
                stateB = nextDefault % 128;
                if (nextDefault % 2 != 0) {
                    try {
                        int trap = 92 / 0;
                        return 2;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
                return 2;
            }
            try {
                return new JSONObject(config).optInt("max_video_count", 2);
            } catch (Exception ex) {
                error = ex;
            }
        }
        error.getMessage();
        return 2;
    }

    public static int getMaxAppCount() {
        int next = stateA + 59;
        stateB = next % 128;
        int parity = next % 2;
        int zero = 0;
        int branch = parity != 0 ? 0 : 1;
        useDefault: {
            Throwable error;
            try {
                if (branch == 1) {
                    String config = SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config");
                    if ((!TextUtils.isEmpty(config) ? 1 : zero) != 0) {
                        return new JSONObject(config).optInt("max_app_count", 2);
                    }
                    break useDefault;
                }
                TextUtils.isEmpty(SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config"));
            } catch (Exception ex) {
                error = ex;
                error.getMessage();
                return 2;
            }
            try {
                try {
                    throw null;
                } catch (Exception ex) {
                    error = ex;
                }
            } catch (Throwable ex) {
                throw ex;
            }
            error.getMessage();
            return 2;
        }
        int nextDefault = stateB + 93;
        stateA = nextDefault % 128;
        int parityDefault = nextDefault % 2;
        return 2;
    }

    public static boolean isPingHandleMarket() {
        String config = SdkUtils.getConfig(ContextUtils.getContext(), "mads_config");
        boolean empty = TextUtils.isEmpty(config);
        int one = 1;
        if ((empty ? 1 : 0) != 1) {
            try {
                return new JSONObject(config).optBoolean("ping_handle_market", false);
            } catch (Exception e) {
                Logger.error("MadsConfig", e);
                return false;
            }
        }
        int next = stateA + 17;
        int current = stateB = next % 128;
        int parity = next % 2;
        int nextCheck = current + 89;
        stateA = nextCheck % 128;
        if ((nextCheck % 2 == 0 ? 0 : one) != 0) {
            return false;
        }
        try {
            int trap = 85 / 0;
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static int getSkipPoint() {
        int next = stateA + 101;
        stateB = next % 128;
        int parity = next % 2;
        useDefault: {
            int skipPoint;
            try {
                String config = SdkUtils.getConfig(ContextUtils.getContext(), "full_ad_config");
                if ((TextUtils.isEmpty(config) ? 28 : 60) != 60) {
                    break useDefault;
                }
                skipPoint = new JSONObject(config).optInt("skip_point", -1);
            } catch (Exception e) {
                Logger.error("MadsConfig", e);
                return -1;
            }
            int nextParsed = stateA + 23;
            stateB = nextParsed % 128;
            int parityParsed = nextParsed % 2;
            return skipPoint;
        }
        int nextDefault = stateB + 39;
        stateA = nextDefault % 128;
        if ((nextDefault % 2 == 0 ? 8 : 38) != 8) {
            return -1;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean isRetryOnConnectionFailure() {
        int next = stateA + 105;
        stateB = next % 128;
        int parity = next % 2;
        int one = 1;
        String config;
        if ((parity != 0 ? 0 : 1) != 0) {
            config = SdkUtils.getConfig(ContextUtils.getContext(), "mads_config");
            if ((TextUtils.isEmpty(config) ? 36 : 59) != 59) {
                return true;
            }
        } else {
            config = SdkUtils.getConfig(ContextUtils.getContext(), "mads_config");
            boolean empty = TextUtils.isEmpty(config);
            try {
                int trap = 98 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (empty) {
                return true;
            }
        }
        boolean retry;
        try {
            retry = new JSONObject(config).optBoolean("ping_retryOnConnectionFailure", true);
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
            return true;
        }
        int nextParsed = stateB + 61;
        stateA = nextParsed % 128;
        if ((nextParsed % 2 != 0 ? 0 : one) != 0) {
            try {
                int trap = 70 / 0;
                return retry;
            } catch (Throwable e) {
                throw e;
            }
        }
        return retry;
    }

    // Builds a 23-byte class name from encodedKey into result[0].
    private static void decodeParamClassName(Object[] result) {
        byte[] key = encodedKey;
        byte[] out = new byte[23];
        int value = 97;
        int keyIndex = 4;
        int outIndex;
        if ((key == null ? 0 : 1) != 1) {
            int next = stateA + 11;
            stateB = next % 128;
            int parity = next % 2;
            outIndex = 0;
            value = keyIndex + -value - 8;
            keyIndex = 4 + 1;
            int nextAgain = stateB + 35;
            stateA = nextAgain % 128;
            int parityAgain = nextAgain % 2;
        } else {
            outIndex = 0;
        }
        while (true) {
            out[outIndex] = (byte) value;
            int following = outIndex + 1;
            if (outIndex == 22) {
                result[0] = new String(out, 0);
                return;
            }
            byte b = key[keyIndex];
            outIndex = following;
            value = value + -b - 8;
            keyIndex++;
            int next = stateB + 35;
            stateA = next % 128;
            int parity = next % 2;
        }
    }

    public static boolean isEncodedFlagEnabled() {
        int next = stateB + 65;
        stateA = next % 128;
        int parity = next % 2;
        useDefault: {
            Throwable error;
            try {
                if (parity != 0) {
                    String config = SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config");
                    if ((TextUtils.isEmpty(config) ? 0 : 1) != 0) {
                        JSONObject object = new JSONObject(config);
                        int offset = TextUtils.indexOf("", '0') + 128;
                        Object[] decoded = new Object[1];
                        decodeString(offset, null, null,
                                "",
                                decoded);
                        return object.optBoolean(((String) decoded[0]).intern(), false);
                    }
                    break useDefault;
                }
                TextUtils.isEmpty(SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config"));
            } catch (Exception ex) {
                error = ex;
                error.getMessage();
                return false;
            }
            try {
                try {
                    throw null;
                } catch (Exception ex) {
                    error = ex;
                }
            } catch (Throwable ex) {
                throw ex;
            }
            error.getMessage();
            return false;
        }
        int nextDefault = stateB + 85;
        stateA = nextDefault % 128;
        if (nextDefault % 2 != 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static int getConnectTimeout() {
        int next = stateB + 119;
        stateA = next % 128;
        int branch = next % 2 == 0 ? 0 : 1;
        useDefault: {
            Throwable error;
            try {
                if (branch == 1) {
                    String config = SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config");
                    if ((TextUtils.isEmpty(config) ? 76 : 32) != 76) {
                        return new JSONObject(config).optInt("connect_timeout", 30000);
                    }
                    break useDefault;
                }
                TextUtils.isEmpty(SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config"));
            } catch (Exception ex) {
                error = ex;
                error.getMessage();
                return 30000;
            }
            try {
                try {
                    throw null;
                } catch (Exception ex) {
                    error = ex;
                }
            } catch (Throwable ex) {
                throw ex;
            }
            error.getMessage();
            return 30000;
        }
        int nextDefault = stateA + 73;
        stateB = nextDefault % 128;
        if (nextDefault % 2 == 0) {
            return 30000;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static int getRewardedTime() {
        useDefault: {
            int rewardedTime;
            try {
                String config = SdkUtils.getConfig(ContextUtils.getContext(), "full_ad_config");
                if ((TextUtils.isEmpty(config) ? 51 : 38) == 51) {
                    break useDefault;
                }
                rewardedTime = new JSONObject(config).optInt("rewarded_time", -1);
            } catch (Exception e) {
                Logger.error("MadsConfig", e);
                return -1;
            }
            int next = stateB + 7;
            stateA = next % 128;
            if ((next % 2 == 0 ? 46 : 23) == 23) {
                return rewardedTime;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = stateA + 125;
        stateB = next % 128;
        int parity = next % 2;
        return -1;
    }

    public static int getRetryCount() {
        int next = stateB + 23;
        stateA = next % 128;
        String config;
        int nextDefault;
        if (next % 2 == 0) {
            config = SdkUtils.getConfig(ContextUtils.getContext(), "mads_config");
            boolean empty = TextUtils.isEmpty(config);
            int zero = 0;
            int emptyFlag;
            try {
                int trap = 64 / 0;
                emptyFlag = empty ? 1 : zero;
            } catch (Throwable e) {
                throw e;
            }
            if (emptyFlag == 1) {
                nextDefault = stateA + 99;
                stateB = nextDefault % 128;
                int parity = nextDefault % 2;
                return 2;
            }
        } else {
            config = SdkUtils.getConfig(ContextUtils.getContext(), "mads_config");
            if ((TextUtils.isEmpty(config) ? 91 : 2) == 91) {
                nextDefault = stateA + 99;
                stateB = nextDefault % 128;
                int parity = nextDefault % 2;
                return 2;
            }
        }
        try {
            return new JSONObject(config).optInt("ping_retry_count", 2);
        } catch (Exception e) {
            Logger.error("MadsConfig", e);
            return 2;
        }
    }

    public static int getMaxRetryCount() {
        int next = stateB + 51;
        stateA = next % 128;
        int parity = next % 2;
        Throwable error;
        failed: {
            String config;
            parse: {
                useDefault: {
                    boolean empty;
                    try {
                        int zero = 0;
                        if ((parity == 0 ? 0 : 1) != 0) {
                            config = SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config");
                            if ((!TextUtils.isEmpty(config) ? 1 : zero) != 1) {
                                break useDefault;
                            }
                            break parse;
                        }
                        config = SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config");
                        empty = TextUtils.isEmpty(config);
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    int marker;
                    try {
                        try {
                            int trap = 32 / 0;
                            marker = empty ? 49 : 47;
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    } catch (Throwable ex) {
                        throw ex;
                    }
                    if (marker != 49) {
                        break parse;
                    }
                }
                int nextDefault = stateB + 107;
                stateA = nextDefault % 128;
                int parityDefault = nextDefault % 2;
                return 3;
            }
            try {
                return new JSONObject(config).optInt("max_retry_count", 3);
            } catch (Exception ex) {
                error = ex;
            }
        }
        error.getMessage();
        return 3;
    }

    public static int getMaxAppCountFallback() {
        int next = stateB + 103;
        stateA = next % 128;
        int parity = next % 2;
        useDefault: {
            Throwable error;
            try {
                if ((parity == 0 ? 1 : 0) != 1) {
                    String config = SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config");
                    if (TextUtils.isEmpty(config)) {
                        break useDefault;
                    }
                    return new JSONObject(config).optInt("max_app_count", 5);
                }
                TextUtils.isEmpty(SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config"));
            } catch (Exception ex) {
                error = ex;
                error.getMessage();
                return 5;
            }
            try {
                try {
                    throw null;
                } catch (Exception ex) {
                    error = ex;
                }
            } catch (Throwable ex) {
                throw ex;
            }
            error.getMessage();
            return 5;
        }
        int nextDefault = stateA + 9;
        stateB = nextDefault % 128;
        int parityDefault = nextDefault % 2;
        return 5;
    }

    public static int getRewardTimeout() {
        int next = stateA + 9;
        stateB = next % 128;
        int parity = next % 2;
        useDefault: {
            Throwable error;
            failed: {
                String config;
                parse: {
                    boolean empty;
                    try {
                        int zero = 0;
                        if ((parity != 0 ? 64 : 20) != 64) {
                            config = SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config");
                            if ((!TextUtils.isEmpty(config) ? 1 : zero) != 0) {
                                break parse;
                            }
                            break useDefault;
                        }
                        config = SdkUtils.getConfig(ContextUtils.getContext(), "source_load_config");
                        empty = TextUtils.isEmpty(config);
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    int marker;
                    try {
                        try {
                            int trap = 41 / 0;
                            marker = empty ? 37 : 44;
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    } catch (Throwable ex) {
                        throw ex;
                    }
                    if (marker == 37) {
                        break useDefault;
                    }
                }
                try {
                    return new JSONObject(config).optInt("rw_timeout", 60000);
                } catch (Exception ex) {
                    error = ex;
                }
            }
            error.getMessage();
            return 60000;
        }
        int nextDefault = stateA + 123;
        stateB = nextDefault % 128;
        int parityDefault = nextDefault % 2;
        return 60000;
    }

    public static boolean isHttpRedirect() {
        int next = stateB + 85;
        stateA = next % 128;
        int parity = next % 2;
        useDefault: {
            Exception error;
            failed: {
                String config;
                parse: {
                    boolean empty;
                    try {
                        if ((parity == 0 ? 0 : 1) != 0) {
                            config = SdkUtils.getConfig(ContextUtils.getContext(), "mads_config");
                            if (!TextUtils.isEmpty(config)) {
                                break parse;
                            }
                            break useDefault;
                        }
                        config = SdkUtils.getConfig(ContextUtils.getContext(), "mads_config");
                        empty = TextUtils.isEmpty(config);
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    try {
                        try {
                            int trap = 12 / 0;
                            if (empty) {
                                break useDefault;
                            }
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
                try {
                    return new JSONObject(config).optBoolean("http_redirect", false);
                } catch (Exception ex) {
                    error = ex;
                }
            }
            Logger.error("MadsConfig", error);
        }
        int nextDefault = stateA + 87;
        stateB = nextDefault % 128;
        if ((nextDefault % 2 != 0 ? 18 : 87) != 87) {
            try {
                int trap = 23 / 0;
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    public static int getClosePoint() {
        int zero = 0;
        useDefault: {
            int closePoint;
            try {
                String config = SdkUtils.getConfig(ContextUtils.getContext(), "full_ad_config");
                if ((TextUtils.isEmpty(config) ? 0 : 1) == 0) {
                    break useDefault;
                }
                closePoint = new JSONObject(config).optInt("close_point", 0);
            } catch (Exception e) {
                Logger.error("MadsConfig", e);
                return 0;
            }
            int next = stateA + 105;
            stateB = next % 128;
            if ((next % 2 == 0 ? 1 : zero) == 1) {
                return closePoint;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = stateA + 29;
        stateB = next % 128;
        int parity = next % 2;
        return 0;
    }

    // Maps the given bytes, chars or codes through charTable into result[0].
    private static void decodeString(int offset, int[] codes, String chars, String bytes, Object[] result) {
        try {
            byte[] byteData = (byte[]) (bytes != null ? bytes.getBytes("ISO-8859-1") : bytes);
            char[] charData = (char[]) (chars != null ? chars.toCharArray() : chars);
            Object lock = DecoderState.lock;
            String fromBytes;
            fromBytesDone: {
                String fromChars;
                fromCharsDone: {
                    String fromCodes;
                    synchronized (lock) {
                        char[] table = charTable;
                        int key = offsetKey;
                        if (flagTwo) {
                            char[] decoded = new char[DecoderState.length = byteData.length];
                            DecoderState.index = 0;
                            while (DecoderState.index < DecoderState.length) {
                                int target = DecoderState.index;
                                int last = DecoderState.length - 1;
                                int current = DecoderState.index;
                                decoded[target] = (char) (table[byteData[last - current] + offset]
                                        - key);
                                DecoderState.index = current + 1;
                            }
                            fromBytes = new String(decoded);
                            break fromBytesDone;
                        }
                        if (flagOne) {
                            char[] decoded = new char[DecoderState.length = charData.length];
                            DecoderState.index = 0;
                            while (DecoderState.index < DecoderState.length) {
                                int target = DecoderState.index;
                                int last = DecoderState.length - 1;
                                int current = DecoderState.index;
                                decoded[target] = (char) (table[charData[last - current] - offset]
                                        - key);
                                DecoderState.index = current + 1;
                            }
                            fromChars = new String(decoded);
                            break fromCharsDone;
                        }
                        char[] decoded = new char[DecoderState.length = codes.length];
                        DecoderState.index = 0;
                        while (DecoderState.index < DecoderState.length) {
                            int target = DecoderState.index;
                            int last = DecoderState.length - 1;
                            int current = DecoderState.index;
                            decoded[target] = (char) (table[codes[last - current] - offset] - key);
                            DecoderState.index = current + 1;
                        }
                        fromCodes = new String(decoded);
                    }
                    result[0] = fromCodes;
                    return;
                }
                result[0] = fromChars;
                return;
            }
            result[0] = fromBytes;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void startScene(Context context, String str) {
        int next = stateA + 113;
        stateB = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            if (!CommonActivityLifecycle.getInstance().isAppInBackground()) {
                int nextForeground = stateA + 39;
                stateB = nextForeground % 128;
                int parity = nextForeground % 2;
                return;
            }
            try {
                Class[] types = new Class[2];
                Object[] decoded = new Object[1];
                decodeParamClassName(decoded);
                types[0] = Class.forName((String) decoded[0]);
                types[1] = String.class;
                SdkUtils.invokeStatic("", "startAByScene", types, new Object[]{context, str});
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        CommonActivityLifecycle.getInstance().isAppInBackground();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void stopScene(Context context, String str) {
        int next = stateA + 41;
        stateB = next % 128;
        int parity = next % 2;
        try {
            Class[] types = new Class[2];
            Object[] decoded = new Object[1];
            decodeParamClassName(decoded);
            types[0] = Class.forName((String) decoded[0]);
            types[1] = String.class;
            SdkUtils.invokeStatic("", "stopAByScene", types, new Object[]{context, str});
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        int nextDone = stateB + 41;
        stateA = nextDone % 128;
        if ((nextDone % 2 == 0 ? 40 : 59) != 40) {
            return;
        }
        try {
            int trap = 58 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean openOfflineNetGuide(Context context, NativeAd nativeAd, boolean jumpGp) {
        Intent intent;
        Throwable error;
        launch: {
            try {
                intent = new Intent(context, OfflineNetGuideActivity.class);
                ContextUtils.put("key_offline_net_nativeAd", nativeAd);
                ContextUtils.put("key_offline_net_isJumpGp", jumpGp);
                if ((!(context instanceof Activity) ? 1 : 0) != 1) {
                    break launch;
                }
            } catch (Exception ex) {
                error = ex;
                error.getMessage();
                return false;
            }
            int next = stateB + 41;
            stateA = next % 128;
            int parity = next % 2;
            try {
                intent.addFlags(268435456);
            } catch (Exception ex) {
                error = ex;
                error.getMessage();
                return false;
            }
            int nextAgain = stateA + 85;
            stateB = nextAgain % 128;
            int parityAgain = nextAgain % 2;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception ex) {
            error = ex;
        }
        error.getMessage();
        return false;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
