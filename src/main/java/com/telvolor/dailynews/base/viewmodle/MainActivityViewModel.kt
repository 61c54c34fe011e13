/*
 * Holds the main screen's state as LiveData and starts the network requests that fill it. Each
 * request method moves its work off the caller's thread, either through TaskRunner's work thread
 * or an IO coroutine, and subscribes to an Rx call. A nested Consumer then casts the response to
 * ResponseData and posts its payload with postValue, which may be called from any thread. Every
 * subscription uses the shared logFailure consumer for errors, so on failure observers see no
 * change. Each public LiveData field points at the same object as its private twin, so posting
 * through either name reaches the same observers.
 */
package com.telvolor.dailynews.base.viewmodle

import android.Manifest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import task.TaskRunner
import com.anythink.nativead.api.NativeAd
import com.example.framework_login.account.AccountHelper
import com.example.framework_login.account.AccountViewModel
import com.example.framework_login.account.AccountManager
import com.example.framework_login.me.autotask.RewardBoxTaskRsp
import com.example.framework_login.me.autotask.WatchRewardVideoRsp
import com.example.framework_login.model.UserInfo
import com.example.framework_login.net.APIHelper
import com.example.framework_login.net.CommonApiService
import com.example.framework_login.net.CommonRemoteProvider
import com.telvolor.dailynews.net.ResponseData
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util2.Logger
import android.util.Log
import java.util.HashMap

class MainActivityViewModel : ViewModel() {
    companion object {
        /** A failed request is logged; the screen keeps what it shows. */
        private val logFailure = Consumer<Throwable> { e -> Log.e("MainActivityViewModel", "request failed", e) }

        /**
         * Binds a RewardBoxCallback to the given model so the result reaches that instance's
         * rewardBoxLiveData; requestShowRewardView calls it on a work thread.
         */
        private fun runRequestShowRewardView(model: MainActivityViewModel) {
            val apiCall = CommonRemoteProvider.getRewardBox()
            apiCall.subscribe(RewardBoxCallback(model), logFailure)
        }

        /**
         * Static so callers need no view model; its success consumer is the shared
         * NewUserTaskCallback.instance, which only logs, so no LiveData changes on success.
         */
        @JvmStatic
        fun runReportNewUserTaskCompleted() {
            val apiCall = CommonRemoteProvider.reportNewUserTaskCompleted()
            apiCall.subscribe(
                NewUserTaskCallback.instance,
                logFailure
            )
        }

        /**
         * The pair's first and second values are passed to finishWatchVideo in that order, ahead
         * of deviceId; the reply reaches rewardVideoLiveData through RewardVideoCallback.
         */
        private fun runFinishWatchVideo(idProgress: Pair<Int, Int>, deviceId: String, model: MainActivityViewModel) {
            val apiCall = CommonRemoteProvider.finishWatchVideo(
                idProgress.first,
                idProgress.second,
                deviceId
            )
            apiCall.subscribe(RewardVideoCallback(model), logFailure)
        }
    }



    /**
     * This is the very isLogin object of AccountViewModel.getInstance(), so userLoginLiveData and
     * this field share login state with every other user of that instance.
     */
    var loginLiveData: MutableLiveData<Boolean> = AccountViewModel.getInstance().isLogin
    var adHashMapData = MutableLiveData<HashMap<String, NativeAd>>()


    private val sUserIdLiveData = MutableLiveData<Boolean>()
    val userIdLiveData: MutableLiveData<Boolean> = sUserIdLiveData
    val userLoginLiveData:MutableLiveData<Boolean> = loginLiveData

    private val taskLiveData = MutableLiveData<RewardBoxTaskRsp?>()
    val rewardBoxLiveData: MutableLiveData<RewardBoxTaskRsp?> = taskLiveData

    private val stateLiveData = MutableLiveData<Pair<Pair<Int, Int>, Boolean?>?>()
    val videoStateLiveData: MutableLiveData<Pair<Pair<Int, Int>, Boolean?>?> = stateLiveData

