/*
 * Activity base that runs a one-second countdown on its Handler. startTicker schedules the
 * runnable, which adds 1000 ms to currentTimeM on each run and calls onTick. Once currentTimeM
 * passes totalTimeM it calls onTickFinish and clears the shared counters in TaskTicker and
 * Analytics. Subclasses set totalTimeM and currentTimeM and override the two hooks.
 */
package com.telvolor.dailynews.base;

import android.os.Handler;

import com.telvolor.dailynews.widget.TaskTicker;

import analytics.Analytics;
import util2.Logger;

public class BaseCounterActivity extends NewsBeesBaseActivity {

    /**
     * 计时器的总时间。
     */
    public long totalTimeM = 0L;
    public long currentTimeM;
    public String todayDataStr;

    @Override
    public String getPveCur() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    public void onTickFinish(){
    };
    public void onTick(long current){};

    public void startTicker() {
        // Removing the pending tick first keeps at most one tick queued, so repeated calls do not
        // speed up the count.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 1000);
    }

    public void pauseTicker(){
        mHandler.removeCallbacks(runnable);
    }

    Handler mHandler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            currentTimeM += 1000;
            // The test is strictly greater: with totalTimeM 3000 and currentTimeM 0, ticks at
            // 1000, 2000 and 3000 call onTick and the fourth, at 4000, finishes.
            if (currentTimeM > totalTimeM) {
                Logger.debug("legend", "NewsBeesBaseActivity===onTickFinish===TickConst.currentTime===" + Analytics.currentTime + "==TickConst.totalTime===" + Analytics.totalTime);
                // 停止计时器操作
                onTickFinish();
                TaskTicker.sCountdown = 0;
                Analytics.currentTime = 0;
            } else {
                onTick(currentTimeM);
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tick is removed before the handler is nulled; startTicker and pauseTicker must not
        // be called after this.
        mHandler.removeCallbacks(runnable);
        mHandler = null;
    }
}
