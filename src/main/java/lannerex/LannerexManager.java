/*
 * Lazily created singleton that holds the event collector. collectEvent wraps a name, a value and
 * parameter pairs into an Event entity and adds it to that collector. addCommonParams appends
 * shared identifying pairs to a caller's parameter list.
 */
package lannerex;

import android.util.Pair;

import com.talnero.lannerex.entity.EventEntity;
import com.talnero.lannerex.impl.EventCollector;

import java.util.List;
import java.util.Map;

import app.LannerexIdProvider;
import beylaenv.LannerexEnvironment;

/** The in-house lannerex collector's entry: LannerexTracker sets its collector. */
public final class LannerexManager {
    /**
     * Made on the first getInstance call; the synchronized accessor keeps two threads from each
     * creating an instance.
     */
    private static LannerexManager instance;

    /**
     * Volatile, so a collector set on one thread is seen by others; collectEvent needs it to be
     * non-null.
     */
    public volatile EventCollector collector;

    public static synchronized LannerexManager getInstance() {
        if (instance == null) {
            instance = new LannerexManager();
        }
        return instance;
    }

    public void collectEvent(String eventName, String value, List<Pair<String, String>> params) {
        collector.add(new EventEntity(EventEntity.Type.Event, eventName, value, 0, params));
    }

    /** Adds the lannerex id and the app version, unless the event's own parameters hold them. */
    public static void addCommonParams(List<Pair<String, String>> params, Map<String, String> eventParams) {
        if (eventParams == null || !eventParams.containsKey("lannerex_id")) {
            params.add(new Pair<>("lannerex_id", LannerexIdProvider.getLannerexId()));
        }
        if (eventParams == null || !eventParams.containsKey("app_ver")) {
            params.add(new Pair<>("app_ver", LannerexEnvironment.versionName));
        }
    }
}
