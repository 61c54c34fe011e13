/*
 * Process-wide store of ints keyed by non-empty strings, reached through a lazily created
 * singleton whose methods lock on it; a default video player is created together with that
 * instance.
 */
package san.be;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import san.player.DefaultVideoPlayer;

/**
 * Int类型缓存
 */
public class IntCache {

	private static volatile IntCache instance;
	private final Map<String, Integer> cache;
	private static VideoPlayer listener;

	private IntCache() {
		cache = new HashMap<>();
	}

	/**
	 * The listener is set only when the instance is first made, so getListener returns null until
	 * getInstance has been called.
	 */
	public static IntCache getInstance() {
		if (instance == null) {
			synchronized (IntCache.class) {
				if (instance == null) {
					instance = new IntCache();
					listener = new DefaultVideoPlayer();
				}
			}
		}
		return instance;
	}

	public static VideoPlayer getListener() {
		return listener;
	}

	public final synchronized int get(String key) {
		if (!TextUtils.isEmpty(key)) {
			if (cache.containsKey(key)) {
				Integer value = cache.get(key);
				return value;
			}
		}
		// Absent or empty keys give 0, which cannot be told apart from a stored 0.
		return 0;
	}

	public final synchronized void put(String key, int val) {
		if (!TextUtils.isEmpty(key)) {
			cache.put(key, val);
		}
	}

	public final synchronized void remove(String key) {
		cache.remove(key);
	}
}
