/*
 * Implements IStats by forwarding each callback, with its arguments unchanged, to the matching
 * StatsManager method. onRandomEvent passes its ratio on, while onHighRandomEvent calls the
 * reportSampled overload that takes no ratio.
 */
package san.stats;

import android.content.Context;

import com.brivatix.ads.base.IStats;

import java.util.HashMap;

import san.t.StatsManager;

public final class StatsCollector implements IStats {
    @Override
    public final void onSpecialEvent(Context context, String name, HashMap<String, String> param, Class<?> reportClass) {
        StatsManager.report(context, name, param, reportClass);
    }

    @Override
    public final void onEvent(Context context, String name, HashMap<String, String> param) {
        StatsManager.reportEvent(context, name, param);
    }

    @Override
    public final void onRandomEvent(Context context, String name, HashMap<String, String> param, int randomRatio) {
        StatsManager.reportSampled(context, name, param, randomRatio);
    }

    @Override
    public final void onHighRandomEvent(Context context, String name, HashMap<String, String> param) {
        StatsManager.reportSampled(context, name, param);
    }

}
