/*
 * Sends analytics events to up to two sinks: the built-in collector when StatsSwitch is enabled,
 * and an optional IStats implementation set through setStatsImpl when the "san_stats_impl_enable"
 * config allows. Before sending, fillExfo adds the cached config tag into the map's "exfo" JSON.
 * logEventWithConfig also applies a per-event sampling rate, which remote config keyed by event id
 * can replace. The report methods build ordered maps for mads show, close, load, video, resource
 * and preload events. setCurrentClick records a click time and page, and reportPageDuration reads
 * and then clears that state.
 */
package san.o;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.support.v4.media.b_2;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.brivatix.ads.CommonActivityLifecycle;
import com.brivatix.ads.base.IStats;
import com.brivatix.utils.CommonUtils;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.SettingsStore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import san.cloud.ConfigInfo;
import san.codec.DecodeState;
import san.collector.StatsCollector;
import san.control.StatsSwitch;
import san.helper.AdHelper;
import san.r.SdkInitializer;
import san.load.LoadConfig;
import san.log.Logger;
import san.model.AdData;
import san.model.AppInfo;
import san.model.LandingPageInfo;
import san.net.HostConfig;
import san.page.PageStats;
import san.preload.PreloadConfig;

public final class StatsHelper {
	// Keys mixed into every character produced by decodeString
	public static char lastDecoded;
	public static int keyB = 0;
	public static long keyA = -8101270660454398617L;
	/**
	 * Created lazily by getStatsHolder on first use and reused afterwards.
	 */
	private static DefaultStats statsHolder;
	/**
	 * Class name of the top activity saved by setCurrentClick, and cleared to "" by
	 * reportPageDuration.
	 */
	private static String pageName;
	/**
	 * Optional second sink. While it is null, events go only to the collector path.
	 */
	private static IStats statsImpl;
	private static long startTime;
	// Counters that drive the parity checks spread through this class
	private static int stateB = 1;
	private static int stateA = 0;
	/**
	 * The index-1 ad saved by setCurrentClick. It is passed to PageStats when the page duration is
	 * reported.
	 */
	private static AdData currentClick;

	public static String getPageName() {
		int step = stateA + 19;
		int nextB = stateB = step % 128;
		int parity = step % 2;
		String name = pageName;
		int step2 = nextB + 11;
		stateA = step2 % 128;
		if ((step2 % 2 != 0 ? 1 : 0) != 0) {
			int crash = 34 / 0;
			return name;
		}
		return name;
	}

	/**
	 * Measures the time since setCurrentClick in seconds and buckets it with the same bounds as
	 * load results; for example, 12300 ms becomes 12.3f. The result goes to PageStats with the
	 * saved click. Afterwards the start time, page name and click are all cleared.
	 */
	public static void reportPageDuration() {
		int step = stateA + 15;
		stateB = step % 128;
		int parity = step % 2;
		long duration = System.currentTimeMillis() - startTime;
		PageStats.reportDuration(currentClick, CommonUtils.getRangeLabel(duration / 1000.0F,
				new float[]{1.0F, 2.0F, 3.0F, 4.0F, 5.0F, 6.0F, 7.0F, 8.0F, 9.0F, 10.0F, 11.0F, 12.0F, 13.0F, 14.0F,
						15.0F, 20.0F, 30.0F, 50.0F}));
		startTime = 0L;
		pageName = "";
		currentClick = null;
		int step2 = stateA + 81;
		stateB = step2 % 128;
		if ((step2 % 2 == 0 ? 0 : 1) == 1) {
			return;
		}
		throw null;
	}

	private static DefaultStats getStatsHolder() {
		int step = stateB + 67;
		stateA = step % 128;
		int parity = step % 2;
		if (statsHolder == null) {
			statsHolder = new DefaultStats();
			int step2 = stateA + 39;
			stateB = step2 % 128;
			int parity2 = step2 % 2;
		}
		return statsHolder;
	}

	/**
	 * Returns the lazily created DefaultStats holder, not the statsImpl field.
	 */
	public static IStats getStatsImpl() {
		int step = stateA + 63;
		stateB = step % 128;
		int parity = step % 2;
		DefaultStats holder = getStatsHolder();
		int step2 = stateB + 99;
		stateA = step2 % 128;
		if ((step2 % 2 != 0 ? 1 : 0) != 1) {
			return holder;
		}
		throw null;
	}

