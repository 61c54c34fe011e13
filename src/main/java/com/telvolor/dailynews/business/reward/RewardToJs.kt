/*
 * Bridges an H5 reward page and the native app: the page calls the @JavascriptInterface methods,
 * and results go back through evaluateJs, which runs page functions such as
 * rewardActionHandleSuccess or videoJGPlayFinish. A task click arrives as RewardItem JSON, its
 * activeActionTaskId is saved per package in "reward_settings", and its type sends it to a store,
 * market, browser, deeplink or app launch, with tracking URLs reported along the way. Rewarded
 * video calls go through the shared AdCache or RewardVideoManager, and album picks are uploaded to
 * a URL the page supplied. The owner must set webView and activity first, because most paths
 * dereference them with !!. currentType and pendingPackages carry state from one call to the next.
 */
package com.telvolor.dailynews.business.reward

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast

import evsarix.InviteFriendActivity

import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.example.framework_login.LoginActivity
import com.example.framework_login.account.AccountManager
import com.example.framework_login.common.ZenbeDexHelper
import com.example.framework_login.utils.AppDist
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.example.framework_login.net.CommonRemoteProvider
import com.brivatix.ads.TaskHelper
import com.telvolor.common.ad.dsp.DspStateUtil
import com.telvolor.dailynews.MainActivity
import com.telvolor.dailynews.R
import com.telvolor.dailynews.business.browser.BrowserActivity
import com.telvolor.dailynews.business.browser.BrowserMaticooActivity
import com.telvolor.dailynews.business.net.NetHeaderUtil
import com.telvolor.dailynews.business.reward.wall.RewardItem
import com.telvolor.dailynews.widget.ForWebDialog
import com.telvolor.dailynews.widget.GlideImageLoader
import com.talnero.core.net.NetUtils
import com.talnero.base.core.utils.app.BuildType
import com.talnero.core.utils.Utils
import com.talnero.core.utils.device.DeviceHelper

import events.EventReporter
import animation.WindowAnimationHolder
import app.AppContextHolder
import app.lannerex.LannerexIdHelper
import app.StringChecker
import event.ListenerRegistry
import util2.Logger
import util2.PrefStore
import tracking.RemoteConfigHolder
import app.global.AppGlobals
import viewutil.ClickUtil
import ad.splash.InterstitialLoader
import settings.LanguageHelper
import rewardad.AdCache
import ad.manager.RewardVideoManager
import app.picture.state.PictureSelection
import analytics.EventCollector
import background.BackgroundTasks
import toast.ToastUtil
import deviceinfo.AdvertisingIdUtil
import market.ApkInstaller
import ads.tracking.PlayItStatusTask
import ads.tracking.TrackReporter
import util2.PrefStore as TrackingPrefs

import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects

import org.json.JSONException
import org.json.JSONObject

/**
 * One object is shared through the companion's getInstance. Every field is public, so the page
 * bridge, the album callback and the ad listeners all read and write the same state.
 */
class RewardToJs {
    // 承载 H5 页面的 WebView
    @JvmField
    var webView: WebView? = null

    /**
     * This is the host screen for startActivity, runOnUiThread, the package manager and PrefStore.
     * Methods that use activity!! throw NullPointerException while it is unset.
     */
    @JvmField
    var activity: MainActivity? = null

    /**
     * 待安装的包名
     */
    @JvmField
    val pendingPackages: ArrayList<String> = ArrayList()

    /**
     * albumSelect 传入的数据
     */
    @JvmField
    var pendingUrl: String? = ""

    /**
     * This is null until loadRewardData first runs, and it doubles as that method's "already
     * loaded" flag, so activeTaskIds is read from storage only once per instance.
     */
    @JvmField
    var rewardPrefs: PrefStore? = null

    /**
     * 包名 -> activeActionTaskId
     */
    @JvmField
    var activeTaskIds: HashMap<String?, String?>? = null

    /**
     * Holds the RewardItem.type of the last task from rewardActionOperate, or -1 before any task.
     * reportTrackAndDownload skips all tracking when it is 3 or more, and notifyActionSuccess
     * sends it as actionType.
     */
    @JvmField
    var currentType = -1

    /**
     * Supplies the window animation style for the picture selector opened by albumSelect.
     */
    @JvmField
    val pictureInterceptor: WindowAnimationHolder = WindowAnimationHolder()


