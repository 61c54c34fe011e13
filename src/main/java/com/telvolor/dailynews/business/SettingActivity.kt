/*
 * Builds a settings screen as a vertical list of clickable rows and sends each tap, by row index,
 * to a cache-clearing flow, two legal pages opened through Analytics.openUrl, or, in builds whose
 * version name contains "test" or "0.0.1", to developer dialogs. The first row shows the combined
 * size of the internal and external cache directories; clearing runs on TaskRunner behind a shared
 * loading dialog, then recomputes the size through the stored row view. The developer dialogs
 * store an ad on/off flag, a country and language pair, or a host build type in PrefStore or
 * LocalSettings. Choosing a host also re-creates the Retrofit setup and ends the app's processes.
 */
package com.telvolor.dailynews.business

import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Environment
import android.os.Process
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.StringChecker
import app.global.AppGlobals
import task.TaskRunner
import com.example.framework_login.R
import com.example.framework_login.country.CountryCodeHelper
import com.example.framework_login.net.RetrofitManager
import com.telvolor.dailynews.base.NewsBeesBaseActivity
import com.telvolor.dailynews.base.widget.CommonActionBar
import com.telvolor.dailynews.base.widget.LoadingDialog
import com.telvolor.dailynews.base.widget.TitleIconView
import com.telvolor.dailynews.base.widget.UpdateDialog
import com.talnero.base.core.utils.app.BuildType
import ad.manager.AdBannerManager
import ad.manager.InterstitialManager
import ad.manager.RewardVideoManager
import ad.manager.SpNativeManager
import analytics.Analytics
import deviceinfo.AppInfoUtil as AppInfo
import common.ClickCallback as ClickAction
import utils.FileUtils
import sdk.SdkLifecycleManager
import util2.PrefStore
import settings.LanguageHelper
import settings.LocalSettings
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.Locale
import kotlin.jvm.internal.Ref

class SettingActivity: NewsBeesBaseActivity() {

    companion object {
        /** The ad switch dialog's choice: remembers the chosen row until "ok". */
        @JvmStatic
        fun onAdSwitchSelected(selectPos: Ref.IntRef, dialog: DialogInterface?, which: Int) {
            selectPos.element = which
        }

        /** The host dialog's choice: remembers the chosen row until "ok". */
        @JvmStatic
        fun onApiTypeSelected(selectPos: Ref.IntRef, dialog: DialogInterface?, which: Int) {
            selectPos.element = which
        }
    }

    /**
     * Row titles in display order; a row's position in this array is the index that onItemClick
     * receives, so reordering it changes which action each row runs.
     */
    private var titleArrays: IntArray = intArrayOf(R.string.setting_clear_cache,R.string.set_privacy_policy,R.string.set_usage_rules)
    /**
     * Holds the cache row once loadCloudCacheSetting has run for it, so the clear-cache callback
     * can refresh its subtitle; stays null until the list is built.
     */
    var cacheItemView:TitleIconView? = null
    /**
     * Last formatted cache size, such as "4.77M", written by loadCloudCacheSetting.
     */
    var totalCacheSize = ""

