package com.telvolor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.anythink.core.api.ATSDK;
import com.telvolor.dailynews.SplashAdCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdJobTest {
    boolean ended;

    @Test
    public void placeholderAdShowsThenTheSplashEndsAfterTheSkipCountdown() throws Exception {
        ATSDK.init(RuntimeEnvironment.getApplication(), "app", "key");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StartAdView2 view = new StartAdView2(activity, null);
        activity.setContentView(view);
        view.setFlashCallback((SplashAdCallback) () -> ended = true);
        view.initAd(activity);
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = view.adContainer.findViewById(cow.ad.R.id.native_ad_title);
        assertEquals("Ad", title.getText().toString());
        assertFalse(view.skipButton.isEnabled());

        // The 5 s countdown runs on a timer thread and posts its last step to the main thread.
        long deadline = System.currentTimeMillis() + 8000;
        while (!view.skipButton.isEnabled() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(view.skipButton.isEnabled());
        assertFalse(ended);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ended);
    }
}
