/*
 * Shows one news article in the browser screen, with a like, comment and share bar, a reading
 * ticker, daily share and scan tasks, and a banner ad below the page. Launch extras seed the
 * counters in initView. Like toggles, shares and comment-list results then change those counters
 * and set needToSetResult, and onPause sets the result and saves the counters through
 * AppContextHolder. A share only marks the daily share task as pending, and onResume uploads it
 * after the screen has been stopped and comes back. The banner is configured on the shared
 * AdBannerManager singleton in webviewLoadSuccessshowAd, and onDestroy clears it only while this
 * screen still owns it.
 */
package com.telvolor.dailynews.business.browser;

import app.AppContextHolder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import params.ParamBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.ad.database.entity.AdData;
import com.ad.entity.AdEntity;
import com.alex.max.R;
import com.anythink.banner.api.ATBannerView;
import com.example.framework_login.LoginActivity;
import com.example.framework_login.account.AccountManager;
import com.ralbefen.SocialShare;
import com.ralbefen.defaultImpl.ShareCallback;
import com.telvolor.common.ad.dsp.DspStateUtil;
import com.telvolor.dailynews.base.NewsBeesBaseActivity;
import com.telvolor.dailynews.business.comment.ActionTask;
import com.telvolor.dailynews.business.comment.CommentFunView;
import com.telvolor.dailynews.business.comment.CommentFunView2;
import com.telvolor.dailynews.business.history.HistoryActivity;
import com.telvolor.dailynews.business.model.ReadTaskCoinBean;
import com.telvolor.dailynews.business.reward.DailyTaskHelper;
import com.telvolor.dailynews.business.search.SearchActivity;
import com.telvolor.dailynews.widget.CustomScrollView;
import com.telvolor.dailynews.widget.DailyTaskWindow;
import com.telvolor.dailynews.widget.TaskTicker;
import com.talnero.core.net.NetUtils;

import ad.manager.AdBannerManager;

import adlistener.BannerAdListener;

import ads.BannerConfig;
import ads.BannerViewListener;

import analytics.EventCollector;

import common.ClickCallback;
import sdk.SdkLifecycleManager;

import navigation.Analytics;

import event.ListenerRegistry;

import share.ShareEntry;

import task.TaskRunner;

import tracking.RemoteConfigHolder;

