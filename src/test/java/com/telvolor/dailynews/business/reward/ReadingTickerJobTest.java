package com.telvolor.dailynews.business.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ad.manager.RewardVideoManager;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framework_login.account.AccountManager;
import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.R;
import com.telvolor.dailynews.business.model.DailyTaskBean;
import com.telvolor.dailynews.business.net.NetHeaderUtil;
import com.telvolor.dailynews.widget.TaskTicker;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.AppContextHolder;
import event.ListenerRegistry;
import standin.TaskEndpoints;
import tracking.RemoteConfigHolder;
import util2.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class ReadingTickerJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    /** Earlier tests' pages in this JVM were never destroyed: their ticker listeners and round go. */
    @Before
    public void forgetEarlierPages() {
        ListenerRegistry.listenerMap.remove("HomeFragment");
        ListenerRegistry.listenerMap.remove("TaskTicker");
        TaskTicker.sCountdown = 0;
    }

    @Test
    public void readingTheHomeFeedCountsTheTickerAndDrawsItsCoins() throws Exception {
        AppHost host = CoinJobs.homeTab();
        // The start asks for the reading task when the remote config comes, which can be before its
        // new account has come (then it asks for none): the person leaves for a second and comes back.
        host.await(() -> !AccountManager.getUserId().isEmpty());
        host.step("leave:1");
        MainActivity main = (MainActivity) host.current();
        String user = NetHeaderUtil.buildHeaders().get("user_id");
        int balance = TaskEndpoints.balance(user);

        // The stand-in has a reading task and the switch is on: the ticker waits for its start.
        TaskTicker ticker = main.taskTickerView;
        read(host, null, ticker::isShown);
        assertEquals(main.getString(R.string.read_task_tap_start), ticker.tipView.getText().toString());
        host.step("tap:taskTickerView");
        assertEquals(main.getString(R.string.read_task_start_first), tip(main.firstPopupWindow));
        assertEquals(View.INVISIBLE, ticker.tipView.getVisibility());

        // Counting stops 15 s after the last scroll, and goes on while the person reads.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(2, TaskTicker.sCountdown);
        String stopped = ticker.titleView.getText().toString();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(stopped, ticker.titleView.getText().toString());
        RecyclerView feed = main.getHomeFragment().getView().findViewById(R.id.recycler_view);
        int start = balance;
        read(host, feed, () -> TaskEndpoints.balance(user) > start && isShowing(main.firstPopupWindow));

        // The round's coins are drawn from the stand-in, and the first one is told.
        assertEquals(balance += 10, TaskEndpoints.balance(user));
        assertEquals(main.getString(R.string.read_task_complete_first), tip(main.firstPopupWindow));

        // Later rounds draw again, until the window offering to double a round shows.
        CoinJobs.rewardedUnits("YOUR_REWARD_PLACEMENT_ID");
        read(host, feed, () -> isShowing(main.doubleWindow));
        int rounds = (TaskEndpoints.balance(user) - balance) / 10;
        assertTrue(rounds >= 1 && rounds <= 2);
        assertEquals(balance += 10 * rounds, TaskEndpoints.balance(user));

        // Doubling: the video's reward is a second draw of the round, once; a repeat is refused.
        main.doubleWindow.getContentView().findViewById(com.brivatix.R.id.tv_content).performClick();
        host.settle(Duration.ofSeconds(1));
        assertEquals(balance += 10, TaskEndpoints.balance(user));
        RewardVideoManager.Holder.INSTANCE.listeners.get("YOUR_REWARD_PLACEMENT_ID").onCompleted("YOUR_REWARD_PLACEMENT_ID");
        host.settle(Duration.ofSeconds(1));
        assertEquals(balance, TaskEndpoints.balance(user));

        main.stopDailyScanTask();
    }

    @Test
    public void readingTheDaysMinutesOnTheHomeFeedShowsTheDailyWindow() throws Exception {
        AppHost host = CoinJobs.homeTab();
        // As in the first test: the daily tasks are asked for again once the new account has come.
        host.await(() -> !AccountManager.getUserId().isEmpty());
        host.step("leave:1");
        MainActivity main = (MainActivity) host.current();
        String user = NetHeaderUtil.buildHeaders().get("user_id");
        int balance = TaskEndpoints.balance(user);
        // Earlier today the person read for 9 minutes 50 seconds, each whole minute reported.
        DailyTaskBean reading = DailyTaskHelper.readTask;
        for (int minute = 1; minute <= 9; minute++) {
            DailyTaskHelper.uploadDailyScanTask(reading.getTaskId(), null);
        }
        new PrefStore(AppContextHolder.appContext).putLong(System.currentTimeMillis(), "record_by_date_key");
        new PrefStore(AppContextHolder.appContext).putLong(590_000L, "daily_task_scan_duration");
        host.settle(Duration.ofSeconds(1));

        read(host, main.getHomeFragment().getView().findViewById(R.id.recycler_view), () -> reading.getStatus() == 0);
        assertEquals(reading.getTotalTimes(), reading.getCompleted());
        assertEquals(balance + reading.getReward(), TaskEndpoints.balance(user));
        assertEquals(main.getString(R.string.daily_task_claim_success_tip, reading.getTotalTimes(), reading.getReward()),
                ((TextView) main.findViewById(R.id.cl_daily_task_window).findViewById(R.id.top)).getText().toString());
        main.stopDailyScanTask();
    }

    @Test
    public void theDoubleWindowShowsAtTheFirstRoundConfiguredThenADayAfterAClosingOrTwoRoundsAfterADoubling() throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (RemoteConfigHolder.getRemoteConfig().getLong("switch_read_task_first_show_double") != 1
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        AppHost host = CoinJobs.homeTab();
        MainActivity main = (MainActivity) host.current();
        PrefStore prefs = new PrefStore(AppContextHolder.appContext);
        prefs.putInt(1, "read_task_complete_first");

        // Round 1 is the configured first: the window shows, and the person closes it.
        assertTrue(roundShowsDoubleWindow(host, main));
        main.doubleWindow.getContentView().findViewById(R.id.iv_close).performClick();
        // Within a day of closing, no window; a day later, not at once but at the round after.
        assertFalse(roundShowsDoubleWindow(host, main));
        prefs.putLong(System.currentTimeMillis() - Duration.ofHours(25).toMillis(), "read_task_close_time");
        assertFalse(roundShowsDoubleWindow(host, main));
        assertTrue(roundShowsDoubleWindow(host, main));
        // After a doubling, the window comes again two rounds later.
        main.doubleWindow.getContentView().findViewById(com.brivatix.R.id.tv_content).performClick();
        host.settle(Duration.ofMillis(500));
        assertFalse(roundShowsDoubleWindow(host, main));
        assertTrue(roundShowsDoubleWindow(host, main));
        main.stopDailyScanTask();
    }

    /** A reading round ends: its coins are drawn; whether the window offering to double them shows. */
    private static boolean roundShowsDoubleWindow(AppHost host, MainActivity main) throws Exception {
        main.onTickFinish();
        host.settle(Duration.ofMillis(500));
        return isShowing(main.doubleWindow);
    }

    /** The person reads the feed (when given), a small scroll now and then, until the condition holds. */
    private static void read(AppHost host, RecyclerView feed, BooleanSupplier until) throws Exception {
        long deadline = System.currentTimeMillis() + 60_000;
        for (int dy = 20; !until.getAsBoolean(); dy = -dy) {
            assertTrue("still waiting after a minute of reading", System.currentTimeMillis() < deadline);
            if (feed != null) {
                feed.scrollBy(0, dy);
            }
            host.settle(Duration.ofMillis(200));
        }
    }

    private static boolean isShowing(PopupWindow window) {
        return window != null && window.isShowing();
    }

    private static String tip(PopupWindow window) {
        assertTrue(isShowing(window));
        return ((TextView) window.getContentView().findViewById(com.brivatix.R.id.tv_content)).getText().toString();
    }
}
