/*
 * Runs RewardVideoManager's show path on Robolectric against the reward unit. The first test shows
 * an ad and checks the order of the listener calls and the counted show. The second test walks
 * through one refusal after another and checks each failure code. setUp rewires the shared
 * manager's fields before each test, because the singleton keeps them between tests.
 */
package ad.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ad.entity.AdEntity;
import com.anythink.core.api.ATSDK;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.splash.AdConfigFactory;
import adconfig.AdConfigStore;
import listener.AdListener;
import com.telvolor.dailynews.AppHost;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoJobTest {
    /** The daily reward unit, switched by newsbees_p_reward_daily_is_open. */
    static final String UNIT = "b62383fc3e7e52";

    final List<String> events = Collections.synchronizedList(new ArrayList<>());
    RewardVideoManager manager;
    AdEntity entity;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServers();
    }

    @Before
    public void setUp() {
        ATSDK.init(RuntimeEnvironment.getApplication(), "app", "key");
        entity = AdConfigFactory.createEntity(1, UNIT);
        // The unit's switch is the remote config value newsbees_p_reward_daily_is_open.
        entity.setAdSwitch(true);
        // The store gets a mutable list that holds only this test's entity, and the manager reads
        // that same list.
        AdConfigStore.getInstance().setEntities(new ArrayList<>(List.of(entity)));
        manager = RewardVideoManager.Holder.INSTANCE;
        manager.adEntities = AdConfigStore.getInstance().entities;
        // Without ready the manager refuses with 10001, as the second test shows.
        manager.ready = true;
        manager.activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.listener = new AdListener() {
            public void onLoaded(String id) { events.add("loaded"); }
            public void onLoadFail(String id, String code) { events.add("fail " + code); }
            public void onCompleted(String id) { events.add("completed"); }
            public void onInterrupt(String id) { events.add("closed"); }
        };
    }

    @Test
    public void shownAdRewardsThenItsShowCountAndIntervalHoldTheNextOne() throws Exception {
        manager.showAd(UNIT);
        // Runs the posted main-thread work so that the load, reward and close callbacks reach the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "completed", "closed"), events);

        // The show is counted in the ad store and handed to the unit's settings.
        long deadline = System.currentTimeMillis() + 5000;
        // The count can arrive after the callbacks, so this polls every 10 ms for up to 5 s before
        // asserting.
        while (entity.getAdHasShowTimers() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertEquals(1, entity.getAdHasShowTimers());

        events.clear();
        manager.showAd(UNIT);
        // A show straight after the first is refused at once with 10006, with no looper run
        // needed.
        assertEquals(List.of("fail 10006"), events);
    }

    @Test
    public void eachRefusalGivesItsCode() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the first refusal is 10007; each later step undoes one cause and
        // sets up the next.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        manager.showAd(UNIT);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        manager.ready = false;
        manager.showAd(UNIT);
        manager.ready = true;
        manager.showAd("no_such_unit");
        entity.setAdSwitch(false);
        manager.showAd(UNIT);
        entity.setAdSwitch(true);
        // Two shows are allowed and two are done, so preloading is refused too, with 10005.
        entity.setAdShowTimers(2);
        entity.setAdHasShowTimers(2);
        manager.preloadAd(UNIT);
        assertEquals(List.of("fail 10007", "fail 10001", "fail 10003", "fail 10002", "fail 10005"), events);
    }
}