    override fun getPveCur(): String {
        return "/me/setting/x"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    /**
     * Development builds swap in a six-row list, which adds host selection, the ad switch and
     * country/language.
     */
    override fun initView() {
        if (!AppInfo.getVersionName(this).contains("test") && !AppInfo.getVersionName(this).contains("0.0.1")){
        }else {
            titleArrays =
                intArrayOf(R.string.setting_clear_cache,R.string.set_privacy_policy,R.string.set_usage_rules,R.string.set_api_select,R.string.set_open_ad,R.string.set_country_language)
        }


        val actionBar: CommonActionBar = findViewById(R.id.commonBar)
        val titleString = resources.getString(R.string.me_setting)
        actionBar.setTitle(titleString)

        val layoutView: LinearLayout = findViewById(R.id.llContainer)
        // The index i is captured by each click listener and passed to onItemClick, so the row
        // order matches titleArrays.
        for(i:Int in 0 until titleArrays.size){
            val titleIconView = TitleIconView(this)
            titleIconView.setIconAndTitle(0, titleArrays[i])
            layoutView.addView(titleIconView)
            titleIconView.setOnClickListener(object : ClickAction() {
                override fun onClick() {
                    onItemClick(i)
                }
            })
            // Only the first row, clear cache, gets a size subtitle.
            if(i == 0){
                loadCloudCacheSetting(titleIconView)
            }
        }
    }

    override fun initData() {

    }

    private fun onItemClick(index:Int){
        // Cases 3 to 5 can only be reached when initView built the six-row list.
        when(index){
            0 ->{
                showClearDialog()
            }
            1 ->{
                val url:String = "https://www.app.example/legal/Privacy-Policy.html"
                Analytics.openUrl(this, url)
            }
            2 ->{
                "https://www.app.example/legal/terms-of-service.html".let { Analytics.openUrl(this, it) }
            }
            3 -> {
                showApiEnvSelect()
            }
            4 -> {
                showAdSwitch()
            }
            5 -> {
                setCountryAndLanguage()
            }

        }
    }

    /**
     * Stores 0 for on and 1 for off, which matches the row order of the dialog in showAdSwitch,
     * then sets the ready flag on all four ad managers to the same value.
     */
    private fun setAdOpen(isOpen:Boolean){
        PrefStore(this).putInt(if (isOpen) 0 else 1, "key_ad_switch")

        InterstitialManager.Holder.INSTANCE.ready = isOpen
        AdBannerManager.Holder.INSTANCE.ready = isOpen
        SpNativeManager.Holder.INSTANCE.ready = isOpen
        RewardVideoManager.Holder.INSTANCE.ready = isOpen

    }

    /**
     * Prefills the country from CountryCodeHelper and the language from LanguageHelper, falling
     * back to the device locale's language when that is empty; "ok" writes both texts to
     * LocalSettings under "country_code" and "language_code".
     */
    private fun setCountryAndLanguage(){
        val builder = AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
        builder.setTitle("修改国家码和语言码")
        builder.setIcon(R.mipmap.ic_launcher)
        val view = LayoutInflater.from(this).inflate(R.layout.setting_country_language, null)
        view.findViewById<TextView>(R.id.tvCountry).text = CountryCodeHelper.getCountryCode(AppGlobals.appContext)
        view.findViewById<TextView>(R.id.tvLanguage).text = if (TextUtils.isEmpty(LanguageHelper.getLanguageCode())) Locale.getDefault().getLanguage() else LanguageHelper.getLanguageCode()
        builder.setView(view)
        builder.setPositiveButton("ok"){
                dialog, _ ->
            run {
                val country = view.findViewById<TextView>(R.id.tvCountry).text.toString()
                val language = view.findViewById<TextView>(R.id.tvLanguage).text.toString()
                LocalSettings.put("country_code", country)
                LocalSettings.put("language_code", language)
                dialog.dismiss()
            }
        }
        val dialog: Dialog = builder.create()
        dialog.show()
    }

    /**
     * Single-choice dialog: the first row turns ads on and the second turns them off, and nothing
     * is applied until "ok".
     */
    private fun showAdSwitch(){
        val items = arrayOf<CharSequence?>(
            "开",
            "关")

        val builder =
            AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
        builder.setTitle("广告总开关")
        //设置Dialog的图标，这里可以使用BitmapDrawable
        builder.setIcon(R.mipmap.ic_launcher)

//设置Dialog的单选按钮列表
        //选中的列表项索引
        val selectPos = Ref.IntRef()
        PrefStore(this).getString("key_ad_switch", "0")
        // The stored value doubles as the preselected row (0 or 1), defaulting to 0 when nothing
        // was saved.
        selectPos.element = PrefStore(this).getInt("key_ad_switch", 0)

        // Tapping a row only records it in selectPos; the IntRef lets both button lambdas share
        // the same mutable index.
        builder.setSingleChoiceItems(items, selectPos.element) { dialog, which ->
            onAdSwitchSelected(selectPos, dialog, which)
        }
        //设置Dialog的Positive按钮的点击事件
        builder.setPositiveButton("ok") { dialog, which ->
            when (selectPos.element) {
                0 -> {
                    setAdOpen(true)
                }
                1 ->
                    setAdOpen(false)
            }
            //仅仅点击确定按钮，该Dialog则会消失
            dialog.dismiss()
        }
        //创建该Dialog
        val dialog: Dialog = builder.create()
        dialog.show()
    }


    private fun showApiEnvSelect() {
        showSelectApiType()
    }

    /**
     * Maps the four host rows to build types in order (DEV, WTEST, ALPHA, RELEASE) and round-trips
     * them through the "override_build_type" preference.
     */
    private fun showSelectApiType() {
        val items = arrayOf<CharSequence?>(
            "MOCK",
            "TEST",
            "PRE",
            "PRO")

        val builder =
            AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
        builder.setTitle("HOST SELECT")
        //设置Dialog的图标，这里可以使用BitmapDrawable
        builder.setIcon(R.mipmap.ic_launcher)

//设置Dialog的单选按钮列表
        //选中的列表项索引
        val selectPos = Ref.IntRef()
        // Row 1 is the fallback when the stored value is empty or matches none of the four types;
        // the preference default WTEST also lands on row 1.
        selectPos.element = 1
        val prefs = PrefStore(this)
        val value = prefs.getString(
            "override_build_type",
            BuildType.WTEST.toString()
        )
        if (StringChecker.isNotEmpty(value)) {
            if (value == BuildType.DEV.toString()) {
                selectPos.element = 0
            } else if (value == BuildType.WTEST.toString()) {
                selectPos.element = 1
            } else if (value == BuildType.ALPHA.toString()) {
                selectPos.element = 2
            } else if (value == BuildType.RELEASE.toString()) {
                selectPos.element = 3
            }
        }
        builder.setSingleChoiceItems(items, selectPos.element) { dialog, which ->
            onApiTypeSelected(selectPos, dialog, which)
        }
        //设置Dialog的Positive按钮的点击事件
        builder.setPositiveButton("ok") { dialog, which ->
            when (selectPos.element) {
                // Writes the chosen type first, then rebuilds the Retrofit setup from
                // Analytics.getRetrofitConfig.
                0 -> PrefStore(this).putString(
                    "override_build_type",
                    BuildType.DEV.toString()
                )
                1 -> PrefStore(
                    this
                ).putString(
                    "override_build_type",
                    BuildType.WTEST.toString()
                )
                2 -> PrefStore(
                    this
                ).putString(
                    "override_build_type",
                    BuildType.ALPHA.toString()
                )
                3 -> PrefStore(
                    this
                ).putString(
                    "override_build_type",
                    BuildType.RELEASE.toString()
                )
                else -> PrefStore(
                    this
                ).putString(
                    "override_build_type",
                    BuildType.WTEST.toString()
                )
            }
            RetrofitManager.init(Analytics.getRetrofitConfig(this))
            //仅仅点击确定按钮，该Dialog则会消失
            dialog.dismiss()
            //立即强杀
            SdkLifecycleManager.getInstance().exitAll()
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val list = manager.runningAppProcesses //获取所有进程信息
            // Walks every running process the ActivityManager reports and kills the ones whose pid
            // differs from this process, then kills this process last and calls System.exit.
            for (app in list) {
                if (app.pid != Process.myPid()) {
                    Process.killProcess(app.pid)
                }
            }
            Process.killProcess(Process.myPid())
            System.exit(0)
        }


        //创建该Dialog
        val dialog: Dialog = builder.create()
        dialog.show()
    }


    /**
     * Task whose execute and callback do nothing; loadCloudCacheSetting submits one after each
     * size refresh.
     */
    private class EmptyCacheCallback : TaskRunner.AsyncTask2() {

        override fun execute() {
        }

        override fun callback(e: Exception?) {}

    }

    //清除缓存
    private fun doClearCache() {
        // Shows the shared loading dialog before the delete starts; the callback below dismisses
        // it.
        showLoginLoading()
        TaskRunner.run(object : TaskRunner.AsyncTask2() {
            override fun execute() {
                val ctx: Context = this@SettingActivity
                FileUtils.clearDir(ctx.cacheDir)
                // The external cache directory is only cleared when external storage is reported
                // as mounted, the same check loadCloudCacheSetting uses when sizing it.
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    FileUtils.clearDir(ctx.externalCacheDir)
                }
            }

            // Runs whether or not error is set: it always closes the loading dialog and, if the
            // cache row exists, recomputes its size.
            override fun callback(error: Exception?) {
                dismissLoading()
                val tpView = cacheItemView
                if(tpView != null){
                    loadCloudCacheSetting(tpView)
                }
            }

        })
    }

