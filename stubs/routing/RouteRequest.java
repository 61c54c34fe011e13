// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. A request to open a URI, with
// the fields the router and its handlers read.
package routing;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public class RouteRequest {
    public final Context context;
    public final Uri uri;
    public final HashMap<String, Object> fields = new HashMap<>();

    public RouteRequest(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public synchronized RouteRequest putField(Object value, String key) {
        if (value != null) {
            fields.put(key, value);
        }
        return this;
    }

    public synchronized <T> T getField(T defaultValue, Class<T> type, String key) {
        Object value = fields.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
