/*
 * Reports a single tracking URL through TrackReporter when run as a Task, then records the outcome
 * as an analytics event. The package name, report result and install type are packed into a JSON
 * string. That string is sent to EventCollector under the item_tabname key, together with a fixed
 * pve_cur path. The event is only sent when the global application context is available; otherwise
 * a warning is logged.
 */
package ads.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.ads.Task;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.global.AppGlobals;
import analytics.EventCollector;
import util2.Logger;

public final class PlayItStatusTask extends Task {
    public final String pkgName;
    public final String installType;
    public final String url;
    public final String adId;

    public PlayItStatusTask(String url, String adId, String pkgName, String installType) {
        this.url = url;
        this.adId = adId;
        this.pkgName = pkgName;
        this.installType = installType;
    }

    @Override
    public void execute() {
        // Runs synchronously, including any redirect following, so execute does not continue until
        // the report has a result.
        boolean reportResult = TrackReporter.reportTrackUrl(this.url, this.adId);
        AbstractMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("pkg_name", this.pkgName);
        linkedHashMap.put("result", "" + reportResult);
        linkedHashMap.put("install_type", this.installType);
        Context context = AppGlobals.appContext;
        HashMap<String, String> hashMap = new HashMap<>();
        if (context == null) {
            Logger.d("PlayItStatusHelper", "iContext is null");
            context = null;
        }
        hashMap.put("pve_cur", "/H5/tasklist/gettrack");
        hashMap.put("item_tabname", new JSONObject(linkedHashMap).toString());
        if (context != null && !TextUtils.isEmpty("result_content")) {
            EventCollector.collect(context, "result_content", hashMap);
        } else {
            Logger.w("PlayItStatusHelper", "can't collect()");
        }
    }
}