    private val videoLiveData = MutableLiveData<WatchRewardVideoRsp>()
    val rewardVideoLiveData: MutableLiveData<WatchRewardVideoRsp> = videoLiveData


    /**
     * Asks the server only when AccountManager.isNewUser() is false, and UserInfoCallback later
     * posts the server's newUser flag. When it is true, no request is made and true is posted at
     * once to userIdLiveData.
     */
    fun getUserInfo() {
        if (!AccountManager.isNewUser()) {
            Logger.log("getUserInfo","==MainActivity===getUserInfo==Not new User==")
            viewModelScope.launch(Dispatchers.IO) {
                val service = APIHelper.getService(CommonApiService::class.java)
                // The coroutine only starts the subscription, so it ends without waiting for the
                // reply.
                service.getToken(CommonRemoteProvider.getTokenRequestData())
                    .subscribe(UserInfoCallback(this@MainActivityViewModel), logFailure)
            }

        }else{
            Logger.log("getUserInfo","==MainActivity===getUserInfo==UserId已有==${AccountManager.isNewUser()}")
            userIdLiveData.postValue( AccountManager.isNewUser())
        }
    }

    /**
     * Expects a ResponseData whose data is a UserInfo, and any other type throws
     * ClassCastException. Null data skips both the save and the post. The local user is updated
     * before the post, so observers that read AccountHelper see the new data.
     */
    class UserInfoCallback(private val model: MainActivityViewModel) : Consumer<Any> {
        override fun accept(t: Any) {
            val result = t as ResponseData<*>
            if (result.data != null) {
                AccountHelper.updateLocalUserInfo((result.data as UserInfo?)!!)
                model.userIdLiveData.postValue((result.data as UserInfo?)!!.newUser)
                Logger.log("getUserInfo","==MainActivity===getUserInfo==newUser==${(result.data as UserInfo?)!!.newUser}")
            }
        }
    }

    fun requestShowRewardView() {
        TaskRunner.runOnWorkThread { runRequestShowRewardView(this) }
    }

    class RewardBoxCallback(private val model: MainActivityViewModel) : Consumer<Any> {

        /**
         * Null data is dropped, so observers keep the last reward box they received.
         */
        override fun accept(t: Any) {
            val result = t as ResponseData<*>
            //成功拉取任务
            Log.e("mucc", result.toString())
            val data = result.data
            if (data != null) {
                model.rewardBoxLiveData.postValue((result.data as RewardBoxTaskRsp?))
            }
        }

    }

    fun reportNewUserTaskCompleted() {
        TaskRunner.runOnWorkThread { runReportNewUserTaskCompleted() }
    }

    fun finishWatchVideo(idProgress: Pair<Int, Int>, deviceId: String) {
        TaskRunner.runOnWorkThread { runFinishWatchVideo(idProgress, deviceId, this) }
    }

    /**
     * Only logs on success and posts nothing.
     */
    class NewUserTaskCallback : Consumer<Any> {
        override fun accept(t: Any) {
            val result = t as ResponseData<*>?
            Log.e("gg", "=========success====")
        }

        companion object {
            val instance = NewUserTaskCallback()
        }
    }

    /**
     * Does not check data for null, so a response without data posts null to rewardVideoLiveData
     * and observers must handle null.
     */
    class RewardVideoCallback(private val model: MainActivityViewModel) : Consumer<Any> {
        override fun accept(any: Any) {
            val result = any as ResponseData<*>?
            model.rewardVideoLiveData.postValue((result!!.data as WatchRewardVideoRsp?))
        }
    }

    /**
     * Builds a new array on each call, holding the storage-write permission followed by the
     * coarse-location permission.
     */
    fun getPermissionArray():Array<String>{
        val permissions: Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return permissions
    }
    /**
     * Holds a PermissionStatus. This class creates it but never posts to it.
     */
    val mPermissionLivedata: MutableLiveData<PermissionStatus> = MutableLiveData()

}
