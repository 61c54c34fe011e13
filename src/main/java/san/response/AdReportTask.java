/*
 * Processes stored ad responses: each valid ad in the given pairs is preprocessed, has its dash
 * content handled, and is preloaded when the preload policy agrees. Only the first element of each
 * Pair, the ad data, is read. Before each valid ad the cloud setting mads_config is read again.
 * When its ad_support_dash flag is false the loop stops, so that ad gets only preprocessing and
 * later ads get nothing.
 */
package san.response;

import android.text.TextUtils;
import android.util.Pair;

import com.brivatix.ads.Task;
import com.brivatix.utils.AdDataUtils;
import com.brivatix.utils.CloudConfig;
import com.brivatix.utils.ContextHolder;

import java.util.List;

import org.json.JSONObject;

import san.loader.AdLoader;
import san.log.Logger;

final class AdReportTask extends Task {

    /**
     * A raw List of Pair entries that is cast in execute, so any other element type fails there
     * with ClassCastException.
     */
    final List pairs;

    public AdReportTask(final List reportRequests) {
        this.pairs = reportRequests;
    }

    @Override
    public final void execute() {
        for (Pair pair : (List<Pair>) pairs) {
            san.data.AdData easyAdData = (san.data.AdData) pair.first;
            if (easyAdData == null) {
                continue;
            }
            if (easyAdData.isValid()) {

                AdDataUtils.preprocess(easyAdData);

                // A missing or empty config, or one that fails to parse (which is logged), leaves
                // canParser true, so dash handling is on by default.
                String jsonStr = CloudConfig.getString(ContextHolder.getContext(), "mads_config");
                boolean canParser = true;
                if (!TextUtils.isEmpty(jsonStr)) {
                    try {
                        JSONObject configJson = new JSONObject(jsonStr);
                        canParser = configJson.optBoolean("ad_support_dash", true);
                    } catch (Exception e) {
                        Logger.error("MadsConfig", e);
                    }
                }
                // 关闭ad_support_dash时停止处理剩余的广告
                if (!canParser) {
                    break;
                }

                // The preload decision is made only after both dash steps have run on the ad.
                AdDataUtils.processDash(easyAdData);
                AdDataUtils.postProcessDash(easyAdData);
                if (san.preload.PreloadPolicy.shouldPreload(easyAdData)) {
                    AdLoader.preload(ContextHolder.getContext(), easyAdData, easyAdData.getLoadInfo(), null);
                }
            }
        }
    }
}
