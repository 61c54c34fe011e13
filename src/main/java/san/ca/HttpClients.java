package san.ca;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.google.android.exoplayer2.c1_2;
import com.brivatix.utils.ConfigHelper;
import com.brivatix.utils.ContextHolder;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

import san.d.DecodeState;

public final class HttpClients {

    public static char gridWidth;
    public static char[] charGrid;
    private static int flowCounter = 1;
    private static final ConcurrentHashMap<String, OkHttpClient> clientCache = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, ConnectionPool> poolCache = new ConcurrentHashMap<>();

    /**
     * Client names that always get their own fresh connection pool.
     */
    private static final List<String> specialNames;
    private static int flowState;

    static {
        initDecoder();
        String[] names = new String[4];
        names[0] = "TrackHelper";
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        byte offset = (byte) (98 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
        long uptime = SystemClock.uptimeMillis();
        int length = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 13;
        Object[] result = new Object[1];
        decode("", offset, length, result);
        names[1] = ((String) result[0]).intern();
        names[2] = "attribution";
        names[3] = "ad_util";
        specialNames = Arrays.asList(names);
        int next = flowCounter + 5;
        flowState = next % 128;
        int parity = next % 2;
    }

    public static synchronized OkHttpClient getClient(String name, String hostName, boolean followRedirects, int connectTimeoutMillis, int timeoutMillis) {
        if ((clientCache.get(name)) != null) {
            return clientCache.get(name);
        }

        OkHttpClient client = BaseHttpClient.InstanceHolder.getInstance().client;

        OkHttpClient.Builder builder = new OkHttpClient.Builder(client);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.b(connectTimeoutMillis, unit);
        long timeout = timeoutMillis;
        builder.h(timeout, unit);
        builder.f(timeout, unit);
        builder.f = followRedirects;
        if (TextUtils.equals(name, "TrackHelper")) {
            int next = flowCounter + 81;
            flowState = next % 128;
            if (next % 2 != 0) {
                builder.h = true;
                builder.i = false;
            } else {
                builder.h = false;
                builder.i = false;
            }
        } else {
            builder.i = builder.h = readBooleanFlag(name);
            int next = flowCounter + 71;
            flowState = next % 128;
            int parity = next % 2;
        }

        if (specialNames.contains(name)) {
            builder.b = new ConnectionPool();
        } else {
            ConnectionPool pool = poolCache.get(hostName);
            if (pool == null) {
                Context context = ContextHolder.getContext();
                int size = ConfigHelper.getInstance().getIntConfig(context, "ad_conn_pool_size", 5);
                pool = new ConnectionPool(size, 5L, TimeUnit.MINUTES);
                poolCache.put(hostName, pool);
            }
            builder.b = pool;
        }

        clientCache.put(name, new OkHttpClient(builder));
        return clientCache.get(name);
    }

    /**
     * Reads a per-client flag from the "url_redirect" config; defaults to true.
     */
    private static boolean readBooleanFlag(String key) {
        int next = flowState + 95;
        flowCounter = next % 128;
        String value;
        if (next % 2 != 0) {
            value = ConfigHelper.getConfig(ContextHolder.getContext(), "url_redirect");
            if (TextUtils.isEmpty(value)) {
                return true;
            }
        } else {
            value = ConfigHelper.getConfig(ContextHolder.getContext(), "url_redirect");
            boolean empty = TextUtils.isEmpty(value);
            try {
                // always throws, so this path falls back to true
                int unused = 88 / 0;
                if (empty) {
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
        }
        boolean flag;
        try {
            JSONObject jsonObject = new JSONObject(value);
            flag = jsonObject.optBoolean(key, true);
        } catch (Exception e) {
            return true;
        }
        int after = flowState + 41;
        flowCounter = after % 128;
        int parity = after % 2;
        return flag;
    }

    public static void initDecoder() {
        gridWidth = '\u0004';
        charGrid = new char[]{};
    }

    // Pair-wise grid substitution followed by an XOR mask.
    private static void decode(String encoded, byte offset, int length, Object[] result) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (DecodeState.lock) {
            char[] grid = charGrid;
            char width = gridWidth;
            char[] out = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                out[pairLength] = (char) (chars[pairLength] - offset);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < pairLength) {
                    DecodeState.firstChar = chars[DecodeState.index];
                    DecodeState.secondChar = chars[DecodeState.index + 1];
                    if (DecodeState.firstChar == DecodeState.secondChar) {
                        out[DecodeState.index] = (char) (DecodeState.firstChar - offset);
                        out[DecodeState.index + 1] = (char) (DecodeState.secondChar - offset);
                    } else {
                        DecodeState.rowA = DecodeState.firstChar / width;
                        DecodeState.colA = DecodeState.firstChar % width;
                        DecodeState.rowB = DecodeState.secondChar / width;
                        DecodeState.colB = DecodeState.secondChar % width;
                        if (DecodeState.colA == DecodeState.colB) {
                            DecodeState.rowA = c1_2.b(DecodeState.rowA, width, 1, width);
                            DecodeState.rowB = c1_2.b(DecodeState.rowB, width, 1, width);
                            int first = DecodeState.rowA * width + DecodeState.colA;
                            int second = DecodeState.rowB * width + DecodeState.colB;
                            int index = DecodeState.index;
                            out[index] = grid[first];
                            out[index + 1] = grid[second];
                        } else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = c1_2.b(DecodeState.colA, width, 1, width);
                            DecodeState.colB = c1_2.b(DecodeState.colB, width, 1, width);
                            int first = DecodeState.rowA * width + DecodeState.colA;
                            int second = DecodeState.rowB * width + DecodeState.colB;
                            int index = DecodeState.index;
                            out[index] = grid[first];
                            out[index + 1] = grid[second];
                        } else {
                            int first = DecodeState.rowA * width + DecodeState.colB;
                            int second = DecodeState.rowB * width + DecodeState.colA;
                            int index = DecodeState.index;
                            out[index] = grid[first];
                            out[index + 1] = grid[second];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                out[i] ^= 0x359a;
            }
            decoded = new String(out);
        }
        result[0] = decoded;
    }

}
