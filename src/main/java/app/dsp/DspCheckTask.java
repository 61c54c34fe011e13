/*
 * Decides whether an ad slot, identified by a resource id, may show now, and reports the answer
 * once through a ShowCheckCallback. Running it loads the slot's stored record and today's show
 * record into the helper's data and showData fields, taking them from the helper's in-memory maps
 * first and from the DAO otherwise. It then compares today's show count, the count within the hour
 * and the time since the last show against the caps and the interval it was given. A null cap
 * means no limit. When both records exist, they are written back to the maps so later checks can
 * reuse them.
 */
package app.dsp;

import android.util.Log;


import com.ad.dataroom.DspData;
import com.ad.dataroom.DspShowData;
import com.google.android.play.core.assetpacks.DateUtils;

import java.util.HashMap;

/**
 * Fields mean different things per type. For 0 they are a DspDataHelper, a ShowCheckCallback and
 * three Integer caps; no other type is built.
 */
public final class DspCheckTask implements Runnable {

    public final String resourceId;
    public final Object owner;
    public final Object callback;
    public final Object maxDayTimes;
    public final Object maxHourTimes;
    public final Object intervalMinutes;

    /**
     * Selects the branch in run; any value other than 0 does nothing.
     */
    public final int type;

    public DspCheckTask(Object owner, String resourceId, Object callback, Object maxDayTimes, Object maxHourTimes, Object intervalMinutes, int type) {
        this.type = type;
        this.owner = owner;
        this.resourceId = resourceId;
        this.callback = callback;
        this.maxDayTimes = maxDayTimes;
        this.maxHourTimes = maxHourTimes;
        this.intervalMinutes = intervalMinutes;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                DspDataHelper dspHelper = (DspDataHelper) owner;
                DspDataHelper.ShowCheckCallback callback = (DspDataHelper.ShowCheckCallback) this.callback;
                Integer maxDayTimes = (Integer) this.maxDayTimes;
                Integer maxHourTimes = (Integer) this.maxHourTimes;
                Integer intervalMinutes = (Integer) this.intervalMinutes;
                // The DAO is opened lazily on first use. initDao also starts a background fill of
                // both maps, so lookups in this same run may still miss the maps and go to the
                // database.
                if (dspHelper.dao == null) {
                    dspHelper.initDao();
                }
                // Today's key for getShowByDateAndResource, made by parsing the formatted current
                // date as a number; the init task uses the same date string for its daily query.
                long today = Long.parseLong(DateUtils.formatDate(System.currentTimeMillis()));

                HashMap<String, DspData> mDataHashMap = dspHelper.dataMap;
                HashMap<String, DspShowData> mShowDataHashMap = dspHelper.showDataMap;

                // A cached record wins over the database; an absent or null map entry falls
                // through to findByResourceId, which may itself return null.
                if (mDataHashMap.get(resourceId) != null) {
                    dspHelper.data = mDataHashMap.get(resourceId);
                    Log.d("isAllowLoadDsp", "==资源位id=====" + resourceId + "===从临时保存的数据中获取=dspData===" + dspHelper.data);
                } else {
                    dspHelper.data = dspHelper.dao.findByResourceId(resourceId);
                    Log.d("isAllowLoadDsp", "==资源位id=====" + resourceId + "===从数据库中获取=dspData===" + dspHelper.data);
                }

                if (mShowDataHashMap.get(resourceId) != null) {
                    dspHelper.showData = mShowDataHashMap.get(resourceId);
                    Log.d("isAllowLoadDsp", "==资源位id=====" + resourceId + "===从临时保存的数据中获取=dspData===" + dspHelper.showData);
                } else {
                    dspHelper.showData = dspHelper.dao.getShowByDateAndResource(today, resourceId);
                    Log.d("isAllowLoadDsp", "==资源位id=====" + resourceId + "===从数据库中获取=dspShowData===" + dspHelper.showData);
                }

                // Missing either record, such as a slot with no stored history, counts as allowed
                // unless a day cap of zero or less is set: maxDayTimes 0 gives false, while null
                // or 5 gives true. Nothing is cached in this case.
                if (dspHelper.data == null || dspHelper.showData == null) {
                    if (callback != null) {
                        Log.d("isAllowLoadDsp", "=========isAlloadLoadDsp====数据库获取对象失败或者初始化第一次===true==resourceId=" + resourceId);
                        boolean top = maxDayTimes == null || maxDayTimes > 0;
                        callback.onVisibilityChanged(top);
                    }
                } else {
                    Log.d("isAllowLoadDsp", "==resourceId=" + resourceId + "=isAlloadLoadDsp=当天已经展示的次数====" + dspHelper.showData.getShowTimes() + "=======当天最大展示次数===" + maxDayTimes);
                    Log.d("isAllowLoadDsp", "==resourceId=" + resourceId + "=isAlloadLoadDsp==一小时已经展示的次数====" + dspHelper.showData.getShowHourTimes() + "====一小时最大展示次数===" + maxHourTimes);
                    // Checks run in order: day cap, then hour cap, then interval; only a day cap
                    // that is still under its limit lets the later checks run.
                    if (maxDayTimes != null) {
                        // With maxDayTimes 10 and 10 shows today this is false, and the slot is
                        // refused.
                        if (maxDayTimes > dspHelper.showData.getShowTimes()) {
                            if (maxHourTimes != null) {
                                //天数显示次数有限制
                                if (dspHelper.data != null && dspHelper.showData != null) {
                                    // More than an hour since the last show sets the hour count to
                                    // 0. Only the in-memory record changes, and it is
                                    // cached again at the end.
                                    if ((System.currentTimeMillis() - dspHelper.data.getLastShowTime()) > (1000L * 60 * 60)) {
                                        //大于1小时
                                        dspHelper.showData.setShowHourTimes(0);
                                        Log.d("isAllowLoadDsp", "=========isAlloadLoadDsp==大于一个小时次数重置为1==");
                                    }
                                }
                                // Both the interval and the hour cap must pass. With maxHourTimes
                                // 3 and a stored hour count of 3 the check fails, but if the last
                                // show was 90 minutes ago the count was just set to 0 above, and 3
                                // > 0 passes.
                                if (DspDataHelper.isIntervalElapsed(intervalMinutes, dspHelper.data.getLastShowTime()) && (maxHourTimes > dspHelper.showData.getShowHourTimes())) {
                                    if (callback != null) {
                                        Log.d("isAllowLoadDsp", "=========isAlloadLoadDsp===天数和小时展示都有次数限制，满足天和小时次数以及间隔==true");
                                        callback.onVisibilityChanged(true);
                                    }
                                } else {
                                    if (callback != null) {
                                        Log.d("isAllowLoadDsp", "=========isAlloadLoadDsp===天数展示次数有限制，不满足小时展示次数或者间隔==false");
                                        callback.onVisibilityChanged(false);
                                    }
                                }
                            } else {
                                // 小时展示无次数限制
                                if (callback != null) {
                                    Log.d("isAllowLoadDsp", "=========isAlloadLoadDsp===天数展示次数有限制，小时展示没限制，根据间隔判断是否显示==" + DspDataHelper.isIntervalElapsed(intervalMinutes, dspHelper.data.getLastShowTime()));
                                    // With no hour cap, only the interval decides; a null
                                    // intervalMinutes makes this true.
                                    boolean top = DspDataHelper.isIntervalElapsed(intervalMinutes, dspHelper.data.getLastShowTime());
                                    callback.onVisibilityChanged(top);
                                }
                            }
                        } else {
                            //天数显示次数有限制，超出度数，（Tips：不管小时显示不显示了）
                            if (callback != null) {
                                callback.onVisibilityChanged(false);
                                Log.d("isAllowLoadDsp", "==resourceId=" + resourceId + "=========isAlloadLoadDsp==天数展示次数有限制，超出天数展示次数=false");
                            }
                        }
                    } else {
                        // 天数展示无次数限制
                        if (maxHourTimes != null) {
                            if (dspHelper.data != null && dspHelper.showData != null) {
                                // Same one-hour rule as above: if the last show was more than
                                // 3600000 ms ago, the hour count is cleared before it is compared.
                                if ((System.currentTimeMillis() - dspHelper.data.getLastShowTime()) > (1000L * 60 * 60)) {
                                    //大于1小时
                                    dspHelper.showData.setShowHourTimes(0);
                                    Log.d("isAllowLoadDsp", "=========isAlloadLoadDsp==大于一个小时次数重置为1==");
                                }
                            }
                            if (DspDataHelper.isIntervalElapsed(intervalMinutes, dspHelper.data.getLastShowTime()) && (maxHourTimes > dspHelper.showData.getShowHourTimes())) {
                                //天次数无限制，小时有次数限制，满足小时展示次数和间隔
                                if (callback != null) {
                                    Log.d("isAllowLoadDsp", "=========isAlloadLoadDsp===天次数限制，小时有次数限制，满足小时展示次数和间隔=true");
                                    callback.onVisibilityChanged(true);
                                }
                            } else {
                                if (callback != null) {
                                    Log.d("isAllowLoadDsp", "=========isAlloadLoadDsp==天次数限制，不满足间隔或者小时展示次数==false");
                                    callback.onVisibilityChanged(false);
                                }
                            }
                        } else {
                            // With neither cap set, only the interval decides.
                            if (callback != null) {
                                Log.d("isAllowLoadDsp", "=========isAlloadLoadDsp===天和小时展示无次数限制==根据间隔时间判断是否显示=" + DspDataHelper.isIntervalElapsed(intervalMinutes, dspHelper.data.getLastShowTime()));
                                boolean top = DspDataHelper.isIntervalElapsed(intervalMinutes, dspHelper.data.getLastShowTime());
                                callback.onVisibilityChanged(top);
                            }
                        }
                    }
                    // Written back even when callback is null, so the next check for this resource
                    // skips the database and sees any hour count cleared above.
                    mDataHashMap.put(resourceId, dspHelper.data);
                    mShowDataHashMap.put(resourceId, dspHelper.showData);
                }
                break;
            }

            default:
                // Only type 0 is built in this app.
                break;
        }
    }
}
