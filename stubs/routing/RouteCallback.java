// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. Told how a request ended:
// onComplete with a result code by a handler, onSuccess / onFailure by the router when it is done.
package routing;

public interface RouteCallback {
    default void onComplete(int resultCode) {
    }

    default void onSuccess() {
    }

    default void onFailure(RouteRequest request, int resultCode) {
    }
}
