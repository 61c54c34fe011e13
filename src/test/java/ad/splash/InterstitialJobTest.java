package ad.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.anythink.core.api.ATSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ad.manager.InterstitialManager;
import listener.AdLoadRequest;

@RunWith(RobolectricTestRunner.class)
public class InterstitialJobTest {

    @Test
    public void interstitialLoadsShowsAndClosesThroughTheManager() {
        ATSDK.init(RuntimeEnvironment.getApplication(), "app", "key");
        String unit = "b65658adf713b1";
        com.ad.entity.AdEntity entity = AdConfigFactory.createEntity(1, unit);
        entity.setAdSwitch(true);
        InterstitialManager manager = InterstitialManager.Holder.INSTANCE;
        manager.adEntities = new ArrayList<>(List.of(entity));
        manager.ready = true;
        List<String> events = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        InterstitialLoader.getInstance().loadInterstitial(unit, new AdLoadRequest() {
            public void onAdLoading(String id) { events.add("loading"); }
            public void onAdLoaded(String id) { events.add("loaded"); }
            public void onAdShowed(String id) { events.add("showed"); }
            public void onAdClosed(String id) { events.add("closed"); }
            public void onLoadFail(String id, String code) { events.add("fail " + code); }
        }, new WeakReference<>(activity));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loading", "loaded", "showed", "closed"), events);
    }
}
