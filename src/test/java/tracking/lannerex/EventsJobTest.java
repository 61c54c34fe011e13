/*
 * Points the event uploader at StandInServer through a system property, then checks two kinds of
 * analytics. The first is an uploaded "result_content" event and its params. The second is the
 * "PageOut" entry logged under the FirebaseAnalytics tag when an activity pauses.
 */
package tracking.lannerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import evsarix.InviteFriendActivity;

import standin.LannerexEndpoints;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EventsJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The property is set before any test runs, so the application made for each test reads
        // this upload URL.
        System.setProperty("lannerex.upload.url", StandInServer.start() + LannerexEndpoints.UPLOAD_PATH);
    }

    @Test
    public void eventsAreRecordedWithTheirParameters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the list stops an event from an earlier upload from counting.
        LannerexEndpoints.EVENTS.clear();
        // The start's remote config fetch reports "result_content"; the app's exit uploads what the
        // collector recorded.
        long deadline = System.currentTimeMillis() + 10_000;
        JsonObject event = null;
        // Each round idles the looper, sleeps 20 ms and scans every received event; the last match
        // is kept.
        for (int round = 0; event == null && System.currentTimeMillis() < deadline; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // onTerminate triggers the upload on round 0 and then every 25 rounds, so events
            // recorded after an earlier upload still get sent.
            if (round % 25 == 0) {
                app.onTerminate();
            }
            for (JsonObject received : LannerexEndpoints.EVENTS) {
                if ("result_content".equals(received.get("name").getAsString())) {
                    event = received;
                }
            }
        }
        assertNotNull(event);
        JsonObject params = event.getAsJsonObject("params");
        assertEquals("/Home/firebase/remote/config", params.get("pve_cur").getAsString());
        // Each event must carry a non-empty lannerex_id.
        assertFalse(params.get("lannerex_id").getAsString().isEmpty());
    }

    @Test
    public void leavingAPageLogsItsPageOut() {
        // The log is cleared first so that only this activity's pause is searched.
        ShadowLog.clear();
        // setup brings the activity to the resumed state, and pause then leaves the page.
        Robolectric.buildActivity(InviteFriendActivity.class).setup().pause();
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("event PageOut") && log.msg.contains("evsarix.InviteFriendActivity")));
    }
}