	/**
	 * Sends the event without sampling, then logs it under "Stats.Mads". info must be non-null for
	 * the debug text.
	 */
	private static void logEventInternal(Context context, String eventId, HashMap<String, String> info) {
		logEvent(context, eventId, info);
		Logger.debug("Stats.Mads", new StringBuilder("#onEvent[").append(eventId).append("] ").append(info.toString()).toString());
		int step = stateB + 49;
		stateA = step % 128;
		if ((step % 2 != 0 ? 1 : 0) != 1) {
			return;
		}
		throw null;
	}

	/**
	 * Sends nothing when preloading is disabled or madsId is empty. A null list is sent as the
	 * text "null", and any other list as its toString, such as "[a, b]".
	 */
	public static void reportPreloadResult(@NonNull Context context, @NonNull String madsId, List<String> succeedIds) {
		boolean enabled = PreloadConfig.isEnabled();
		int one = 1;
		if (!enabled) {
			int step = stateB + 103;
			stateA = step % 128;
			if ((step % 2 == 0 ? 0 : one) == 0) {
				return;
			}
			throw null;
		}
		if (TextUtils.isEmpty(madsId)) {
			return;
		}
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("madsId", madsId);
		String ids;
		if (succeedIds == null) {
			int step = stateB + 15;
			stateA = step % 128;
			if ((step % 2 == 0 ? 0 : one) != 0) {
				throw null;
			}
			ids = "null";
		} else {
			ids = succeedIds.toString();
		}
		hashMap.put("succeed_ids", ids);
		// The default rate is 0, so this event is dropped unless "event_random_config" gives
		// "Mads_Preload_Result" a non-zero rate.
		logEventWithConfig(context, "Mads_Preload_Result", hashMap, 0);
		int step = stateB + 9;
		stateA = step % 128;
		if ((step % 2 != 0 ? 63 : 2) == 2) {
			return;
		}
		throw null;
	}

	public static void reportConfigPull(Context context, String result, String portal, long interval) {
		LinkedHashMap<String, String> linkedHashMap;
		String network;
		try {
			linkedHashMap = new LinkedHashMap<>();
			linkedHashMap.put("", "");
			linkedHashMap.put("result", result);
			linkedHashMap.put("portal", portal);
			Pair pair = CommonUtils.getNetworkState(context);
			// If pair.second is true, network stays null here and is set to "Wifi" below.
			// Otherwise pair.first chooses between "Data" and "No network".
			if ((((Boolean) pair.second).booleanValue() ? 38 : 54) != 38) {
				network = ((Boolean) pair.first).booleanValue() ? "Data" : "No network";
			} else {
				// Wifi is filled in below
				network = null;
			}
		} catch (Exception e) {
			// A failure while building the first fields stops the report, so no partial event is
			// sent.
			Logger.error("Stats.AdCommon", e);
			return;
		}
		if (network == null) {
			int step = stateB + 105;
			stateA = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			network = "Wifi";
		}
		try {
			linkedHashMap.put("network", network);
			linkedHashMap.put("interval", String.valueOf(interval));
			linkedHashMap.put("", ConfigInfo.getVersion());
			linkedHashMap.put("", ConfigInfo.getSource());
			// The cached-data time is read from config, defaulting to 0, and sent as decimal text.
			long cacheTime = CommonUtils.getConfig().getLongConfig(context, "cache_data_time", 0L);
			linkedHashMap.put("", new StringBuilder().append(cacheTime).toString());
			logEventWithConfig(context, "CFG_PullResult", linkedHashMap, 100);
		} catch (Exception e) {
			Logger.error("Stats.AdCommon", e);
			return;
		}
		int step = stateB + 41;
		stateA = step % 128;
		if ((step % 2 != 0 ? 0 : 1) == 1) {
			return;
		}
		throw null;
	}

	/**
	 * Show event built from fillClickInfo plus the app-store version, show ast and first-show
	 * flag, and sent unsampled. A null data throws inside fillClickInfo and is only logged.
	 */
	public static void reportMadsShow(AdData data) {
		try {
			LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
			fillClickInfo(data, hashMap);
			hashMap.put("gp_version", AdHelper.getGpVersion(ContextHolder.getContext()));
			hashMap.put("", String.valueOf(data.getShowAst()));
			hashMap.put("is_first", String.valueOf(data.isFirst()));
			logEventInternal(ContextHolder.getContext(), "Mads_Show", hashMap);
		} catch (Exception e) {
			Logger.error("Stats.Mads", e);
			return;
		}
		int step = stateB + 69;
		stateA = step % 128;
		int parity = step % 2;
	}

