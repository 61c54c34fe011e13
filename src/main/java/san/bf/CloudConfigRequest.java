/*
 * Fetches the remote ad configuration: builds a JSON description of the app and device, encrypts
 * it outside debug mode, and POSTs it with retries to a URL chosen by the debug settings. The
 * response's ret_code decides the outcome: 10000 returns the JSON with a "duration" added, while
 * other codes, HTTP errors and empty or unparseable bodies are reported through
 * HttpCache.reportConfigResult and give null or an exception. Connect and read timeouts are fixed
 * once, when the class loads, from the "mads_config" cloud value. The last ret_code is kept in the
 * config listener under "last_error_code", and hasBadResponse reads it back.
 */
package san.bf;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.brivatix.ads.base.IConfigRequest;
import com.brivatix.utils.AppInfo;
import com.brivatix.utils.CloudUtils;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.DebugSettings;
import com.brivatix.utils.DeviceInfo;
import com.brivatix.utils.SettingsStore;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import san.ak.ParamsCipher;
import san.log.Logger;
import san.ay.CacheSettings;
import san.bm.ConfigResponseHandler;
import san.br.ConfigRequestIds;
import san.ca.ConfigFailures;
import san.ca.HttpResponse;
import san.o.HttpCache;

public final class CloudConfigRequest implements IConfigRequest {

    /**
     * Milliseconds; taken from "config_connect_timeout" in "mads_config", otherwise 30000.
     */
    private static final int CONFIG_CONNECT_TIMEOUT;
    /**
     * Milliseconds; taken from "config_read_timeout" in "mads_config", otherwise 60000.
     */
    private static final int CONFIG_READ_TIMEOUT;
    // When set, used in place of the response body from the server
    public static String localConfig = "";

    static {
        // Each timeout is parsed in its own try, so malformed "mads_config" JSON is logged and
        // only that default is kept; a present but non-numeric key also falls back through optInt.
        int connectTimeout = 30000;
        try {
            String configRetryInfo = CloudUtils.getConfig(ContextHolder.getContext(), "mads_config");
            if (!TextUtils.isEmpty(configRetryInfo)) {
                JSONObject configRetryObj = new JSONObject(configRetryInfo);
                if (configRetryObj.has("config_connect_timeout")) {
                    connectTimeout = configRetryObj.optInt("config_connect_timeout", 30000);
                }
            }
        } catch (Exception e) {
            Logger.w("MadsConfig", e);
        }
        CONFIG_CONNECT_TIMEOUT = connectTimeout;
        int readTimeout = 60000;
        try {
            String configRetryInfo = CloudUtils.getConfig(ContextHolder.getContext(), "mads_config");
            if (!TextUtils.isEmpty(configRetryInfo)) {
                JSONObject configRetryObj = new JSONObject(configRetryInfo);
                if (configRetryObj.has("config_read_timeout")) {
                    readTimeout = configRetryObj.optInt("config_read_timeout", 60000);
                }
            }
        } catch (Exception e) {
            Logger.w("MadsConfig", e);
        }
        CONFIG_READ_TIMEOUT = readTimeout;
    }

