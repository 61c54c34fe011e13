/*
 * Runs the home-screen reward box in MainActivity, an image with a countdown label under it. Box
 * data arrives through updateTaskData or refreshBox and is applied by setRewardBoxState on the
 * main coroutine. That step stores the video task, both image sources and count_down, then
 * setRewardBox shows or hides the box and may start the countdown. While the countdown runs,
 * isRewardReady is true and taps are ignored. Otherwise a tap plays the rewarded video, and the
 * results come back through onRequestFinish* to helpers in RewardBoxView1Requests.kt.
 */
package com.telvolor.dailynews.business.reward

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import ad.manager.RewardVideoManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.framework_login.account.AccountManager
import com.example.framework_login.me.autotask.RewardBoxTaskRsp
import com.example.framework_login.me.autotask.WatchRewardVideoRsp
import com.example.framework_login.net.CommonRemoteProvider
import com.telvolor.dailynews.net.ResponseData
import com.telvolor.dailynews.MainActivity
import com.telvolor.dailynews.R
import analytics.EventCollector
import app.AppContextHolder
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONObject
import util2.Logger

/**
 * 首页奖励宝箱控件
 */
class RewardBoxView1(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Set from the server task in setRewardBoxState; nothing in this class reads it.
     */
    var progress = 0
    private lateinit var ivReward: ImageView
    private lateinit var tvRewardCountDown: TextView
    lateinit var mActivity: MainActivity

    // 奖励宝箱状态
    private var isRewardReady: Boolean = false
    /**
     * Kept so resetBox can cancel it and so onFinish can tell a cancelled run from one that
     * finished.
     */
    private var countDownJob: Job? = null
    /**
     * Assigned only once a response carries a watchAdsVideoTask; the click listener checks
     * isInitialized, so taps before then do nothing.
     */
    private lateinit var videoTask: RewardBoxTaskRsp.VideoTask
    /**
     * In spite of its name, startCountDown divides this by 1000, so it holds count_down in
     * milliseconds.
     */
    var countDownSeconds = 0
    /**
     * Glide source for the idle box; statusPicExtend is shown instead while a countdown runs.
     */
    private var statusPicBase = ""
    private var statusPicExtend = ""

    init {
        // Throws ClassCastException if the view is inflated with any Context other than a
        // MainActivity.
        mActivity = context as MainActivity
        // With attachToRoot true, the layout's views become children of this FrameLayout, which is
        // why findViewById works right after.
        LayoutInflater.from(mActivity).inflate(R.layout.layout_reward_test_area, this, true)
        ivReward = findViewById(R.id.ivReward)
        tvRewardCountDown = findViewById(R.id.tvRewardCountDown)
        // A tap on the box outside its countdown plays the box's rewarded video.
        ivReward.setOnClickListener {
            if (!isRewardReady && ::videoTask.isInitialized) {
                val manager = RewardVideoManager.Holder.INSTANCE
                // The manager is a shared instance, so its listener and activity are reset before
                // every showAd, and the box tapped last receives the callbacks.
                manager.listener = RewardVideoCallback(videoTask, this)
                manager.activity = mActivity
                manager.showAd("YOUR_PLACEMENT_ID")
            }
        }
    }

    fun updateTaskData(result: RewardBoxTaskRsp?) {
        setRewardBoxState(result)
    }

    /**
     * Asks the server for the box state again.
     */
    fun refreshBox() {
        // Errors are only logged, so the box keeps its current state when the request fails.
        CommonRemoteProvider.getRewardBox().subscribe(RewardBoxDataConsumer(this), Consumer<Throwable> { Logger.w("RewardBoxView1", "refreshBox failed: ${it.message}") })
    }

    /**
     * Stops the countdown and shows the box as the server has it.
     */
    fun resetBox() {
        // Cancels the countdown and clears isRewardReady before refetching, so taps work again
        // even before the new data arrives.
        mActivity.lifecycleScope.launch(Dispatchers.Main) {
            countDownJob?.cancel()
            isRewardReady = false
            tvRewardCountDown.visibility = View.GONE
            refreshBox()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onRequestFinish(rsp: ResponseData<*>) {
        // The cast is unchecked, so a payload of another type fails only later, when its data is
        // used as WatchRewardVideoRsp.
        requestFinishWatchResult(rsp as ResponseData<WatchRewardVideoRsp>)
    }

    @Suppress("UNCHECKED_CAST")
    fun onRequestFinishAgain(rsp: ResponseData<*>) {
        requestFinishAgainResult(rsp as ResponseData<WatchRewardVideoRsp>, this)
    }

    fun onRequestFinishResumed(taskId: Int, rewardCoins: Int) {
        requestFinishAgainDialog(taskId, rewardCoins)
    }

    private fun setRewardBox(rewardBoxStatus: Int) {
        // Only DEFAULT_STATE shows the box; the countdown label appears only when countDownSeconds
        // is above zero, and every other status hides both views.
        if (rewardBoxStatus == DEFAULT_STATE) {
            ivReward.visibility = View.VISIBLE
            if (countDownSeconds > 0) {
                tvRewardCountDown.visibility = View.VISIBLE
                startCountDown()
            } else {
                tvRewardCountDown.visibility = View.GONE
            }
        } else {
            ivReward.visibility = View.GONE
            tvRewardCountDown.visibility = View.GONE
        }
    }

    fun handleWatchResult(rsp: WatchRewardVideoRsp?) {
        // Skips all view, toast and analytics work once the activity is gone.
        if (mActivity.isDestroyed) {
            return
        }
        // A null response and a response without a task both count as failure.
        if (rsp?.task == null) {
            showRequestFailToast()
        } else {
            Logger.d("mucc", "===successWatch===")
            val task = rsp.task
            // Shows both the box and the label without starting a countdown; the posted task runs
            // one second later.
            setRewardBoxSuccess(task.status)
            ivReward.postDelayed(RewardBoxDelayedTask(this, 0), 1000L)
            // 领取成功后上报
            val params = LinkedHashMap<String, String>()
            params["result "] = task.type.toString()
            params["task_id"] = task.id.toString()
            params["is_login"] = if (AccountManager.isLogin()) "success" else "false"
            val statsContext: Context? = AppContextHolder.context
            val statsParams = HashMap<String, String>()
            if (statsContext == null) {
                Logger.d("PlayItStatusHelper", "iContext is null")
            }
            statsParams["pve_cur"] = "/Home/reward_box"
            // The task fields go into item_tabname as one JSON object string, for example
            // {"task_id":"7",...}.
            statsParams["item_tabname"] = JSONObject(params as Map<*, *>).toString()
            // The event is sent only when an application context is available; otherwise a warning
            // is logged.
            if (statsContext != null && !TextUtils.isEmpty("coin_dailybuckz")) {
                EventCollector.collect(statsContext, "coin_dailybuckz", statsParams)
            } else {
                Logger.w("PlayItStatusHelper", "can't collect()")
            }
        }
    }

    fun showRequestFailToast() {
        ToastUtil.show(
            Toast.LENGTH_LONG,
            mActivity.getString(R.string.failed_uploading_to_server)
        )
    }

    fun showFinishFailToast() {
        if (mActivity.isDestroyed) {
            return
        }
        ToastUtil.show(Toast.LENGTH_LONG, mActivity.getString(R.string.invite_trans_fail))
    }

    private fun setRewardBoxState(result: RewardBoxTaskRsp?) {
        mActivity.lifecycleScope.launch(Dispatchers.Main) {
            if (mActivity.isDestroyed) {
                return@launch
            }
            // A null result or a missing task leaves the previous box state untouched.
            if (result?.watchAdsVideoTask == null) {
                return@launch
            }
            // These fields must be set before setRewardBox, because startCountDown reads
            // countDownSeconds and statusPicExtend.
            videoTask = result.watchAdsVideoTask
            statusPicBase = result.statusPicBase
            statusPicExtend = result.statusPicExtend
            progress = videoTask.progress
            countDownSeconds = videoTask.count_down.toInt()
            // Status 0 is the shown state, so the exposure event and the base image apply only to
            // it.
            if (videoTask.status == 0L) {
                // 上报宝箱曝光
                val params = LinkedHashMap<String, String>()
                params["task_type_id"] = videoTask.type.toString()
                params["task_id"] = videoTask.id.toString()
                params["is_login"] = if (AccountManager.isLogin()) "success" else "false"
                val statsContext: Context? = AppContextHolder.context
                val statsParams = HashMap<String, String>()
                if (statsContext == null) {
                    Logger.d("PlayItStatusHelper", "iContext is null")
                }
                statsParams["pve_cur"] = "/Home/reward_box"
                statsParams["item_tabname"] = JSONObject(params as Map<*, *>).toString()
                if (statsContext != null && !TextUtils.isEmpty("show_ve")) {
                    EventCollector.collect(statsContext, "show_ve", statsParams)
                } else {
                    Logger.w("PlayItStatusHelper", "can't collect()")
                }
                Glide.with(mActivity).load(statusPicBase).into(ivReward)
            }
            setRewardBox(videoTask.status.toInt())
        }
    }

    /**
     * Unlike setRewardBox, this leaves the countdown job and isRewardReady as they are.
     */
    private fun setRewardBoxSuccess(rewardBoxStatus: Int) {
        if (rewardBoxStatus == DEFAULT_STATE) {
            ivReward.visibility = View.VISIBLE
            tvRewardCountDown.visibility = View.VISIBLE
        } else {
            ivReward.visibility = View.GONE
            tvRewardCountDown.visibility = View.GONE
        }
    }

    fun startCountDown() {
        // Each tick value is formatted as minutes : seconds; for example, count_down 125000 gives
        // 125, shown as "02 : 05".
        countDownJob = countDownCoroutines(countDownSeconds / 1000, onTick = {
            val seconds: Int = it % 60
            tvRewardCountDown.setText(StringBuilder().append(if (it / 60 < 10) "0" else "").append(it / 60).append(" : ").append(if (seconds < 10) "0$seconds" else seconds).toString())
        }, onStart = {
            Glide.with(mActivity).load(statusPicExtend).into(ivReward)
            isRewardReady = true
            tvRewardCountDown.visibility = View.VISIBLE
        }, onFinish = {
            countDownJob?.apply {
                // After resetBox cancels the job, this leaves the state resetBox set instead of
                // restoring the idle image.
                if (isCancelled) {
                    return@countDownCoroutines
                }
            }
            Glide.with(mActivity).load(statusPicBase)
                .into(ivReward)
            tvRewardCountDown.visibility = View.GONE
            isRewardReady = false
        }, scope = mActivity.lifecycleScope)
    }

    companion object {
        // 奖励宝箱状态
        const val DEFAULT_STATE = 0
    }
}
