/*
 * Reads "succ_res_delta" from the JSON held in the cloud config key "ad_advance_info" and returns
 * it as milliseconds, defaulting to 300000 (five minutes).
 */
package san.advance;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.utils.CloudConfig;

import org.json.JSONObject;

public final class AdvanceInfoHelper {

    public static long getSuccResDelta(Context context) {
        String timeStamp = CloudConfig.getString(context, "ad_advance_info");
        if (TextUtils.isEmpty(timeStamp)) {
            return 300000L;
        }
        // Unparsable JSON and a missing key both fall through to the same 300000 default below.
        try {
            JSONObject jsonObject = new JSONObject(timeStamp);
            if (jsonObject.has("succ_res_delta")) {
                return jsonObject.getLong("succ_res_delta");
            }
        } catch (Exception ignored) {
        }
        return 300000L;
    }

}