    /**
     * Returns whatever was filled in before any JSONException, so a failure partway yields a
     * partial object rather than null.
     */
    private static JSONObject buildRequestParams(Context context, String appId) {
        JSONObject jsonParams = new JSONObject();
        Resources resources = context.getResources();
        try {
            jsonParams.put("app_pkg", AppInfo.getPackageName(ContextHolder.getContext()));
            // An empty appId falls back to the CLOUD_APPID manifest meta-data, or the package name
            // when that is absent.
            if (TextUtils.isEmpty(appId)) {
                appId = AppInfo.getMetaData(context, "CLOUD_APPID", context.getPackageName());
            }
            jsonParams.put("app_id", appId);
            jsonParams.put("app_ver", AppInfo.getVersion(context));
            jsonParams.put("sdk_ver", "3.13.9.17");
            jsonParams.put("sdk_ver_c", 3130917);
            jsonParams.put("mads_sdk_ver", 5000021);
            jsonParams.put("channel", AppInfo.getChannel(ContextHolder.getContext()));
            jsonParams.put("config_version", ConfigStore.getConfigVersion());
            jsonParams.put("os_type", "android");
            jsonParams.put("os_ver", android.os.Build.VERSION.SDK_INT);
            jsonParams.put("screen_width", resources.getDisplayMetrics().widthPixels);
            jsonParams.put("screen_height", resources.getDisplayMetrics().heightPixels);
            jsonParams.put("brand", android.os.Build.BRAND);
            jsonParams.put("manufacturer", android.os.Build.MANUFACTURER);
            jsonParams.put("device_model", android.os.Build.MODEL);
            jsonParams.put("dpi", resources.getDisplayMetrics().densityDpi);
            jsonParams.put("country", resources.getConfiguration().locale.getCountry());
            jsonParams.put("timezone", DeviceInfo.getTimeZone());
            jsonParams.put("lang", resources.getConfiguration().locale.getLanguage());
            // Wall-clock send time, unlike the elapsedRealtime used for request durations.
            jsonParams.put("ts", System.currentTimeMillis());
            jsonParams.put("is_ex", AppInfo.getExFlag(context));
            if (CacheSettings.isNewCacheRequest(context)) {
                jsonParams.put("new_cache_request", 1);
            }
            // Debug builds add the "ip" stored in ad_settings (empty when unset) plus the
            // debug-only params.
            if (DebugSettings.isDebug(context)) {
                jsonParams.put("ip", new SettingsStore(ContextHolder.getContext(), "ad_settings").getString("ip", ""));
                CloudUtils.putDebugParams(jsonParams);
            }
            CloudUtils.putExtraParams(context, jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParams;
    }

    @Override
    public final boolean hasBadResponse(Context context) {
        // True only when the stored code equals 10007; a missing key reads as -1 and gives false.
        return CloudUtils.getConfigListener().getIntConfig(context, "last_error_code", -1) == 10007;
    }

    @Override
    public final JSONObject request(Context context, String placementId) throws Exception {
        // Monotonic start time; every reported duration is measured from here.
        long requestStartTime = SystemClock.elapsedRealtime();
        String requestId = ConfigRequestIds.create();
        String appId = AppInfo.getMetaData(context, "CLOUD_APPID", context.getPackageName());

        HashMap<String, String> paramsMap = new HashMap<>();

        JSONObject jsonParams = new JSONObject();
        try {
            // Passing "" makes buildRequestParams resolve the app id itself.
            jsonParams = buildRequestParams(context, "");
            if (DebugSettings.isDebug(ContextHolder.getContext())) {
                jsonParams.put("debug", 1);
            } else {
                jsonParams.put("debug", 0);
                // Outside debug mode the params are sent encrypted; without them the request is dropped
                String paramsStr = ParamsCipher.encrypt(jsonParams.toString());
                if (TextUtils.isEmpty(paramsStr)) {
                    // A null map marks the request as unsendable; it is reported as "1000" below
                    // and null is returned.
                    paramsMap = null;
                } else {
                    // The plaintext fields are replaced by a single "s" holding the ciphertext.
                    jsonParams = new JSONObject();
                    jsonParams.put("s", paramsStr);
                }
            }
        } catch (Exception ignored) {
        }

        if (paramsMap != null) {
            paramsMap.put("params", jsonParams.toString());
        }

        if (paramsMap == null) {
            HttpCache.reportConfigResult(context, "1000", placementId, SystemClock.elapsedRealtime() - requestStartTime);
            return null;
        }

        Pair urlPair = DebugSettings.getConfigUrl(requestId);
        String configUrl = (String) urlPair.first;
        // Number of POST attempts; 0 or less makes no attempt, which is then reported as "1001".
        int retryCount = 2;
        try {
            String configRetryInfo = CloudUtils.getConfig(ContextHolder.getContext(), "mads_config");
            if (!TextUtils.isEmpty(configRetryInfo)) {
                JSONObject configRetryObj = new JSONObject(configRetryInfo);
                if (configRetryObj.has("config_retry_count")) {
                    retryCount = configRetryObj.optInt("config_retry_count", 2);
                }
            }
        } catch (Exception e) {
            Logger.w("MadsConfig", e);
        }
        // Only values are joined, never keys, so with the single "params" entry the body is just
        // the JSON text.
        StringBuilder paramString = new StringBuilder();
        if (paramsMap.size() > 0) {
            boolean paramFirst = true;
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                if (paramFirst) {
                    paramFirst = false;
                } else {
                    paramString.append("&");
                }
                paramString.append(entry.getValue());
            }
        }

        HttpResponse response = null;
        // Only IOException is retried; any other exception from post leaves the method at once.
        for (int i = 0; i < retryCount; i++) {
            try {
                response = CloudUtils.post("config", configUrl, null, paramString.toString().getBytes(), CONFIG_CONNECT_TIMEOUT, CONFIG_READ_TIMEOUT);
                break;
            } catch (IOException e) {
                Logger.w("Cloud.ConfigRequest", "doRetryPost(): URL: " + configUrl + ", Retry count:" + (i + 1) + " and exception:" + e.toString());
                try {
                    // Random back-off of 0 to 9999 ms, also taken after the last failed attempt.
                    Thread.sleep(new Random(System.currentTimeMillis()).nextInt(10000));
                } catch (Exception ignored) {
                }
            }
        }

        Logger.d("Cloud.ConfigRequest", appId + "#getConfigsFromCloud response = " + (response));
        if (response == null) {
            HttpCache.reportConfigResult(context, "1001", placementId, SystemClock.elapsedRealtime() - requestStartTime);
        } else {
            long requestTimeCost = SystemClock.elapsedRealtime() - requestStartTime;
            String responseString;
            if (response.getStatusCode() == 200) {
                // A non-empty localConfig replaces the server body, but only when the HTTP status
                // is 200.
                responseString = TextUtils.isEmpty(localConfig) ? response.getBody() : localConfig;
                if (!TextUtils.isEmpty(localConfig)) {
                    Logger.d("Cloud.ConfigRequest", appId + "#getConfigsFromCloud from local.");
                }

                if (TextUtils.isEmpty(responseString)) {
                    ConfigFailures.report(requestId);
                    HttpCache.reportConfigResult(context, "1003", placementId, requestTimeCost);
                    // The message is "1005" even though the reported code is "1003".
                    throw new Exception("1005");
                } else {
                    try {
                        JSONObject responseJSONObject = new JSONObject(responseString);
                        // This throw is caught by the surrounding handler, so a missing ret_code
                        // reports both "1005" and "1004" before the exception is rethrown.
                        if (!responseJSONObject.has("ret_code")) {
                            ConfigFailures.report(requestId);
                            HttpCache.reportConfigResult(context, "1005", placementId, requestTimeCost);
                            throw new Exception("1005");
                        }
                        int retCode = responseJSONObject.optInt("ret_code");
                        // Recomputed so the returned duration also covers parsing the body.
                        requestTimeCost = SystemClock.elapsedRealtime() - requestStartTime;
                        // Code 10007 is stored only when no code is stored yet; any other code
                        // always overwrites the stored one.
                        if (retCode == 10007) {
                            if (!CloudUtils.getConfigListener().hasConfig(context, "last_error_code")) {
                                CloudUtils.getConfigListener().setConfig(context, "last_error_code", "10007");
                            }
                        } else {
                            CloudUtils.getConfigListener().setConfig(context, "last_error_code", retCode + "");
                        }
                        if (retCode == 10000) {
                            // For example, a response received 850 ms after the start is returned
                            // with duration 850 (plus parse time).
                            responseJSONObject.put("duration", requestTimeCost);
                            return responseJSONObject;
                        } else {
                            if (retCode == 10002) {
                                ConfigResponseHandler.onCode10002();
                            }

                            if (retCode == 10008) {
                                HttpCache.reportConfigResult(context, "10008", placementId, requestTimeCost);
                                // Records the wall-clock time of this 10008 reply as a string
                                // under "cache_data_time".
                                String cacheDataTime = System.currentTimeMillis() + "";
                                CloudUtils.getConfigListener().setConfig(context, "cache_data_time", cacheDataTime);
                            } else if (retCode == 10010) {
                                HttpCache.reportConfigResult(context, "10010", placementId, requestTimeCost);
                            } else if (retCode == 10007) {
                                // Code 10007 is reported under the label "10017", not its own
                                // value.
                                HttpCache.reportConfigResult(context, "10017", placementId, requestTimeCost);
                            } else {
                                // Other codes are reported as their decimal text, e.g. "10003".
                                HttpCache.reportConfigResult(context, String.valueOf(retCode), placementId, requestTimeCost);
                            }
                        }
                    } catch (Exception e) {
                        HttpCache.reportConfigResult(context, "1004", placementId, requestTimeCost);
                        throw e;
                    }
                }
            } else {
                int responseCode = response.getStatusCode();
                // Non-200 statuses are labelled with the status appended, e.g. "1002_503".
                HttpCache.reportConfigResult(context, "1002_" + responseCode, placementId, requestTimeCost);
            }
        }
        // Every path that neither throws nor hits code 10000 returns null.
        return null;
    }
}
