/*
 * Serves cloud-config reads and writes from a settings store named san_sdk_cloud_config. Each call
 * opens a new SettingsStore on that name, so all methods share the same stored data while the
 * object itself holds no state.
 */
package san.core;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.ads.base.ICloudConfigListener;
import com.brivatix.utils.SettingsStore;

public final class CloudConfigListenerImpl implements ICloudConfigListener {

    private static SettingsStore createSettings(Context context) {
        return new SettingsStore(context, "san_sdk_cloud_config");
    }

    @Override
    public final boolean getBooleanConfig(Context context, String key, boolean defaultValue) {
        return new SettingsStore(context, "san_sdk_cloud_config").getBoolean(key, defaultValue);
    }

    @Override
    public final int getIntConfig(Context context, String key, int defaultValue) {
        return new SettingsStore(context, "san_sdk_cloud_config").getInt(key, defaultValue);
    }

    @Override
    public final long getLongConfig(Context context, String key, long defaultValue) {
        return new SettingsStore(context, "san_sdk_cloud_config").getLong(key, defaultValue);
    }

    @Override
    public final String getStringConfig(Context context, String key, String defaultValue) {
        return new SettingsStore(context, "san_sdk_cloud_config").getString(key, defaultValue);
    }

    /**
     * A key counts as present only when its stored string is non-empty, so a key stored with an
     * empty value reads as absent.
     */
    @Override
    public final boolean hasConfig(Context context, String key) {
        return !TextUtils.isEmpty(new SettingsStore(context, "san_sdk_cloud_config").getString(key, ""));
    }

    @Override
    public final void setConfig(Context context, String key, String value) {
        // Values are written only as strings; the typed getters read from the same store and fall
        // back to the default their caller passes.
        new SettingsStore(context, "san_sdk_cloud_config").putString(key, value);
    }
}
