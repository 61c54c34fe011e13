/*
 * Launches the app through AppHost and presses back on the main screen. It checks that the exit
 * interstitial shows and that its show count and time are written to the "exit_app_inter_ad"
 * ValueRecorder.
 */
package ad.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ad.entity.AdEntity;
import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.manager.InterstitialManager;
import ads.ValueRecorder;

@RunWith(RobolectricTestRunner.class)
public class InterstitialJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void backOnTheMainScreenShowsTheExitInterstitialAndRecordsTheShow() throws Exception {
        AppHost host = new AppHost().launch();
        // host.screen() is the failure message, naming the screen that is actually shown.
        assertTrue(host.screen(), host.current() instanceof MainActivity);
        // The start handed the managers their settings; the exit ad's unit is the id the back
        // press names, switched on.
        InterstitialManager manager = InterstitialManager.Holder.INSTANCE;
        assertTrue(manager.ready);
        // Made with type 2 and added to a copy of the manager's list, which keeps the units set at
        // start in place.
        AdEntity exitAd = AdConfigFactory.createEntity(2, "YOUR_PLACEMENT_ID");
        exitAd.setAdSwitch(true);
        List<AdEntity> entities = new ArrayList<>(manager.adEntities);
        entities.add(exitAd);
        manager.adEntities = entities;
        ValueRecorder recorder = new ValueRecorder(RuntimeEnvironment.getApplication(), "exit_app_inter_ad");
        // No show is recorded before the back press.
        assertEquals("0", recorder.getString("exit_app_inter_ad_show_times", "0"));

        host.settle(Duration.ofSeconds(2));
        // Back goes to a dialog that shows: the new user's gift is closed first.
        if (host.screen().contains("#id_close")) {
            host.step("tap:id_close");
        }
        host.step("back");
        host.settle(Duration.ofMillis(500));

        // One back press gives one counted show and a latest-time value.
        assertEquals("1", recorder.getString("exit_app_inter_ad_show_times", "0"));
        assertFalse(recorder.getString("exit_app_inter_ad_latest_time", "").isEmpty());
    }
}
