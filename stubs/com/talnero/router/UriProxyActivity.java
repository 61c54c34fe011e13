// Stand-in for the WMRouter library (io.github.meituan-dianping:router, which no registry here serves),
// under the package names the app imports: only the members the app calls. The activity that routes a URI
// it is opened with; only its listener is used by the app.
package com.talnero.router;

import android.app.Activity;

import callbacks.RouteListener;

public class UriProxyActivity extends Activity {

    public static class ProxyListener implements RouteListener {
        public final Activity activity;

        public ProxyListener(Activity activity) {
            this.activity = activity;
        }
    }
}
