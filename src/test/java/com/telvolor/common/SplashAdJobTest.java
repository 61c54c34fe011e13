package com.telvolor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.SplashActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import standin.RemoteConfigEndpoints;
import tracking.RemoteConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class SplashAdJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
        // Set before any test so the app's start-up fetch can pick up the enabled switch.
        RemoteConfigEndpoints.set("switch_splash_ad_native", "true");
    }

    @AfterClass
    public static void serveShippedConfig() throws Exception {
        RemoteConfigEndpoints.reset();
        // Fetches and activates so the app's cached config matches the reset endpoints; the loop
        // waits for the task with no timeout.
        Task<Boolean> fetch = RemoteConfigHolder.getRemoteConfig().fetchAndActivate();
        while (!fetch.isComplete()) {
            Thread.sleep(50);
        }
    }

    @Before
    public void awaitTheFetchedConfig() throws Exception {
        // The remote config the app fetched on its start (as on a device, from an earlier run).
        long deadline = System.currentTimeMillis() + 10_000;
        // Waits up to ten seconds for the flag to read true; after that the test runs anyway and
        // its assertions decide.
        while (!RemoteConfigHolder.getRemoteConfig().getBoolean("switch_splash_ad_native")
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
    }

    @Test
    public void launchShowsThePlaceholderSplashAdThenSkipGoesToMainActivity() throws Exception {
        AppHost host = new AppHost().launch();
        assertTrue(host.screen(), host.current() instanceof SplashActivity);
        TextView title = (TextView) host.find("native_ad_title");
        assertEquals(host.screen(), "Ad", title.getText().toString());
        TextView skip = (TextView) host.find("tv_main_ad_skip");
        // The skip label is disabled while the countdown runs.
        assertFalse(skip.isEnabled());

        // The 5 s countdown turns the label to "skip"; a tap then goes on.
        long deadline = System.currentTimeMillis() + 8_000;
        // Settles in 50 ms steps with an 8-second wall-clock cap, which leaves slack over the 5 s
        // countdown.
        while (!"skip".contentEquals(skip.getText()) && System.currentTimeMillis() < deadline) {
            host.settle(Duration.ofMillis(50));
        }
        assertTrue(host.screen(), host.current() instanceof SplashActivity);
        assertEquals("skip", skip.getText().toString());
        assertTrue(skip.isEnabled());
        host.step("tap:tv_main_ad_skip");
        assertTrue(host.screen(), host.current() instanceof MainActivity);
    }

    @Test
    public void splashPausedWhenItsCountdownEndsGoesOnWhenItIsBack() throws Exception {
        // A window over the splash (not hiding it) pauses it while the ad counts down and times out.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Paused right after setup, so the countdown's end comes while the activity is not
        // resumed.
        splash.pause();
        // Runs for 11 seconds of wall clock, idling the main looper 100 ms at a time, so the
        // countdown and the ad timeout both pass.
        for (long end = System.currentTimeMillis() + 11_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // No activity may start while the splash is paused.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        splash.resume();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing start fails this assertion with a message rather than a NullPointerException.
        assertEquals(MainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
