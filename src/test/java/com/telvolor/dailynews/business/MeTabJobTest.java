/*
 * Drives the Me tab from a fresh start with no account signed in. It checks which entries show,
 * that each entry opens its screen, dialog or message, and that labels picked there are saved and
 * read back. Every tap goes through tap, which waits half a second first, and any remote config
 * override a test sets is undone after it.
 */
package com.telvolor.dailynews.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.framework_login.account.AccountViewModel;

import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.R;
import com.telvolor.dailynews.base.widget.UpdateDialog;
import com.telvolor.dailynews.business.history.HistoryActivity;
import com.telvolor.dailynews.business.reward.CoinJobs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.RemoteConfigEndpoints;
import util2.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class MeTabJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @After
    public void shippedRemoteConfig() {
        // Restores the shipped remote config so that a version override set by one test does not
        // carry into the next.
        RemoteConfigEndpoints.reset();
    }

    @Test
    public void signedOutMeTabShowsTheSignInEntryAndEachEntryOpensItsScreen() throws Exception {
        // The remote config holds a newer version than the installed one (versionCode 1).
        RemoteConfigEndpoints.set("news_bees_new_version_code", "2");
        AppHost host = openMeTab();
        // While signed out, the sign-in entry is visible and the user name is not.
        assertTrue(host.find("tvUserLogin").isShown());
        assertFalse(host.find("tv_user_name").isShown());

        tap(host, "Interest labels");
        assertTrue(host.current() instanceof LabelSelectActivity);
        host.step("back");
        tap(host, "Reading history");
        assertTrue(host.current() instanceof HistoryActivity);
        host.step("back");
        tap(host, "Settings");
        assertTrue(host.current() instanceof SettingActivity);
        host.step("back");
        assertTrue(host.current() instanceof MainActivity);

        // Because the config's version 2 is above the installed 1, the check opens an
        // UpdateDialog, and tv_cancel closes it before the next tap.
        tap(host, "Check for updates");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        tap(host, "tv_cancel");
        tap(host, "Contact us");
        assertTrue(host.screen(), host.screen().contains(host.current().getString(R.string.me_contact_us_message)));
    }

    @Test
    public void labelsSavedFromTheMeTabAreTheOnesLoadedBack() throws Exception {
        AppHost host = openMeTab();
        tap(host, "Interest labels");
        host.settle(Duration.ofSeconds(1));
        // Once it has loaded, the label screen lists eight labels.
        assertEquals(8, ((ViewGroup) host.current().findViewById(R.id.tag_group)).getChildCount());

        tap(host, "Games");
        tap(host, "Pets");
        tap(host, "sure_tags");
        host.settle(Duration.ofSeconds(1));
        // Opened from the Me tab, the screen returns to it, which counts the labels followed.
        assertTrue(host.current() instanceof MainActivity);
        // Two labels were picked, so the Me tab shows the quoted text "2 " followed by the
        // following_topics string.
        assertTrue(host.screen(), host.screen().contains("\"2 " + host.current().getString(R.string.following_topics) + '"'));

        // With the device's copy gone, the labels come back from the server.
        new PrefStore(host.current(), "newsbeesSettings").putString("userSelectLabelListServer", "");
        tap(host, "Interest labels");
        host.settle(Duration.ofSeconds(1));
        // selected returns the picked names in the group's child order, so Games comes before Pets
        // here.
        assertEquals(List.of("Games", "Pets"), selected(host.current().findViewById(R.id.tag_group)));
    }

    /** A person's tap, at a person's pace (the app takes taps closer than half a second as one). */
    private static void tap(AppHost host, String what) throws Exception {
        host.settle(Duration.ofMillis(500));
        host.step("tap:" + what);
    }

    private static AppHost openMeTab() throws Exception {
        // A fresh install: no account kept from an earlier test in the JVM.
        AccountViewModel.getInstance().updateLogin(false);
        AppHost host = CoinJobs.freshStart();
        // A screen dump that contains "#id_close" means a closable view sits over the start
        // screen, so it is tapped away before the Me tab is reached.
        if (host.screen().contains("#id_close")) {
            tap(host, "id_close");
        }
        tap(host, "Me");
        return host;
    }

    /**
     * Collects the text of each selected child in child order. It casts every child to TextView,
     * and an empty group gives an empty list.
     */
    private static List<String> selected(ViewGroup tags) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            View tag = tags.getChildAt(i);
            if (tag.isSelected()) {
                names.add(((TextView) tag).getText().toString());
            }
        }
        return names;
    }
}