	// Decodes an obfuscated string and stores the result in out[0]
	private static void decodeString(char c, String seed, String encoded, String mixer, int offset, Object[] out) {
		char[] mixerChars = mixer != null ? mixer.toCharArray() : null;
		char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
		char[] seedChars = seed != null ? seed.toCharArray() : null;
		String decoded;
		// Holds the shared lock because the loop index and last value live in static DecodeState
		// fields. Without the lock, concurrent calls would corrupt each other's position.
		synchronized (DecodeState.lock) {
			char[] state = seedChars.clone();
			char[] carry = mixerChars.clone();
			state[0] = (char) (c ^ state[0]);
			carry[2] += (char) offset;
			int length = encodedChars.length;
			char[] result = new char[length];
			DecodeState.index = 0;
			while (true) {
				int index = DecodeState.index;
				if (index >= length) {
					break;
				}
				int carryIndex = (index + 2) % 4;
				int nextIndex = (index + 3) % 4;
				int product = state[index % 4] * 32718;
				char carryValue = carry[carryIndex];
				char next = (char) ((product + carryValue) % 65535);
				DecodeState.value = next;
				carry[nextIndex] = (char) ((state[nextIndex] * 32718 + carryValue) / 65535);
				state[nextIndex] = next;
				int position = DecodeState.index;
				result[position] = (char) (int) (next ^ encodedChars[position] ^ keyA ^ keyB ^ lastDecoded);
				DecodeState.index = position + 1;
			}
			decoded = new String(result);
		}
		out[0] = decoded;
	}

	/**
	 * Only ads with index 1 are accepted. A null ad or any other index returns early and keeps the
	 * previous click, time and page. When there is no running top activity, the page name is "".
	 */
	public static void setCurrentClick(AdData data) {
		if (data == null) {
			return;
		}
		if (data.getIndex() != 1) {
			return;
		}
		currentClick = data;
		startTime = System.currentTimeMillis();
		Activity runningTopActivity = CommonActivityLifecycle.getInstance().getRunningTopActivity();
		String name;
		if ((runningTopActivity == null ? 64 : 84) != 84) {
			int step = stateB + 103;
			stateA = step % 128;
			int parity = step % 2;
			name = "";
		} else {
			name = runningTopActivity.getClass().getName();
			int step = stateA + 61;
			stateB = step % 128;
			int parity = step % 2;
		}
		pageName = name;
	}

	public static void setStatsImpl(IStats iStats) {
		int step = stateB + 13;
		int nextA = stateA = step % 128;
		int parity = step % 2;
		statsImpl = iStats;
		int step2 = nextA + 25;
		stateB = step2 % 128;
		int parity2 = step2 % 2;
	}

	/**
	 * fillExfo runs first, so the collector and the optional statsImpl both receive the same
	 * enriched map. When StatsSwitch is disabled, the event skips the collector and is only logged
	 * at debug level. statsImpl is called only if it is set and "san_stats_impl_enable" is true.
	 */
	public static void logEvent(Context context, String eventId, HashMap<String, String> info) {
		int step = stateA + 101;
		stateB = step % 128;
		if (step % 2 != 0) {
			fillExfo(info);
			if (StatsSwitch.isEnabled()) {
				getStatsHolder();
				StatsCollector.onEvent(context, eventId, info);
			} else {
				StringBuilder builder = b_2.q("SanStatsEnable is false and onEvent return for:", eventId, ", info = ");
				String infoText;
				if ((info == null ? 92 : 33) != 33) {
					int step2 = stateA + 55;
					stateB = step2 % 128;
					int marker = step2 % 2 == 0 ? 82 : 87;
					infoText = "";
					if (marker == 82) {
						int crash = 64 / 0;
					}
				} else {
					infoText = info.toString();
				}
				Logger.debug("SanStats.Helper", builder.append(infoText).toString());
			}
			if (statsImpl != null) {
				int step2 = stateB + 53;
				stateA = step2 % 128;
				boolean implEnabled;
				if ((step2 % 2 != 0 ? 0 : 1) != 1) {
					Context appContext = ContextHolder.getContext();
					implEnabled = CommonUtils.getConfig().getBooleanConfig(appContext, "san_stats_impl_enable", false);
				} else {
					Context appContext = ContextHolder.getContext();
					implEnabled = CommonUtils.getConfig().getBooleanConfig(appContext, "san_stats_impl_enable", true);
				}
				if (implEnabled) {
					statsImpl.onEvent(context, eventId, info);
					int step3 = stateA + 93;
					stateB = step3 % 128;
					int parity = step3 % 2;
				}
			}
			int step2 = stateA + 63;
			stateB = step2 % 128;
			if (step2 % 2 != 0) {
				return;
			}
			throw null;
		}
		fillExfo(info);
		StatsSwitch.isEnabled();
		throw null;
	}

