/*
 * Exercises two share paths from the app's start against a registered messaging activity. One is
 * the Me tab's share sheet, with an APK tab, a copy link action and a link tab. The other is the
 * reward page's invite screen, opened through its JavaScript bridge. Each sent intent is read as
 * the last entry of host.outside, and the clipboard is read back after the copy actions. The
 * second test also reports the daily share task twice and checks how MainActivity's handler leaves
 * it.
 */
package com.telvolor.dailynews.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.business.model.DailyTaskBean;
import com.telvolor.dailynews.business.reward.DailyTaskHelper;
import com.telvolor.dailynews.business.reward.RewardToJs;

import evsarix.InviteFriendActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Sharing the app from the Me tab and inviting friends from the reward page, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {
    /**
     * The messaging activity's class name, which the share sheets show as its text, so the taps
     * and withText look for this string.
     */
    private static final String TARGET = "com.whatsapp.ContactPicker";

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    /** A messaging app that takes shared text and files, then the app from its start. */
    private static AppHost start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName whatsapp = new ComponentName("com.whatsapp", TARGET);
        // Registers the activity with an ACTION_SEND filter for the text/plain and APK types, so
        // both the text shares and the APK share resolve to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        filter.addDataType("application/vnd.android.package-archive");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        AppHost host = new AppHost().launch();
        host.settle(Duration.ofSeconds(2));
        // If "#id_close" is in the dump, a closable view covers the start screen and is tapped
        // away.
        if (host.screen().contains("#id_close")) {
            host.step("tap:id_close");
        }
        return host;
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Assumes a clip has already been set, and reads only its first item as text.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void shareTheAppFromTheMeTab() throws Exception {
        AppHost host = start();
        host.step("tap:Me");
        host.step("tap:Share the app");
        assertTrue(host.screen(), host.screen().contains("ViewPagerBottomSheetDialog"));

        // The APK tab comes first: the target gets the copy of the installed APK.
        host.step("tap:" + TARGET);
        // host.outside collects intents sent out of the app in order, so the last entry is the
        // share just made.
        Intent sent = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // The stream is a FileProvider URI for the copied APK, with the space in "Daily News.apk"
        // encoded as %20.
        assertEquals("content://com.telvolor.dailynews.fileProvider/share/Daily%20News.apk",
                String.valueOf(sent.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertTrue(host.screen(), !host.screen().contains("ViewPagerBottomSheetDialog"));
        Application app = RuntimeEnvironment.getApplication();
        java.io.File apk = new java.io.File(app.getCacheDir(), "Daily News.apk");
        // The copy in the cache directory has the same length as the installed APK at sourceDir,
        // and the next check rules out both being empty.
        assertEquals(new java.io.File(app.getApplicationInfo().sourceDir).length(), apk.length());
        assertTrue(apk.length() > 0);

        host.step("tap:Share the app");
        host.step("tap:Copy link");
        assertEquals("http://play.google.com/store/apps/details?id=com.telvolor.dailynews", clipboard());

        // The link tab sends the store link as text (no channel option here).
        host.step("tap:Share the app");
        host.step("tap:Share link");
        List<View> cells = new ArrayList<>();
        // withText gathers every cell labelled with the target, in tree order. The APK tab's cell
        // comes first, so index 1 is the link tab's cell, and its parent is clicked as the whole
        // cell.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TARGET, cells);
        ((View) cells.get(1).getParent()).performClick();
        host.settle(Duration.ofMillis(300));
        sent = host.outside.get(host.outside.size() - 1);
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("http://play.google.com/store/apps/details?id=com.telvolor.dailynews", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theRewardPageInvitesFriendsAndTheDailyShareResultReachesMainActivity() throws Exception {
        AppHost host = start();
        host.step("tap:Reward");
        // Reaches the page's Java side through the object registered under "JsCallAndroid" on the
        // first WebView in the window.
        RewardToJs bridge = (RewardToJs) shadowOf(webView(host.current().getWindow().getDecorView()))
                .getJavascriptInterface("JsCallAndroid");
        String json = "{\"share_url\":\"https://www.sharesite.example/i/7\",\"share_title\":\"Join me\",\"share_msg\":\"Read and earn\"}";

        bridge.showDialog(json);
        host.settle(Duration.ofMillis(300));
        assertTrue(host.screen(), host.current() instanceof InviteFriendActivity);
        host.step("tap:" + TARGET);
        Intent sent = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The sent text joins the title, the URL and the message with CRLF.
        assertEquals("Join me\r\nhttps://www.sharesite.example/i/7\r\nRead and earn", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(host.screen(), !(host.current() instanceof InviteFriendActivity));

        bridge.showDialog(json);
        host.settle(Duration.ofMillis(300));
        host.step("tap:Copy link");
        // Copy link puts only share_url on the clipboard and also leaves the invite screen.
        assertEquals("https://www.sharesite.example/i/7", clipboard());
        assertTrue(host.screen(), host.current() instanceof MainActivity);

        // Back on MainActivity the daily tasks are fetched again; the daily share task's upload
        // result reaches MainActivity as the z_2 dispatcher hands it on.
        for (int i = 0; i < 100 && DailyTaskHelper.novelTask == null; i++) {
            host.settle(Duration.ofMillis(100));
        }
        host.settle(Duration.ofSeconds(1));
        // Before any report, the share task's status is 1.
        assertEquals(1, DailyTaskHelper.novelTask.getStatus());
        DailyTaskBean share = upload(host, (MainActivity) host.current());
        // After the first report the task has status 0 and one completion, and the screen shows
        // the +30 coins text.
        assertEquals(0, share.getStatus());
        assertEquals(1, share.getCompleted());
        assertTrue(host.screen(), host.screen().contains("\"Reading done 1 times: +30 coins\""));
        // The server refuses a second report of the finished task: the task stays as it was.
        share = upload(host, (MainActivity) host.current());
        assertEquals(0, share.getStatus());
        assertEquals(1, share.getCompleted());

        // A share the page sends without a title or message shares the link alone.
        bridge.showDialog("{\"share_url\":\"https://www.sharesite.example/i/7\"}");
        host.settle(Duration.ofMillis(300));
        host.step("tap:" + TARGET);
        assertEquals("https://www.sharesite.example/i/7", host.outside.get(host.outside.size() - 1).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Reports the daily share task; the task as MainActivity left it on the result. */
    private static DailyTaskBean upload(AppHost host, MainActivity main) throws Exception {
        DailyTaskBean[] handled = new DailyTaskBean[1];
        DailyTaskHelper.uploadDailyScanTask(DailyTaskHelper.novelTask.getTaskId(), (success, bean) -> {
            DailyTaskBean task = DailyTaskHelper.novelTask;
            MainActivity.handleDailyShareResult(main, success, bean);
            handled[0] = task;
        });
        // Waits up to 50 times at 100 ms, about 5 seconds, and fails if the callback never ran.
        for (int i = 0; i < 50 && handled[0] == null; i++) {
            host.settle(Duration.ofMillis(100));
        }
        assertTrue(handled[0] != null);
        return handled[0];
    }

    /**
     * Walks the tree depth first in child order, and contentEquals compares the String with the
     * view's CharSequence text whatever type that text has.
     */
    private static void withText(View view, String text, List<View> found) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withText(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /**
     * Searches depth first and returns the first WebView found, or null if the tree holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