    /**
     * Chooses among install, deeplink and launch. For example, an uninstalled package downloads;
     * an installed one with an empty deeplink is paused and launched; an installed one whose
     * deeplink has no handler shows a toast and then launches.
     */
    fun openDeeplinkOrApp(item: RewardItem) {
        val activity = this.activity!!
        val packageManager = activity.packageManager
        // 检查设备是否安装了指定的应用
        if (packageManager.getLaunchIntentForPackage(item.package_name) == null) {
            // 安装APP
            startDownload(item)
        } else {
            // 有deeplink先跳deeplink,不存在或者跳转失败才去打开app
            if (TextUtils.isEmpty(item.deeplink)) {
                // Records the package as paused in RewardFragment before leaving this app for it.
                pauseAdForPackage(item.package_name)
                val launchIntent = packageManager.getLaunchIntentForPackage(item.package_name)
                if (launchIntent != null) {
                    activity.startActivity(launchIntent)
                } else {
                    // 安装APP
                    startDownload(item)
                }
            } else {
                // The intent carries only data and no component or package, so any app that
                // handles the URI may open it. The pause is recorded only after startActivity
                // returns without throwing.
                try {
                    val deepLinkIntent = Intent()
                    deepLinkIntent.setData(Uri.parse(item.deeplink))
                    activity.startActivity(deepLinkIntent)
                    pauseAdForPackage(item.package_name)
                } catch (e: ActivityNotFoundException) {
                    // 没有能处理 deeplink 的应用,直接启动目标app
                    ToastUtil.show(
                        Toast.LENGTH_LONG,
                        activity.getString(R.string.deeplink_jump_finish_tips)
                    )
                    // The launch intent is fetched again here. If it is null, the fallback is the
                    // store download.
                    val launchIntent = packageManager.getLaunchIntentForPackage(item.package_name)
                    if (launchIntent != null) {
                        activity.startActivity(launchIntent)
                    } else {
                        // 安装APP
                        startDownload(item)
                    }
                }
            }
        }
    }


    /**
     * Shows the install tip toast first. Whether or not download_url points at the Play Store, the
     * item is reported with channel "gp" and opened through ApkInstaller.openGooglePlay.
     */
    fun startDownload(item: RewardItem) {
        val activity = this.activity!!
        ToastUtil.show(
            Toast.LENGTH_LONG,
            activity.getString(R.string.rewardwall_click_install_app_tip)
        )
        if (item.download_url.contains("https://play.google.com/")) {
            reportTrackAndDownload(item, "gp")
            ApkInstaller.openGooglePlay(activity, item.download_url, item.package_name)
        } else {
            reportTrackAndDownload(item, "gp")
            ApkInstaller.openGooglePlay(
                activity,
                item.download_url,
                item.package_name
            )
        }
    }