    //加载缓存信息
    private fun loadCloudCacheSetting(cloudCacheSettingView: TitleIconView) {
        // Remembered so that a later clear can refresh this same row.
        this.cacheItemView = cloudCacheSettingView
        var totalSize: Long = FileUtils.getDirSize(cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            totalSize += FileUtils.getDirSize(externalCacheDir)
        }
        // Each unit step divides by 1024. For example, 5,000,000 bytes gives sizeK 4882.8125 and
        // sizeM about 4.768, which is below 1024, so the subtitle is "4.77M".
        val sizeK = totalSize / 1024.0

        // Under 1024 bytes shows "0K". Otherwise the first unit whose value is below 1024 is used,
        // rounded half-up to two decimals, so 2048 bytes becomes "2.00K".
        totalCacheSize = if (sizeK < 1) {
            "0K"
        } else {
            val sizeM = sizeK / 1024
            if (sizeM < 1) {
                // Going through Double.toString makes the BigDecimal start from the double's
                // shortest decimal text, not its exact binary value, before rounding.
                val sizeKB = BigDecimal(java.lang.Double.toString(sizeK)).setScale(2,
                    BigDecimal.ROUND_HALF_UP)
                sizeKB.toPlainString() + "K"
            } else {
                val sizeG = sizeM / 1024
                if (sizeG < 1) {
                    val sizeMB = BigDecimal(java.lang.Double.toString(sizeM)).setScale(2,
                        BigDecimal.ROUND_HALF_UP)
                    sizeMB.toPlainString() + "M"
                } else {
                    val sizeT = sizeG / 1024
                    if (sizeT < 1) {
                        val sizeGB = BigDecimal(java.lang.Double.toString(sizeG)).setScale(2,
                            BigDecimal.ROUND_HALF_UP)
                        sizeGB.toPlainString() + "GB"
                    } else {
                        // At 1024 GB and above the value is shown in TB.
                        val sizeTB = BigDecimal(sizeT).setScale(2, BigDecimal.ROUND_HALF_UP)
                        sizeTB.toPlainString() + "TB"
                    }
                }
            }
        }
        cloudCacheSettingView.setSubtitle(totalCacheSize)

        //顺便执行一个空任务
        TaskRunner.run(EmptyCacheCallback())
    }

