// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. A custom way to start the
// activity of a request.
package actions;

import navigation.RouterRequest;

public class StartActivityAction {
    public final RouterRequest request;

    public StartActivityAction(RouterRequest request) {
        this.request = request;
    }
}
