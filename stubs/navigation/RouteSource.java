// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. Where a route goes: its URI.
package navigation;

import android.net.Uri;

public class RouteSource {
    public final Uri uri;

    public RouteSource(String url) {
        this.uri = url == null ? null : Uri.parse(url);
    }
}