    private fun showClearDialog(){
        // Only the confirm callback starts the clear; cancel leaves the cache as it is.
        val dialog: Dialog = UpdateDialog(this, this.resources.getString(R.string.delete_cache_tips), object :
            UpdateDialog.UpdateListener {
            override fun onConfirm() {
                //清除缓存
                doClearCache()
            }

            override fun onCancel() {}
        })
        dialog.show()
    }

    /**
     * LoadingDialog.instance is a shared weak reference, so an earlier dialog that is still alive
     * is closed before a new one is created and stored in its place.
     */
    private fun showLoginLoading() {
        if (LoadingDialog.instance?.get() != null) {
            try {
                val dialog = LoadingDialog.instance?.get()
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }

            } catch (e: java.lang.Exception) {
            }
        }
        val dialog = LoadingDialog(this)
        LoadingDialog.instance = WeakReference(dialog)
        dialog.setCancelable(true)
        dialog.show()
    }


    /**
     * Closes whichever dialog the shared weak reference still points to; if it has been collected
     * or is not showing, nothing happens, and dismiss errors are ignored.
     */
    private fun dismissLoading() {
        val dialog = LoadingDialog.instance?.get()
        try {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the row subtitle to the version name prefixed with "V".
     */
    private fun setVersion(titleIconView: TitleIconView){
        titleIconView.setSubtitle("V" + AppInfo.getVersionName(this))
    }
}
