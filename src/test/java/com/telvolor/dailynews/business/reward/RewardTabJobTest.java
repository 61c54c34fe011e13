/*
 * Drives the app from a fresh start to the reward tab and checks the JavaScript bridge that the
 * reward page's WebView exposes as "JsCallAndroid". The bridge's methods are called directly, and
 * each check reads the main activity or the page: user info, key-value storage, tab switches, a
 * rewarded video, the login round trip and closing the page. All steps share one MainActivity, so
 * each check depends on the state the earlier ones leave behind.
 */
package com.telvolor.dailynews.business.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.example.framework_login.LoginActivity;
import com.example.framework_login.account.AccountManager;
import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.R;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import event.ListenerRegistry;

@RunWith(RobolectricTestRunner.class)
public class RewardTabJobTest {

    /**
     * Runs once for the class, so the servers are up before freshStart needs them.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void theRewardPageReachesTheAppThroughItsBridge() throws Exception {
        AppHost host = CoinJobs.freshStart();
        MainActivity main = (MainActivity) host.current();
        host.step("tap:id_close");
        host.step("tap:" + main.getString(R.string.tab_reward));
        // The settle gives the page time to load before its last loaded URL is read.
        host.settle(Duration.ofMillis(1500));

        // The wall page for the device's country and language, with the bridge as JsCallAndroid.
        WebView page = main.findViewById(R.id.web_view);
        assertEquals("https://wall.example/?appname=newsbees&country=US&lang=en", shadowOf(page).getLastLoadedUrl());
        RewardToJs js = (RewardToJs) shadowOf(page).getJavascriptInterface("JsCallAndroid");
        // The bridge keeps the activity it was made for; this checks identity, not equality.
        assertSame(main, js.activity);

        // getUserInfo returns a JSON string whose user_id and identity_id must match the account's
        // id and token.
        JSONObject user = new JSONObject(js.getUserInfo());
        assertEquals(AccountManager.getUserId(), user.getString("user_id"));
        assertEquals(AccountManager.getToken(), user.getString("identity_id"));
        assertFalse(user.getBoolean("newUser"));
        // A value saved under a key comes back unchanged when read through the same key.
        js.saveDataToNative("wall_sign_in_day", "3");
        assertEquals("3", js.getDataToNative("wall_sign_in_day"));

        // Tab switches go through the "MainActivity" listener.
        js.changToHomeTab();
        // Tab changes run as posted work, so each one needs a settle before the nav position is
        // read.
        host.settle(Duration.ofMillis(300));
        assertEquals(MainActivity.TAB_HOME, main.getCurrentNavPos());
        // Jump code 7 selects the story tab.
        js.commonJump(7);
        host.settle(Duration.ofMillis(300));
        assertEquals(MainActivity.TAB_STORY, main.getCurrentNavPos());
        // This posts straight to the registry instead of going through the bridge, so it shows the
        // "MainActivity" listener alone handles the reward tab.
        ListenerRegistry.Holder.INSTANCE.post("change_tab_reward", "MainActivity");
        host.settle(Duration.ofMillis(300));
        assertEquals(MainActivity.TAB_REWARD, main.getCurrentNavPos());

        // A rewarded video the page asks for plays, and the page hears it finished.
        js.showRewardForResult("wall_video");
        host.settle(Duration.ofMillis(500));
        // The page learns that the video finished when the WebView loads a javascript: URL.
        assertEquals("javascript:videoPlayFinish()", shadowOf(page).getLastLoadedUrl());

        js.goLoginPage();
        host.settle(Duration.ofMillis(500));
        assertTrue(host.current() instanceof LoginActivity);
        // Back must return the very same MainActivity, because the closing checks below still use
        // main.
        host.step("back");
        assertSame(main, host.current());

        // The page closes itself: the reward tab goes and home shows.
        js.closeWebView();
        host.settle(Duration.ofMillis(300));
        assertEquals(MainActivity.TAB_HOME, main.getCurrentNavPos());
        // The screen dump must no longer hold the reward tab's label as a quoted string.
        assertFalse(host.screen().contains("\"" + main.getString(R.string.tab_reward) + "\""));
    }
}
