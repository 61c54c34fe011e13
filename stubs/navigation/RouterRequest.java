// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. What the app asks the router
// for: the destination, the extras and flags of the activity to start, the source page.
package navigation;

import android.os.Bundle;

public class RouterRequest {
    public final RouteSource destination;
    public final Bundle extras = new Bundle();
    /** Intent flags; -1 means none. */
    public int flags = -1;
    public boolean tryStartUri = true;
    public Integer from;

    public RouterRequest(RouteSource destination) {
        this.destination = destination;
    }
}
