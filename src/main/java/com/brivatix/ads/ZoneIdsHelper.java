/*
 * Gathers the identity of every network_config entry named "adcolony" across all layer_config
 * entries into one comma-separated string. It stores that string in the Settings PrefStore and
 * serves it back through a static in-memory cache. saveAllAdColonyIds writes only to storage and
 * never to the cache, so a value getZoneIds has already cached stays unchanged in this process.
 */
package com.brivatix.ads;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.utils.ContextHolder;
import util2.PrefStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZoneIdsHelper {
    private static String zoneIds = "";
    public static String getZoneIds() {
        // An empty string counts as not loaded, so if the stored value is also empty the store is
        // read again on every call.
        if (TextUtils.isEmpty(zoneIds)) {
            PrefStore settingsStore = new PrefStore(ContextHolder.getAppContext(), "Settings");
            zoneIds = settingsStore.getString("adcolony_ad_ids", "");
        }
        return zoneIds;
    }

    public static void saveAllAdColonyIds(Context context,JSONObject json) {
        StringBuilder builder = new StringBuilder();
        try {
            JSONArray layerConfigs = json.optJSONArray("layer_config");
            // Without a layer_config array the method returns before writing, so earlier stored
            // ids are kept.
            if (layerConfigs == null) {
                return;
            }
            for(int i = 0; i < layerConfigs.length(); i++) {
                JSONObject layerConfig = layerConfigs.getJSONObject(i);
                JSONArray networkConfigs = layerConfig.optJSONArray("network_config");
                if (networkConfigs == null) {
                    continue;
                }
                for (int j = 0; j < networkConfigs.length(); j++) {
                    JSONObject networkConfig = networkConfigs.getJSONObject(j);
                    if (TextUtils.equals("adcolony", networkConfig.optString("name"))) {
                        // A comma goes before every id except the first. Example: identities x
                        // then y give "x,y".
                        builder.append(TextUtils.isEmpty(builder.toString()) ? networkConfig.optString("identity") : "," + networkConfig.optString("identity"));
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed entry stops the scan, but the ids gathered before it are still saved
            // below.
            e.printStackTrace();
        }
        PrefStore settingsStore = new PrefStore(context, "Settings");
        settingsStore.putString("adcolony_ad_ids", builder.toString());
    }
}
