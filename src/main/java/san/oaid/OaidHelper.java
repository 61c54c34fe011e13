/*
 * Returns the OAID from a volatile static cache, which is re-read from "ad_settings" on each
 * getOaid call. If the stored value is empty and the provider reports support, a fetch is started.
 * Its callback later sets both the cache and the store.
 */
package san.oaid;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.SettingsStore;

import san.config.OaidConfig;
import san.provider.OaidProvider;

public class OaidHelper {
    private static volatile String cachedOaid = null;

    public static String getOaid(Context context) {
        boolean enabled = OaidConfig.isEnabled();
        String empty = "";
        // When the feature is disabled, the result is always "".
        if (!enabled) {
            return "";
        }
        // Prefer the value stored in the ad settings; fetch it only when nothing is stored yet
        if (TextUtils.isEmpty(cachedOaid = new SettingsStore(ContextHolder.getContext(), "ad_settings").getString("oaid", ""))
                && new OaidProvider(context).isSupported()) {
            // The lock and re-check mean a value set by another thread's callback meanwhile
            // prevents a second fetch.
            synchronized (OaidHelper.class) {
                if (cachedOaid == null) {
                    cachedOaid = empty;
                }
                if (TextUtils.isEmpty(cachedOaid)) {
                    new OaidProvider(context).fetchOaid(new OaidCallbackImpl());
                }
            }
        }
        // Replaces a null read with "" so callers never receive null.
        if (cachedOaid == null) {
            cachedOaid = empty;
        }
        return cachedOaid;
    }

    public static void requestOaid(Context context) {
        if (context == null) {
            return;
        }
        // Unlike getOaid, this fetches without checking the enabled flag, the support flag or the
        // stored value.
        new OaidProvider(context).fetchOaid(new OaidCallbackImpl());
    }

    public static String setOaid(String str) {
        cachedOaid = str;
        return str;
    }
}
