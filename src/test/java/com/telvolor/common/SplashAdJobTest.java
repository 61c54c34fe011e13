package com.telvolor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.RemoteConfigEndpoints;
import tracking.RemoteConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class SplashAdJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
        RemoteConfigEndpoints.set("switch_splash_ad_native", "true");
    }

    @AfterClass
    public static void serveShippedConfig() throws Exception {
        RemoteConfigEndpoints.reset();
        Task<Boolean> fetch = RemoteConfigHolder.getRemoteConfig().fetchAndActivate();
        while (!fetch.isComplete()) {
            Thread.sleep(50);
        }
    }

    @Test
    public void launchShowsThePlaceholderSplashAdThenSkipGoesToMainActivity() throws Exception {
        // The remote config the app fetched on its start (as on a device, from an earlier run).
        long deadline = System.currentTimeMillis() + 10_000;
        while (!RemoteConfigHolder.getRemoteConfig().getBoolean("switch_splash_ad_native")
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        AppHost host = new AppHost().launch();
        assertTrue(host.screen(), host.current() instanceof SplashActivity);
        TextView title = (TextView) host.find("native_ad_title");
        assertEquals(host.screen(), "Ad", title.getText().toString());
        TextView skip = (TextView) host.find("tv_main_ad_skip");
        assertFalse(skip.isEnabled());

        // The 5 s countdown turns the label to "skip"; a tap then goes on.
        deadline = System.currentTimeMillis() + 8_000;
        while (!"skip".contentEquals(skip.getText()) && System.currentTimeMillis() < deadline) {
            host.settle(Duration.ofMillis(50));
        }
        assertTrue(host.screen(), host.current() instanceof SplashActivity);
        assertEquals("skip", skip.getText().toString());
        assertTrue(skip.isEnabled());
        host.step("tap:tv_main_ad_skip");
        assertTrue(host.screen(), host.current() instanceof MainActivity);
    }
}
