/*
 * Listens to a reward-video ad's lifecycle for one video task of the reward box and reacts on the
 * RewardBoxView1 it was given. Every callback asks RewardVideoManager to destroy the ad for the
 * same placement. A load starts the view's countdown. A completed view reports the watch to the
 * server, hands the reply to RequestFinishConsumer and logs a completion event. A failed load
 * shows a toast and logs a failure event, and an interruption only destroys the ad.
 */
package com.telvolor.dailynews.business.reward

import params.ParamBuilder
import android.text.TextUtils
import android.util.Log
import app.AppContextHolder
import ad.manager.RewardVideoManager
import analytics.EventCollector
import com.example.framework_login.me.autotask.RewardBoxTaskRsp
import com.example.framework_login.net.CommonRemoteProvider
import com.telvolor.dailynews.R
import com.talnero.core.utils.device.DeviceHelper
import toast.ToastUtil
import listener.AdListener
import org.json.JSONObject
import java.util.LinkedHashMap
import util2.Logger

class RewardVideoCallback(val task: RewardBoxTaskRsp.VideoTask, val view: RewardBoxView1) : AdListener{

    override fun onLoaded(Ad_unitID: String) {
        RewardVideoManager.Holder.INSTANCE.destroyAd("YOUR_PLACEMENT_ID")
        view.countDownSeconds = 300000
        view.startCountDown()
        Log.d("mucc","====onLoaded===========")

    }
   override fun onCompleted(Ad_unitID:String) {
       Log.d("mucc","====onCompleted===========")
       val deviceId = DeviceHelper.getDeviceId(view.mActivity)
       // The server call is skipped once the activity is destroyed, so no request is sent then;
       // the ad destruction and the event logging below still run.
       if (!view.mActivity.isDestroyed) {
           // Sends the task id, the view's progress and the device id; success goes to
           // RequestFinishConsumer with the task id and reward, and a failure is only logged as a
           // warning.
           CommonRemoteProvider.finishWatchVideo(task.id, view.progress, deviceId)
                .subscribe(RequestFinishConsumer(view, task.id, task.reward), { e -> Log.w("mucc", "finishWatchVideo failed", e) })
       }
       RewardVideoManager.Holder.INSTANCE.destroyAd("YOUR_PLACEMENT_ID")
       Log.d("mucc","====onCompleted2222222222===========")
       val map = LinkedHashMap<String, String>()
       map["task_id"] = task.id.toString()
       val params = ParamBuilder.mapOf("pve_cur", "/Home/reward_box/Complete")
       // The task id is wrapped as a JSON object string, e.g. task id 42 gives {"task_id":"42"}.
       params["item_tabname"] = JSONObject(map).toString()
       if (!TextUtils.isEmpty("result_content")) {
           EventCollector.collect(view.mActivity, "result_content", params)
       } else {
           Logger.w("PlayItStatusHelper", "can't collect()")
       }
    }

    override fun onInterrupt(Ad_unitID:String) {
        RewardVideoManager.Holder.INSTANCE.destroyAd("YOUR_PLACEMENT_ID")
        Log.d("mucc","====onInterrupt===========")
    }

    override fun onLoadFail(Ad_unitID:String, error: String) {
        RewardVideoManager.Holder.INSTANCE.destroyAd("YOUR_PLACEMENT_ID")
        // The myreward_no_temp string is shown as a toast before the failure event, which carries
        // the same task_id JSON as the completion event but the /Home/reward_box/fail page path.
        ToastUtil.showToast(1, AppContextHolder.context.getString(R.string.myreward_no_temp))
        val map = LinkedHashMap<String, String>()
        map["task_id"] = task.id.toString()
        val params = ParamBuilder.mapOf("pve_cur", "/Home/reward_box/fail")
        params["item_tabname"] = JSONObject(map).toString()
        if (!TextUtils.isEmpty("result_content")) {
            EventCollector.collect(view.mActivity, "result_content", params)
        } else {
            Logger.w("PlayItStatusHelper", "can't collect()")
        }
    }
}
