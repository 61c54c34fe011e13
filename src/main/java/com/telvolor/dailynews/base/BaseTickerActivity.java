/*
 * Drives the reading-reward ticker and the daily browsing-time task for the screens that extend
 * this activity. On resume it fetches the scan task and the daily task list from NewsApi. A
 * pending scan task, with the remote switch on, shows the TaskTicker view and starts a 30-second
 * round. A Handler runnable counts the round and broadcasts progress through ListenerRegistry
 * under "TaskTicker"; a finished round claims coins, plays the score animation and may offer to
 * double the reward through a rewarded video. The round state lives in the static
 * TaskTicker.sCountdown (0 idle, 1 running, 2 paused, 3 completed) together with
 * Analytics.currentTime and totalTime, so it is shared across screens and outlives this activity.
 * Separately, a java.util.Timer adds browsing time each second, saving it every 10 seconds and
 * reporting it every minute, while a 15-second countdown stops that counting unless restarted;
 * onPause stops it and getDailyTask restarts it.
 */
package com.telvolor.dailynews.base;

import app.AppContextHolder;
import app.StringChecker;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import task.TaskRunner;

import com.example.framework_login.R;
import com.example.framework_login.account.AccountManager;
import com.telvolor.dailynews.business.model.DailyTaskBean;
import com.telvolor.dailynews.business.model.ReadTaskCoinBean;
import com.telvolor.dailynews.business.model.ScanTaskBean;
import com.telvolor.dailynews.business.net.NetHeaderUtil;
import com.telvolor.dailynews.business.net.NewsApi;
import com.telvolor.dailynews.business.net.NewsNetFacade;
import com.telvolor.dailynews.business.reward.DailyTaskHelper;
import com.telvolor.dailynews.widget.TaskTicker;
import com.telvolor.dailynews.widget.TaskTickerAnimationListener;
import com.telvolor.dailynews.widget.TaskTickerAnimatorListener;
import com.telvolor.dailynews.widget.TaskTickerHideAnimationListener;
import com.telvolor.dailynews.widget.TaskTickerListener;
import com.telvolor.dailynews.widget.TickCountDownTimer;
import com.telvolor.dailynews.widget.TickManager;
import com.talnero.net.rmframework.client.MobileClientException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import ad.manager.RewardVideoManager;
import ad.splash.InterstitialLoader;
import listener.AdListener;
import analytics.Analytics;
import tracking.RemoteConfigHolder;
import util2.Logger;
import util2.PrefStore;
import service.ServiceLocator;
import event.ListenerRegistry;

/**
 * taskTickerView is never assigned in this class, so the subclass has to set it; the fetch
 * callbacks and the popups use it without a null check.
 */
