/*
 * Drives DspBannerView on Robolectric through a slot's caps and its listener handling. Each test
 * makes a banner on a fresh activity and loads slots by name and page. It then waits on the view
 * state, the slot records in DspDataHelper and the reportWarn requests collected in
 * DspEndpoints.REPORTS. The day and hour caps live in static DspEndpoints fields, so they are
 * reset after every test.
 */
package ad.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;
import com.anythink.nativead.api.NativeAd;

import org.junit.BeforeClass;
import com.telvolor.dailynews.AppHost;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import ad.manager.NativeManager;
import app.dsp.DspDataHelper;
import standin.DspEndpoints;

@RunWith(RobolectricTestRunner.class)
public class DspBannerJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }


    @After
    public void resetCaps() {
        // The values every test starts from: a day cap of 5 and an hour cap of 2.
        DspEndpoints.ceilDay = 5;
        DspEndpoints.ceilHour = 2;
    }

    @Test
    public void slotShowsTheNetworkPlaceholderUntilItsDayCapIsReached() throws Exception {
        DspBannerView view = bannerOnAScreen();

        view.loadDspAd("feed_slot", "/home/feed");
        // Waits until the slot is visible and the native layout's title has been inflated into the
        // container.
        await(() -> view.getVisibility() == View.VISIBLE && view.container.findViewById(cow.ad.R.id.native_ad_title) != null);
        TextView title = view.container.findViewById(cow.ad.R.id.native_ad_title);
        assertEquals("Ad", title.getText().toString());
        assertTrue(DspEndpoints.REPORTS.stream().anyMatch(r -> r.startsWith("/advert/reportWarn") && r.contains("feed_slot")));

        // The show was counted; with a day cap of 1 the slot now stays hidden.
        await(() -> DspDataHelper.getInstance().showDataMap.get("feed_slot") != null);
        // With the cap lowered to 1 after one counted show, the next load must leave the slot
        // hidden.
        DspEndpoints.ceilDay = 1;
        view.loadDspAd("feed_slot", "/home/feed");
        // Each load still sends a reportWarn that names the slot, so a second report means the
        // second load has been handled.
        await(() -> reports("feed_slot") == 2);
        // await returns without failing on timeout, so this 2 s wait only gives the view time to
        // turn visible before the GONE assert.
        await(() -> view.getVisibility() == View.VISIBLE, 2000);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void slotWithAnHourCapOfOneShowsAgainAnHourAfterItsLastShow() throws Exception {
        DspBannerView view = bannerOnAScreen();
        DspEndpoints.ceilHour = 1;

        view.loadDspAd("hour_slot", "/home/feed");
        await(() -> DspDataHelper.getInstance().showDataMap.get("hour_slot") != null);
        view.loadDspAd("hour_slot", "/home/feed");
        await(() -> reports("hour_slot") == 2);
        await(() -> view.getVisibility() == View.VISIBLE, 2000);
        assertEquals(View.GONE, view.getVisibility());

        // An hour after its one show the slot shows again.
        DspDataHelper.getInstance().dataMap.get("hour_slot").setLastShowTime(System.currentTimeMillis() - 61 * 60 * 1000L);
        // With the last show moved 61 minutes back, just past the hour, this load shows the slot
        // and sends a third report.
        view.loadDspAd("hour_slot", "/home/feed");
        await(() -> reports("hour_slot") == 3 && view.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void anAdArrivingForTheBannersEarlierSourceIsNotKept() throws Exception {
        DspBannerView view = bannerOnAScreen();
        view.loadDspAd("early_slot", "/home/feed");
        await(() -> view.nativeAds != null && view.nativeAds.containsKey("early_slot"));
        // Taking the early ad out of the map makes the later containsKey check depend only on the
        // replayed delivery.
        NativeAd early = view.nativeAds.remove("early_slot");
        view.loadDspAd("late_slot", "/home/feed");
        await(() -> view.nativeAds.containsKey("late_slot"));

        // The shared manager hands the earlier source's ad to that source's listener, after the banner moved on.
        NativeManager.Holder.INSTANCE.loader.listener.onLoaded("early_slot", early);
        // The late delivery is dropped, not stored under its slot.
        assertFalse(view.nativeAds.containsKey("early_slot"));
    }

    /** A banner slot shown on a screen, with the ad SDK and the slot records set up as the app's start does. */
    private static DspBannerView bannerOnAScreen() {
        ATSDK.init(RuntimeEnvironment.getApplication(), "app", "key");
        DspDataHelper.getInstance().initDao();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DspBannerView view = new DspBannerView(activity, null);
        activity.setContentView(view);
        return view;
    }

    private static long reports(String slot) {
        return DspEndpoints.REPORTS.stream().filter(r -> r.startsWith("/advert/reportWarn") && r.contains(slot)).count();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        await(condition, 10_000);
    }

    static void await(BooleanSupplier condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        do {
            // Idles first so that posted main-thread work runs before each check; the do-while
            // checks at least once even when millis is 0.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // At the deadline the loop ends with no error, so callers assert afterwards.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < deadline);
    }
}
