package san.ad;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The extras an ad info or a loaded ad carries between the SDK's steps (load time, click stats
 * flags, reload type ...). A missing or mistyped value reads as the default.
 */
public class AdBase {

    private final Map<String, Object> extras = new ConcurrentHashMap<>();

    public void putExtra(String key, Object value) {
        if (key != null && value != null) {
            extras.put(key, value);
        }
    }

    public String getExtra(String key) {
        Object value = extras.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public String getStringExtra(String key) {
        return getExtra(key);
    }

    public boolean getBooleanExtra(String key, boolean defaultValue) {
        Object value = extras.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int getIntExtra(String key, int defaultValue) {
        Object value = extras.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long getLongExtra(String key, long defaultValue) {
        Object value = extras.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }
}
