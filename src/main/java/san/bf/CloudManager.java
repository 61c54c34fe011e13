/*
 * Fetches remote configuration and writes it into local stores. init must run first; until then
 * requestConfig returns false and the tag and version read as empty. sync and syncIfNeeded queue a
 * SyncTask that calls requestConfig, which lets one request through at a time, throttles by
 * trigger, and fetches only when forced or when the cached config has aged out. saveResponse
 * spreads a good response into the stores and then notifies observers; a failure whose message
 * holds "1005" queues one forced RetryTask.
 */
package san.bf;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.ads.TaskHelper;
import com.brivatix.ads.ZoneIdsHelper;
import com.brivatix.ads.base.ICloudConfigListener;
import com.brivatix.ads.base.IConfigRequest;
import com.brivatix.utils.ConfigStore;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.NetworkUtils;
import com.brivatix.utils.OfflineConfigHelper;
import com.brivatix.utils.SettingsStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import san.config.ConfigObserver;
import san.event.EventDispatcher;
import san.log.Logger;
import san.stats.CloudStats;
import san.sync.SyncPolicy;

/**
 * Cloud Control Flow Manager
 * Cloud → local data storage
 */
public class CloudManager {

	/**
	 * Time of the last "app_init" request (MS)
	 */
	private static long lastRequestTime = 0L;

	/**
	 * Controls 云控 请求
	 */
	private static final AtomicBoolean syncing = new AtomicBoolean(false);

	/**
	 * 云 control 标签
	 */
	public static String cachedTag = null;

	/**
	 * Singleton
	 */
	private static volatile CloudManager instance;

	/**
	 * 云 control 配置
	 */
	private ICloudConfigListener cloudConfig;

	/**
	 * 云 request, created in init
	 */
	private IConfigRequest configRequest;

	/**
	 * 同步设置
	 */
	private SettingsStore settings;

	/**
	 * Set once init has been called
	 */
	private volatile boolean configReady;

	public static CloudManager getInstance() {
		if (instance == null) {
			synchronized (CloudManager.class) {
				if (instance == null) {
					instance = new CloudManager();
				}
			}
		}
		return instance;
	}

	private CloudManager() {
	}

	/**
	 * Synchronized interval detection
	 * Interval day unit
	 */
	private boolean shouldSyncByInterval() {
		// The interval is in days and starts at 1. Once it is exceeded it grows by 2 while it is
		// at most 7, so the gaps run 1, 3, 5, 7, 9 days and then stay at 9. With no stored last
		// sync time the first call always counts as exceeded, and the timestamp is updated here,
		// before any request is made.
		if (settings == null) {
			settings = new SettingsStore(ContextHolder.getContext(), "Settings");
		}
		// Synchronized interval
		long interval = settings.getLong("sync_cfg_interval", 1L);
		// 上次 Synchronized configure 时间
		long lastSyncTime = settings.getLong("last_sync_cfg", 0L);
		long curTime = System.currentTimeMillis();
		// Exceeds synchronization interval
		boolean isExceeded = (curTime - lastSyncTime) > 1000L * 3600 * 24 * interval;
		if (isExceeded) {
			if (interval <= 7) {
				interval += 2;
				settings.setLong("sync_cfg_interval", interval);
			}
			settings.setLong("last_sync_cfg", curTime);
		}
		return isExceeded;
	}

	public final void init(ICloudConfigListener listener) {
		cloudConfig = listener;
		configRequest = new CloudConfigRequest();
		configReady = true;
	}

	public static String getConfigTag() {
		// The tag is read once and kept for the process. If this runs before init, the empty
		// string is cached, and later calls return it even after init.
		if (cachedTag == null) {
			CloudManager instance = getInstance();
			cachedTag = instance.configReady ? instance.cloudConfig.getStringConfig(ContextHolder.getContext(), "config_tag", "") : "";
		}
		return cachedTag;
	}

	public static String getConfigVersion() {
		CloudManager instance = getInstance();
		return instance.configReady ? instance.cloudConfig.getStringConfig(ContextHolder.getContext(), "config_version", "") : "";
	}

