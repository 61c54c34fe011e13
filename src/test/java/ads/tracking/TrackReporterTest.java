package ads.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.telvolor.dailynews.util.report.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TrackReporterTest {

    @Test
    public void placeholdersAreExpandedBeforeTheTrackingUrlIsRequested() throws Exception {
        // The handler appends each request's query map here, so get(0) below is the first request
        // that reached /track.
        List<Map<String, String>> queries = new ArrayList<>();
        String base = StandInServer.start();
        StandInServer.register("/track", request -> {
            queries.add(request.query);
            return "{}";
        });
        // A known advertising id is set before the call so the {GAID} token has a value the test
        // can compare.
        DeviceUtils.gaid = "gaid-1";

        assertTrue(TrackReporter.reportTrackUrl(base + "/track?ts={TIMESTAMP}&g={GAID}&os={os_version}&d={DEVICE_ID}&c={clickid}", "ad1"));

        Map<String, String> query = queries.get(0);
        assertEquals("gaid-1", query.get("g"));
        assertEquals(Build.VERSION.RELEASE, query.get("os"));
        assertTrue(query.get("ts").matches("\\d+") && query.get("c").matches("[0-9a-f-]{36}"));
        // The device id is built once and stored as "tag.id".
        assertEquals(DeviceUtils.deviceId, query.get("d"));
        assertFalse(DeviceUtils.isInvalidDeviceId(query.get("d")));
    }
}