	public static boolean rollOneInHundred() {
		// nextInt(100) returns 0 to 99, so this first test passes only for 0, about one call in
		// 100. Every other draw returns false.
		int marker = new Random().nextInt(100) <= 0 ? 40 : 53;
		boolean z = false;
		if (marker != 40) {
			return false;
		}
		int step = stateB + 81;
		stateA = step % 128;
		return !(step % 2 != 0 ? true : z);
	}

	/**
	 * Close event with the same fields as the show event, sent unsampled through logEventInternal.
	 */
	public static void reportMadsClosed(AdData data) {
		try {
			LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
			fillClickInfo(data, hashMap);
			hashMap.put("gp_version", AdHelper.getGpVersion(ContextHolder.getContext()));
			hashMap.put("", String.valueOf(data.getShowAst()));
			hashMap.put("is_first", String.valueOf(data.isFirst()));
			logEventInternal(ContextHolder.getContext(), "Mads_Closed", hashMap);
		} catch (Exception e) {
			Logger.error("Stats.Mads", e);
			return;
		}
		int step = stateB + 5;
		stateA = step % 128;
		if ((step % 2 != 0 ? 0 : 1) == 1) {
			return;
		}
		throw null;
	}

	/**
	 * Adds "config_tag" to the map's "exfo" JSON unless the "stats_common_exfo" config sets
	 * "enable" to false. An empty config or one that fails to parse counts as enabled. For
	 * example, an exfo of {"a":1} becomes {"a":1,"config_tag":tag}.
	 */
	private static void fillExfo(HashMap<String, String> hashMap) {
		int step = stateA + 33;
		stateB = step % 128;
		int marker = step % 2 == 0 ? 63 : 32;
		boolean enable;
		try {
			if (marker != 63) {
				String config = CommonUtils.getConfigValue(ContextHolder.getContext(), "stats_common_exfo");
				if (!TextUtils.isEmpty(config)) {
					enable = new JSONObject(config).optBoolean("enable", true);
				} else {
					enable = true;
				}
			} else {
				TextUtils.isEmpty(CommonUtils.getConfigValue(ContextHolder.getContext(), "stats_common_exfo"));
				throw null;
			}
		} catch (Exception e) {
			enable = true;
		}
		if (!enable) {
			return;
		}
		JSONObject jsonObject;
		try {
			// An existing exfo that is not valid JSON, or a null map, ends in the catch, and the
			// map is left unchanged.
			String exfo = hashMap.get("exfo");
			if (exfo != null) {
				jsonObject = new JSONObject(exfo);
			} else {
				jsonObject = new JSONObject();
			}
			// The tag is fetched from config only while the cached value is null, so it is read
			// once and then reused. If config returns null, the read is retried on the next event.
			if ((LoadConfig.configTag == null ? 0 : 1) != 1) {
				LoadConfig.configTag = CommonUtils.getConfigValue(ContextHolder.getContext(), "config_tag");
				int step2 = stateB + 65;
				stateA = step2 % 128;
				int parity = step2 % 2;
			}
		} catch (Exception e) {
			Logger.error("SanStats.Helper", e);
			return;
		}
		try {
			// org.json drops the key when the value is null, so no "config_tag" entry appears
			// until a tag is known.
			jsonObject.put("config_tag", LoadConfig.configTag);
			hashMap.put("exfo", jsonObject.toString());
		} catch (Exception e) {
			Logger.error("SanStats.Helper", e);
		}
	}

