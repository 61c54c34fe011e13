/*
 * Reads CPI settings from the remote config entry mads_cpi_config, and one flag set from
 * ad_apk_operate_config, parsed as JSON. Each getter fetches and parses the config again on every
 * call. When the entry is empty, is not valid JSON, or lacks the key, the getter falls back to a
 * fixed default. isUseGoAsync is the only getter that caches its result for the life of the
 * process. isProtected falls back to a locally stored boolean instead of a constant.
 */
package san.cpi;

import android.text.TextUtils;

import org.json.JSONObject;

public final class CpiConfig {
    private static Boolean cachedUseGoAsync = null;

    /**
     * Returns the "timeout" value, defaulting to 15000; optInt also yields 15000 when the value is
     * not numeric.
     */
    public static int getTimeout() {
        try {
            String config = com.brivatix.utils.CommonUtils.getConfig(com.brivatix.utils.ContextHolder.getContext(), "mads_cpi_config");
            if (TextUtils.isEmpty(config)) {
                return 15000;
            }
            JSONObject jsonObject = new JSONObject(config);
            return jsonObject.optInt("timeout", 15000);
        } catch (Exception e) {
            return 15000;
        }
    }

    /**
     * True only when gp_detail is present and true; a missing key, a bad config or a parse error
     * gives false.
     */
    public static boolean isGpDetail() {
        try {
            String config = com.brivatix.utils.CommonUtils.getConfig(com.brivatix.utils.ContextHolder.getContext(), "mads_cpi_config");
            if (TextUtils.isEmpty(config)) {
                return false;
            }
            JSONObject json = new JSONObject(config);
            return json.has("gp_detail") && json.optBoolean("gp_detail", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads "timeout_gp", not "timeout", with the same 15000 default.
     */
    public static int getGpTimeout() {
        try {
            String cpiConfig = com.brivatix.utils.CommonUtils.getConfig(com.brivatix.utils.ContextHolder.getContext(), "mads_cpi_config");
            if (TextUtils.isEmpty(cpiConfig)) {
                return 15000;
            }
            int defaultTimeout = 15000;
            JSONObject jsonConfig = new JSONObject(cpiConfig);
            return jsonConfig.optInt("timeout_gp", defaultTimeout);
        } catch (Exception e) {
            return 15000;
        }
    }

    /**
     * Returns the "connect_timeout" value, defaulting to 30000 when the key is absent or
     * unparsable.
     */
    public static int getConnectTimeout() {
        int defaultValue = 30000;
        try {
            String cpiConfig = com.brivatix.utils.CommonUtils.getConfig(com.brivatix.utils.ContextHolder.getContext(), "mads_cpi_config");
            if (TextUtils.isEmpty(cpiConfig)) {
                return defaultValue;
            }
            JSONObject jSONObject = new JSONObject(cpiConfig);
            return jSONObject.has("connect_timeout") ? jSONObject.optInt("connect_timeout", defaultValue) : defaultValue;
        } catch (Exception unused) {
            return defaultValue;
        }
    }

    /**
     * The cache is set to false before parsing, so an empty config or a parse failure caches false
     * for good; a config change after the first call is never seen.
     */
    public static boolean isUseGoAsync() {
        if (cachedUseGoAsync == null) {
            cachedUseGoAsync = Boolean.FALSE;
            String cpiConfig = com.brivatix.utils.CommonUtils.getConfig(com.brivatix.utils.ContextHolder.getContext(), "mads_cpi_config");
            if (!TextUtils.isEmpty(cpiConfig)) {
                try {
                    cachedUseGoAsync = Boolean.valueOf(new JSONObject(cpiConfig).optBoolean("use_go_async", false));
                } catch (Exception ignored) {
                }
            }
        }
        return cachedUseGoAsync.booleanValue();
    }

    /**
     * Returns the "info_type" value, defaulting to 2.
     */
    public static int getInfoType() {
        int defaultValue = 2;
        try {
            String cpiConfig = com.brivatix.utils.CommonUtils.getConfig(com.brivatix.utils.ContextHolder.getContext(), "mads_cpi_config");
            if (TextUtils.isEmpty(cpiConfig)) {
                return defaultValue;
            }
            JSONObject jsonConfig = new JSONObject(cpiConfig);
            return jsonConfig.optInt("info_type", defaultValue);
        } catch (Exception unused) {
            return defaultValue;
        }
    }

    /**
     * Returns the "upload_method" value, defaulting to 2. getInt throws when the value is not a
     * number, and the catch turns that into the default.
     */
    public static int getUploadMethod() {
        String cpiConfig = com.brivatix.utils.CommonUtils.getConfig(com.brivatix.utils.ContextHolder.getContext(), "mads_cpi_config");
        int uploadMethod = 2;
        if (TextUtils.isEmpty(cpiConfig)) {
            return uploadMethod;
        }
        try {
            JSONObject jsonConfig = new JSONObject(cpiConfig);
            return jsonConfig.has("upload_method") ? jsonConfig.getInt("upload_method") : uploadMethod;
        } catch (Exception unused) {
            return uploadMethod;
        }
    }

    /**
     * Returns the "gzip_enable" flag, false by default.
     */
    public static boolean isGzipEnable() {
        String cpiConfig = com.brivatix.utils.CommonUtils.getConfig(com.brivatix.utils.ContextHolder.getContext(), "mads_cpi_config");
        if (TextUtils.isEmpty(cpiConfig)) {
            return false;
        }
        try {
            return new JSONObject(cpiConfig).optBoolean("gzip_enable", false);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Returns the "read_timeout" value, defaulting to 30000.
     */
    public static int getReadTimeout() {
        int defaultTimeout = 30000;
        try {
            String cpiConfig = com.brivatix.utils.CommonUtils.getConfig(com.brivatix.utils.ContextHolder.getContext(), "mads_cpi_config");
            if (TextUtils.isEmpty(cpiConfig)) {
                return defaultTimeout;
            }
            JSONObject jSONObject = new JSONObject(cpiConfig);
            return jSONObject.has("read_timeout") ? jSONObject.optInt("read_timeout", defaultTimeout) : defaultTimeout;
        } catch (Exception unused) {
            return defaultTimeout;
        }
    }

    /**
     * Looks up key inside the "protect" object. With stored false and config
     * {"protect":{"x":true}}, isProtected("x") returns true and isProtected("y") returns false. If
     * "protect" is not an object, getJSONObject throws and the stored value stands.
     */
    public static boolean isProtected(String key) {

        // the stored setting is the fallback when the remote config has no value
        com.brivatix.utils.SettingsStore cpiSetting = new com.brivatix.utils.SettingsStore(com.brivatix.utils.ContextHolder.getContext(), "cpi_settings");

        boolean isProtect = cpiSetting.getBoolean("cpi_protect_key", false);

        String cpiConfig = com.brivatix.utils.CommonUtils.getConfig(com.brivatix.utils.ContextHolder.getContext(), "mads_cpi_config");
        if (TextUtils.isEmpty(cpiConfig)) {
            return isProtect;
        }

        try {
            JSONObject jSONObject = new JSONObject(cpiConfig);
            if(jSONObject.has("protect")){
                JSONObject protect = jSONObject.getJSONObject("protect");
                isProtect = protect.optBoolean(key, isProtect);
            }

        } catch (Exception ignored) {
        }

        return isProtect;
    }

    /**
     * downloadType 2 reads other_enable and 1 reads direct_enable; every other type, and any read
     * or parse failure, gives false.
     */
    public static boolean isApkOperateEnabled(int downloadType) {
        try {
            String cpiConfig = com.brivatix.utils.CommonUtils.getConfig(com.brivatix.utils.ContextHolder.getContext(), "ad_apk_operate_config");
            if (TextUtils.isEmpty(cpiConfig)) {
                return false;
            }
            JSONObject jSONObject = new JSONObject(cpiConfig);
            if (downloadType == 2) {
                return jSONObject.optBoolean("other_enable", false);
            } else if (downloadType == 1) {
                return jSONObject.optBoolean("direct_enable", false);
            }
        } catch (Exception ignored) {
        }
        return false;
    }


}
