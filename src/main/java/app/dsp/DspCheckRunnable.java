package app.dsp;

import com.ad.dataroom.DspData;
import com.ad.dataroom.DspShowData;
import com.google.android.play.core.assetpacks.DateUtils;

/**
 * Counts one show of a DSP slot: today's and this hour's show counts and the last show time, in
 * the helper's maps and in the store, where the caps check reads them.
 */
public final class DspCheckRunnable implements Runnable {
    public final DspDataHelper dspHelper;
    public final String resourceId;
    public final Integer maxDayTimes;
    public final Integer maxHourTimes;
    public final int type;

    public DspCheckRunnable(DspDataHelper dspHelper, String resourceId, Integer maxDayTimes, Integer maxHourTimes, int type) {
        this.dspHelper = dspHelper;
        this.resourceId = resourceId;
        this.maxDayTimes = maxDayTimes;
        this.maxHourTimes = maxHourTimes;
        this.type = type;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        long today = Long.parseLong(DateUtils.formatDate(now));
        DspData data = dspHelper.dataMap.get(resourceId);
        if (data == null) {
            data = dspHelper.dao.findByResourceId(resourceId);
        }
        if (data == null) {
            data = new DspData();
            data.setDspResourceId(resourceId);
        }
        DspShowData showData = dspHelper.showDataMap.get(resourceId);
        if (showData == null || showData.showDate != today) {
            showData = dspHelper.dao.getShowByDateAndResource(today, resourceId);
        }
        if (showData == null) {
            showData = new DspShowData();
            showData.showDate = today;
            showData.setDspResourceId(resourceId);
        }
        showData.showTimes++;
        // More than an hour since the last show starts a new hour.
        if (now - data.getLastShowTime() > 1000L * 60 * 60) {
            showData.showStartMinute = now / (1000L * 60);
            showData.showHourTimes = 1;
        } else {
            showData.showHourTimes++;
        }
        data.setLastShowTime(now);
        data.id = dspHelper.dao.insertDspData(data);
        showData.id = dspHelper.dao.insertDspShowData(showData);
        dspHelper.dataMap.put(resourceId, data);
        dspHelper.showDataMap.put(resourceId, showData);
    }
}