import util2.Logger;
import util2.PrefStore;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class InfoDetailActivity extends BrowserActivity {
    private CommentFunView2 commentView;
    private String newsId;
    /**
     * 1 means the user has liked the article and any other value means not liked; updateIsAgree
     * flips it between 1 and 0.
     */
    private int isAgree;
    private int likeCount;
    private int shareCount;
    private int commentCount;
    /**
     * Row index passed in by the caller and handed back in the result and to the comment list; it
     * stays -1 when the launch extras omit it.
     */
    private int pos;
    /**
     * Set by a like toggle, a completed share or a returned comment count; once true, onPause
     * reports the counters back on every pause.
     */
    private boolean needToSetResult;
    /**
     * Time at which initView ran; onStop reports the time elapsed since then, so the value keeps
     * growing across pause and resume cycles.
     */
    protected long mBaseTime;
    /**
     * True while a completed share is waiting to be counted toward the daily share task; onResume
     * consumes it.
     */
    private boolean shareTaskNeedShowResume;
    /**
     * Previous page path from the launch extras, attached as pve_pre to the share, page_in and
     * page_out events.
     */
    String pvePre = "";

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        // Starts the reading-duration clock that onStop reports as result_dur_Num.
        mBaseTime = System.currentTimeMillis();

        ImageView share_this_news = (ImageView) findViewById(R.id.share_this_news);
        taskTickerView = (TaskTicker) findViewById(R.id.task_ticker);
        // The ticker is hidden entirely, not just paused, when TaskTicker says it should not be
        // shown.
        if (TaskTicker.shouldShowTicker()) {
            //显示
            taskTickerView.setVisibility(View.VISIBLE);
        } else {
            taskTickerView.setVisibility(View.GONE);
        }

        // 广告
        mAdContainer = (FrameLayout) findViewById(R.id.ad_container);
        //计时front
        taskTickerView.setOnStateChangeListener(new TaskTicker.StateChangeListener() {
            @Override
            public void onStateChanged() {
                // Tapping the ticker starts the first reading countdown and reports the tap as a
                // click_ve event with path /webview/timer/start.
                startTickerTaskForFirst();

                //统计点击
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("pve_cur", "/webview/timer/start");
                if (!TextUtils.isEmpty("click_ve")) {
                    EventCollector.collect(InfoDetailActivity.this, "click_ve", eventMap);
                } else {
                    Logger.warn("PlayItStatusHelper", "can't collect()");
                }
            }
        });


        // The header share icon is hidden, but it is still given an image and a click handler, so
        // showing it again brings back sharing with no other change.
        share_this_news.setVisibility(View.GONE);


        share_this_news.setImageResource(R.drawable.ic_article_share);
        share_this_news.setOnClickListener(new ClickCallback() {
            @Override
            public void onClick() {
                shareResource();
            }
        });
        Bundle extras = getIntent().getExtras();
        // getExtras can return null when the launching intent carried no extras; an empty Bundle
        // lets every read below fall back to its default, so the like, share and comment counts
        // start at 0 and pos at -1.
        if (extras == null) {
            extras = new Bundle();
        }
        pvePre = extras.getString("pve_pre", "");
        newsId = extras.getString("news_id", "");
        isAgree = extras.getInt("is_agree", 0);
        likeCount = extras.getInt("is_agree_count", 0);

        shareCount = extras.getInt("share_count", 0);
        pos = extras.getInt("pos", -1);
        commentCount = extras.getInt("comment_count", 0);

        ((LinearLayout) findViewById(com.example.framework_login.R.id.content_view)).setPadding(0, 0, 0, 100);
        CardView bottomBarContainer = (CardView) findViewById(R.id.like_share_layout);

        bottomBarContainer.setVisibility(View.VISIBLE);
        commentView = (CommentFunView2) findViewById(R.id.fun_view);
        commentView.setNewsId(newsId);
        //设置点赞、分享、评论数据
        commentView.updateLikeState(likeCount, isAgree == 1);
        commentView.setCommentCount(commentCount);

        // Button types from CommentFunView2: 1 toggles the like, 2 and 4 both open the comment
        // list, and 3 opens the share sheet; each tap is also reported through onEventStatus.
        commentView.setOnBtClickListener(new CommentFunView.OnFunButtonClickListener() {
            @Override
            public void onButtonClick(int type) {
                switch (type) {
                    case 1:
                        updateIsAgree();

                        break;
                    case 2:
                        // go comment list
                        goCommentListActivity();
                        break;
                    case 3:
                        shareResource();
                        break;
                    case 4:
                        goCommentListActivity();
                        break;
                }
                onEventStatus(type);
            }
        });

        //读跳转统计
        HashMap<String, String> map = new HashMap<>();
        // Reports the article open to the server as an ActionTask with action 7, run through
        // TaskRunner so the request stays off the UI thread.
        map.put("newsId", newsId);
        map.put("userId", AccountManager.getUserId());
        map.put("action", "7");
        TaskRunner.execute(new ActionTask(map));

        addScrollListener();
    }

    private final long addTime = 0L;
    private final long pauseUntilTime = 5000L;
    private FrameLayout mAdContainer;

    private void addScrollListener() {
        CustomScrollView scrollView = (CustomScrollView) this.findViewById(R.id.scroll_view);
        // The listener keeps a reference to this activity so scroll events can drive this screen's
        // reading ticker and daily scan task.
        scrollView.setOnScrollViewListener(new InfoDetailScrollListener(this));
    }

    /**
     * Hands the article's scrolling to this screen (CustomScrollView): the reading ticker, the
     * daily scan task and the scan-to-bottom count.
     */
    public static final class InfoDetailScrollListener implements CustomScrollView.ScrollListener {
        /**
         * The screen created in addScrollListener; one listener is built per activity instance.
         */
        public final InfoDetailActivity activity;

        public InfoDetailScrollListener(InfoDetailActivity activity) {
            this.activity = activity;
        }
    }

    private CountDownTimer mCountDownTimer;


    private void goCommentListActivity() {
        // Logged-in users get the comment list with request code 1001, which onActivityResult
        // matches when it reads the updated comment count back. Guests go to LoginActivity with
        // this class's name as the target, and DspStateUtil decides which login options are
        // offered.
        if (AccountManager.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("news_id", String.valueOf(newsId));
            bundle.putInt("comment_count", commentCount);
            bundle.putInt("pos", pos);
            Logger.debug("InfoDetailActivity===goCommentListActivity","====pos"+pos+"====commentCount=="+commentCount);
            Analytics.openCommentList(InfoDetailActivity.this, bundle, 1001);
        } else {
            LoginActivity.launch(this, "", "com.telvolor.dailynews.business.browser.InfoDetailActivity", DspStateUtil.isShowFacebookLogin(), DspStateUtil.isShowGoogleLogin(), DspStateUtil.isShowPhoneLogin());
        }
    }

    private void onEventStatus(int type) {

        // Maps the button type to the reported path: 1 maps to like, 2 maps to comment, and every
        // other value maps to share.
        HashMap<String, String> map = ParamBuilder.mapOf("pve_cur", type == 1 ? "/home/webview/like" : type == 2 ? "/home/webview/comment" : "/home/webview/share");
        if (!TextUtils.isEmpty("click_ve")) {
            EventCollector.collect(this, "click_ve", map);
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        }
    }

    private void shareResource() {
        HashMap<String, String> iParams1 = ParamBuilder.mapOf("pve_cur", "/share/x/x");
        // Opens the share sheet for the article URL taken from the launch intent. The click_ve
        // event below is sent as soon as the sheet opens, while everything in onShared runs only
        // after a share goes through.
        SocialShare.INSTANCE.share(getSupportFragmentManager(), getIntent().getStringExtra("url"),
                "", true, iParams1, new ShareCallback<ShareEntry>() {
                    @Override
                    public void onShared(ShareEntry shareEntry) {
                        // A completed share marks the result as dirty, raises the local count and
                        // sends an ActionTask with action 2 and the chosen channel.
                        needToSetResult = true;
                        shareCount++;
                        String channel = shareEntry.channel;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("channel", channel);
                        map.put("newsId", newsId);
                        map.put("userId", AccountManager.getUserId());
                        map.put("action", "2");
                        TaskRunner.execute(new ActionTask(map));

                        // Passing false only flags the daily share task; the upload waits until
                        // the user returns to this screen and onResume calls
                        // uploadDailyShare(true).
                        uploadDailyShare(false);
                    }
                });
        HashMap<String, String> iParams = ParamBuilder.mapOf("pve_cur", "/share/x/x");
        if (pvePre == null) {
            Logger.debug("PlayItStatusHelper", "pvePre is null");
        } else {
            iParams.put("pve_pre", pvePre);
        }
        iParams.put("item_url", getIntent().getStringExtra("url"));
        if (!TextUtils.isEmpty("click_ve")) {
            EventCollector.collect(this, "click_ve", iParams);
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        }
    }

    private void updateIsAgree() {
        // Example: with isAgree 1 and likeCount 10, a tap gives isAgree 0 and likeCount 9, and the
        // next tap restores 1 and 10. The change is local and reaches the caller only through the
        // result and saved values in onPause.
        needToSetResult = true;

        if (isAgree == 1) {
            isAgree = 0;
            likeCount--;
        } else {
            isAgree = 1;
            likeCount++;
        }
        commentView.updateLikeState(likeCount, isAgree == 1);
    }

    private void uploadDailyShare(boolean showNow) {
        Logger.debug("legend", "uploadDailyShare===shareTaskNeedShowResume==" + shareTaskNeedShowResume + "==showNow=" + showNow);
        // With showNow false the method only records the pending share and returns, so no count is
        // raised and nothing is uploaded.
        if (!showNow) {
            shareTaskNeedShowResume = true;
            return;
        }

        // The share counts toward the daily task only while DailyTaskHelper reports its novel task
        // ticker as shown; otherwise the pending share is dropped after logging.
        if (DailyTaskHelper.isNovelTaskTickerShown()) {
            DailyTaskHelper.incrementShareCount();
        } else {
            Logger.debug("legend", "详情页===每日任务==分享次数==上传失敗===!DailyTaskHelper.shareCountEnable()");
            return;
        }

        DailyTaskHelper.uploadDailyScanTask(DailyTaskHelper.novelTask.getTaskId(), new DailyTaskHelper.TaskUploadCallback() {
            @Override
            public void onUploadResult(boolean success, ReadTaskCoinBean readTaskCoinBean) {
                if (success) {
                    // On success the local novelTask takes the status and completed count returned
                    // by the server. A returned status of 1 opens the window with isCompleted
                    // false and a progress line of completed over total times, and any other
                    // status opens it with isCompleted true and no bottom line.
                    DailyTaskHelper.novelTask.setStatus(readTaskCoinBean.getStatus());
                    DailyTaskHelper.novelTask.setCompleted(readTaskCoinBean.getComplete());
                    Logger.debug("legend", "详情页===每日任务==分享次数==上传成功=已完成次数==" + readTaskCoinBean.getComplete() + "==status==" + readTaskCoinBean.getStatus());

                    if (readTaskCoinBean.getStatus() == 1) {
                        showDailyWindow(String.format(getResources().getString(R.string.daily_task_story_word2), DailyTaskHelper.novelTask.getTotalTimes(), DailyTaskHelper.novelTask.getReward()),
                                String.format(getResources().getString(R.string.daily_task_story_click_claim), DailyTaskHelper.novelTask.getCompleted(), DailyTaskHelper.novelTask.getTotalTimes()),
                                false, DailyTaskHelper.novelTask.getTaskId());
                    } else {
                        showDailyWindow(String.format(getResources().getString(R.string.daily_task_story_word1), DailyTaskHelper.novelTask.getTotalTimes(), DailyTaskHelper.novelTask.getReward()),
                                "", true, DailyTaskHelper.novelTask.getTaskId());
                    }
                } else {
                    Logger.debug("legend", "详情页===每日任务==分享次数==上传失敗===");
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_info_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The try keeps an exception thrown by this platform call from ending onCreate; the
            // screen then just keeps whatever orientation it had.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 comes from goCommentListActivity; a missing extra resets the count to
        // 0.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null) {
            commentCount = data.getIntExtra("comment_count", 0);

            commentView.setCommentCount(commentCount);
            needToSetResult = true;
        }
    }

    @Override
    public void onDestroy() {
        // AdBannerManager is a single shared instance, and webviewLoadSuccessshowAd stores this
        // activity in it. The banner is destroyed and the manager's references are cleared only
        // while it still points here, so a newer screen that took over the manager keeps its
        // banner.
        AdBannerManager manager = AdBannerManager.Holder.INSTANCE;
        if (manager.activity == this) {
            BannerConfig current = manager.bannerConfig;
            if (current != null && current.bannerView != null) {
                current.bannerView.destroy();
                current.bannerView = null;
            }
            manager.bannerConfig = null;
            manager.container = null;
            manager.activity = null;
        }
        super.onDestroy();

    }

    public boolean isStopRun;

    @Override
    public void onStop() {
        HashMap<String, String> iParams = ParamBuilder.mapOf("pve_cur", "/webview/x/x");
        if (pvePre == null) {
            Logger.debug("PlayItStatusHelper", "pvePre is null");
        } else {
            iParams.put("pve_pre", pvePre);
        }
        // Example: with mBaseTime 1,000,000 and the clock at 1,045,000, result_dur_Num is sent as
        // "45000" milliseconds.
        String iResultCur = String.valueOf(System.currentTimeMillis() - mBaseTime);
        if (iResultCur == null) {
            Logger.debug("PlayItStatusHelper", "iResultCur is null");
        } else {
            iParams.put("result_dur_Num", iResultCur);
        }
        if (!TextUtils.isEmpty("page_out")) {
            EventCollector.collect(this, "page_out", iParams);
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        }
        super.onStop();
        // onResume reads this flag, together with shareTaskNeedShowResume, before it uploads a
        // pending daily share.
        isStopRun = true;
    }

    @Override
    public void onPause() {
        // Besides setting the activity result with the comment count and pos, the values are saved
        // under the detail_* and comment_count keys through AppContextHolder. The ticker and the
        // daily scan task are paused on every pause, whatever the value of this flag.
        if (needToSetResult) {
            Logger.debug("InfoDetailActivity===onPause","====pos"+pos+"====commentCount=="+commentCount);
            Intent intent = new Intent();
            intent.putExtra("comment_count", commentCount);
            intent.putExtra("pos", pos);
            setResult(RESULT_OK, intent);
            AppContextHolder.saveInt(pos, "detail_pos");
            AppContextHolder.saveInt(isAgree, "detail_isAgree");
            AppContextHolder.saveInt(shareCount, "detail_share_count");
            AppContextHolder.saveInt(likeCount, "detail_like_count");
            AppContextHolder.saveInt(commentCount, "comment_count");
        }
        super.onPause();
        pauseTickerTask();
        stopDailyScanTask();
    }

    @Override
    public void onTickFinish() {
        super.onTickFinish();
    }

    @Override
    public void onTick(long l) {
        super.onTick(l);
    }

    @Override
    public void webviewLoadSuccessshowAd() {
        super.webviewLoadSuccessshowAd();
        FrameLayout.LayoutParams layoutParams;
        // Full width and wrap-content height inside mAdContainer; the device width in pixels is
        // also passed to the banner as key_width through setLocalExtra.
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        HashMap<String, Object> extras = new HashMap<>();

        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        int deviceWidth = displayMetrics.widthPixels;

        extras.put("key_width", deviceWidth);

        AdBannerManager manager = AdBannerManager.Holder.INSTANCE;
        // Every field that the load below and onDestroy read is set on the shared manager first,
        // including the owning activity, so the last detail screen to load its page takes over the
        // manager.
        manager.listener = new NoOpAdListener();
        manager.container = mAdContainer;
        manager.extras = extras;
        manager.layoutParams = layoutParams;
        manager.activity = this;
        BannerConfig config = new BannerConfig();
        config.placementId = "YOUR_BANNER_PLACEMENT_ID";
        config.container = manager.container;
        config.layoutParams = manager.layoutParams;
        config.localExtra = manager.extras;
        config.activity = manager.activity;
        config.callback = manager.new BannerCallback();
        manager.bannerConfig = config;
        BannerAdListener listener = manager.listener;
        if (listener != null) {
            Log.d("AdBannerManager", "=============mInterstitialAdListener====YOUR_BANNER_PLACEMENT_ID==========mInterstitialAdListener======".concat(listener.getClass().getName()));
            // The no-op listener is registered under the placement id, so banner events for this
            // placement reach it and are ignored.
            manager.listeners.put("YOUR_BANNER_PLACEMENT_ID", manager.listener);
        }

        // Checks network, ad switch, show interval and show count before loading the banner
        boolean canLoad = false;
        // Each failing check reports its own error code through notifyLoadFail and leaves canLoad
        // false, so nothing is loaded.
        if (!NetUtils.d(AppContextHolder.appContext)) {
            Logger.debug("AdBannerManager", "not_allow_load_ad--->YOUR_BANNER_PLACEMENT_ID\nerrorCode--->10007");
            manager.notifyLoadFail("YOUR_BANNER_PLACEMENT_ID", "10007");
        } else if (!manager.ready) {
            Logger.debug("AdBannerManager", "not_allow_load_ad--->YOUR_BANNER_PLACEMENT_ID\nerrorCode--->10001");
            manager.notifyLoadFail("YOUR_BANNER_PLACEMENT_ID", "10001");
        } else {
            AdEntity entity = manager.getAdEntity("YOUR_BANNER_PLACEMENT_ID");
            if (entity == null) {
                Logger.debug("AdBannerManager", "not_allow_load_ad--->YOUR_BANNER_PLACEMENT_ID\nerrorCode--->10003");
                manager.notifyLoadFail("YOUR_BANNER_PLACEMENT_ID", "10003");
            } else if (!entity.isAdSwitch()) {
                Logger.debug("AdBannerManager", "not_allow_load_ad--->YOUR_BANNER_PLACEMENT_ID\nerrorCode--->10002");
                manager.notifyLoadFail("YOUR_BANNER_PLACEMENT_ID", "10002");
            } else {
                AdData adData = entity.getAdData();
                // Example: last shown 10,000 ms ago with an interval of 30,000 ms means
                // intervalReached is false. The load then fails with 10006 unless adData exists
                // and has show type 2, and in that case it goes on to the show-count check.
                long elapsed = System.currentTimeMillis() - entity.getLastShowTime();
                boolean intervalReached = elapsed > entity.getAdIntervalTime();
                if (!intervalReached && adData == null) {
                    Logger.debug("AdBannerManager", "not_allow_load_ad--->YOUR_BANNER_PLACEMENT_ID\nerrorCode--->10006");
                    manager.notifyLoadFail("YOUR_BANNER_PLACEMENT_ID", "10006");
                } else if (!intervalReached && adData.getAdShowType() != 2) {
                    Logger.debug("AdBannerManager", "not_allow_load_ad--->YOUR_BANNER_PLACEMENT_ID\nerrorCode--->10006");
                    manager.notifyLoadFail("YOUR_BANNER_PLACEMENT_ID", "10006");
                } else if (entity.getAdHasShowTimers() < entity.getAdShowTimers()) {
                    canLoad = true;
                } else {
                    Logger.debug("AdBannerManager", "showTimes----->" + entity.getAdHasShowTimers() + "======getAdShowTimers=======" + entity.getAdShowTimers());
                    if (adData != null && adData.getAdShowType() == 2) {
                        canLoad = true;
                    } else {
                        Logger.debug("AdBannerManager", "not_allow_load_ad--->YOUR_BANNER_PLACEMENT_ID\nerrorCode--->10005");
                        manager.notifyLoadFail("YOUR_BANNER_PLACEMENT_ID", "10005");
                    }
                }
            }
        }

        if (canLoad) {
            BannerConfig current = manager.bannerConfig;
            if (current != null && TextUtils.equals(current.placementId, "YOUR_BANNER_PLACEMENT_ID")) {
                Logger.debug("AdBannerManager", "load---开始===加载广告数-->YOUR_BANNER_PLACEMENT_ID");
                // The ATBannerView is created and added to the container only when the current
                // config has none. Visibility, local extras and loadAd are applied on every call
                // that passes the checks.
                if (current.bannerView == null) {
                    current.bannerView = new ATBannerView(current.activity);
                    current.bannerView.setPlacementId(current.placementId);
                    current.bannerView.setVisibility(View.VISIBLE);
                    current.container.addView(current.bannerView, current.layoutParams);
                    current.bannerView.setBannerAdListener(new BannerViewListener(current));
                }
                current.bannerView.setVisibility(View.VISIBLE);
                current.bannerView.setLocalExtra(current.localExtra);
                current.bannerView.loadAd();
            }
        }
    }



    /**
     * Accepts every banner callback and does nothing, so the manager always has a listener to
     * call.
     */
    public static final class NoOpAdListener implements BannerAdListener {
        @Override
        public void onAdShown(String unitId) {
        }

        @Override
        public void onAdClicked(String unitId) {
        }

        @Override
        public void onAdClosed(String unitId) {
        }


        @Override
        public void onLoadFail(String unitId, String msg) {
        }
    }

    @Override
    public void onResume() {

        HashMap<String, String> iParams = ParamBuilder.mapOf("pve_cur", "/webview/x/x");
        if (pvePre == null) {
            Logger.debug("PlayItStatusHelper", "pvePre is null");
        } else {
            iParams.put("pve_pre", pvePre);
        }

        if (!TextUtils.isEmpty("page_in")) {
            EventCollector.collect(this, "page_in", iParams);
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        }

        super.onResume();
        // A finished countdown starts a new ticker task; otherwise the paused one picks up where
        // onPause stopped it.
        if (TaskTicker.isCountdownDone()) {
            startTickerTask();
        } else {
            resumeTickerTask();
        }

        startDailyScanTask();
        Logger.debug("legend", "OnResume===uploadDailyShare===shareTaskNeedShowResume==" + shareTaskNeedShowResume + "==isStopRun=" + isStopRun + "==isActive=" + NewsBeesBaseActivity.isActive);
        // The pending share is uploaded only if onStop has run at least once and the base activity
        // reports itself active. The flag is cleared right after, so each share is shown once.
        if (shareTaskNeedShowResume && isStopRun && NewsBeesBaseActivity.isActive) {
            uploadDailyShare(true);
            shareTaskNeedShowResume = false;
        }
    }

    @Override
    public void showDailyWindow(String topTitle, String bottomTitle, boolean isCompleted, String taskId) {
        ((DailyTaskWindow) findViewById(R.id.window)).show(taskId, topTitle, bottomTitle, isCompleted, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConcurrentHashMap<String, Object> listeners = ListenerRegistry.listeners;
                // The tap posts change_tab_reward to the main screen and closes the history and
                // search screens. It then reports get when the window was shown as completed and
                // go otherwise, along with the task id and login state.
                ListenerRegistry.Holder.INSTANCE.post("change_tab_reward", "MainActivity");
                SdkLifecycleManager.getInstance().closeActivity(HistoryActivity.class);
                SdkLifecycleManager.getInstance().closeActivity(SearchActivity.class);
                SdkLifecycleManager.getInstance().setCurrentActivity(InfoDetailActivity.this);

                //统计点击
                if (isCompleted) {
                    HashMap<String, String> eventMap = new HashMap<>();
                    if (InfoDetailActivity.this == null) {
                        Logger.debug("PlayItStatusHelper", "iContext is null");
                    }
                    eventMap.put("pve_cur", "/x/task_toast/get");
                    eventMap.put("task_id", taskId);
                    eventMap.put("is_login", AccountManager.isLogin() ? "success" : "false");
                    if (InfoDetailActivity.this != null && !TextUtils.isEmpty("click_ve")) {
                        EventCollector.collect(InfoDetailActivity.this, "click_ve", eventMap);
                    } else {
                        Logger.warn("PlayItStatusHelper", "can't collect()");
                    }
                } else {
                    HashMap<String, String> eventMap = new HashMap<>();
                    if (InfoDetailActivity.this == null) {
                        Logger.debug("PlayItStatusHelper", "iContext is null");
                    }
                    eventMap.put("pve_cur", "/x/task_toast/go");
                    eventMap.put("task_id", taskId);
                    eventMap.put("is_login", AccountManager.isLogin() ? "success" : "false");
                    if (InfoDetailActivity.this != null && !TextUtils.isEmpty("click_ve")) {
                        EventCollector.collect(InfoDetailActivity.this, "click_ve", eventMap);
                    } else {
                        Logger.warn("PlayItStatusHelper", "can't collect()");
                    }
                }
            }
        });

    }

    @Override
    public void onDoubleWindowClose() {
        super.onDoubleWindowClose();
        // Reports the user closing the double-reward window, after the base class has handled the
        // close.
        HashMap<String, String> eventMap = ParamBuilder.mapOf("pve_cur", "/webview/timer/double_cancle");

        if (!TextUtils.isEmpty("click_ve")) {
            EventCollector.collect(this, "click_ve", eventMap);
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        }
    }

    @Override
    public void onDoubleWindowClick() {
        super.onDoubleWindowClick();
        HashMap<String, String> eventMap = ParamBuilder.mapOf("pve_cur", "/webview/timer/double");

        if (!TextUtils.isEmpty("click_ve")) {
            EventCollector.collect(this, "click_ve", eventMap);
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        }
    }

    @Override
    public int getTextZoom() {
        RemoteConfigHolder.getRemoteConfig().getLong("day_of_home_show_channel_select");
        // The text zoom comes from the remote config key db_details_text_zoom and is cast to int,
        // so a value outside the int range wraps.
        long checkLocResult = RemoteConfigHolder.getRemoteConfig().getLong("db_details_text_zoom");

        return (int) checkLocResult;
    }

    /**
     * Set only after a successful scan-task upload, and uploadScanCount refuses to upload while it
     * is true, so one screen instance counts at most once.
     */
    public boolean scanToBottom;

    // Counts a read article toward the daily browse task, once per page
    public final void uploadScanCount() {
        // Uploads only when the read task ticker preference is on, the scan task exists and has
        // status 1, and this page has not already been counted.
        boolean isScanTaskShow = new PrefStore(AppContextHolder.appContext).getBoolean("show_read_task_ticker", false);

        if (isScanTaskShow && DailyTaskHelper.scanTask != null && DailyTaskHelper.scanTask.getStatus() == 1 && !scanToBottom) {
            // The reset runs before the stored count is read, so the increment applies to whatever
            // count the reset leaves. Example: a stored 2 becomes 3.
            DailyTaskHelper.resetDailyTaskIfNeeded();
            int dailyCount = new PrefStore(AppContextHolder.appContext).getInt("daily_task_scan_count", 0);
            new PrefStore(AppContextHolder.appContext).putInt(++dailyCount, "daily_task_scan_count");
            DailyTaskHelper.uploadDailyScanTask(DailyTaskHelper.scanTask.getTaskId(), new DailyTaskHelper.TaskUploadCallback() {
                @Override
                public void onUploadResult(boolean success, ReadTaskCoinBean readTaskCoinBean) {

                    if (success) {
                        // Only success sets the flag, so after a failed upload a later call
                        // uploads again and raises the local daily count a second time.
                        scanToBottom = true;
                        DailyTaskHelper.scanTask.setStatus(readTaskCoinBean.getStatus());
                        DailyTaskHelper.scanTask.setCompleted(readTaskCoinBean.getComplete());
                        Logger.debug("startDailyScanTask", "详情页===每日任务==浏览次数==上传成功=已完成次数==" + readTaskCoinBean.getComplete() + "==status==" + readTaskCoinBean.getStatus());

                        // Status 1 from the server opens the window with a claim prompt showing
                        // completed over total times and isCompleted false; any other status opens
                        // it as completed with no bottom line.
                        if (readTaskCoinBean.getStatus() == 1) {
                            showDailyWindow(String.format(getResources().getString(R.string.daily_task_show_coin), DailyTaskHelper.scanTask.getTotalTimes(), DailyTaskHelper.scanTask.getReward()),
                                    String.format(getResources().getString(R.string.daily_task_scan_click_claim), DailyTaskHelper.scanTask.getCompleted(), DailyTaskHelper.scanTask.getTotalTimes()),
                                    false, DailyTaskHelper.scanTask.getTaskId());
                        } else {
                            showDailyWindow(String.format(getResources().getString(R.string.daily_task_scan_word1), DailyTaskHelper.scanTask.getTotalTimes(), DailyTaskHelper.scanTask.getReward()),
                                    "", true, DailyTaskHelper.scanTask.getTaskId());
                        }
                    } else {
                        Logger.debug("startDailyScanTask", "详情页===每日任务==浏览次数==上传失敗===");
                    }
                }
            });
        } else {
            Logger.debug("startDailyScanTask", "详情页===每日任务==浏览次数==无法上传==scanToBottom=" + scanToBottom);
        }
    }
}