    /**
     * 1. 上报 track_url
     * 2. 上报曝光/点击追踪
     *
     * @param downloadUrl 下载渠道 (gp / cdn)
     */
    fun reportTrackAndDownload(item: RewardItem, downloadUrl: String) {
        // Types 3 and up (web, deeplink, page and the 6/7 tasks) report no tracking at all. For
        // example, a type 5 task returns here at once.
        if (currentType >= 3) {
            return
        }

        if (!TextUtils.isEmpty(item.track_url)) {
            // This fills an empty android_id parameter, such as "...&android_id=&x=1", with the
            // device ANDROID_ID, unless a "{android_id}" macro is present. The item is changed in
            // place, and once the value is filled in "android_id=&" no longer matches, so a later
            // call does not insert it again.
            if (!item.track_url.contains("{android_id}") && item.track_url.contains("android_id=&")) {
                item.track_url = item.track_url.replace(
                    "android_id=",
                    "android_id=" + Settings.Secure.getString(
                        activity!!.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                )
            }
            // Queues a PlayItStatusTask on TaskHelper with the filled track URL, ad id, package
            // and download channel.
            TaskHelper.getInstance()
                .run(
                    PlayItStatusTask(
                        item.track_url,
                        item.ad_id,
                        item.package_name,
                        downloadUrl
                    )
                )
        }
        // A package already listed gets only a click report. Otherwise an impression is tried
        // first and the click follows about two seconds later on webView's handler, so webView
        // must be set. uploadImpTrack lists the package only when it is not installed, so an
        // installed app takes this path on every call.
        if (pendingPackages.contains(item.package_name)) {
            uploadClickTrack(item)
        } else {
            uploadImpTrack(item)

            webView!!.postDelayed({
                uploadClickTrack(item)
            }, 1998)
        }
    }

    /**
     * Reports the impression URLs of an app that is not yet installed. For an installed package it
     * returns before anything is recorded or sent.
     */
    fun uploadImpTrack(item: RewardItem) {
        val packageManager = activity!!.packageManager
        val launchIntent = packageManager.getLaunchIntentForPackage(item.package_name)
        if (launchIntent != null) {
            return
        }

        // Added before reporting, so the next reportTrackAndDownload for this package sends only
        // the click. The list keeps duplicates if this runs again for the same package.
        pendingPackages.add(item.package_name)

        val imp_track_url = item.imp_track_urls
        if (!TextUtils.isEmpty(imp_track_url)) {
            // Fills the URL macros: "__s2s__" becomes "0" and the client IP and UA macros become
            // empty. The result is then parsed as a JSON array of strings; a malformed list makes
            // Gson throw out of this method to its caller.
            val url = imp_track_url.replace("__s2s__", "0").replace("__c_ip__", "")
                .replace("__c_ua__", "")
            val urls: MutableList<String>? = Gson().fromJson(
                url, object : com.google.gson.reflect.TypeToken<ArrayList<String?>?>() {}.type
            )
            // Impression reports pass empty ad and view ids, unlike uploadClickTrack, which passes
            // the item's ad_id and view_id.
            TrackReporter.reportClick("", "", urls as ArrayList<String>?)
            Log.d("Stats", "uploadTrackUrl==IncentiveSDK===onEvent(), info = $urls")
        }
    }

    /**
     * 处理 H5 传来的激励任务点击
     *
     * @param jsonAd 任务数据 json
     */
    @JavascriptInterface
    fun rewardActionOperate(jsonAd: String) {
        Log.e("muccc_install", "d_msg_$jsonAd")
        try {
            // Loads the stored map first, so the put below does not hit a null activeTaskIds.
            loadRewardData()
            val item =
                Gson().fromJson(jsonAd, RewardItem::class.java)

            // Uses the position id "2385" only when the stored override_build_type equals
            // BuildType.WTEST. Otherwise it uses "2384".
            item.setAds_phy_pos_id(
                if (Objects.equals(
                        PrefStore(
                            activity
                        ).getString(
                            "override_build_type"
                        ), BuildType.WTEST.toString()
                    )
                ) "2385" else "2384"
            )

            // Maps the package to the task id and saves the whole map as JSON. This lets
            // notifyActionSuccess and notifyInstallResult find the id later, even after a restart.
            // A second task for the same package replaces the first.
            activeTaskIds!![item.package_name] = item.activeActionTaskId
            rewardPrefs!!.putString(
                "reward_data",
                Gson().toJson(activeTaskIds)
            )
            // Set before dispatching, because reportTrackAndDownload and notifyActionSuccess both
            // read it.
            currentType = item.type

            when (currentType) {
                // CDN install: the task is reported with channel "cdn", then download_url is
                // offered through an ACTION_VIEW intent to the packages in
                // ApkInstaller.marketPackages.
                1 -> {
                    reportTrackAndDownload(item, "cdn")
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.download_url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ApkInstaller.openMarket(
                        activity,
                        intent,
                        ApkInstaller.marketPackages
                    )
                }

                // These types complete at once, and the page is told of success with mills 0.
                6, 7 -> notifyActionSuccess(0, item.package_name)
                2 -> {
                    // 负责埋点和 GP 链接下载
                    reportTrackAndDownload(item, "gp")
                    ApkInstaller.openGooglePlay(activity, item.download_url, item.package_name)
                }

                // A non-empty forward_url opens in the in-app browser after the package is marked
                // paused. Without one, the deeplink or app path is taken.
                3, 5 -> {
                    Log.d("muccc_web", webView!!.toString())
                    if (!TextUtils.isEmpty(item.forward_url)) {
                        pauseAdForPackage(
                            item.package_name
                        )
                        openWebPage(item)
                    } else {
                        openDeeplinkOrApp(item)
                    }
                }

                // Opens the page and reports success straight away, without waiting for any
                // result. Types not listed here do nothing after the task id is stored.
                4 -> {
                    openWebPage(item)
                    notifyActionSuccess(0, item.package_name)
                }
            }
        } catch (e: Exception) {
            // Any failure, such as bad JSON or a null activity or prefs, is only logged, and the
            // page gets no callback.
            Log.d("muccc", e.message ?: "")
        }
    }

    /**
     * 跳转 URL
     */
    fun openWebPage(item: RewardItem) {
        // BrowserActivity receives the task's forward_url under "url" and an empty "web_title".
        val intent = Intent(activity, BrowserActivity::class.java)
        val bundle = Bundle()
        bundle.putString("url", item.forward_url)
        bundle.putString("web_title", "")
        intent.putExtras(bundle)
        activity!!.startActivity(intent)
    }

    /**
     * Opens a fixed page in BrowserMaticooActivity, with the URL-encoded advertising id from
     * getEncodedGaid added as a query parameter.
     */
    @JavascriptInterface
    fun jumpMaticooPage() {
        val intent = Intent(activity, BrowserMaticooActivity::class.java)
        val gaid = getEncodedGaid()
        intent.putExtra(
            "url",
            "https://ads.maticooads.com/lucky/spin.html?google_adv_id=" + gaid +
                "&icon=box_Wallive&bundle=com.telvolor.dailynews&dsp_pub_id=YOUR_DSP_PUB_ID"
        )
        activity!!.startActivity(intent)
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    fun getUserInfo(): String {
        // Loads the reward map, although the JSON built here does not read it.
        loadRewardData()
        val userInfo = JSONObject()
        // Returns the device, account and capability fields as one JSON string. If JSONObject
        // throws, it returns "" instead.
        return try {
            val appVersion =
                Utils.j(AppContextHolder.appContext, AppContextHolder.appContext.packageName)
            // deviceId
            userInfo.put("device_id", DeviceHelper.getDeviceId(AppContextHolder.appContext))
            userInfo.put("lannerex_id", LannerexIdHelper.getLannerexId())

            userInfo.put("user_id", AccountManager.getUserId())
            userInfo.put("user_type", AccountManager.getUserType())
            userInfo.put("identity_id", AccountManager.getToken())
            userInfo.put("app_id", AppDist.getAppId(AppContextHolder.appContext))
            //是否是新用户
            userInfo.put("newUser", AccountManager.isNewUser())
            // Without an activity the height is 0. Otherwise it uses the system status_bar_height
            // dimension, or 24dp converted with system metrics; at density 2.75, for example, that
            // gives 66 pixels.
            val context: Context? = activity
            var height = if (context == null) {
                0
            } else {
                val resourceId: Int =
                    context.getResources().getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    context.getResources().getDimensionPixelSize(resourceId)
                } else {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                }
            }
            //状态栏高度
            userInfo.put("statusBarHeight", height)
            // Utils.j's result is sent under app_version_name and Utils.i's under
            // app_version_code, both as strings, while os_version stays an int.
            userInfo.put("app_version_name", appVersion) //string
            userInfo.put(
                "app_version_code",
                Utils.i(AppContextHolder.appContext).toString()
            ) //string
            userInfo.put("api_version", 1.toString()) //string
            userInfo.put("os_type", "android") //string
            userInfo.put("os_version", Build.VERSION.SDK_INT) // int
            userInfo.put("country", NetHeaderUtil.encodeCountryCode(AppContextHolder.appContext))
            // Uses the language from LanguageHelper when it is set, and the default locale's
            // language when it is empty.
            userInfo.put(
                "lang",
                if (TextUtils.isEmpty(LanguageHelper.getLanguage())) Locale.getDefault().language else LanguageHelper.getLanguage()
            ) //string
            var ip = ""
            try {
                // 取第一个非回环的 IPv4 地址
                val enNetI = NetworkInterface
                    .getNetworkInterfaces()
                // The labeled break leaves both loops at the first IPv4 address that is not
                // loopback, in the order the interfaces are listed. If there is none, or a
                // SocketException occurs, ip stays "".
                search@ while (enNetI.hasMoreElements()) {
                    val loopback = enNetI.nextElement()
                    val addresses = loopback.inetAddresses
                    while (addresses.hasMoreElements()) {
                        val ipAddress =
                            addresses.nextElement()
                        if (ipAddress is Inet4Address && !ipAddress.isLoopbackAddress) {
                            ip = ipAddress.getHostAddress()
                            break@search
                        }
                    }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            }
            userInfo.put(
                "ip",
                ip
            )
            val zenbeDex = ZenbeDexHelper


            // getBlackBox is called once for the payload and again for the log line.
            userInfo.put(
                "black_box", zenbeDex.getBlackBox()
            )

            Logger.info("black_box", "==*==black_box===*==" + zenbeDex.getBlackBox())
            userInfo.put("gaid", getEncodedGaid())
            // The capability flags tell the page which native features it may call. Some are
            // strings and some are booleans, so the page sees "true" and true differently.
            userInfo.put("lannerex_available", "true")
            userInfo.put("support_daily_task", "true")
            userInfo.put("supportWhatsApp", "true")

            //是否支持反馈页
            userInfo.put("supportFeedback", "true")
            //是否支持native存储数据
            userInfo.put("support_save_data_native", "true")
            //是否支持common_jump协议
            userInfo.put("support_common_jump", "true")
            //是否支持ironsource激励广告
            userInfo.put("support_iron_source", "false")
            userInfo.put("support_ironsource_popup", "false")

            userInfo.put("support_v4_UI", true)
            // JSONObject.put replaces the earlier string "true" under this key, so the page
            // receives the boolean.
            userInfo.put("support_save_data_native", true)
            //是否支持showDialog
            userInfo.put("support_dialog", true)
            userInfo.put("support_telegram", true)
            // Reads the WebView user agent stored under WebSettings_UA in "device_settings", or ""
            // if none was saved.
            var trackingPrefs = TrackingPrefs(AppGlobals.appContext, "device_settings")
            userInfo.put("User-Agent", trackingPrefs.getString("WebSettings_UA", ""))
            userInfo.put("make", Build.MANUFACTURER)
            // Removes all whitespace from the model, so "Pixel 7 Pro" becomes "Pixel7Pro". A null
            // model is sent as "".
            val model: String? = Build.MODEL
            userInfo.put(
                "model",
                if (model != null) model.trim { it <= ' ' }
                    .replace("\\s*".toRegex(), "") else ""
            )
            userInfo.put("net_type", NetworkTypeHelper.getNetType(activity))
            userInfo.put("channel_type", 1)
            // 日志中不输出登录凭证
            val logInfo = JSONObject(userInfo.toString())
            logInfo.remove("identity_id")
            Log.e("muccc_reward_params", logInfo.toString())
            userInfo.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Runs at most once per instance. A missing or empty "reward_data" starts an empty map, and
     * otherwise the stored JSON is parsed back into a package-to-task-id map.
     */
    private fun loadRewardData() {
        if (rewardPrefs != null) {
            return
        }

        this.rewardPrefs = PrefStore(activity, "reward_settings")
        val stringData = rewardPrefs!!.getString("reward_data")
        if (TextUtils.isEmpty(stringData)) {
            activeTaskIds = HashMap()
        } else {
            activeTaskIds = Gson().fromJson<HashMap<String?, String?>>(
                stringData,
                object : com.google.gson.reflect.TypeToken<java.util.HashMap<String, String>>() {}.type
            )
        }
    }

    /**
     * 通知动作成功
     *
     * @param mills       时间
     * @param packageName 包名
     */
    fun notifyActionSuccess(mills: Long, packageName: String?) {
        // Builds the payload {activeActionTaskId, actionType, mills, packageName} and inlines it
        // as a single-quoted string argument. An unknown package gives a null task id, which Gson
        // writes as JSON null. A null webView throws here and is caught, so the page is not
        // called.
        try {
            Log.d("muccc_web", webView!!.toString())
            val activeActionTaskId = activeTaskIds!![packageName]
            val info = JsonObject()
            info.addProperty("activeActionTaskId", activeActionTaskId)
            info.addProperty("actionType", currentType)
            info.addProperty("mills", mills)
            info.addProperty("packageName", packageName)
            evaluateJs("javascript:rewardActionHandleSuccess('$info')")
        } catch (e: Exception) {
            Log.e("e", "e")
        }
    }

    /**
     * WebView.loadUrl has to run on the UI thread, while JavascriptInterface methods run on the
     * WebView's own bridge thread. The call is therefore posted through the activity, and it is
     * dropped silently when the activity is unset.
     */
    fun evaluateJs(method: String) {
        val activity = activity
        if (activity != null) {
            activity.runOnUiThread(object : Runnable {
                override fun run() {
                    webView!!.loadUrl(method)
                }
            })
        }
    }

    /**
     * Passes the duration as a bare number into videoJGPlayFinish.
     */
    fun notifyVideoFinish(videoDuration: Int) {
        evaluateJs("javascript:videoJGPlayFinish($videoDuration)")
    }

    /**
     * 读取本地存储的数据
     *
     * @param key 键
     */
    @JavascriptInterface
    fun getDataToNative(key: String): String? {
        // Reads from the default PrefStore of the application context, the same store that
        // saveDataToNative writes. A missing key or any exception returns "".
        return try {
            val string = PrefStore(AppContextHolder.appContext).getString(key, "")
            Logger.info("RewardToJs", "===取=getDataToNative===key===$key===value===$string")
            string
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    @JavascriptInterface
    fun saveDataToNative(key: String, value: String) {
        try {
            // The page chooses both key and value, so it may overwrite any entry in the default
            // store.
            PrefStore(AppContextHolder.appContext).putString(key, value)
            Logger.info("RewardToJs", "===存=saveDataToNative===key===$key===value===$value")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 上报拉取任务的结果
     *
     * @param pveCur  1 为失败，其他为成功
     */
    @JavascriptInterface
    fun getPullTaskStatus(pveCur: Int) {
        // Only 1 maps to "failure"; every other value, including 0 and negatives, counts as
        // "success".
        val status = if (pveCur == 1) "failure" else "success"
        val iContext = activity
        val pveCurMap = HashMap<String, String?>()
        var context = iContext
        if (context == null) {
            Logger.info("PlayItStatusHelper", "iContext is null")
            context = null
        }
        pveCurMap["pve_cur"] = "/Home/reward/h5"
        pveCurMap["result"] = status
        // The event is collected only when an activity is set. Without one, a warning is logged
        // and nothing is sent.
        if (context == null || TextUtils.isEmpty("result_content")) {
            Logger.warn("PlayItStatusHelper", "can't collect()")
        } else {
            EventCollector.collect(context, "result_content", pveCurMap)
        }
    }

    // 配置并打开图片选择页
    @JavascriptInterface
    fun albumSelect(url: String?) {
        // Stored for MyResultCallback, which later parses it as JSON and reads "url" from it.
        pendingUrl = url

        val activity = activity!!
        // The previous selection is cleared even when a fast click then stops the gallery from
        // opening.
        PictureSelection.clearSelected()
        if (!ClickUtil.isFastClick()) {
            // One still image (no gif or webp); the result goes to MyResultCallback.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageLoader.SingletonHolder.INSTANCE)
                .setSelectorUIStyle(PictureSelectorStyle().apply {
                    // The animation style is taken from the holder each time the gallery opens.
                    windowAnimationStyle = pictureInterceptor.getAnimationStyle()
                })
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .isGif(false)
                .isWebp(false)
                .forResult(MyResultCallback(this))
        }
    }

    @JavascriptInterface
    fun goLoginPage() {
        // Does nothing without an activity. When NetUtils.d returns false, the network_error toast
        // is shown and login is not started.
        val activity = activity ?: return
        if (!NetUtils.d(activity)) {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_LONG)
                .show()
            return
        }
        // Passes the main activity class name, and the Facebook, Google and phone login switches
        // from DspStateUtil, to LoginActivity.
        LoginActivity.launch(
            activity, "",
            "com.telvolor.dailynews.MainActivity", DspStateUtil.isShowFacebookLogin(),
            DspStateUtil.isShowGoogleLogin(), DspStateUtil.isShowPhoneLogin()
        )
    }

    @JavascriptInterface
    fun openInteractWeb(url: String?) {
        // The page's URL is handed to BrowserInteractActivity under "interact_url" unchanged, and
        // it may be null.
        val intent = Intent(activity, BrowserInteractActivity::class.java)
        intent.putExtra("interact_url", url)
        activity!!.startActivity(intent)
    }

    /**
     * 上报 H5 传来的埋点事件
     *
     * @param eventName  事件名
     * @param pveCur  事件参数 json
     */
    @JavascriptInterface
    fun sendLannerexMsg(eventName: String, pveCur: String) {
        try {
            val gson = Gson()
            //将json数据变为map
            val pveCurMap: LinkedHashMap<String, String> = gson.fromJson(
                pveCur,
                object : com.google.gson.reflect.TypeToken<LinkedHashMap<String, String>?>() {
                }.type
            )
            Logger.info(
                "sendLannerexMsg",
                "==pveCur==" + pveCur + "==pveCurMap.get(\"sts\")==" + pveCurMap["sts"]
            )
            // The event is collected with the map exactly as the page sent it, before track_url is
            // rewritten below.
            EventCollector.collect(activity, eventName, pveCurMap)
            // The download URL and the rewritten track_url are used only in the log lines below.
            // For example, track_url "u" becomes the text "[u]".
            val downloadUrl = pveCurMap["download_url"].toString()
            val track_url: ArrayList<String?> = ArrayList()
            if (!TextUtils.isEmpty(pveCurMap["track_url"].toString())) {
                track_url.add(pveCurMap["track_url"].toString())
            }
            pveCurMap["track_url"] = track_url.toString()
            val info = gson.toJson(pveCurMap)
            if (TextUtils.equals("ADWall_Click", eventName)) {
                Logger.info(
                    "Stats",
                    "sendLannerexMsg==IncentiveSDK===onEvent(): ADWall_Click==downloadUrl==$downloadUrl, info = $info"
                )
            } else if (TextUtils.equals("ADWall_Show", eventName)) {
                Logger.info(
                    "Stats",
                    "sendLannerexMsg==IncentiveSDK===onEvent():ADWall_Show == info = $info"
                )
            }
        } catch (e: Exception) {
            Log.d("ss", e.toString())
        }
    }

    @JavascriptInterface
    fun closeWebView() {
        // Asks the host activity to hide the reward item. Nothing happens if no activity is set.
        this.activity?.hideRewardItem()
    }

    @JavascriptInterface
    fun showRewardForResult(adId: String) {
        Log.i(TAG, "启动激励广告ID：$adId")
        Log.i(TAG, "接收到新的Reward的任务:adId:$adId")
        // The AdCache singleton is created on first use and shared with needPreloadRewardAdList.
        if (AdCache.instance == null) {
            AdCache.instance = AdCache()
        }
        val instance = AdCache.instance!!
        val activity = activity
        val listener = RewardJsHolder(this)
        instance.activity = activity
        var isChange = false
        var aTRewardVideoAd: ATRewardVideoAd? = null
        // Every cached entry with this ad id is marked showOnLoad, and each gets a new
        // RewardJsHolder listener. The ad of the last matching entry is the one used below.
        for (i in instance.entries) {
            if (TextUtils.equals(i.adId, adId)) {
                i.showOnLoad = true
                i.listener = listener
                aTRewardVideoAd = i.ad
                isChange = true
            }
        }
        // With no cached entry, a new ad is created and cached with showOnLoad true. It gets an
        // EntryListener only when the cache has an activity.
        if (!isChange) {
            aTRewardVideoAd = ATRewardVideoAd(AppGlobals.appContext, adId)
            val entry = AdCache.Entry(
                adId,
                true, aTRewardVideoAd,
                listener
            )
            val entryActivity = instance.activity
            aTRewardVideoAd.setAdListener(if (entryActivity != null) AdCache.EntryListener(
                entry,
                entryActivity
            ) else null)
            instance.entries.add(entry)
        }
        // A ready ad is shown on the cache's activity at once. Otherwise a load is started.
        if (aTRewardVideoAd!!.isAdReady()) {
            aTRewardVideoAd.show(instance.activity)
        } else {
            aTRewardVideoAd.load()
        }
    }

    @JavascriptInterface
    fun needPreloadRewardAdList(adIdList: Array<String?>) {
        // Each id reuses or creates an AdCache entry with showOnLoad false, then starts a load.
        // Existing entries keep their listener, and new entries get none.
        for (adId in adIdList) {
            Log.i(TAG, "需要预加载的激励广告ID：$adId")
            if (AdCache.instance == null) {
                AdCache.instance = AdCache()
            }
            val instance = AdCache.instance!!
            var isChange = false
            var aTRewardVideoAd: ATRewardVideoAd? = null
            for (i in instance.entries) {
                if (TextUtils.equals(i.adId, adId)) {
                    i.showOnLoad = false
                    aTRewardVideoAd = i.ad
                    isChange = true
                }
            }
            if (!isChange) {
                aTRewardVideoAd = ATRewardVideoAd(AppGlobals.appContext, adId)
                val entry = AdCache.Entry(adId, false, aTRewardVideoAd, null)
                aTRewardVideoAd.setAdListener(AdCache.EntryListener(
                    entry,
                    instance.activity
                ))
                instance.entries.add(entry)
            }
            aTRewardVideoAd!!.load()
        }
    }

    @JavascriptInterface
    fun feedbackWhatsApp() {
        // Tries two hard-coded package names in turn. If neither is installed, packageName ends
        // empty and only the install toast is shown.
        var packageName = "org.telegram.messenger"
        val activity = this.activity!!
        val packageManager = activity.packageManager

        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            packageName = "org.telegram.messenger.web"
            try {
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            } catch (ex: java.lang.Exception) {
                packageName = ""
            }
        }
        if (!TextUtils.isEmpty(packageName)) {
            try {
                // The target URL comes from the remote config key db_feedback_whatsapp. The intent
                // is tied to the found package, so a failure to start it also shows the install
                // toast.
                val tgGroupUrl = RemoteConfigHolder.getConfig().getString(
                    "db_feedback_whatsapp"
                )
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tgGroupUrl))
                intent.setPackage(packageName)
                activity.startActivity(intent)
            } catch (e: Exception) {
                ToastUtil.show(Toast.LENGTH_LONG, activity.getString(R.string.tg_install_tips))
                e.printStackTrace()
            }
        } else {
            ToastUtil.show(Toast.LENGTH_LONG, activity.getString(R.string.tg_install_tips))
        }
    }


    @JavascriptInterface
    fun commonJump(type: Int) {
        // Only types 7 and 8 do anything: they post "change_tab_novel" to the main activity
        // through ListenerRegistry.
        if (type == 7 || type == 8) {
            try {
                ListenerRegistry.Holder.INSTANCE.post("change_tab_novel", "MainActivity")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun changToHomeTab() {
        try {
            // Posts "change_tab_home" to the main activity through the same registry as
            // commonJump.
            ListenerRegistry.Holder.INSTANCE.post("change_tab_home", "MainActivity")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @JavascriptInterface
    fun reportImpTrackUrl(kolMatchInfo: String?) {
        // Same impression rule as in the click flow: it reports only if the app is not installed,
        // and it lists the package as pending. A JSON parse error is not caught here.
        val item =
            Gson().fromJson(kolMatchInfo, RewardItem::class.java)
        uploadImpTrack(item)
    }

    @JavascriptInterface
    fun watchVideoClick(type: Int) {
        // Maps the page's video type to a placement id. For example, type 20 gives the fifth id,
        // while an unlisted type such as 9 gives "" and nothing is shown.
        val adId: String = when (type) {
            1 -> "YOUR_PLACEMENT_ID_1"
            2 -> "YOUR_PLACEMENT_ID_2"
            3 -> "YOUR_PLACEMENT_ID_3"
            4 -> "YOUR_PLACEMENT_ID_4"
            20 -> "YOUR_PLACEMENT_ID_5"
            21 -> "YOUR_PLACEMENT_ID_6"
            else -> ""
        }
        Logger.info("RewardToJs", "===watchVideoClick===type===" + type + "===adId===" + adId)
        val activity = activity
        // The shared RewardVideoManager gets this call's listener and activity right before
        // showAd, replacing whatever an earlier call set.
        if (activity != null && StringChecker.isValid(adId)) {
            InterstitialLoader.getInstance()
            val callback = AdRewardListener(this, adId, type)
            val manager = RewardVideoManager.Holder.INSTANCE
            manager.listener = callback
            manager.activity = activity
            manager.showAd(adId)
        }
    }

    @JavascriptInterface
    fun watchDailyVideoDoubled(type: Int) {
        try {
            // Type 6 uses the same placement as watchVideoClick type 4, and types 7 and 8 share
            // one placement. Any other type gives "" and shows nothing.
            val adId: String = when (type) {
                5 -> "YOUR_PLACEMENT_ID_7"
                6 -> "YOUR_PLACEMENT_ID_4"
                7, 8 -> "YOUR_PLACEMENT_ID_8"
                else -> ""
            }
            Logger.info("RewardToJs", "===watchDailyVideoDoubled===type===" + type + "===adId===" + adId)
            val activity = activity
            if (activity != null && StringChecker.isValid(adId)) {
                InterstitialLoader.getInstance()
                val callback = AdRewardListener(this, adId, type)
                val manager = RewardVideoManager.Holder.INSTANCE
                manager.listener = callback
                manager.activity = activity
                manager.showAd(adId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun adjustEventToken(ajEventName: String, ajEventToken: String) {
        // Only the token is passed on to EventReporter.report.
        EventReporter.report(ajEventToken)
    }

    @JavascriptInterface
    fun showDialog(title: String?) {
        try {
            // A null or empty title returns before anything is started or collected.
            if (TextUtils.isEmpty(title)) {
                return
            }
            val pveCurMap = HashMap<String, String?>()
            pveCurMap["pve_cur"] = "/share/x/x"
            val intent = Intent()
            intent.setClass(AppContextHolder.appContext, InviteFriendActivity::class.java)
            intent.setPackage(AppContextHolder.appContext.packageName)
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity. The title reaches InviteFriendActivity under "key_data".
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("key_data", title)
            AppContextHolder.appContext.startActivity(intent)
            var context: Context? = AppContextHolder.appContext
            val showMap = HashMap<String, String?>()
            if (context == null) {
                Logger.info("PlayItStatusHelper", "iContext is null")
                context = null
            }
            // A "show_ve" event for the invite popup is collected after the activity has been
            // started.
            showMap["pve_cur"] = "/H5/invite_popup"
            if (context == null || TextUtils.isEmpty("show_ve")) {
                Logger.warn("PlayItStatusHelper", "can't collect()")
            } else {
                EventCollector.collect(context, "show_ve", showMap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun showForWebDialog(
        titleName: String?,
        contentText: String?,
        cancelText: String?,
        confirmText: String?
    ) {
        // The dialog is built and shown inside a BackgroundTasks task. Null texts become "", and
        // the activity must be set or activity!! throws.
        BackgroundTasks.submit(object : BackgroundTasks.BackgroundTask() {
            override fun run() {
                Log.i(
                    TAG,
                    "titleName:" + titleName + "---contentText:" + contentText + "----btCancelText:" + cancelText + "----btConfirmText:" + confirmText + "----mContext:" + activity
                )
                val forWebDialog = ForWebDialog(
                    activity!!, titleName ?: "", contentText ?: "", cancelText ?: "", confirmText ?: ""
                )
                Log.i(TAG, "webdialog:$forWebDialog")
                forWebDialog.show()
                Log.i(TAG, "webdialog 111:$forWebDialog")
                // The listener is attached after show(), and it wraps this background task.
                forWebDialog.listener = ForWebDialogListener(this)
            }
        })
    }

    /** The kind of the last task the page started (RewardItem.type): 1 CDN install, 2 Google Play. */
    val installType: Int
        get() = currentType

    /**
     * Reports an install to the page with the given time. actionType is whatever currentType holds
     * at this moment, not necessarily the type of the task that started the install.
     */
    fun notifyInstallResult(mills: Long, packageName: String?) {
        notifyActionSuccess(mills, packageName)
    }

    /** A listener that hands results back to the page through this bridge. */
    interface JsWebTarget

    /**
     * The album result: the picked photo goes up to the upload URL the page gave (pendingUrl's
     * "url"), and PhotoUploadCallback then tells the page.
     */
    class MyResultCallback(val js: RewardToJs) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // A null or empty result does nothing. Only the first picked item is used.
            val media = result?.firstOrNull() ?: return
            try {
                // pendingUrl must be a JSON object with a "url" field. A null, empty or malformed
                // value throws JSONException, which is only logged, and no upload starts.
                val uploadUrl = JSONObject(js.pendingUrl ?: "").getString("url")
                // Uses realPath when it is non-empty and falls back to path otherwise.
                val path = if (TextUtils.isEmpty(media.realPath)) media.path else media.realPath
                CommonRemoteProvider.uploadImgFile(uploadUrl, File(path), PhotoUploadCallback(js))
            } catch (e: JSONException) {
                Log.e(TAG, e.toString())
            }
        }

        /**
         * Cancelling keeps pendingUrl, and no result is sent to the page.
         */
        override fun onCancel() {
        }
    }

    /** Kept by ForWebDialog for the task that showed it. */
    class ForWebDialogListener(val task: BackgroundTasks.BackgroundTask) : ForWebDialog.ForWebDialogListener

    object NetworkTypeHelper {
        /** "wifi", "mobile", "ethernet" or "none". */
        @JvmStatic
        fun getNetType(context: Context?): String {
            // Without a context, a connectivity manager or an active network's capabilities, the
            // result is "none".
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
            // The checks run in order, so a network with both Wi-Fi and cellular transport reports
            // "wifi".
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                else -> "none"
            }
        }
    }

    interface RewardToJsCallback

    companion object {
        private val TAG: String = RewardToJs::class.java.getSimpleName()

        /**
         * This is public and writable, so code that assigns it replaces the object that
         * getInstance returns.
         */
        @JvmField
        var instance: RewardToJs? = null

        /**
         * Creates the bridge on the first call and returns that same object on every later call
         * until instance is changed.
         */
        @JvmStatic
        fun getInstance(): RewardToJs {
            if (instance == null) {
                instance = RewardToJs()
            }
            return instance!!
        }

        /**
         * Fetches the advertising id twice, maps empty to "", and URL-encodes it as UTF-8. Any
         * exception is logged and gives "".
         */
        @JvmStatic
        fun getEncodedGaid(): String {
            try {
                return URLEncoder.encode(
                    if (TextUtils.isEmpty(
                            AdvertisingIdUtil.getAdvertisingId
                                (AppContextHolder.appContext)
                        )
                    ) ""
                    else AdvertisingIdUtil.getAdvertisingId
                        (AppContextHolder.appContext), "UTF-8"
                )
            } catch (e: java.lang.Exception) {
                Logger.log(TAG, Log.ERROR, "encode gaid error", e)
            }
            return ""
        }

        /**
         * 暂停激励任务
         *
         * @param packageName 包名
         */
        @JvmStatic
        fun pauseAdForPackage(packageName: String) {
            // Sets three RewardFragment statics together: the show time is reset to -1, the
            // package is stored, and isADPause is set.
            RewardFragment.adShowTime = -1

            RewardFragment.adPackage = packageName

            RewardFragment.isADPause = true
        }

        /**
         * Unlike uploadImpTrack, this writes the filled macros back into item.click_track_urls and
         * reports with the item's ad_id and view_id. An empty list does nothing, and malformed
         * JSON throws to the caller.
         */
        @JvmStatic
        fun uploadClickTrack(item: RewardItem) {
            if (!TextUtils.isEmpty(item.click_track_urls)) {
                item.click_track_urls = item.click_track_urls.replace("__s2s__", "0")
                    .replace("__c_ip__", "").replace("__c_ua__", "")
                val urls: MutableList<String>? = Gson().fromJson(
                    item.click_track_urls,
                    object : com.google.gson.reflect.TypeToken<ArrayList<String?>?>() {}.type
                )
                TrackReporter.reportClick(item.ad_id, item.view_id, urls as ArrayList<String>?)
                Log.d(
                    "Stats",
                    "uploadTrackUrl==IncentiveSDK===onEvent(): ADWall_Click==downloadUrl==" + item.download_url + ", info = " + urls
                )
            }
        }
    }
}
