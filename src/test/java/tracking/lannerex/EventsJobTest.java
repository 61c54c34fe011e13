package tracking.lannerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import analytics.EventCollector;
import standin.LannerexEndpoints;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EventsJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("lannerex.upload.url", StandInServer.start() + LannerexEndpoints.UPLOAD_PATH);
    }

    @Test
    public void eventsAreRecordedWithTheirParameters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HashMap<String, String> params = new HashMap<>();
        params.put("pve_cur", "/x/x/push");
        params.put("push_id", "p9");
        EventCollector.collect(app, "click_ve", params);
        // The app's exit uploads what the collector recorded.
        app.onTerminate();

        JsonObject event = null;
        long deadline = System.currentTimeMillis() + 10_000;
        while (event == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            for (JsonObject received : LannerexEndpoints.EVENTS) {
                if ("click_ve".equals(received.get("name").getAsString())) {
                    event = received;
                }
            }
        }
        assertNotNull(event);
        JsonObject recorded = event.getAsJsonObject("params");
        assertEquals("p9", recorded.get("push_id").getAsString());
        assertEquals("/x/x/push", recorded.get("pve_cur").getAsString());
        assertFalse(recorded.get("lannerex_id").getAsString().isEmpty());
    }
}
