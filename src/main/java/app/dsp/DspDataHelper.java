/*
 * Holds one shared DspDataHelper with the DAO, two per-resource caches and the most recently
 * loaded records. initDao opens the database and, on success, queues DspDataInitTask to fill the
 * caches. checkAllowLoad replaces null caps and queues a check with type 0; the checks use
 * isIntervalElapsed for the time rule.
 */
package app.dsp;

import android.text.TextUtils;
import android.util.Log;

import app.AppContextHolder;

import com.ad.dataroom.DspData;
import com.ad.dataroom.DspDataBase;
import com.ad.dataroom.DspShowData;

import task.TaskRunner;

import java.util.HashMap;
import java.util.List;

public final class DspDataHelper {
    public DspDao dao;
    public interface ShowCheckCallback {
        void onVisibilityChanged(boolean visible);
    }
    /**
     * volatile lets the unlocked first null test in getInstance see a fully built instance created
     * on another thread.
     */
    public static volatile DspDataHelper instance;
    public final HashMap<String, DspData> dataMap;
    public List<DspData> dataList;
    public DspData data;
    public List<DspShowData> showDataList;
    public final HashMap<String, DspShowData> showDataMap;
    public DspShowData showData;

    public static DspDataHelper getInstance() {
        if (instance == null) {
            synchronized (DspDataHelper.class) {
                if (instance == null) {
                    instance = new DspDataHelper();
                }
            }
        }
        return instance;
    }

    public DspDataHelper() {
        dataMap = new HashMap<>();
        showDataMap = new HashMap<>();
    }

    /**
     * A null interval means no minimum gap. With 5 minutes the limit is 300000 ms, so a last show
     * 200000 ms ago gives false.
     */
    public static boolean isIntervalElapsed(Integer intervalMinutes, long lastShowTime) {
        if (intervalMinutes == null) {
            return true;
        }
        return (System.currentTimeMillis() - lastShowTime) > (intervalMinutes * 60 * 1000);
    }

    public final void initDao() {
        // Uses the same class lock as getInstance, so two callers cannot both open the database;
        // the inner null test skips repeat work.
        synchronized (DspDataHelper.class) {
            if (dao == null) {
                Log.d("DspDataHelp", "initDao----->");
                dao = DspDataBase.getDatabase(AppContextHolder.appContext, "dsp_dailyberita").getDao();
                Log.d("DspDataHelp", "initDao---mDspDao-->" + dao);
                if (dao != null) {
                    TaskRunner.runAsync(new DspDataInitTask(this));
                }
            }
        }
    }

    public final synchronized void checkAllowLoad(Integer maxDayTimes, Integer maxHourTimes, String resourceId) {
        // Returns without queuing anything while the DAO is not yet opened or the id is null or
        // empty.
        if (dao == null || TextUtils.isEmpty(resourceId)) {
            return;
        }

        // A null cap becomes 99999, so the check still compares numbers, but the cap is in
        // practice never reached.
        if (maxDayTimes == null) {
            maxDayTimes = 99999;
        }

        if (maxHourTimes == null) {
            maxHourTimes = 99999;
        }

        TaskRunner.execute(new DspCheckRunnable(this, resourceId, maxDayTimes, maxHourTimes, 0));
    }
}