	/**
	 * Adds statsInfo, the bucketed age of the last upload, and two installed-app counts to the
	 * map. The bounds are in seconds: 1 hour, 6 hours, 12 hours, 1 day, 2 days and 3 days.
	 */
	public static void addDeviceInfo(String statsInfo, HashMap<String, String> hashMap) {
		float length = PointF.length(0.0F, 0.0F);
		int offset = 80781587 - (ViewConfiguration.getFadingEdgeLength() >> 16);
		Object[] objArr = new Object[1];
		decodeString((char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 31737), "", "", "", offset, objArr);
		hashMap.put(((String) objArr[0]).intern(), statsInfo);
		float[] fArr = {3600.0F, 21600.0F, 43200.0F, 86400.0F, 172800.0F, 259200.0F};
		long uploadTime = new SettingsStore(ContextHolder.getContext(), "Settings").getLong("al_upload_time", 0L);
		String uploadAge;
		// A stored upload time of 0 means none was recorded and is sent as "-1". Otherwise the
		// elapsed seconds are bucketed; for example, an upload 2 hours ago gives 7200f.
		if ((uploadTime != 0L ? 77 : 0) != 77) {
			int step = stateA + 9;
			stateB = step % 128;
			int parity = step % 2;
			uploadAge = "-1";
		} else {
			uploadAge = CommonUtils.getRangeLabel((System.currentTimeMillis() - uploadTime) / 1000.0F, fArr);
		}
		hashMap.put("", uploadAge);
		int installedCount = AdHelper.getInstalledCount();
		hashMap.put("", new StringBuilder().append(installedCount).toString());
		int otherInstalledCount = AdHelper.getOtherInstalledCount();
		hashMap.put("other_ic", new StringBuilder().append(otherInstalledCount).toString());
		int step2 = stateB + 45;
		stateA = step2 % 128;
		int parity2 = step2 % 2;
	}

	/**
	 * Load-result event: booleans and numbers are sent as strings, along with the current host and
	 * device info. It is sampled at a default rate of 100.
	 */
	public static void reportMadsLoad(boolean success, String placementId, String requestId, String adId, boolean hasFill, int errorCode, String msg, String portal, long duration, String statsInfo, long loadAst, boolean isFirst) {
		try {
			LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
			hashMap.put("success", new StringBuilder().append(success).toString());
			hashMap.put("placement_id", placementId);
			hashMap.put("has_fill", new StringBuilder().append(hasFill).toString());
			hashMap.put("", new StringBuilder().append(errorCode).toString());
			hashMap.put("msg", msg);
			hashMap.put("host", HostConfig.getHost());
			hashMap.put("portal", portal);
			hashMap.put("duration", new StringBuilder().append(duration).toString());
			hashMap.put("", requestId);
			hashMap.put("", adId);
			hashMap.put("", String.valueOf(loadAst));
			hashMap.put("is_first", String.valueOf(isFirst));
			addDeviceInfo(statsInfo, hashMap);
			logEventWithConfig(ContextHolder.getContext(), "Mads_LoadResult", hashMap, 100);
		} catch (Exception e) {
			Logger.error("Stats.Mads", e);
			return;
		}
		int step = stateA + 45;
		stateB = step % 128;
		int parity = step % 2;
	}

