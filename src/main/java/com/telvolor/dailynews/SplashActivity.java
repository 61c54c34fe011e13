/*
 * Runs the launch screen. On a cold start it loads the ad entity list into AdConfigStore and the
 * four ad managers, then starts the DSP data store, the channel lookup and another SDK. It may
 * show a native splash ad in the layout's StartAdView2, depending on a remote switch. When that ad
 * ends, or at once if the switch is off, doNextJump opens MainActivity on cold starts and reads
 * the launch intent to record where the launch came from and possibly open a linked URL. Hot
 * starts only close this screen.
 */
package com.telvolor.dailynews;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ad.entity.AdEntity;
import com.example.framework_login.common.ZenbeDexHelper;
import com.telvolor.common.StartAdView2;
import com.telvolor.dailynews.base.NewsBeesBaseActivity;

import analytics.EventCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.Analytics;

import util2.Logger;
import util2.PrefStore;

import ad.splash.AdConfigFactory;
import ad.AdHelper;
import adconfig.AdConfigStore;
import ad.manager.AdBannerManager;
import ad.manager.InterstitialManager;
import ad.manager.RewardVideoManager;
import ad.manager.SpNativeManager;
import app.AppContextHolder;
import app.StringChecker;
import app.dsp.DspDataHelper;
import params.ParamBuilder;
import sdk.SdkLifecycleManager;
import tracking.RemoteConfigHolder;

