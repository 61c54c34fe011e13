/*
 * Receives the callbacks for the repeat rewarded video shown by RewardBoxAgainListener. The
 * loaded, interrupted and load-failure callbacks each destroy the ad for that placement, and a
 * failure also shows the load_fail toast. On completion, if the activity is not destroyed, it
 * sends the task id, the view's progress at that moment and the device id to finishWatchVideo. The
 * result then goes to RequestAgainConsumer, and errors are only logged.
 */
package com.telvolor.dailynews.business.reward

import ad.manager.RewardVideoManager
import app.AppContextHolder
import com.example.framework_login.net.CommonRemoteProvider
import com.telvolor.dailynews.R
import com.talnero.core.utils.device.DeviceHelper
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil
import listener.AdListener
import android.util.Log

internal class RewardLoadListener(private val view: RewardBoxView1,
    private val taskId: Int
) : AdListener {

    override fun onLoaded(adName: String) {
        RewardVideoManager.Holder.INSTANCE.destroyAd("YOUR_PLACEMENT_ID_3")
        Log.e("dbg_again_load","s--$adName")
    }

    override fun onInterrupt(adName: String) {
        RewardVideoManager.Holder.INSTANCE.destroyAd("YOUR_PLACEMENT_ID_3")
        Log.e("dbg_again_interrupt","s--$adName")
    }

    override fun onLoadFail(adName: String, s: String) {
        RewardVideoManager.Holder.INSTANCE.destroyAd("YOUR_PLACEMENT_ID_3")
        ToastUtil.showToast(1, AppContextHolder.context.getString(R.string.load_fail))
        Log.e("dbg_again_error","s--$adName --i--$s")
    }

    override fun onCompleted(adName: String) {
        val taskIdProgress = taskId to view.progress
        val uid = DeviceHelper.getDeviceId(view.mActivity)
        // If the activity is already destroyed, no request is sent, but the completion is still
        // logged.
        if(!view.mActivity.isDestroyed) {
            CommonRemoteProvider.finishWatchVideo((taskIdProgress).first.toInt(),
                (taskIdProgress).second.toInt(), uid)
                .subscribe(RequestAgainConsumer(view), Consumer<Throwable> { e ->
                    Log.e("dbg_again_error", "s--$adName --e--${e.message}")
                })
        }
        Log.e("dbg_again_completed","s--$adName")
    }

}
