/*
 * Reads the lannerex id from the "lannerex_settings" preference store, logs it and returns it.
 * When the "stats_beylaid_get" preference is on, it also builds a parameter map holding that id
 * before returning.
 */
package app.lannerex;

import app.global.AppGlobals;
import util2.Logger;
import app.prefs.PrefsFacade;
import app.sampling.Sampler;
import util2.PrefStore;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class LannerexIdHelper {
	public static String getLannerexId() {
        PrefStore prefs = new PrefStore(AppGlobals.appContext, "lannerex_settings");
        // An empty string comes back when no id has been stored.
        String storedLannerexId = prefs.getString("lannerex_id", "");
        Logger.log("LannerexIdHelper", "do not specified creater, stored lannerex id:" + storedLannerexId);
        boolean getBeylaidStatsEnabled = PrefsFacade.getBoolean(AppGlobals.appContext, "stats_beylaid_get", false);
        if (getBeylaidStatsEnabled) {
            LinkedHashMap<String, String> statsParams = new LinkedHashMap<>();
            statsParams.put("portal", "mCreater is null");
            statsParams.put("lannerexId", storedLannerexId);
            HashMap globalMap = AppGlobals.valueMap;
            int sampleRate = Sampler.DEFAULT_VALUE;
        }
        return storedLannerexId;
    }
}
