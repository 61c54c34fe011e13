// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. Handles the requests it accepts.
package routing;

public abstract class RouteHandler {
    public abstract boolean shouldHandle(RouteRequest request);

    public abstract void handleInternal(RouteRequest request, RouteCallback callback);

    public void handle(RouteRequest request, RouteCallback callback) {
        if (shouldHandle(request)) {
            handleInternal(request, callback);
        } else {
            callback.onComplete(404);
        }
    }
}
