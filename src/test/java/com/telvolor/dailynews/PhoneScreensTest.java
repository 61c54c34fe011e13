/*
 * Walks a fixed list of touches from a fresh start through the home, search, story, reward and Me
 * screens, their sub-screens and the sign-in options, at the screen size set in the config, with
 * native graphics. Before every step, and once more after the last one, it asserts that the host
 * reports no faults, and a failure prints the step and the screen dump.
 */
package com.telvolor.dailynews;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.telvolor.dailynews.business.reward.CoinJobs;

import java.time.Duration;
import java.util.Collections;

/** The screens within three touches of the start, on a phone of 360 by 740 dp, reached by touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class PhoneScreensTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void eachScreenNearTheStartShowsItsControlsWholeAndWithinReach() throws Exception {
        AppHost host = CoinJobs.freshStart();
        String[] walk = {"id_close", "OK", "Home", "search_bar", "back",
                "Story", "Reward", "Me", "Interest labels", "back", "Reading history", "back", "Share the app", "back",
                "Settings", "back", "Check for updates", "Contact us", "back", "tvUserLogin", "cl_phone_login", "back", "BACK",
                "cl_google_login", "back", "cl_fb_login", "back", "back", "Home", "Space probe sends first close-up images"};
        for (String step : walk) {
            assertEquals(step + "\n" + host.screen(), Collections.emptyList(), host.faults());
            if (step.equals("OK") && host.find("OK") == null) {
                continue; // The gift box's guide shows once: an earlier start in this JVM may have closed it.
            }
            // Only the "back" entries go through step("back"); every other entry is a label or id
            // handed to touch.
            if (step.equals("back")) {
                host.step("back");
            } else {
                host.touch(step);
            }
            // One second of settling lets each screen finish opening before its faults are checked
            // on the next round.
            host.settle(Duration.ofSeconds(1));
        }
        assertEquals(host.screen(), Collections.emptyList(), host.faults());
    }
}
