// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. A request made by the app's router.
package requests;

import android.content.Context;
import android.net.Uri;

import routing.RouteRequest;

public class DefaultRouteRequest extends RouteRequest {
    public DefaultRouteRequest(Context context, Uri uri) {
        super(context, uri);
    }
}
