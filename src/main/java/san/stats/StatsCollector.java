package san.stats;

import android.content.Context;

import com.brivatix.ads.base.IStats;

import java.util.HashMap;

import san.track.StatsHelper;

public final class StatsCollector implements IStats {
    @Override
    public final void onSpecialEvent(Context context, String name, HashMap<String, String> param, Class<?> reportClass) {
        StatsHelper.collectSpecialEvent(context, name, param, reportClass);
    }

    @Override
    public final void onEvent(Context context, String name, HashMap<String, String> param) {
        StatsHelper.collectEvent(context, name, param);
    }

    @Override
    public final void onRandomEvent(Context context, String name, HashMap<String, String> param, int randomRatio) {
        StatsHelper.collectRandomEvent(context, name, param, randomRatio);
    }

    @Override
    public final void onHighRandomEvent(Context context, String name, HashMap<String, String> param) {
        StatsHelper.collectHighRandomEvent(context, name, param);
    }

}
