package com.telvolor.dailynews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void launcherReachesMainActivityWithItsTabs() throws Exception {
        AppHost host = new AppHost().launch();
        assertTrue(host.screen(), host.current() instanceof MainActivity);
        MainActivity main = (MainActivity) host.current();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigationbar).getVisibility());
        // A new user is first greeted with the new-user gift, which a person closes.
        host.settle(java.time.Duration.ofSeconds(2));
        if (host.screen().contains("#id_close")) {
            host.step("tap:id_close");
        }
        host.step("tap:" + main.getString(R.string.tab_me));
        assertEquals(MainActivity.TAB_ME, main.getCurrentNavPos());
    }
}
