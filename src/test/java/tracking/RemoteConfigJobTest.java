/*
 * Checks that remote config values served through RemoteConfigEndpoints reach the app. It covers
 * what the application's start fetched, what a fetchAndActivate reads after the served values
 * change, and that a fetch made while the server is stopped leaves the active values alone. Only
 * StandInServer is started here. After each test the served values are reset, so the next test
 * sees the shipped ones.
 */
package tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.telvolor.common.ad.dsp.DspStateUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.RemoteFlags;
import standin.RemoteConfigEndpoints;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void resetValues() {
        RemoteConfigEndpoints.reset();
    }

    @Test
    public void valuesServedByTheStandInChangeWhatTheAppReads() throws Exception {
        // The application's start fetched the shipped values (the default would be false), and its
        // listener published the update flag.
        // A flag left by an earlier test's start does not count: this start's listener sets it anew.
        RemoteFlags.instance = null;
        // Polls for up to 10 s, idling the main looper so the listener's posted work runs. A
        // timeout is not an error in itself and shows up at the assertions.
        long deadline = System.currentTimeMillis() + 10_000;
        while ((RemoteFlags.instance == null || RemoteFlags.instance.newVersionFlag.getValue() == null)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Boolean.FALSE, RemoteFlags.instance.newVersionFlag.getValue());
        // isShowPhoneLogin reflects enable_phone_login, which is still served as true at this
        // point.
        assertTrue(DspStateUtil.isShowPhoneLogin());

        RemoteConfigEndpoints.set("enable_phone_login", "false");
        RemoteConfigEndpoints.set("news_bees_new_version_code", "42");
        // The served values are changed first, so this fetch activates "false" and 42.
        Task<Boolean> task = await(RemoteConfigHolder.getRemoteConfig().fetchAndActivate());

        assertTrue(task.isSuccessful());
        assertFalse(DspStateUtil.isShowPhoneLogin());
        assertEquals(42L, RemoteConfigHolder.getRemoteConfig().getLong("news_bees_new_version_code"));
    }

    @Test
    public void failedFetchKeepsTheActiveValues() throws Exception {
        // Activates the reset values first, so enable_phone_login is known to be true before the
        // server stops.
        await(RemoteConfigHolder.getRemoteConfig().fetchAndActivate());
        // The finally block restarts the server so that later tests can still fetch.
        StandInServer.stop();
        try {
            Task<Boolean> task = await(RemoteConfigHolder.getRemoteConfig().fetchAndActivate());
            assertFalse(task.isSuccessful());
            // The value activated by the earlier fetch survives this one.
            assertTrue(RemoteConfigHolder.getRemoteConfig().getBoolean("enable_phone_login"));
        } finally {
            StandInServer.start();
        }
    }

    /**
     * Waits for up to 10 s for the task, then idles the main looper once so listeners posted there
     * run. The task is returned whether or not it finished, and callers check isSuccessful.
     */
    static <T> Task<T> await(Task<T> task) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!task.isComplete() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }
}
