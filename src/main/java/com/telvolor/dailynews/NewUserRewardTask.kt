/*
 * Requests the new-user gift and, when one comes back, shows the reward dialog and records that it
 * was shown. execute asks NewsApi for task type 101 and stores the answer in the shared ObjectRef.
 * callback reads that same ref, so a failed or empty fetch leaves it null and nothing is shown.
 * The dialog carries the earlier gateway response as JSON, and either of its buttons leads to the
 * reward tab.
 */
package com.telvolor.dailynews

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import task.TaskRunner
import com.example.framework_login.account.AccountManager
import com.example.framework_login.reward.newuser.NewUserRewardRsp
import com.example.framework_login.ui.BaseDialogFragment
import com.telvolor.dailynews.business.model.NewUserGiftData
import com.telvolor.dailynews.business.net.NewsApi
import com.telvolor.dailynews.business.net.NewsNetFacade
import com.telvolor.dailynews.business.reward.NewUserRewardDialog
import com.telvolor.dailynews.business.reward.RewardConstants
import com.talnero.net.rmframework.client.MobileClientException
import analytics.EventCollector
import analytics.Analytics
import util2.Logger as LogUtils
import util2.PrefStore
import app.AppContextHolder
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import service.ServiceLocator
import java.util.HashMap

class NewUserRewardTask(
    val newUserGift: Ref.ObjectRef<NewUserGiftData?>,
    val rewardRsp: NewUserRewardRsp,
    val activity: MainActivity
) : TaskRunner.AsyncTask2() {

    /**
     * Both buttons dismiss the dialog and open the reward tab; only the logged event path differs.
     */
    class RewardDialogListener(
        val dialog: NewUserRewardDialog,
        val activity: MainActivity
    ) : BaseDialogFragment.OnConfirmListener {
        override fun onOk() {
            Analytics.logEvent("/Home/new_popup/btn")
            dialog.dismiss()
            activity.showFragmentPosReward()
        }

        override fun onCancel() {
            Analytics.logEvent("/Home/new_popup/close")
            dialog.dismiss()
            activity.showFragmentPosReward()
        }
    }

    @Throws(MobileClientException::class)
    override fun execute() {
        val parameter = HashMap<String?, Any?>()
        parameter.put("taskType", 101)
        NewsNetFacade.defaultCode
        // A missing NewsApi service fails the task with code -1005 before any request is made.
        val couponsList = ServiceLocator.get().get(NewsApi::class.java)
            ?: throw MobileClientException(-1005, "CoinsList is null!")
        // The answer may be null; callback treats null as "no gift".
        newUserGift.element = couponsList.getNewUserGift(parameter)
        Log.d("legend", "=====showDialogNewUser.getNewUserGift()===newUserGift==)"+newUserGift.element)

    }

    /**
     * The exception is not inspected: only whether a gift was stored decides if anything happens.
     */
    override fun callback(e: Exception?) {
        //显示对话框
        val newUserGiftData = newUserGift.element
        if (newUserGiftData != null) {
            val reward = newUserGiftData.reward
            val rewardRsp = this.rewardRsp
            val activity = this.activity
            val dialog = NewUserRewardDialog()
            dialog.setReward(reward)
            dialog.setCouldCancel(true)
            val bundle = Bundle()
            // The dialog receives the gateway's reward response, serialized to JSON under "data".
            bundle.putString("data", AppContextHolder.toJson(rewardRsp))
            dialog.setArguments(bundle)
            dialog.setOnConfirmListener(RewardDialogListener(dialog, activity))
            dialog.show(activity.supportFragmentManager, "RewardDialog")
            RewardConstants.defaultCode
            val prefStore = PrefStore(AppContextHolder.appContext)
            // Counts how many times the dialog has been shown; for example, a stored 0 becomes 1.
            val newCount: Int = prefStore.getInt("key_has_show_new_user_dialog_count", 0) + 1
            PrefStore(AppContextHolder.appContext).putInt(newCount, "key_has_show_new_user_dialog_count")

            // is_login is either "success" or "false"; the map is turned into JSON and sent as
            // item_tabname.
            val content = mapOf<String, String?>(
                "is_login" to (if (AccountManager.isLogin()) "success" else "false"),
                "task_id" to rewardRsp.id.toString()
            )
            val context: Context? = AppContextHolder.appContext
            val params = HashMap<String, String>()
            if (context == null) {
                LogUtils.debug("PlayItStatusHelper", "iContext is null")
            }
            params["pve_cur"] = "/Home/new_popup"
            params["item_tabname"] = JSONObject(content).toString()
            // The event name literal is never empty, so collection depends only on having an app
            // context.
            if (context != null && !TextUtils.isEmpty("show_content")) {
                EventCollector.collect(context, "show_content", params)
            } else {
                LogUtils.warn("PlayItStatusHelper", "can't collect()")
            }
            // Cleared only after a dialog was shown, so a fetch that returns no gift leaves the
            // new-user flag as it was.
            AccountManager.setNewUser(false)
        }
    }
}
