/*
 * Hosts the reward-wall web page in a WebView and links it to native code. Once the view is
 * created, it registers RewardToJs as the "JsCallAndroid" interface, routes RewardLiveData updates
 * to it, and loads the ApiConfig URL a second later. A login reloads the page, and showing the
 * fragment again runs the page's reloadCoin and getNewsTask scripts. The companion fields
 * isADPause, adPackage and adShowTime are shared across instances. While isADPause is set, a
 * main-looper handler counts seconds, and on resume the count is reported to the page in
 * milliseconds before the fields are cleared.
 */
package com.telvolor.dailynews.business.reward

import ad.manager.RewardVideoManager
import analytics.EventCollector
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.Observer
import com.example.framework_login.ui.ObserverRouter
import com.telvolor.dailynews.MainActivity
import com.telvolor.dailynews.R
import com.talnero.base.fragment.BaseFragment
import java.util.Locale
import util2.Logger

class RewardFragment : BaseFragment() {

    private lateinit var mWebViewWrapper: WebViewWrapper

    companion object {
        var ARG_PARAM1 = ""
        /**
         * These values live in the companion, so they outlive any single fragment instance. As a
         * result, the ad preload in onResume runs once per process.
         */
        private var isFirstResume = true
        var isADPause: Boolean = false
        var adPackage: String = ""
        var adShowTime: Long = 0
    }

    // Counts the seconds an ad keeps the page paused
    private val pauseTimeHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Message 1102 adds one second and posts itself again a second later, but only while
        // isADPause stays true. Clearing the flag or removing the messages therefore stops the
        // count. All other messages take the normal path.
        override fun dispatchMessage(msg: Message) {
            if (msg.what == 1102) {
                if (isADPause) {
                    adShowTime += 1
                    sendDelayMessage()
                }
            } else {
                super.dispatchMessage(msg)
            }
        }
    }

    override fun getContentViewLayout(): Int {
        return R.layout.news_task_reward_fragment_layout
    }

    /**
     * Country comes from the resources configuration, while language comes from the default
     * Locale, so the two sources can disagree. Each value is read once, on first use.
     */
    val country: String by lazy(LazyThreadSafetyMode.NONE) { resources.configuration.locale.country }
    val language: String by lazy(LazyThreadSafetyMode.NONE) { Locale.getDefault().language }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mWebViewWrapper = view.findViewById(R.id.mWebViewWrapper)
        initInterface()
        // The first load waits one second. initInterface has already added the JavaScript
        // interface, so the loaded page can use it.
        mWebViewWrapper.postDelayed({
            loadUrl()
        }, 1000)
        val mActivity = activity as MainActivity
        val loginLiveData = mActivity.mViewModel.loginLiveData
        loginLiveData.observe(mActivity, Observer { isLogin ->
            if (isLogin) {
                val webView: WebView? = mWebViewWrapper.webView
                webView?.reload()
            }
        })
    }

    private fun collectLoadResult() {
        var context: Context? = mContext
        val map = HashMap<String, String>()
        if (context == null) {
            Logger.debug("PlayItStatusHelper", "iContext is null")
            context = null
        }
        map["pve_cur"] = "/Home/reward/h5"
        map["result"] = "start"
        if (context != null && !TextUtils.isEmpty("result_content")) {
            EventCollector.onEvent(context, "result_content", map)
        } else {
            Logger.error("PlayItStatusHelper", "can't collect()")
        }
    }

    private fun initInterface() {
        val rewardToJs = RewardToJs.getInstance()
        // mContext must be a MainActivity, or this cast throws. The same activity is the lifecycle
        // owner of the RewardLiveData observer.
        val rewardActivity = mContext as MainActivity
        rewardToJs.webView = mWebViewWrapper.webView
        rewardToJs.activity = rewardActivity
        RewardLiveData.rewardLiveData.observe(rewardActivity, ObserverRouter(rewardToJs, 2))
        mWebViewWrapper.webView.addJavascriptInterface(RewardToJs.getInstance(), "JsCallAndroid")
    }

    fun reLoadUrl() {
        loadUrl()
    }

    private fun loadUrl() {
        val url =
            ApiConfig.apiUrlByCountryAndLang(
                country,
                language
            )
        mWebViewWrapper.url = url
        mWebViewWrapper.webView.loadUrl(mWebViewWrapper.url!!)
        collectLoadResult()
    }

    private fun reloadCoin() {
        System.out.println("reward=reloadCoin=======："  )
        mWebViewWrapper.url = "javascript:reloadCoin()"
        mWebViewWrapper.webView.loadUrl(mWebViewWrapper.url!!)
        mWebViewWrapper.url = "javascript:getNewsTask()"
        mWebViewWrapper.webView.loadUrl(mWebViewWrapper.url!!)
    }

    fun scrollToDailyTask() {
        mWebViewWrapper.url = "javascript:window.scrollTo('daily_task')"
        mWebViewWrapper.webView.loadUrl(mWebViewWrapper.url!!)
    }


    /**
     * Returns true when the WebView took a back step. It returns false so the caller can handle
     * back itself.
     */
    fun goBack(): Boolean {
        if (mWebViewWrapper.webView.canGoBack()) {
            mWebViewWrapper.webView.goBack()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        mWebViewWrapper.webView.visibility = View.GONE
        mWebViewWrapper.webView.destroy()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            reloadCoin()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isADPause) {
            sendDelayMessage()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isADPause) {
            // For example, after 5 ticks adShowTime is 5, so the page receives 5000 with the
            // package name. All three fields then reset, and any pending ticks are dropped.
            RewardToJs.getInstance().notifyActionSuccess(adShowTime * 1000, adPackage)
            isADPause = false
            adPackage = ""
            adShowTime = 0
            pauseTimeHandler.removeCallbacksAndMessages(null)
        } else if (!TextUtils.isEmpty(adPackage)) {
            mWebViewWrapper.postDelayed({
                RewardToJs.getInstance().notifyActionSuccess(0, adPackage)
                adPackage = ""
                Log.e("dbg_install", "install_report_$adPackage")
            }, 2000)
        }

        if (isFirstResume){
            RewardVideoManager.Holder.INSTANCE
                .preloadAd("YOUR_PLACEMENT_ID_1")
            RewardVideoManager.Holder.INSTANCE
                .preloadAd("YOUR_PLACEMENT_ID_2")
            isFirstResume = false
        }
    }

    private fun sendDelayMessage() {
        pauseTimeHandler.sendEmptyMessageDelayed(1102, 1000)
    }
}