public class SplashActivity extends NewsBeesBaseActivity {
    public static final String JUMP_TYPE = "jifenqiang";
    private static final String[] ZENBEDEX_PERMISSION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Starts true and is flipped by onResume and onPause, so it tracks whether the activity is
     * currently in the foreground.
     */
    private boolean mPaused = true;
    private static final int SKIP_TIME = 3;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main_start;
    }

    @Override
    public String getPveCur() {
        // Gives the page name as the plain class name, "SplashActivity".
        return getClass().getSimpleName();
    }

    @Override
    public void onDestroy() {
        // Hands this activity to the SDK lifecycle manager before the base class runs its own
        // teardown.
        SdkLifecycleManager.getInstance().release(this);
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    private void collectData(String start_from_channel, String app_portal) {
        // Sends one UF_PortalInfo event with channel and portal as extra data. The deeplink and
        // push variants below send the same event name with fewer or more keys.
        HashMap<String, String> extra_data = ParamBuilder.mapOf("start_from_channel", start_from_channel, "app_portal", app_portal);
        if (!TextUtils.isEmpty("UF_PortalInfo")) {
            EventCollector.collect(this, "UF_PortalInfo", extra_data);
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        }
    }

    private void collectDeeplinkData(String app_portal) {
        HashMap<String, String> extra_data = ParamBuilder.mapOf("app_portal", app_portal);
        if (!TextUtils.isEmpty("UF_PortalInfo")) {
            EventCollector.collect(this, "UF_PortalInfo", extra_data);
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        }
    }

    private void collectPushData(String start_from_channel, String app_portal, String push_id) {
        // The second argument is stored under app_portal, so callers that pass a news id record it
        // there. push_id is added afterwards and is null when the intent lacks that extra.
        HashMap<String, String> extra_data = ParamBuilder.mapOf("start_from_channel", start_from_channel, "app_portal", app_portal);
        extra_data.put("push_id", push_id);
        if (!TextUtils.isEmpty("UF_PortalInfo")) {
            EventCollector.collect(this, "UF_PortalInfo", extra_data);
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        }
    }

    @Override
    public void initView() {
        Logger.debug("SplashActivityTag","========initView==start==="+System.currentTimeMillis());
        StartAdView2 start_ad_view2 = (StartAdView2) findViewById(R.id.start_ad_view);
        Intent intent = getIntent();
        // A missing extra reads as false, so any launch without the flag is handled as a cold
        // start.
        boolean isHotStart = intent.getBooleanExtra("isHotStart", false);
        if (isHotStart) {
            Logger.debug("SplashActivityTag","========initView==是热启动==="+System.currentTimeMillis());
        } else {
            Logger.debug("SplashActivityTag","========initView==是冷启动==="+System.currentTimeMillis());
            // 冷启动时初始化广告配置
            AdConfigFactory adConfigFactory = AdConfigFactory.Holder.INSTANCE;
            Application application = (Application) AppContextHolder.context;
            Log.d("AdManagerConfig", "" + RemoteConfigHolder.getRemoteConfig().getBoolean("newsbees_ad_switch"));
            boolean newsbees_ad_switch = RemoteConfigHolder.getRemoteConfig().getBoolean("newsbees_ad_switch");
            // Created lazily, so the remote newsbees_ad_switch is read into the helper only on the
            // first cold start in this process. Later cold starts reuse that instance and its
            // switch.
            if (AdHelper.instance == null) {
                AdHelper.instance = new AdHelper(newsbees_ad_switch);
            }
            AdHelper adHelper = AdHelper.instance;
            (adConfigFactory.adList = new ArrayList<>()).add(AdConfigFactory.createEntity(1, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(1, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(1, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(1, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            adConfigFactory.adList.add(AdConfigFactory.createEntity(2, ""));
            ArrayList adList = adConfigFactory.adList;
            // Locks on the shared helper so the switch check and the manager setup happen as one
            // step against other code that synchronizes on it.
            synchronized (adHelper) {
                Logger.debug("AdHelper", "#init adMainSwitch = " + adHelper.adMainSwitch);
                // With the master switch off, AdConfigStore and all four managers are left exactly
                // as they were.
                if (adHelper.adMainSwitch) {
                    AdConfigStore.getInstance().setEntities(adList);
                    AdBannerManager bannerManager = AdBannerManager.Holder.INSTANCE;
                    List<AdEntity> bannerEntities = AdConfigStore.getInstance().entities;
                    boolean bannerEnabled = adHelper.adMainSwitch;
                    // Each manager is pointed at whatever AdConfigStore now holds and marked ready
                    // from the switch, which is true inside this branch. If the store holds null,
                    // that manager keeps its old entities and state.
                    if (bannerEntities != null) {
                        bannerManager.adEntities = bannerEntities;
                        bannerManager.ready = bannerEnabled;
                    }
                    InterstitialManager interstitialManager = InterstitialManager.Holder.INSTANCE;
                    List<AdEntity> interstitialEntities = AdConfigStore.getInstance().entities;
                    boolean interstitialEnabled = adHelper.adMainSwitch;
                    if (interstitialEntities != null) {
                        interstitialManager.adEntities = interstitialEntities;
                        interstitialManager.ready = interstitialEnabled;
                    }
                    RewardVideoManager rewardVideoManager = RewardVideoManager.Holder.INSTANCE;
                    List<AdEntity> rewardVideoEntities = AdConfigStore.getInstance().entities;
                    boolean rewardVideoEnabled = adHelper.adMainSwitch;
                    if (rewardVideoEntities != null) {
                        rewardVideoManager.adEntities = rewardVideoEntities;
                        rewardVideoManager.ready = rewardVideoEnabled;
                    }
                    SpNativeManager spNativeManager = SpNativeManager.Holder.INSTANCE;
                    List<AdEntity> spNativeEntities = AdConfigStore.getInstance().entities;
                    boolean spNativeEnabled = adHelper.adMainSwitch;
                    if (spNativeEntities != null) {
                        spNativeManager.adEntities = spNativeEntities;
                        spNativeManager.ready = spNativeEnabled;
                    }
                }
            }
            // These run only on cold starts, after the ad setup and before any splash ad is
            // requested.
            DspDataHelper.getInstance().initDao();
            initCanal();
            //初始化同盾
            ZenbeDexHelper.INSTANCE.initSdk(this);
        }

        //闪屏原生开关
        boolean switch_splash_ad_native = RemoteConfigHolder.getRemoteConfig().getBoolean("switch_splash_ad_native");
        // Runs for both hot and cold starts. Either way doNextJump is reached exactly once,
        // through the ad callback or directly.
        if (switch_splash_ad_native) {
            Logger.debug("legend", "========SPlash原生广告开启===");
            // The callback is registered before initAd so it is already in place when the ad view
            // reports the end of the splash.
            start_ad_view2.setFlashCallback(new SplashAdCallback() {
                @Override
                public void splashEnd() {
                    doNextJump(isHotStart);
                }
            });
            start_ad_view2.initAd(this);
        } else {
            Logger.debug("legend", "========SPlash原生广告关闭===");
            doNextJump(isHotStart);
        }

        Logger.debug("SplashActivityTag","========initView==end==="+System.currentTimeMillis());
    }

    /**
     * On cold starts this opens the main screen and then handles the launch intent; in every case
     * it ends by finishing this activity.
     */
    public final void doNextJump(boolean isHotStart) {
        Logger.debug("SplashActivityTag","========doNextJump==start==="+System.currentTimeMillis());
        if (!isHotStart) {
            // Clears the label-page flag in the base class's settings on each cold start, so the
            // next screen sees it unset.
            settings.putBoolean("has_show_label_page", false);
            startActivity(new Intent(this, MainActivity.class));
            // Runs after MainActivity is started. Any URL opened here is requested after the main
            // screen, and getIntent still returns this splash's launch intent.
            getBrowserJumpParams();
        }
        Logger.debug("SplashActivityTag","========doNextJump==end==="+System.currentTimeMillis());
        finish();
    }

    private void getBrowserJumpParams() {
        String jump_t = "push";
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        Uri data = intent.getData();
        // A data URI beginning with "launchapp" is counted only as a deeplink launch; no URL is
        // opened for it.
        if (data != null && data.toString().startsWith("launchapp")) {
            String app_portal = "deeplink";
            collectDeeplinkData(app_portal);
        } else {
            // For ACTION_VIEW, the URL comes from the data URI's itemUrl query parameter, or from
            // an itemUrl extra when there is no data URI.
            if (Intent.ACTION_VIEW.equals(action)) {
                //            intent 传过来的参数信息
                String itemUrl = null;
                if (data != null) {
                    //                url类型H5跳转信息打点
                    // 外部启动跳转
                    itemUrl = data.getQueryParameter("itemUrl");
//                APP_START_CHANEL   外部启动渠道
                    String app_portal = "";
                    String start_form_channel = "";
                    // Browser launches are logged with an empty channel and portal.
                    collectData(start_form_channel, app_portal);
                    Logger.debug("getBrowserJumpParams", "==============" + ("APP_START_CHANEL_H5") + "==" + itemUrl);
                } else {
                    itemUrl = intent.getStringExtra("itemUrl");
                    //                push推送 直接跳转网页信息打点   包括 h5  和   push
                    if (StringChecker.isNotEmpty(itemUrl)) {
                        String push_id = intent.getStringExtra("push_id");
                        String item_id = getNewsId(itemUrl);
                        // Recorded with channel "push" and the id cut from the URL in the portal
                        // slot; nothing is logged when the extra is absent or empty.
                        collectPushData(jump_t, item_id, push_id);
                    }
                }

                // Either source of itemUrl ends here. A non-empty URL is opened through Analytics
                // with its derived news_id attached.
                if (StringChecker.isNotEmpty(itemUrl)) {
                    HashMap<String, String> extra_data = ParamBuilder.mapOf("", "/home/x/x");
                    String item_id = getNewsId(itemUrl);
                    extra_data.put("news_id", item_id);
                    Analytics.openUrl(this, itemUrl, extra_data);
                    Logger.debug("getBrowserJumpParams", "" + itemUrl);
                } else {
                    Logger.debug("getBrowserJumpParams", "else==============");
                }
            } else {
                //            intent 非常规跳转时  传过来的协议路径
                if (intent.hasExtra("jump_path")) {
                    String jump_path = intent.getStringExtra("jump_path");
                    // A missing, empty or different jump_path is logged as a generic push. Only
                    // "news/news_info_detail" opens the news_url extra.
                    if (TextUtils.isEmpty(jump_path) || !jump_path.equals("news/news_info_detail")) {
                        //            不是系统push   其他方式
                        String push_id = intent.getStringExtra("push_id");
                        String item_id = "";
                        // Empty values are replaced with "---". item_id starts empty, so it is
                        // always reported as "---".
                        if (TextUtils.isEmpty(push_id)) {
                            push_id = "---";
                        }
                        if (TextUtils.isEmpty(item_id)) {
                            item_id = "---";
                        }
                        collectPushData(jump_t, item_id, push_id);
                    } else {
                        //            系统PUSH  拼包格式传进来的  itemUrl
                        String itemUrl = intent.getStringExtra("news_url");
                        Log.d("getBrowserJumpParams", "============jump_path==" + jump_path + "======itemUrl==" + itemUrl);
                        // news_url may be absent, in which case getNewsId returns "" and that null
                        // URL is still passed on to Analytics.openUrl.
                        String newsId = getNewsId(itemUrl);
                        HashMap<String, String> extra_data = new HashMap<>();
                        extra_data.put("", "/jump/news/news_info_detail");
                        extra_data.put("news_id", newsId);
                        Analytics.openUrl(this, itemUrl, extra_data);
                        String push_id = intent.getStringExtra("push_id");
                        collectPushData(jump_t, getNewsId(itemUrl), push_id);
                    }
                } else {
                    // A launch with no data URI, no VIEW action and no jump_path is recorded as
                    // channel "app", portal "share_fm_launcher".
                    collectData("app", "share_fm_launcher");
                }
            }

        }
    }

    /**
     * Returns the part of the url after the first '=', up to the first '&' after it if there is one.
     * A push without a url gives an empty id.
     *
     * @param url
     * @return
     */
    private String getNewsId(String url) {
        String newsId = "";
        if (url != null && url.contains("")) {
            // Example: "a?id=42&t=1" gives i = 4, the first '&' from there is at 7, and the result
            // is "42". Without any '=' i is -1, so the cut starts at index 0.
            int i = url.indexOf("=");//找到第一个出现的位置
            String substring;

            // The '&' search starts at the '=' itself, so an '&' that appears before the first '='
            // is ignored.
            if (url.indexOf("&", i) >= 0){
                int index = url.indexOf("&", i);//找到 = 之后第一个出现的位置
              substring = url.substring(i + 1, index);
                Logger.debug("getBrowserJumpParams", "" + ("===(=)的index:") + (i) + ("=====第一&的位置：=") +index +("") + (substring));
            }else {
                substring = url.substring(i + 1);
                Logger.debug("getBrowserJumpParams", "" + ("=====(=)的index:") + (i) + "" + (substring));
            }

            newsId = substring;
        }
        return newsId;
    }

    private void initCanal() {
        try {
            Logger.debug("SplashActivityTag","========initCanal==start==="+System.currentTimeMillis());
            // getPackageInfo can throw when the package is not found. That exception, like any
            // other here, is caught below and only printed.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // With no version name there is nothing to read, so no preference is touched.
            if (versionName == null || versionName.isEmpty()) {
                return;
            }
            if (versionName.contains("_")) {
                if (!versionName.endsWith("")) {
                    String substring = versionName.substring(versionName.lastIndexOf("_") + 1);
                    PrefStore newsBeesSettings = new PrefStore(getApplicationContext(), "newsbeesSettings");
                    if (!TextUtils.equals(substring, newsBeesSettings.getString("newsbees_canal_key"))) {
                        newsBeesSettings.putString("newsbees_canal_key", substring);
                    }
                }
            }
            Logger.debug("SplashActivityTag","========initCanal==end==="+System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {

        // Only flips the flag; base-class pause handling still runs afterwards in all cases.
        if (!mPaused) {
            mPaused = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared only after the base class has resumed.
        if (mPaused) {
            mPaused = false;
        }
    }

    public void setStatusBarTranslucent(Activity activity) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(Color.BLACK);
        // Removes the translucent status bar flag so that the colour set below is used instead.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This flag is needed for setStatusBarColor and setNavigationBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // Lays content out under the status bar while keeping insets stable, so the transparent
        // bar shows the splash behind it.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        // 状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);
    }




}
