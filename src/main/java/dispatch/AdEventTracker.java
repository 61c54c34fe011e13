package dispatch;

import android.text.TextUtils;
import android.util.Log;

import com.ad.database.entity.AdShowData;
import com.ad.dataroom.AdShowDao;
import com.ad.dataroom.DspDataBase;
import com.ad.entity.AdEntity;
import com.google.android.play.core.assetpacks.DateUtils;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import adconfig.AdConfigStore;
import app.AppContextHolder;

/**
 * Counts the shows of each ad unit per day in the ad store, and hands the count to the unit's
 * settings, whose show limit and interval the ad managers check.
 */
public final class AdEventTracker {
    private static volatile AdEventTracker instance;

    public AdShowDao adShowDao;
    public long showDate;
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static AdEventTracker getInstance() {
        if (instance == null) {
            synchronized (AdEventTracker.class) {
                if (instance == null) {
                    instance = new AdEventTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Counts one show of the unit today, off the main thread.
     */
    public void track(String adUnitId) {
        executor.execute(() -> {
            if (adShowDao == null) {
                adShowDao = DspDataBase.getDatabase(AppContextHolder.appContext, "dsp_dailyberita").getAdShowDao();
            }
            showDate = Long.parseLong(DateUtils.formatDate(System.currentTimeMillis()));
            // Rows are keyed by showDate and adUnitId. A found row is incremented, a missing row
            // is created with a count of 1.
            AdShowData data = adShowDao.find(showDate, adUnitId);
            if (data != null) {
                Log.e("AdDataHelp", "=========更新次数=======" + data.showTimes + "=======当前=adUnitId==" + adUnitId);
                data.showTimes = data.showTimes + 1;
            } else {
                Log.e("AdDataHelp", "=========初始化次数=======" + adUnitId);
                data = new AdShowData();
                data.adUnitId = adUnitId;
                data.showDate = showDate;
                data.showTimes = 1;
            }
            onShowTimesUpdated(data.showTimes, adUnitId);
            adShowDao.save(data);
        });
    }

    /**
     * The unit's settings take today's count and now as the last show time.
     */
    public void onShowTimesUpdated(int showTimes, String adUnitId) {
        List<AdEntity> entities = AdConfigStore.getInstance().entities;
        if (entities == null) {
            return;
        }
        for (AdEntity adEntity : entities) {
            if (TextUtils.equals(adEntity.getAdUnitId(), adUnitId)) {
                adEntity.setAdHasShowTimers(showTimes);
                adEntity.setLastShowTime(System.currentTimeMillis());
            }
        }
    }
}