	public final void sync(final String trigger) {
		// Forced: the queued request skips the cache-age check, though the single-request lock and
		// the 10-second throttle still apply.
		TaskHelper.getInstance().run(new SyncTask(this, "Cloud.sync", trigger, true));
	}

	/**
	 * 请求配置
	 *
	 * @param trigger  请求 触发 来源, 用于统计请求情况
	 * @param forceReq skip the cache expiry check
	 */
	public final boolean requestConfig(final Context context, final String trigger, boolean forceReq) {
		boolean hasCache = ConfigStore.getInstance().hasConfig(context, "cache_data_time");
		NetworkUtils.check(context);
		if (!configReady) {
			return false;
		}
		// Only one request runs at a time; a concurrent call returns false at once rather than
		// waiting, and every path past this point must clear the flag.
		if (!syncing.compareAndSet(false, true)) {
			return false;
		}

		// Filter out frequent requests
		if (TextUtils.equals("app_init", trigger)) {
			lastRequestTime = System.currentTimeMillis();
		} else {
			long passTime = System.currentTimeMillis() - lastRequestTime;
			if (passTime < 10 * 1000) {
				syncing.set(false);
				return false;
			}
		}

		boolean success = false;

		if (forceReq || isCacheExpired(context, hasCache)) {
			try {
				// Get configuration
				JSONObject response = configRequest.request(context, trigger);
				if (response != null && !TextUtils.isEmpty(response.toString())) {
					// Preservation configuration
					saveResponse(context, response);
					long duration = response.optLong("duration");
					CloudStats.collectSyncResult(context, "10000", trigger, duration);
					success = true;
				}
			} catch (Exception e) {
				// A "1005" error on a normal trigger queues one forced retry with trigger
				// "BAD_RESP". A failure of that retry, or any other error, is logged, and
				// ConfigUpdate is still dispatched.
				if (TextUtils.equals(trigger, "BAD_RESP") || e.getMessage() == null
						|| !e.getMessage().contains("1005")) {
					Logger.error("Cloud.Manager", "#syncData:", e);
					EventDispatcher.dispatch("ConfigUpdate", true);
				} else {
					TaskHelper.getInstance().run(new RetryTask(this, context));
				}
			}
		}
		if (success) {
			ConfigStore.getInstance().setConfig(context, "cloud_init", "true");
		}
		syncing.set(false);
		return success;
	}

	/**
	 * Preservation 配置 信息
	 */
	private void saveResponse(Context context, JSONObject response) {
		// optString returns "" and optLong returns 0 for missing keys, so absent fields overwrite
		// stored values with "" or "0". Each write is skipped before init, and any exception is
		// logged and ends the remaining steps.
		try {
			// Preservation 版本 号
			String verCode = response.optString("config_version");
			if (configReady) {
				cloudConfig.setConfig(context, "config_version", verCode); // 版本 号
			}

			// Preservation 云 control 更新 间隔
			long interval = response.optLong("update_interval");
			String updateInterval = String.valueOf(interval);
			if (configReady) {
				cloudConfig.setConfig(context, "update_interval", updateInterval);
			}

			// Preservation 层级信息
			String layerConfig = response.optString("layer_config");
			if (configReady) {
				cloudConfig.setConfig(context, "layer_config", layerConfig);
			}

			// Preservation report_url
			String reportUrl = response.optString("report_url");
			if (configReady) {
				cloudConfig.setConfig(context, "report_url", reportUrl);
			}

			// Preservation AdColony Id
			ZoneIdsHelper.saveAllAdColonyIds(context, response);

			// Preservation 公共 控制 etc.
			String commonConfig = response.optString("common_config");
			if (configReady) {
				cloudConfig.setConfig(context, "common_config", commonConfig);
			}

			// Extract important 公共 控制
			Map<String, String> map = new HashMap<>();
			// Each top-level key of common_config is also stored on its own, with its value as a
			// string; a malformed value is ignored here, because the raw string was already stored
			// above.
			if (!TextUtils.isEmpty(commonConfig)) {
				try {
					JSONObject jsonObject = new JSONObject(commonConfig);
					Iterator<String> keys = jsonObject.keys();
					while (keys.hasNext()) {
						String key = keys.next();
						map.put(key, jsonObject.optString(key));
					}
				} catch (Exception ignored) {
				}
			}

			// 处理 其他 公共配置 的 存储
			if (map.size() > 0) {
				for (Map.Entry<String, String> entry : map.entrySet()) {
					String key = entry.getKey();
					String value = entry.getValue();
					if (configReady) {
						cloudConfig.setConfig(context, key, value);
					}
				}
			}

			// cache_data_time is written in milliseconds, the unit isCacheExpired expects, before
			// observers are told of the update.
			String nowTimestamp = System.currentTimeMillis() + "";
			if (configReady) {
				cloudConfig.setConfig(context, "cache_data_time", nowTimestamp);
			}
			ConfigObserver.getInstance(context).onConfigUpdated(context);

			// Save cpt_config as mads_priority
			String cptConfig = response.optString("cpt_config");
			String offlineConfig = response.optString("offline_config");
			if (!TextUtils.isEmpty(cptConfig)) {
				SettingsStore settings =
						new SettingsStore(ContextHolder.getContext(), "ad_settings");
				settings.setString("mads_priority", cptConfig);
			}

			// Save offline_config
			if (!TextUtils.isEmpty(offlineConfig)) {
				OfflineConfigHelper.save(offlineConfig);
			}

			EventDispatcher.dispatch("ConfigUpdate", true);
		} catch (Exception e) {
			Logger.error("Cloud.Manager", "#saveRequestData:", e);
		}
	}

