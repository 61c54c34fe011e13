// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. The root of the routes: hands a
// request to the handler registered for its URI's path; with none, and when the request allows it,
// starts the URI as a VIEW intent. The result goes to the request's completion listener.
package routing;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import launch.ActivityLauncher;

public class RootHandler {
    public static final String COMPLETE_LISTENER = "com.sankuai.waimai.router.core.CompleteListener";
    public static final String TRY_START_URI = "com.sankuai.waimai.router.common.try_start_uri";

    private final Map<String, RouteHandler> routes = new HashMap<>();

    public void register(String path, RouteHandler handler) {
        routes.put(normalize(path), handler);
    }

    public void lazyInit() {
    }

    public void startUri(RouteRequest request) {
        RouteCallback listener = request.getField(null, RouteCallback.class, COMPLETE_LISTENER);
        RouteCallback result = new RouteCallback() {
            @Override
            public void onComplete(int resultCode) {
                if (listener == null) {
                    return;
                }
                if (resultCode == 200) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(request, resultCode);
                }
            }
        };
        RouteHandler handler = request.uri == null ? null : routes.get(normalize(request.uri.getPath()));
        if (handler != null) {
            handler.handle(request, result);
        } else if (request.uri != null && request.getField(false, Boolean.class, TRY_START_URI)) {
            result.onComplete(ActivityLauncher.startActivity(new Intent(Intent.ACTION_VIEW, request.uri), request));
        } else {
            result.onComplete(404);
        }
    }

    private static String normalize(String path) {
        if (path == null) {
            return "";
        }
        String trimmed = path.startsWith("/") ? path.substring(1) : path;
        return trimmed.endsWith("/") ? trimmed.substring(0, trimmed.length() - 1) : trimmed;
    }
}
