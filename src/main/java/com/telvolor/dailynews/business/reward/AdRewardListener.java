/*
 * Receives ad lifecycle events for one reward video, identified by adId, and reports the outcome
 * to the web page through RewardToJs. For reward types 20 and 21 the page is told through
 * notifyVideoFinish: 1 on a load failure and 0 on completion. Other types get videoPlayFinish()
 * only on completion. A completed ad whose adId matches the placement constant also reports the
 * daily share task through DailyTaskHelper.
 */
package com.telvolor.dailynews.business.reward;

import android.util.Log;

import ad.manager.RewardVideoManager;

import listener.AdListener;

import background.BackgroundTasks;

import com.telvolor.dailynews.business.model.ReadTaskCoinBean;

import util2.Logger;

public final class AdRewardListener implements AdListener {

    public final RewardToJs js;
    public final String adId;
    public final int rewardType;

    public AdRewardListener(RewardToJs js, String adId, int rewardType) {
        this.js = js;
        this.adId = adId;
        this.rewardType = rewardType;
    }

    @Override
    public void onLoaded(String s) {
        Log.d("RewardToJs", "==showRewardAd==onLoaded=========adId==" + adId);
    }

    @Override
    public void onLoadFail(String s, String s1) {
        // The toast is queued and the ad destroyed before the page is notified; reward types other
        // than 20 and 21 get no page call on a load failure.
        BackgroundTasks.submit(new LoadFailToastTask());
        RewardVideoManager.Holder.INSTANCE.destroyAd(adId);

        Log.d("RewardToJs", "==showRewardAd==onLoadFail=========adId==" + adId);
        if (rewardType == 20 || rewardType == 21) {
            js.notifyVideoFinish(1);
        }
    }

    @Override
    public void onInterrupt(String s) {
        // An interruption is only logged; the page gets no notification.
        Log.d("RewardToJs", "==showRewardAd==onInterrupt=========adId==" + adId);
    }

    @Override
    public void onCompleted(String s) {
        Log.d("RewardToJs", "==showRewardAd==onCompleted=========adId==" + adId);

        // DailyTaskHelper.shareTask must already be set when a completion for this placement
        // arrives, because its task id is read directly.
        if(adId.equals("YOUR_AD_PLACEMENT_ID")) {
            // The upload runs through TaskRunner and its callback only logs, so the page
            // notification below goes out without waiting for the upload result.
            DailyTaskHelper.uploadDailyScanTask( DailyTaskHelper.shareTask.getTaskId(), new DailyTaskHelper.TaskUploadCallback() {
                @Override
                public void onUploadResult(boolean success, ReadTaskCoinBean result) {
                    if(success) {
                        Log.d("RewardToJs", "==每日任务观看视频上报成功==onCompleted=========adId==" + adId);
                    } else {
                        Logger.debug("ReadActivity", "==每日任务观看视频上报成功==上传失敗===");
                    }
                }
            });
        }

        if (rewardType == 20 || rewardType == 21) {
            js.notifyVideoFinish(0);
        } else {
            js.evaluateJs("javascript:videoPlayFinish()");
        }
    }
}