public class BaseTickerActivity extends NewsBeesBaseActivity {
    /**
     * Guide bubble shown beside the ticker's progress circle; kept so tickFinishNext can avoid
     * stacking the double offer on it and dismissReadWindow can close it.
     */
    public PopupWindow firstPopupWindow;
    /**
     * Double-reward offer popup; set to null when its 15-second auto-dismiss countdown finishes.
     */
    public PopupWindow doubleWindow;
    public TaskTicker taskTickerView;
    /**
     * Static, so every instance sees the completion count last reported by the server, from either
     * the scan task fetch or a coin claim; tickFinishNext compares it with firstShowDoubleTimes
     * and nextShowDoubleTimes.
     */
    private static int userCompleteTimes;
    private long lastGetCoinTimeStamp;
    private final long pauseUntilTime = 15000;
    /**
     * Completion count at which the first double offer appears; 1 until initData replaces it with
     * the remote config value switch_read_task_first_show_double, cast from long to int.
     */
    private int firstShowDoubleTimes = 1;
    /**
     * Mirrors the value stored under read_task_next_show_double_times, -1 when nothing is stored;
     * tickFinishNext reloads it from PrefStore before it compares.
     */
    private int nextShowDoubleTimes;   //下一次展示翻倍
    /**
     * Countdown of 15 s that ends browsing-time counting; replaced on each
     * initDailyTaskScrollTimer call.
     */
    private CountDownTimer dailyTaskScrollTimer;
    /**
     * Set when a rewarded ad reports loaded; only logged.
     */
    private boolean readTaskAdLoadSuccess;
    /**
     * Created during construction, so it posts to the looper of that thread, normally the main
     * thread; it runs the ticker runnable once per second.
     */
    Handler mHandler = new Handler();
    /** True while this activity's own round is posted; another screen may have resumed the shared one. */
    private boolean tickerPosted;
    /**
     * Counts onLoaded callbacks from the rewarded ad; only logged.
     */
    int adLoadSucccss = 0;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        firstShowDoubleTimes = (int) RemoteConfigHolder.getRemoteConfig().getLong("switch_read_task_first_show_double");
    }

    @Override
    public String getPveCur() {
        return null;
    }

    /**
     * Restarts the shared TickManager countdown with a TickerPauseListener bound to this activity.
     * The old timer is cancelled and remainingSeconds reset first, so repeated calls never leave
     * two timers on the one TickManager. Nothing starts while the ticker is GONE, which is why
     * startTickerTask sets visibility before calling this.
     */
    public void initScrollTimer() {
        if (taskTickerView.getVisibility() == View.GONE) {  //未显示眼睛图标时不开启倒计时
            return;
        }
        // TickManager.instance is created on demand here, in onDestroy and in pauseTickerTask, so
        // any of them may be the first to need it.
        if (TickManager.instance == null) {
            TickManager.instance = new TickManager();
        }
        TickManager tickManager = TickManager.instance;
        TickerPauseListener tickListener = new TickerPauseListener(this);
        tickManager.cancelTicker();
        tickManager.remainingSeconds = 0L;
        Logger.d("legend", "======TickManager===startTicker===" + tickManager.remainingSeconds);
        (tickManager.timer = new TickCountDownTimer(tickManager, tickListener)).start();
    }

    /**
     * Unregisters the ticker's progress listener, stops the shared TickManager countdown and, if
     * this activity's own round is still running, moves it to the paused state 2 so another
     * screen's resumeTickerTask can continue it from Analytics.currentTime.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (taskTickerView != null) {
            TaskTickerListener tickerListener = taskTickerView.tickerListener;
            if (tickerListener != null) {
                ListenerRegistry.Holder.instance.unregisterListener("TaskTicker", tickerListener);
                Logger.d("TaskTicker", "TaskTicker====destoryView==");
            }
        }
        if (TickManager.instance == null) {
            TickManager.instance = new TickManager();
        }
        TickManager.instance.cancelTicker();
        // tickerPosted keeps this from pausing a round that another screen has resumed; sCountdown
        // == 1 limits it to a running round.
        if (tickerPosted && TaskTicker.sCountdown == 1) {
            pauseTicker();
        }
        // Drops any pending step so the runnable no longer calls back into this destroyed
        // activity.
        mHandler.removeCallbacks(runnable);
    }

    /**
     * Of the two timers, this method itself stops only the browsing-time counting.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopDailyScanTask();
    }

    /**
     * Each resume refetches both tasks: the scan fetch may start a ticker round, and the daily
     * fetch restarts browsing-time counting, so counting stopped in onPause resumes only after the
     * daily list has been reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.d("getNewsScanTask", "BaseTickerActivity===onResume");
        getNewsScanTask();
        getDailyTask();
    }

    /**
     * Fetches the reading scan task and turns it into the has_read_task_server flag: status 1
     * means a pending task and starts the ticker, while any other status or a null result hides
     * the ticker. Analytics.taskId and userCompleteTimes are taken from the task so browseGetCoin
     * can claim against it. Without a logged-in user id nothing is requested.
     */
    public void getNewsScanTask() {
        Logger.d("BaseTickerActivity", "=======getNewsScanTask===AccountManager.getUserId()==" + AccountManager.getUserId());
        if (TextUtils.isEmpty(AccountManager.getUserId())) {
            return;
        }
        // The network call is made in execute, and the view changes happen in a nested
        // AsyncCallback instead of directly in execute.
        TaskRunner.exec(new TaskRunner.AsyncTask2() {
            @Override
            public void execute() throws Exception {
                ScanTaskBean scanTask;
                HashMap<String, Object> paramMap = new HashMap<>();
                String userId = AccountManager.getUserId();
                // The literal "userId" is sent if the id has become empty since the check above.
                if (TextUtils.isEmpty(userId)) {
                    paramMap.put("userId", "userId");
                } else {
                    paramMap.put("userId", AccountManager.getUserId());
                }
                int failedRetryLimit = NewsNetFacade.defaultCode;
                NewsApi newsApi = ServiceLocator.getInstance().getService(NewsApi.class);
                // A missing NewsApi service throws MobileClientException with code -1005, ending
                // the task without touching the flag or the ticker.
                if (newsApi == null) {
                    throw new MobileClientException(-1005, "TagList is null!");
                } else {
                    scanTask = newsApi.getScanTask(paramMap);
                }
                if (scanTask != null) {
                    TaskRunner.exec(new TaskRunner.AsyncCallback() {
                        @Override
                        public void callback(Exception exception) {
                            Logger.d("BaseTickerActivity", "=======getNewsScanTask====" + scanTask);
                            Analytics.taskId = scanTask.getId();
                            userCompleteTimes = scanTask.getComplete();
                            if (scanTask.getStatus() == 1) { //有任务&未完成
                                PrefStore prefStore = new PrefStore(AppContextHolder.appContext);
                                prefStore.putBoolean("has_read_task_server", true);
                                startTickerTask();
                            } else {//有任务&完成了
                                PrefStore prefStore = new PrefStore(AppContextHolder.appContext);
                                prefStore.putBoolean("has_read_task_server", false);
                                taskTickerView.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {//没任务
                    Logger.d("BaseTickerActivity", "=======getNewsScanTask====没有任务");
                    // Here the flag is written in execute, before the ticker is hidden in the
                    // callback.
                    PrefStore prefStore = new PrefStore(AppContextHolder.appContext);
                    prefStore.putBoolean("has_read_task_server", false);
                    TaskRunner.exec(new TaskRunner.AsyncCallback() {
                        @Override
                        public void callback(Exception exception) {
                            taskTickerView.setVisibility(View.GONE);
                        }
                    });
                }
            }

            public void callback(Exception e) {
            }
        });
    }
    /**
     * Shows the ticker only when both the server task flag and the remote switch
     * show_read_task_ticker are true, then starts a 30 000 ms round and the scroll timer if
     * TaskTicker.shouldShowTicker() allows. startTicker acts only from state 0, so calling this
     * again on every resume leaves a running or paused round untouched.
     */
    public void startTickerTask() {
        // 有任务&云控开启: the ticker shows; once its start was tapped, a round of 30 s counts
        if (taskTickerView == null) {
            return;
        }
        PrefStore prefStore = new PrefStore(AppContextHolder.appContext);
        boolean hasTask = prefStore.getBoolean("has_read_task_server", false) && prefStore.getBoolean("show_read_task_ticker", false);
        // Visibility is set before initScrollTimer, which returns early for a GONE ticker.
        taskTickerView.setVisibility(hasTask ? View.VISIBLE : View.GONE);
        if (TaskTicker.shouldShowTicker()) {
            startTicker(30 * 1000);
            initScrollTimer();
        }
    }
    /**
     * Loads the daily task list, files each entry into a static DailyTaskHelper slot by its type,
     * then restarts browsing-time counting. An empty list leaves the slots as they were and does
     * not restart counting.
     */
    public void getDailyTask() {
        if (TextUtils.isEmpty(AccountManager.getUserId())) {
            Logger.d("getDailyTask", "===dailyTask==UserId 为空");
            return;
        }
        TaskRunner.exec(new TaskRunner.AsyncTask2() {
            @Override
            public void execute() throws Exception {
                ArrayList<DailyTaskBean> taskBeanArrayList = null;
                HashMap<String, Object> paramMap = new HashMap<>();
                int failedRetryLimit = NewsNetFacade.defaultCode;
                NewsApi newsApi = ServiceLocator.getInstance().getService(NewsApi.class);
                if (newsApi == null) {
                    throw new MobileClientException(-1005, "TagList is null!");
                } else {
                    taskBeanArrayList = newsApi.getDailyTasks(paramMap);
                    Logger.d("getDailyTask", "===dailyTask==" + taskBeanArrayList.toString());
                }
                // Types map as 1 scan, 2 read, 3 comment, 4 novel and 6 share; 5, 7 and any other
                // type are skipped. When two entries share a type, the later one overwrites the
                // slot.
                if (taskBeanArrayList.size() > 0) {
                    for (int i = 0; i < taskBeanArrayList.size(); i++) {
                        DailyTaskBean taskBean = taskBeanArrayList.get(i);
                        if (taskBean.getType() == 1) {
                            DailyTaskHelper.scanTask = taskBean;
                        } else if (taskBean.getType() == 2) {
                            DailyTaskHelper.readTask = taskBean;
                        } else if (taskBean.getType() == 3) {
                            DailyTaskHelper.commentTask = taskBean;
                        } else if (taskBean.getType() == 4) {
                            DailyTaskHelper.novelTask = taskBean;
                        } else if (taskBean.getType() == 5) {
                            //此类型不处理
                        } else if (taskBean.getType() == 6) {
                            DailyTaskHelper.shareTask = taskBean;
                        } else if (taskBean.getType() == 7) {
                            //此类型不处理
                        } else {
                            taskBean.getType();
                        }
                    }
                    // startDailyScanTask reads DailyTaskHelper.readTask, so it is called only
                    // after the loop has filled the slots.
                    TaskRunner.exec(new TaskRunner.AsyncCallback() {
                        @Override
                        public void callback(Exception exception) {
                            Logger.d("startDailyScanTask", "=== startDailyScanTask()==BaseTickerActivity的 getDailyTask（）");
                            startDailyScanTask();
                        }
                    });
                } else {
                    Logger.d("getDailyTask", "===dailyTask==taskBeanArrayList长度不够");
                }
            }

            public void callback(Exception e) {

            }
        });
    }

    /**
     * Browsing time in milliseconds for the current counting run; seeded in startDailyScanTask and
     * advanced by its Timer task.
     */
    private long newScanDuration;
    /**
     * One ticker step per second. Each run adds 1000 ms to the shared Analytics.currentTime; while
     * that stays at or below totalTime the step reports progress and reposts itself, otherwise the
     * round ends. With totalTime 30000 the runs at 1 s to 30 s report 1000 to 30000, and the run
     * at 31 s reaches 31000 and finishes, so a round lasts about 31 seconds.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Analytics.currentTime = Analytics.currentTime + 1000;
            if (Analytics.currentTime > Analytics.totalTime) {
                Logger.d("legend", "NewsBeesBaseActivity===onTickFinish===TickConst.currentTime===" + Analytics.currentTime + "==TickConst.totalTime===" + Analytics.totalTime);
                onTickFinish();
                // Back to state 0 with time cleared, so the next startTicker can begin a fresh
                // round; this path posts no further step.
                TaskTicker.sCountdown = 0;
                Analytics.currentTime = 0;
            } else {
                onTick(Analytics.currentTime);
                mHandler.postDelayed(this, 1 * 1000);
            }
        }
    };

    /**
     * Ends a round: reloads the stored next double count, broadcasts "0" to the TaskTicker
     * listeners, then claims this round's coins without doubling.
     */
    public void onTickFinish() {
        nextShowDoubleTimes = new PrefStore(this).getInt("read_task_next_show_double_times", -1);
        Logger.d("legend", "NewsBeesBaseActivity===onTickFinish==" + "userCompleteTimes===" + userCompleteTimes + "==" + "nextShowDoubleTimes===" + nextShowDoubleTimes + "===" + "firstShowDoubleTimes====" + firstShowDoubleTimes);
        ListenerRegistry.Holder.instance.notifyChange("0", "TaskTicker");

        browseGetCoin(false);
    }

    /**
     * Claims the coins for a finished round, with dmark 1 for the doubled claim after a rewarded
     * video and 0 otherwise. A non-null answer updates userCompleteTimes. Status 0 (task done)
     * then hides the ticker after 3 seconds and clears has_read_task_server; any other status goes
     * to tickFinishNext for the guide and double offers. Either way the score animation plays.
     */
    private void browseGetCoin(final boolean isDouble) {
        lastGetCoinTimeStamp = System.currentTimeMillis();

        Logger.d("BaseTickerActivity", "=======browseGetCoin====isDouble==" + isDouble);

        TaskRunner.exec(new TaskRunner.AsyncTask2() {
            @Override
            public void execute() throws Exception {
                ReadTaskCoinBean readTaskCoinBean = null;
                HashMap<String, Object> paramMap = new HashMap<>();
                // Without a task id the claim is dropped and the scan task fetched instead; this
                // round is not claimed again once the id arrives.
                if (Analytics.taskId == null) {
                    getNewsScanTask();
                    Logger.d("getNewsScanTask", "NewsBeesBaseActivity===browseGetCoin時taskId为空");
                    Logger.d("BaseTickerActivity", "=======browseGetCoin====taskId为null==" + isDouble);
                    return;
                }
                paramMap.put("countryId", NetHeaderUtil.encodeCountryCode(BaseTickerActivity.this));
                paramMap.put("appId", Analytics.getAppId(AppContextHolder.appContext));
                paramMap.put("taskId", Analytics.taskId);
                paramMap.put("userId", TextUtils.isEmpty(AccountManager.getUserId()) ? "userId" : AccountManager.getUserId());
                paramMap.put("dmark", isDouble ? 1 : 0);

                int failedRetryLimit = NewsNetFacade.defaultCode;

                NewsApi newsApi = ServiceLocator.getInstance().getService(NewsApi.class);
                if (newsApi == null) {
                    throw new MobileClientException(-1005, "TagList is null!");
                } else {
                    readTaskCoinBean = newsApi.claimBrowseCoin(paramMap);
                }
                if (readTaskCoinBean != null) {
                    final ReadTaskCoinBean bean = readTaskCoinBean;
                    userCompleteTimes = bean.getComplete();
                    TaskRunner.exec(new TaskRunner.AsyncCallback() {
                        @Override
                        public void callback(Exception exception) {
                            Logger.d("BaseTickerActivity", "=======browseGetCoin===success==" + bean);
                            if (bean.getStatus() == 0) {//任务完成【0：完成，1：未完成】
                                // The hide waits 3 seconds so the score animation started below
                                // can still be seen; the null check covers the field being cleared
                                // meanwhile.
                                taskTickerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (taskTickerView != null) {
                                            taskTickerView.setVisibility(View.GONE);
                                        }
                                    }
                                }, 3000);
                                // With the flag cleared, startTickerTask and
                                // startTickerTaskForFirst keep the ticker hidden until a fetch
                                // reports a pending task again.
                                new PrefStore(AppContextHolder.appContext).putBoolean("has_read_task_server", false);
                            } else {
                                tickFinishNext();
                            }
                            //积分从下方滑入淡入，结束后再向下滑出淡出
                            TaskTicker tickerView = taskTickerView;
                            String scoreText = "+" + bean.getScore();
                            // The score rises from one parent height below into place while fading
                            // in over 800 ms; the hide set slides it down by its own height while
                            // fading out over 500 ms. The show listener gets the score text and
                            // the hide set, and the hide translation has its own listener, so
                            // those listener classes decide when the text is set and when the hide
                            // runs.
                            Animation showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F,
                                    Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
                            AnimationSet showSet = new AnimationSet(true);
                            showAnimation.setDuration(800L);
                            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
                            showSet.addAnimation(showAnimation);
                            showSet.addAnimation(fadeIn);
                            showSet.setDuration(800L);
                            Animation hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                                    Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
                            AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
                            AnimationSet hideSet = new AnimationSet(true);
                            hideSet.addAnimation(hideAnimation);
                            hideSet.addAnimation(fadeOut);
                            hideAnimation.setFillAfter(false);
                            hideAnimation.setDuration(500L);
                            hideSet.setDuration(500L);
                            showAnimation.setAnimationListener(new TaskTickerAnimationListener(tickerView, scoreText, hideSet));
                            hideAnimation.setAnimationListener(new TaskTickerHideAnimationListener(tickerView));
                            tickerView.bottomView.startAnimation(showSet);
                            // The static icon is swapped for the animated view during the claim;
                            // TaskTickerAnimatorListener is attached after playAnimation has
                            // started.
                            tickerView.iconView.setVisibility(View.GONE);
                            tickerView.animView.setVisibility(View.VISIBLE);
                            tickerView.animView.playAnimation();
                            tickerView.animView.addAnimatorListener(new TaskTickerAnimatorListener(tickerView));
                        }
                    });
                }

            }

            public void callback(Exception e) {
            }
        });
    }

    //首次任务完成引导和下次翻倍弹窗组合
    private void tickFinishNext() {

        // Picks the popups that follow a claim leaving the task unfinished. The guide appears on
        // the first completion, tracked by read_task_complete_first. The double offer appears when
        // the completion count equals firstShowDoubleTimes or the stored next double count.
        // Example with firstShowDoubleTimes 3, nothing stored and no close time: at 5 completions
        // the stored -1 is behind, so 6 is stored and nothing shows; at 6 the stored 6 matches and
        // the offer shows.
        Logger.d("legend", "======showToast======" +
                "本地是否首次完成任务===" + new PrefStore(AppContextHolder.appContext).getInt("read_task_complete_first", 0));
        if (new PrefStore(AppContextHolder.appContext).getInt("read_task_complete_first", 0) == 0) { //首次获得积分，显示完成任务用户引导气泡
            showFirstToast(getResources().getString(R.string.read_task_complete_first));
            // PrefStore.putInt takes the value before the key; 1 marks the guide as shown so later
            // claims skip it.
            new PrefStore(AppContextHolder.appContext).putInt(1, "read_task_complete_first");
        }

        if (userCompleteTimes == firstShowDoubleTimes) {
            Logger.d("legend", "======showToast======" +
                    "用户当前完成次数和运控首次要弹窗翻倍次数相等===" + firstShowDoubleTimes);
            // If firstShowDoubleTimes is reached on the same claim that showed the guide, the
            // guide is still up, so the first double offer is skipped.
            if (firstPopupWindow == null || !firstPopupWindow.isShowing()) { //首次获取任务引导展示完成后，才展示首次翻倍
                showDoubleToast();
            }
        }
        // A close tap on the offer stores read_task_close_time. Within 24 hours of it the stored
        // next count is left alone; after 86 400 000 ms the next offer is set to one past the
        // current count and the close time cleared, so the offer returns on the following
        // completion.
        long closeTime = new PrefStore(this).getLong("read_task_close_time", 0L);
        if (closeTime > 0) {
            if (System.currentTimeMillis() - closeTime > 24 * 60 * 60 * 1000) {
                //超过大于24H，清除关闭时间，并将下次翻倍设置为用户当前完成+1
                nextShowDoubleTimes = userCompleteTimes + 1;
                new PrefStore(this).putInt(nextShowDoubleTimes, "read_task_next_show_double_times");
                new PrefStore(this).putLong(0L, "read_task_close_time");
                Logger.d("legend", "======showToast======" +
                        "当前时间距上次点击关闭翻倍超过24H,下次完成次数：" + nextShowDoubleTimes);
            }
        } else if (userCompleteTimes > firstShowDoubleTimes) { //超出首次翻倍次数，且本地存储的下次翻倍次数落后
            // Without a close time, a stored next count below the current one, including -1 when
            // absent, moves to current + 1 so it cannot stay out of reach.
            if (new PrefStore(this).getInt("read_task_next_show_double_times", -1) < userCompleteTimes) {
                nextShowDoubleTimes = userCompleteTimes + 1;
                new PrefStore(this).putInt(nextShowDoubleTimes, "read_task_next_show_double_times");
                nextShowDoubleTimes = new PrefStore(this).getInt("read_task_next_show_double_times", -1);
                Logger.d("legend", "======showToast======" +
                        "当没有本地存储的下次显示翻倍次数，且用户完成次数>运控首次显示翻倍次数：" +
                        "===userCompleteTimes" + userCompleteTimes + "===nextShowDoubleTimes====" + nextShowDoubleTimes);
            }
        }
        // Reloaded so that all the paths above, and a tap on an earlier offer, agree on one stored
        // value before the comparison.
        nextShowDoubleTimes = new PrefStore(this).getInt("read_task_next_show_double_times", -1);
        if (userCompleteTimes == nextShowDoubleTimes) {
            Logger.d("legend", "======showToast======" +
                    "用户当前完成次数和下次要弹窗翻倍次数相等===" + nextShowDoubleTimes);
            showDoubleToast();
        }
    }

    /**
     * 点击关闭翻倍
     */
    public void onDoubleWindowClose() {

    }

    /**
     * Called after a tap on the offer text has stored the next count and asked for the rewarded
     * video; empty here, so any further reaction needs an override.
     */
    public void onDoubleWindowClick() {
    }

    /**
     * Shows a guide bubble with the given text to the left of the ticker's progress circle and
     * closes it after 5 seconds unless the activity is finishing. x = -width puts the bubble's
     * right edge at the circle's left edge; y = -(bubble height + circle height) / 2 lifts it from
     * below the circle so the centres line up. For example, a 60 px bubble and a 40 px circle give
     * -50, placing the bubble's top 10 px above the circle.
     */
    private void showFirstToast(String string) {
        Logger.d("legend", "======showFirstToast======" +
                new PrefStore(AppContextHolder.appContext).getBoolean("ticker_start_clicked", false));

        firstPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = View.inflate(this, R.layout.include_task_scan_finish_tip, null);
        TextView contentTextView = contentView.findViewById(com.brivatix.R.id.tv_content);
        contentTextView.setText(string);
        // Measured before showing because the offsets need its size; the WRAP_CONTENT popup
        // reports -2, which makeDropDownMeasureSpec turns into an UNSPECIFIED spec.
        contentView.measure(makeDropDownMeasureSpec(firstPopupWindow.getWidth()),
                makeDropDownMeasureSpec(firstPopupWindow.getHeight()));
        firstPopupWindow.setContentView(contentView);
        firstPopupWindow.setOutsideTouchable(false);

        final int xOffset = -contentView.getMeasuredWidth();
        final int yOffset = -(contentView.getMeasuredHeight() + taskTickerView.getCircleProgressView().getHeight()) / 2;

        PopupWindowCompat.showAsDropDown(firstPopupWindow, taskTickerView.getCircleProgressView(), xOffset, yOffset, Gravity.START);

        // Ticks are only logged; the 5000 ms total decides how long the bubble stays.
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                Logger.d("legend", "======showFirstToast===onTick===");
            }

            public void onFinish() {
                Logger.d("legend", "======showFirstToast===onFinish===");
                if (!isFinishing()) {
                    if (firstPopupWindow != null && firstPopupWindow.isShowing()) {
                        firstPopupWindow.dismiss();
                    }
                }
            }
        }.start();
    }

    /**
     * Shows the double-reward offer beside the progress circle, placed like the guide bubble, and
     * closes it after 15 seconds. A close tap records the time used by tickFinishNext's 24-hour
     * rule. A tap on the text moves the next offer two completions ahead and starts the rewarded
     * video, whose completion claims the doubled coins.
     */
    private void showDoubleToast() {
        if (taskTickerView == null) {
            return;
        }
        doubleWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final View contentView = View.inflate(this, R.layout.include_task_scan_double_tip, null);
        contentView.measure(makeDropDownMeasureSpec(doubleWindow.getWidth()),
                makeDropDownMeasureSpec(doubleWindow.getHeight()));
        doubleWindow.setContentView(contentView);
        doubleWindow.setOutsideTouchable(false);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFinishing()) {
                    if (doubleWindow != null && doubleWindow.isShowing()) {
                        doubleWindow.dismiss();
                    }
                }

                // The formatted date only feeds the log; the raw millis in nowTime is what gets
                // stored.
                long nowTime = System.currentTimeMillis();
                String settingTime = System.currentTimeMillis() + "";
                SimpleDateFormat format = DateFormat.is24HourFormat(AppContextHolder.appContext) ?
                        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US) : new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.US);
                Date settingData = new Date(Long.parseLong(settingTime));
                String time = format.format(settingData);
                Logger.d("legend", "======showToast======" + "点击了关闭 时间为：" + time);
                //关闭时间记录到本地
                new PrefStore(BaseTickerActivity.this).putLong(nowTime, "read_task_close_time");
                onDoubleWindowClose();
            }
        });
        contentView.findViewById(com.brivatix.R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFinishing()) {
                    if (doubleWindow != null && doubleWindow.isShowing()) {
                        doubleWindow.dismiss();
                    }
                }
                //仅点击翻倍后增加下次显示索引
                nextShowDoubleTimes = userCompleteTimes + 2;
                Logger.d("legend", "======showToast======" +
                        "点击了翻倍弹窗" + "==当前完成次数=" + userCompleteTimes + "==" +
                        "下次===" + nextShowDoubleTimes + "===readTaskAdLoadSuccess==" + readTaskAdLoadSuccess);
                // With no close time stored, a tap at 4 completions stores 6, so the claim at 5
                // shows no offer and the one at 6 does.
                new PrefStore(BaseTickerActivity.this).putInt(nextShowDoubleTimes, "read_task_next_show_double_times");
                loadRewardVideoAd();
                Logger.d("legend", "======showToast======下次弹出翻倍的总次数：" + nextShowDoubleTimes);
                onDoubleWindowClick();
            }
        });


        final int xOffset = -contentView.getMeasuredWidth();
        final int yOffset = -(contentView.getMeasuredHeight() + taskTickerView.getCircleProgressView().getHeight()) / 2;
        PopupWindowCompat.showAsDropDown(doubleWindow, taskTickerView.getCircleProgressView(), xOffset, yOffset, Gravity.START);

        new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
                Logger.d("legend", "======showDoubleToast===onTick===");
            }

            public void onFinish() {
                Logger.d("legend", "======showDoubleToast===onFinish===");
                // isDestroyed is checked too because this fires 15 seconds later, possibly after
                // the activity ended; the finally clears doubleWindow even if dismiss throws.
                try {
                    if (!isFinishing() && !isDestroyed()) {
                        if (doubleWindow != null && doubleWindow.isShowing()) {
                            doubleWindow.dismiss();
                        }
                    }
                } catch (Exception e) {

                } finally {
                    doubleWindow = null;
                }
            }
        }.start();
    }

    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] pos = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        contentView.measure(0, 0);

        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidht = contentView.getMeasuredWidth();
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);

        pos[0] = screenWidth - windowWidht;
        pos[1] = isNeedShowUp ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchorHeight;
        return pos;
    }

    /**
     * Full display size in pixels, read from the context's resources.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Turns a popup dimension into a measure spec: WRAP_CONTENT gives UNSPECIFIED, letting the
     * content take its natural size, and any other value gives EXACTLY with that value's size
     * bits.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    //开始
    public void startTickerTaskForFirst() {
        Logger.d("legend", "======showFirstToast=========是否有任務：" +
                new PrefStore(AppContextHolder.appContext).getBoolean("has_read_task_server", false) +
                "===云控是否开启：" + new PrefStore(AppContextHolder.appContext).getBoolean("show_read_task_ticker", false) +
                "===是否已点击开始：" + new PrefStore(AppContextHolder.appContext).getBoolean("ticker_start_clicked", false) +
                "===是否初始化状态：" + TaskTicker.isCountdownDone()
        );
        // Acts only when a task is pending, the remote switch is on, the start has not yet been
        // tapped and the ticker is in its initial state. It then shows the start guide, stores
        // ticker_start_clicked and starts the ticker task. Because the flag is stored, later calls
        // fall through, while startTickerTask alone keeps showing the ticker whenever the flags
        // allow.
        if (new PrefStore(AppContextHolder.appContext).getBoolean("has_read_task_server", false) &&
                new PrefStore(AppContextHolder.appContext).getBoolean("show_read_task_ticker", false) &&
                !new PrefStore(AppContextHolder.appContext).getBoolean("ticker_start_clicked", false) && TaskTicker.isCountdownDone()) {//有任务&云控开启&未被点击开始&是初始化状态 进入if()
            Logger.d("legend", "======showFirstToast======" + "進入if()");
            showFirstToast(getResources().getString(R.string.read_task_start_first));
            new PrefStore(AppContextHolder.appContext).putBoolean("ticker_start_clicked", true);
            startTickerTask();
        }
    }
    /**
     * Static target browsing time in ms, from getTotalTimes() minutes × 60 000.
     */
    private static long dailyScanTaskLong;
    /**
     * A cancelled Timer cannot be scheduled again, so startDailyScanTask creates a new one for
     * each run.
     */
    private Timer dailyTaskTimer;
    /**
     * Static, so every screen sees whether counting is active; true from scheduling until
     * stopDailyScanTask.
     */
    public static boolean dailyScanning;

    /**
     * Starts browsing-time counting for the daily read task. Any earlier run is stopped first, and
     * nothing starts if the read task cannot be timed. The seed is the larger of the saved
     * duration and the server's completed minutes; 2 minutes saved locally but 3 from the server
     * gives 180 000 ms. Both seeds are whole seconds, so the value stays a multiple of 1000 and
     * the modulo checks below are hit.
     */
    public void startDailyScanTask() {
        stopDailyScanTask();

        PrefStore prefStore = new PrefStore(AppContextHolder.appContext);
        boolean showTicker = prefStore.getBoolean("show_read_task_ticker", false);
        boolean scanEnable = DailyTaskHelper.isReadTaskTickerShown();//每日浏览任务是否可计时

        if (!scanEnable || dailyScanning) {
            Logger.d("startDailyScanTask", "===startDailyScanTask()==每日任务浏览 不可执行==status=====积分墙云控==" + showTicker);
            dailyScanning = false;
            return;
        }
        long oldScanDuration = prefStore.getLong("daily_task_scan_duration", 0);
        Logger.d("startDailyScanTask", "===本地已浏览时长==" + (oldScanDuration / (60 * 1000)) + "=分钟===newScanDuration==");

        // Server minutes become milliseconds here, and the raised value is saved at once so a
        // later run starts from it.
        if (oldScanDuration < (DailyTaskHelper.readTask.getCompleted() * 60 * 1000)) {
            oldScanDuration = DailyTaskHelper.readTask.getCompleted() * 60 * 1000;//如果小于服务端的变成服务端数据
            prefStore.putLong(oldScanDuration, "daily_task_scan_duration");
            Logger.d("startDailyScanTask", "===localScanDuration==" + oldScanDuration + "==小于服务端时长==" + DailyTaskHelper.readTask.getCompleted() + "===");
        }
        newScanDuration = oldScanDuration;

        dailyScanTaskLong = (DailyTaskHelper.readTask.getTotalTimes() * 60 * 1000);
        // A TimerTask runs on the Timer's own thread, not on the main thread.
        TimerTask scanTimerTask = new TimerTask() {
            @Override
            public void run() {
                newScanDuration = newScanDuration + 1000;
                // Counting stops only once the total is passed and the server has marked the task
                // done (status 0, copied in by uploadDailyScanTask); while status stays 1 the
                // count keeps going past the total.
                if (newScanDuration > (DailyTaskHelper.readTask.getTotalTimes() * 60 * 1000) && DailyTaskHelper.readTask.getStatus() == 0) {//【0：完成，1：未完成】
                    Logger.d("startDailyScanTask", "===超过的任务需要的总时长==" + ((newScanDuration) / (60 * 1000)) + "=分钟===newScanDuration==" + (newScanDuration));
                    stopDailyScanTask();//浏览计时完成
                    return;
                }

                // From a 180 000 ms seed, the runs reaching 240 000, 300 000 and so on report, so
                // reports fall on whole minutes of total browsing time rather than minutes of this
                // run.
                if (newScanDuration % (1 * 60 * 1000) == 0) {//每1分钟上报
                    Logger.d("startDailyScanTask", "===总时长==" + (dailyScanTaskLong / (60 * 1000)) + "=分钟==当前是" + (newScanDuration / (60 * 1000)) + "=分钟====" + "上报");
                    uploadDailyScanTask();
                }
                // resetDailyTaskIfNeeded runs before each save so DailyTaskHelper can act on the
                // daily state first; the value saved is the duration this run has reached.
                if (newScanDuration % 10000 == 0) {//每10000毫秒本地存储
                    Logger.d("startDailyScanTask", "===总时长==" + (dailyScanTaskLong / (60 * 1000)) + "=分钟==当前是" + (newScanDuration / (60 * 1000)) + "=分钟====" + "本地存储");
                    long localStoreTime = newScanDuration;
                    DailyTaskHelper.resetDailyTaskIfNeeded();
                    new PrefStore(AppContextHolder.appContext).getLong("daily_task_scan_duration", 0L);
                    new PrefStore(AppContextHolder.appContext).putLong(localStoreTime, "daily_task_scan_duration");
                }

            }
        };
        // The first run is immediate, so 1000 ms is added at once, then one more every second.
        dailyTaskTimer = new Timer();
        dailyTaskTimer.schedule(scanTimerTask, 0, 1000);//每1000毫秒执行一次
        dailyScanning = true;
        // Counting also arms the 15-second countdown that will stop it.
        initDailyTaskScrollTimer();
    }


    /**
     * Restarts the 15-second window after which browsing-time counting stops. The old countdown is
     * cancelled first, so only the newest survives; if the read task cannot be timed, no new one
     * is started.
     */
    public void initDailyTaskScrollTimer() {
        if (dailyTaskScrollTimer != null) {
            Logger.d("startDailyScanTask", "======initDailyTaskScrollTimer===dailyTaskScrollTimer!=null 取消先===");
            dailyTaskScrollTimer.cancel();
        }
        boolean scanEnable = DailyTaskHelper.isReadTaskTickerShown();
        //不可计时就不开启倒计时
        if (!scanEnable) {
            Logger.d("startDailyScanTask", "======initDailyTaskScrollTimer===!DailyTaskHelper.scanDurationEnable()===");
            return;
        }
        dailyTaskScrollTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            // Only counting stops; the saved duration remains for the next startDailyScanTask.
            public void onFinish() {
                Logger.d("startDailyScanTask", "======initDailyTaskScrollTimer===onFinish 停止每日任务浏览计时===");
                stopDailyScanTask();
            }
        };
        dailyTaskScrollTimer.start();
        Logger.d("startDailyScanTask", "======initDailyTaskScrollTimer===每日任务浏览任务15秒未操作倒计时开始===");
    }


    /**
     * Stops the counting timer and the countdown without saving. Progress since the last 10 000 ms
     * mark is lost: stopping at 187 000 ms after a save at 180 000 restarts from 180 000, or from
     * the server value if larger.
     */
    public void stopDailyScanTask() {
        dailyScanning = false;
        if (dailyTaskTimer != null) {
            dailyTaskTimer.cancel();
        }
        if (dailyTaskScrollTimer != null) {
            dailyTaskScrollTimer.cancel();
        }
    }

    /**
     * Closes whichever of the guide bubble and the double offer is showing, skipped while
     * finishing; pauseTicker calls it, so pausing a round also removes its popups.
     */
    public void dismissReadWindow() {
        if (!isFinishing()) {
            if (firstPopupWindow != null && firstPopupWindow.isShowing()) {
                firstPopupWindow.dismiss();
            }
        }
        if (!isFinishing()) {
            if (doubleWindow != null && doubleWindow.isShowing()) {
                doubleWindow.dismiss();
            }
        }
    }


    /**
     * Continues a paused round (state 2) if the ticker may show, then restarts the shared
     * TickManager countdown; a round in any other state is left alone.
     */
    public void resumeTickerTask() {
        boolean tickerNeedTick = TaskTicker.shouldShowTicker() && TaskTicker.sCountdown == 2;
        if (tickerNeedTick) {
            resumeTicker();
            initScrollTimer();
        }
    }

    /**
     * Pauses only a running round (state 1), but cancels the TickManager countdown in every case.
     */
    public void pauseTickerTask() {
        boolean tickerNeedTick = TaskTicker.shouldShowTicker() && TaskTicker.sCountdown == 1;
        if (tickerNeedTick) {
            pauseTicker();
        }

        if (TickManager.instance == null) {
            TickManager.instance = new TickManager();
        }
        TickManager.instance.cancelTicker();
    }

    /**
     * Moves the round to state 2 whatever its state, so callers check for state 1 first;
     * Analytics.currentTime is kept, which lets resumeTicker continue from it.
     */
    public final void pauseTicker() {
        TaskTicker.sCountdown = 2;
        mHandler.removeCallbacks(runnable);
        tickerPosted = false;
        dismissReadWindow();
    }

    /**
     * From state 2 only: returns to running, hides the tip view while keeping its space, and posts
     * the next step after 1 second. Time is not reset, so a round paused at 12 000 ms reports 13
     * 000 on its next step.
     */
    private void resumeTicker() {
        if (TaskTicker.sCountdown == 2) {
            TaskTicker.sCountdown = 1;
            taskTickerView.tipView.setVisibility(View.INVISIBLE);
            // Removing first leaves a single pending step even if one was already posted.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 1 * 1000);
            tickerPosted = true;
        }
    }

    /**
     * From state 0 only: sets the progress maximum in seconds (30 for 30 000 ms), stores the round
     * length in Analytics.totalTime, zeroes currentTime and posts the first step 1 second later.
     */
    private void startTicker(long countdownMillis) {
        if (TaskTicker.sCountdown == 0) {
            TaskTicker.sCountdown = 1;
            taskTickerView.setMaxProgress((int) (countdownMillis / 1000));
            Logger.d("legend", "startTicker======isTickerStared===");
            Analytics.totalTime = countdownMillis;
            Analytics.currentTime = 0;
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 1 * 1000);
            tickerPosted = true;
        }
    }

    /**
     * 完成后调用
     */
    public void completeTicker() {
        // State 3 is accepted by neither startTicker (needs 0) nor resumeTicker (needs 2), so no
        // round runs until something sets sCountdown back to 0.
        TaskTicker.sCountdown = 3;
        mHandler.removeCallbacks(runnable);
    }

    /**
     * Broadcasts elapsed whole seconds, e.g. 5000 ms as "5", to the TaskTicker listeners; while no
     * task id is known it fetches the scan task instead, once for every step until an id arrives.
     */
    public void onTick(long curTime) {
        if (StringChecker.isNotEmpty(Analytics.taskId)) {
            ListenerRegistry.Holder.instance.notifyChange(String.valueOf(curTime / 1000), "TaskTicker");
        } else {
            //如果无任务id重新拉取
            Logger.d("getNewsScanTask", "NewsBeesBaseActivity===onTick");
            getNewsScanTask();
        }
    }

    /**
     * Shows the rewarded video through the shared RewardVideoManager, handing it this activity and
     * a listener. Only a completed video claims the doubled coins via browseGetCoin(true); a
     * failed load or an interrupted video only destroys the ad, so nothing is claimed.
     */
    private void loadRewardVideoAd() {
        Logger.d("legend", "loadRewardVideoAd======loadRewardVideoAd======");
        InterstitialLoader.getInstance();
        AdListener adListener = new AdListener() {
            @Override
            public void onLoaded(String adId) {
                adLoadSucccss++;
                Log.d(TAG, "loadRewardVideoAd====onLoaded========adLoadSucccss===" + adLoadSucccss);
                readTaskAdLoadSuccess = true;
            }

            @Override
            public void onLoadFail(String adId, String message) {
                TaskRunner.exec(new TaskRunner.AsyncCallback() {
                    @Override
                    public void callback(Exception exception) {

                    }
                });
                RewardVideoManager.Holder.INSTANCE.destroyAd("YOUR_REWARD_PLACEMENT_ID");
                Log.d(TAG, "loadRewardVideoAd====onLoadFail===========");
            }

            @Override
            public void onCompleted(String adId) { //播放完毕
                RewardVideoManager.Holder.INSTANCE.destroyAd("YOUR_REWARD_PLACEMENT_ID");
                browseGetCoin(true);
                Log.d(TAG, "loadRewardVideoAd====onCompleted===========");
            }

            @Override
            public void onInterrupt(String adId) {
                RewardVideoManager.Holder.INSTANCE.destroyAd("YOUR_REWARD_PLACEMENT_ID");
                Log.d(TAG, "loadRewardVideoAd====onInterrupt===========");
            }
        };
        RewardVideoManager rewardVideoManager = RewardVideoManager.Holder.INSTANCE;
        // The manager is one shared instance, so this replaces any listener and activity set by an
        // earlier call.
        rewardVideoManager.listener = adListener;
        rewardVideoManager.activity = this;
        rewardVideoManager.showAd("YOUR_REWARD_PLACEMENT_ID");

    }

    /**
     * 每日任务浏览时长任务领取奖励
     */
    private void uploadDailyScanTask() {
        // Reports browsing time for the read task only while it can be timed. A successful answer
        // copies status and completed count into DailyTaskHelper.readTask, which the Timer task's
        // stop check reads; when the status is no longer 1, the claim-success text, filled with
        // total minutes and reward, goes to showDailyWindow.
        if (!DailyTaskHelper.isReadTaskTickerShown()) {
            Logger.d("startDailyScanTask", "浏览时长===每日任务==浏览时长==不能上报===status==" + DailyTaskHelper.readTask.getStatus());
            return;
        } else {
            Logger.d("startDailyScanTask", "浏览时长===每日任务==浏览时长==正常上报=status==" + DailyTaskHelper.readTask.getStatus());
            DailyTaskHelper.uploadDailyScanTask(DailyTaskHelper.readTask.getTaskId(), new DailyTaskHelper.TaskUploadCallback() {
                @Override
                public void onUploadResult(boolean success, ReadTaskCoinBean bean) {
                    if (success) {
                        DailyTaskHelper.readTask.setStatus(bean.getStatus());//【0：完成，1：未完成】
                        DailyTaskHelper.readTask.setCompleted(bean.getComplete());
                        Logger.d("startDailyScanTask", "浏览时长===每日任务==浏览时长==上传成功=已完成次数==" + bean.getComplete() + "==status==" + bean.getStatus());
                        //领取成功弹窗
                        if (bean.getStatus() != 1) {//【0：完成，1：未完成】
                            showDailyWindow(String.format(getResources().getString(R.string.daily_task_claim_success_tip),
                                    DailyTaskHelper.readTask.getTotalTimes(), DailyTaskHelper.readTask.getReward()),
                                    "", true, DailyTaskHelper.readTask.getTaskId());
                        }
                    } else {
                        Logger.d("startDailyScanTask", "浏览时长===每日任务==浏览时长==上传失败===");
                    }
                }
            });
        }
    }

    /**
     * Receives the claim-success text; empty here, so showing anything needs an override.
     */
    public void showDailyWindow(String text, String desc, boolean isProgress, String taskId) {

    }
}
