/*
 * Checks daily tasks against the task server and the app's local daily counters. The first test
 * waits for the account created in the background, reads the task of type 3 and reports it through
 * DailyTaskHelper. It then checks the reward, the status change, the refusal of a second report,
 * and the task reopening when TaskEndpoints.clock moves a day ahead. dailyTask calls the NewsApi
 * service directly, and report waits for the helper's callback while idling the main looper. The
 * second test seeds preferences with yesterday's date to check that the counters reset.
 */
package com.telvolor.dailynews.business.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.business.model.DailyTaskBean;
import com.telvolor.dailynews.business.model.ReadTaskCoinBean;
import com.telvolor.dailynews.business.net.NetHeaderUtil;
import com.telvolor.dailynews.business.net.NewsApi;
import com.telvolor.dailynews.business.net.NewsNetFacade;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Duration;
import java.util.HashMap;

import app.AppContextHolder;
import service.ServiceLocator;
import standin.TaskEndpoints;
import util2.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class DailyTaskJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServers();
    }

    @After
    public void backToToday() {
        // Puts the server clock back so a day shift made in one test does not carry into the next.
        TaskEndpoints.clock = Clock.systemDefaultZone();
    }

    @Test
    public void aDailyTaskIsReportedOnceAndOpensAgainTheNextDay() throws Exception {
        // The start makes the visitor account in the background.
        String user = NetHeaderUtil.buildHeaders().get("user_id");
        // Polls for up to 10 s, idling the main looper every 10 ms, until the headers carry a user
        // id; null and empty both count as not yet.
        for (long deadline = System.currentTimeMillis() + 10_000; (user == null || user.isEmpty()) && System.currentTimeMillis() < deadline; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            user = NetHeaderUtil.buildHeaders().get("user_id");
        }
        int before = TaskEndpoints.balance(user);
        DailyTaskBean comment = dailyTask(3);
        // Status 1 means the task is open; after it is reported it reads 0.
        assertEquals(1, comment.getStatus());

        ReadTaskCoinBean result = report(comment.getTaskId());
        assertEquals(0, result.getStatus());
        // The reported score equals the task's reward, and the balance grows by exactly that
        // amount.
        assertEquals(comment.getReward(), result.getScore());
        assertEquals(before + comment.getReward(), TaskEndpoints.balance(user));
        assertEquals(0, dailyTask(3).getStatus());

        // A second report of the finished task is refused and grants nothing.
        assertNull(report(comment.getTaskId()));
        assertEquals(before + comment.getReward(), TaskEndpoints.balance(user));

        // Moves the server clock one day ahead, which reopens the task with its completed count
        // back at 0.
        TaskEndpoints.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(1));
        assertEquals(1, dailyTask(3).getStatus());
        assertEquals(0, dailyTask(3).getCompleted());
    }

    @Test
    public void theAppsDailyCountersStartAgainOnANewDay() {
        PrefStore prefs = new PrefStore(AppContextHolder.appContext);
        // The stored date is a day old, so the next increment treats today as a new day.
        prefs.putLong(System.currentTimeMillis() - Duration.ofDays(1).toMillis(), "record_by_date_key");
        prefs.putInt(5, "daily_task_share_count");
        prefs.putInt(3, "daily_task_comment_count");

        // The first increment on a new day resets both counters and then counts this share, so the
        // share count goes from 5 to 1 and the comment count from 3 to 0.
        DailyTaskHelper.incrementShareCount();
        assertEquals(1, prefs.getInt("daily_task_share_count", -1));
        assertEquals(0, prefs.getInt("daily_task_comment_count", -1));

        // Later the same day the count goes on.
        DailyTaskHelper.incrementShareCount();
        // Still the same day, so 1 becomes 2 without a reset.
        assertEquals(2, prefs.getInt("daily_task_share_count", -1));
    }

    private static DailyTaskBean dailyTask(int type) throws Exception {
        int registered = NewsNetFacade.defaultCode;
        NewsApi api = ServiceLocator.getInstance().getService(NewsApi.class);
        // Each element is cast to DailyTaskBean; if no element matches the type, control reaches
        // the AssertionError below.
        for (Object task : api.getDailyTasks(new HashMap())) {
            if (((DailyTaskBean) task).getType() == type) {
                return (DailyTaskBean) task;
            }
        }
        throw new AssertionError("no daily task of type " + type);
    }

    /** Reports the task as the app does; the result, or null when the server refused it. */
    private static ReadTaskCoinBean report(String taskId) throws InterruptedException {
        // Slot 0 holds the success flag and slot 1 the result; the array lets the lambda write
        // them.
        final Object[] outcome = new Object[2];
        DailyTaskHelper.uploadDailyScanTask(taskId, (success, result) -> {
            outcome[0] = success;
            outcome[1] = result;
        });
        long deadline = System.currentTimeMillis() + 10_000;
        // Waits up to 10 s, idling the main looper so that a callback posted to it can run.
        while (outcome[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", outcome[0] != null);
        // A refusal must come with a null result, and a success with a non-null one.
        if (!(Boolean) outcome[0]) {
            assertNull(outcome[1]);
            return null;
        }
        assertFalse(outcome[1] == null);
        return (ReadTaskCoinBean) outcome[1];
    }
}
