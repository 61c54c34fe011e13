/*
 * Loads every stored DSP record and today's show records in the background, then copies them into
 * the helper's maps keyed by resource id. execute runs the two DAO queries into the helper's list
 * fields, and callback indexes whatever those lists hold. It is queued by initDao only after a DAO
 * exists, which execute relies on.
 */
package app.dsp;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.play.core.assetpacks.DateUtils;

import task.TaskRunner;

public final class DspDataInitTask extends TaskRunner.AsyncTask2 {
    public final DspDataHelper dspHelper;

    public DspDataInitTask(DspDataHelper dspHelper) {
        this.dspHelper = dspHelper;
    }

    @Override
    public final void execute() throws Exception {
        DspDataHelper dspHelper = this.dspHelper;
        dspHelper.dataList = dspHelper.dao.getAllDspData();
        // Today's date key: the formatted current date parsed as an int.
        dspHelper.showDataList = dspHelper.dao.getShowsByDate(Integer.parseInt(DateUtils.formatDate(System.currentTimeMillis())));
    }

    @Override
    public final void callback(Exception exc) {
        DspDataHelper dspHelper = this.dspHelper;
        if (dspHelper.dataList != null && dspHelper.dataList.size() > 0) {
            for (int indexNum = 0; indexNum < dspHelper.dataList.size(); indexNum++) {
                // Null entries and entries with an empty id are skipped; when two records share an
                // id, the later one in the list stays in the map.
                if (dspHelper.dataList.get(indexNum) != null && !TextUtils.isEmpty(dspHelper.dataList.get(indexNum).getDspResourceId())) {
                    dspHelper.dataMap.put(dspHelper.dataList.get(indexNum).getDspResourceId(), dspHelper.dataList.get(indexNum));
                }
            }
        }
        if (dspHelper.showDataList != null && dspHelper.showDataList.size() > 0) {
            for (int indexNum = 0; indexNum < dspHelper.showDataList.size(); indexNum++) {
                if (dspHelper.showDataList.get(indexNum) != null && !TextUtils.isEmpty(dspHelper.showDataList.get(indexNum).getDspResourceId())) {
                    dspHelper.showDataMap.put(dspHelper.showDataList.get(indexNum).getDspResourceId(), dspHelper.showDataList.get(indexNum));
                }
            }
        }
        Log.d("isAllowLoadDsp","initDspData----mDspDataList-从数据库中查询所有->"+dspHelper.dataList+"=========mDspShowDataList==="+dspHelper.showDataList);
        Log.d("isAllowLoadDsp","initDspData----mShowDataHashMap-本地临时数据列表->"+dspHelper.showDataMap+"=========mDataHashMap==="+dspHelper.dataMap);
    }
}
