// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. Starts the activity of a request
// with the extras, flags and package limit the request carries; answers a result code.
package launch;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import routing.RouteRequest;

public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static int startActivity(Intent intent, RouteRequest request) {
        Bundle extras = request.getField(null, Bundle.class, "com.sankuai.waimai.router.activity.intent_extra");
        if (extras != null) {
            intent.putExtras(extras);
        }
        Integer flags = request.getField(null, Integer.class, "com.sankuai.waimai.router.activity.flags");
        if (flags != null) {
            intent.setFlags(flags);
        }
        if (request.getField(false, Boolean.class, "com.sankuai.waimai.router.activity.limit_package")) {
            intent.setPackage(request.context.getPackageName());
        }
        try {
            request.context.startActivity(intent);
            return 200;
        } catch (ActivityNotFoundException e) {
            return 404;
        } catch (SecurityException e) {
            return 403;
        }
    }
}