	/**
	 * Video-load event with the load time as a string, sampled at a default rate of 100.
	 */
	public static void reportVideoLoad(String pid, String placementId, String creativeId, String url, String result, long loadTime) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<>();
			map.put("pid", pid);
			map.put("", placementId);
			map.put("creativeid", creativeId);
			map.put("url", url);
			map.put("load_time", String.valueOf(loadTime));
			map.put("result", result);
			logEventWithConfig(ContextHolder.getContext(), "Mads_VideoLoadResult", map, 100);
		} catch (Exception e) {
			Logger.error("Stats.Common", e);
			return;
		}
		int step = stateA + 89;
		stateB = step % 128;
		int parity = step % 2;
	}

	/**
	 * Sampled send. "event_random_config" is a JSON object keyed by event id, so
	 * {"Mads_LoadResult":10} changes a default of 100 to 10. Invalid JSON is logged and the given
	 * rate is kept. A final rate of 0 sends nothing.
	 */
	public static void logEventWithConfig(Context context, String eventId, HashMap<String, String> info, int rate) {
		fillExfo(info);
		try {
			String config = CommonUtils.getConfigValue(ContextHolder.getContext(), "event_random_config");
			if (!TextUtils.isEmpty(config)) {
				rate = new JSONObject(config).optInt(eventId, rate);
				int step = stateB + 117;
				stateA = step % 128;
				int parity = step % 2;
			}
		} catch (Exception e) {
			Logger.error("CloudConfig", e);
		}
		if (rate == 0) {
			return;
		}
		if ((StatsSwitch.isEnabled() ? 33 : 3) == 33) {
			getStatsHolder();
			StatsCollector.onRandomEvent(context, eventId, info, rate);
		}
		if (statsImpl != null) {
			Context appContext = ContextHolder.getContext();
			// Here the "san_stats_impl_enable" flag defaults to true when it is unset.
			if ((CommonUtils.getConfig().getBooleanConfig(appContext, "san_stats_impl_enable", true) ? 25 : 83) != 83) {
				int step = stateB + 81;
				stateA = step % 128;
				int parity = step % 2;
				statsImpl.onRandomEvent(context, eventId, info, rate);
			}
		}
	}

	/**
	 * Fills the per-ad fields shared by show and close events. A fresh "exfo" JSON replaces any
	 * exfo already in the map. The load start time is added only when it is non-empty.
	 */
	private static void fillClickInfo(AdData clickInfo, HashMap<String, String> map) {
		int step = stateB + 53;
		stateA = step % 128;
		int parity = step % 2;
		map.put("", clickInfo.getAdId());
		AppInfo appInfo = clickInfo.getAppInfo();
		String pkgName;
		if ((appInfo != null ? 66 : 39) != 39) {
			int step2 = stateA + 87;
			stateB = step2 % 128;
			int parity2 = step2 % 2;
			pkgName = appInfo.getPackageName();
		} else {
			pkgName = "";
		}
		map.put("pkgName", pkgName);
		map.put("pid", clickInfo.getPid());
		map.put("placement_id", clickInfo.getPid());
		map.put("creative_id", clickInfo.getCreativeId());
		boolean jsTag = AdHelper.isJsTag(clickInfo);
		String creativeType = "jstag";
		String adType;
		if (jsTag) {
			int step2 = stateA + 11;
			stateB = step2 % 128;
			if ((step2 % 2 == 0 ? 65 : 90) != 90) {
				throw null;
			}
			adType = "jstag";
		} else {
			adType = "native";
		}
		map.put("adtype", adType);
		map.put("", new StringBuilder().append(System.currentTimeMillis()).toString());
		map.put("", clickInfo.getTrackTag());
		map.put("", clickInfo.getAdSize());
		map.put("", new StringBuilder().append(clickInfo.getTypeCode()).toString());
		map.put("did", new StringBuilder().append(clickInfo.getDid()).toString());
		map.put("cpiparam", clickInfo.getCpiParam());
		boolean offline = clickInfo.isOffline();
		// lpstatus is "0" with no landing page, "1" when the landing page is ready, and "2" when
		// it exists but is not ready.
		String lpStatus = "1";
		map.put("offline", offline ? "1" : "0");
		LandingPageInfo landingPage = clickInfo.getLandingPage();
		if ((landingPage != null ? 1 : 0) != 1) {
			int step2 = stateB + 59;
			stateA = step2 % 128;
			int parity2 = step2 % 2;
			lpStatus = "0";
		} else {
			int step2 = stateB + 75;
			stateA = step2 % 128;
			int parity2 = step2 % 2;
			if ((clickInfo.getLandingPage().isReady() ? 1 : 0) != 1) {
				lpStatus = "2";
			} else {
				int step3 = stateB + 59;
				stateA = step3 % 128;
				int parity3 = step3 % 2;
			}
		}
		map.put("lpstatus", lpStatus);
		map.put("formatid", new StringBuilder().append(clickInfo.getAdFormat()).toString());
		// The creative type is checked in order: video first, then vast, then jstag (the initial
		// value, kept for JS-tag ads), and finally image for everything else.
		if (AdHelper.isVideo(clickInfo)) {
			creativeType = "video";
		} else if (AdHelper.isVast(clickInfo)) {
			int step2 = stateB + 99;
			stateA = step2 % 128;
			int parity2 = step2 % 2;
			creativeType = "vast";
		} else if (!AdHelper.isJsTag(clickInfo)) {
			creativeType = "image";
		}
		map.put("creative_type", creativeType);
		addDeviceInfo(clickInfo.getStatsInfo(), map);
		JSONObject jSONObject = new JSONObject();
		try {
			jSONObject.put("", clickInfo.getLoadStatus());
			int jumpType = clickInfo.getJumpType();
			// The inner-open flag is read from LoadConfig, and its default is true while the SDK
			// is not yet initialized.
			boolean openInner = LoadConfig.getBoolean("", !SdkInitializer.isInitialized());
			jSONObject.put("jump_type", String.valueOf(jumpType));
			jSONObject.put("open_inner_xz", openInner ? "true" : "false");
			jSONObject.put("ad_cache", clickInfo.getLoadAst());
			if ((!TextUtils.isEmpty(clickInfo.getLoadStartTime()) ? 1 : 0) != 0) {
				map.put("", clickInfo.getLoadStartTime());
			}
			map.put("exfo", jSONObject.toString());
		} catch (JSONException e) {
			Logger.error("Stats.Mads", e);
		}
	}

	/**
	 * Resource-ready event: result and if_offline are each "1" or "0". It is sampled at a default
	 * rate of 100.
	 */
	public static void reportResReadyStatus(boolean success, String placementId, String adId, String creativeId, boolean isOffline, String type) {
		LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
		String offline = "1";
		String result;
		if (!success) {
			result = "0";
		} else {
			int step = stateB + 47;
			stateA = step % 128;
			if ((step % 2 != 0 ? 15 : 29) == 15) {
				throw null;
			}
			result = "1";
		}
		try {
			hashMap.put("result", result);
			hashMap.put("placement_id", placementId);
			hashMap.put("", adId);
			hashMap.put("creative_id", creativeId);
			if (!isOffline) {
				offline = "0";
			} else {
				int step = stateB + 23;
				stateA = step % 128;
				int parity = step % 2;
			}
			hashMap.put("if_offline", offline);
			hashMap.put("type", type);
			logEventWithConfig(ContextHolder.getContext(), "Mads_ResReadyStatus", hashMap, 100);
		} catch (Exception e) {
			Logger.error("Stats.Mads", e);
			return;
		}
		int step = stateA + 65;
		stateB = step % 128;
		if ((step % 2 == 0 ? 78 : 89) == 89) {
			return;
		}
		throw null;
	}

	/**
	 * Retry result with the time since startTime. Math.abs keeps the duration positive even for a
	 * start in the future; for example, now 5000 and start 7000 give "2000".
	 */
	public static void reportResRetryResult(boolean success, String placementId, String adId, String creativeId, long startTime) {
		LinkedHashMap<String, String> map = new LinkedHashMap<>();
		String result;
		if (success) {
			int currentB = stateB;
			int step = currentB + 109;
			stateA = step % 128;
			if ((step % 2 != 0 ? 49 : 40) == 40) {
				currentB += 125;
				stateA = currentB % 128;
				int parity = currentB % 2;
				result = "1";
			} else {
				throw null;
			}
		} else {
			int step = stateA + 21;
			stateB = step % 128;
			int parity = step % 2;
			result = "0";
		}
		try {
			map.put("result", result);
			map.put("placement_id", placementId);
			map.put("", adId);
			map.put("creative_id", creativeId);
			map.put("duration", new StringBuilder().append(Math.abs(System.currentTimeMillis() - startTime)).toString());
			logEventWithConfig(ContextHolder.getContext(), "Mads_ResRetryResult", map, 100);
		} catch (Exception e) {
			Logger.error("Stats.Mads", e);
		}
	}

	/**
	 * Video playback progress event with the replay count as a string, sampled at a default rate
	 * of 100.
	 */
	public static void reportVideoPlayProcess(String action, String adId, String pid, String placementId, String creativeId, String playPosition, String duration, int replayNum) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<>();
			map.put("", action);
			map.put("", adId);
			map.put("pid", pid);
			map.put("placement_id", placementId);
			map.put("creativeid", creativeId);
			map.put("playposition", playPosition);
			map.put("duration", duration);
			map.put("replaynum", new StringBuilder().append(replayNum).toString());
			logEventWithConfig(ContextHolder.getContext(), "Mads_VideoPlayProcess", map, 100);
		} catch (Exception e) {
			Logger.error("Stats.Common", e);
			return;
		}
		int step = stateB + 123;
		stateA = step % 128;
		if ((step % 2 != 0 ? 0 : 1) != 1) {
			int crash = 39 / 0;
			return;
		}
	}

}