	/**
	 * 检测 是否 需要 更新本 地缓存 云 配置
	 */
	public final void syncIfNeeded(String trigger) {
		// Both branches queue an unforced task, so even a due sync fetches only if requestConfig
		// finds the cache has aged out.
		if (SyncPolicy.isForced()) {
			TaskHelper.getInstance().run(new SyncTask(this, "Cloud.sync", trigger, false));
		} else if (shouldSyncByInterval()) {
			TaskHelper.getInstance().run(new SyncTask(this, "Cloud.sync", trigger, false));
		} else {
			Logger.debug("Cloud.Manager", "should not sync");
		}
	}

	/**
	 * Determine if the cache has expired
	 */
	private boolean isCacheExpired(Context context, boolean hasCache) {
		// Last update time
		long lastUpdate = ConfigStore.getInstance().getLongConfig(context, "cache_data_time", 0L);
		// Default interval in seconds when a cached config exists
		long updateInterval = TimeUnit.HOURS.toSeconds(8);
		// Config keys overriding the default intervals
		String updateIntervalUnauth = "update_interval_unsuc";
		String updateIntervalAuth = "update_interval";
		String updateIntervalError = "update_interval_bad";
		// Intervals are in seconds. With a cache the default is 8 hours, which update_interval can
		// override. Without one the default is 30 minutes, or 12 hours after a bad response, which
		// update_interval_unsuc or update_interval_bad can override.
		if (!hasCache) {
			// Default interval in seconds without a cached config
			updateInterval = TimeUnit.MINUTES.toSeconds(30);
			if (configRequest.hasBadResponse(context)) {
				updateInterval = TimeUnit.HOURS.toSeconds(12);
				if (configReady) {
					updateInterval = cloudConfig.getLongConfig(ContextHolder.getContext(), updateIntervalError, updateInterval);
				}
			} else {
				if (configReady) {
					updateInterval = cloudConfig.getLongConfig(ContextHolder.getContext(), updateIntervalUnauth, updateInterval);
				}
			}
		} else {
			if (configReady) {
				updateInterval = cloudConfig.getLongConfig(ContextHolder.getContext(), updateIntervalAuth, updateInterval);
			}
		}
		// Elapsed milliseconds are compared with seconds times 1000: an 8-hour interval is 28,800
		// s, so more than 28,800,000 ms must pass. A missing cache_data_time reads as 0, which
		// makes the cache count as expired.
		return (System.currentTimeMillis() - lastUpdate) > (updateInterval * 1000);
	}
}
