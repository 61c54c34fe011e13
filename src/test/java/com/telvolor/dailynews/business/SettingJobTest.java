/*
 * Opens SettingActivity directly and checks its rows, which are found by position in llContainer.
 * The first test clears the cache through a confirm dialog and a loading dialog. The second checks
 * that the privacy and terms rows start a page with a url extra. The third checks the extra rows
 * that appear when the version name is 1.0.0-test, including the ad switch.
 */
package com.telvolor.dailynews.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.example.framework_login.R;
import com.telvolor.dailynews.base.widget.LoadingDialog;
import com.telvolor.dailynews.base.widget.TitleIconView;
import com.telvolor.dailynews.base.widget.UpdateDialog;

import org.junit.BeforeClass;
import com.telvolor.dailynews.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import ad.manager.InterstitialManager;
import util2.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }


    private static TitleIconView row(SettingActivity activity, int index) {
        LinearLayout rows = activity.findViewById(R.id.llContainer);
        // Rows are TitleIconView children in display order, and index 0 is the cache row, whose
        // subtitle reads "0K" once the cache is empty.
        return (TitleIconView) rows.getChildAt(index);
    }

    @Test
    public void clearCacheEmptiesTheCacheBehindTheLoadingDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An 8192-byte file keeps the cache from being empty, so the subtitle starts as something
        // other than "0K".
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "page.bin"))) {
            out.write(new byte[8192]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNotEquals("0K", row(activity, 0).getSubtitle().getText().toString());

        row(activity, 0).performClick();
        ((UpdateDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        assertTrue(LoadingDialog.instance.get().isShowing());

        // The clearing finishes later, so the loop sleeps 20 ms and drains the main looper until
        // the loading dialog closes or 10 seconds pass.
        long deadline = System.currentTimeMillis() + 10_000;
        while (LoadingDialog.instance.get().isShowing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(LoadingDialog.instance.get().isShowing());
        // Afterwards the cache directory holds no files and the subtitle reads "0K".
        assertEquals(0, app.getCacheDir().listFiles().length);
        assertEquals("0K", row(activity, 0).getSubtitle().getText().toString());
    }

    @Test
    public void privacyAndTermsOpenTheirPages() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With the normal version name there are three rows: cache, privacy and terms.
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.llContainer)).getChildCount());

        row(activity, 1).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.app.example/legal/Privacy-Policy.html", privacy.getStringExtra("url"));
        row(activity, 2).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.app.example/legal/terms-of-service.html", terms.getStringExtra("url"));
    }

    @Test
    public void testBuildsShowTheDebugEntriesAndTheAdSwitchTurnsAdsOff() {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the package's versionName to "1.0.0-test" before the activity is built makes it
        // list six rows.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0-test";
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(6, ((LinearLayout) activity.findViewById(R.id.llContainer)).getChildCount());

        row(activity, 4).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 4 opens a list dialog. Choosing item 1 and pressing the positive button writes 1
        // under key_ad_switch, and idling the looper runs the posted work before the pref and the
        // interstitial readiness are read.
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new PrefStore(activity).getInt("key_ad_switch", 0));
        assertFalse(InterstitialManager.Holder.INSTANCE.ready);
    }
}
