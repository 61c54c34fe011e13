// Stand-in for the push service the app registers with (a cloud messaging service that can't be had
// here): register() only records that the app asked for pushes. Messages are handed to
// pushsdk.PushManager's listeners by whoever simulates a push.
package pushservice;

import android.content.Context;
import android.util.Log;

public final class PushServiceManager {
    private static PushServiceManager instance;

    public volatile boolean registered;

    public static synchronized PushServiceManager getInstance() {
        if (instance == null) {
            instance = new PushServiceManager();
        }
        return instance;
    }

    public void register(Context context) {
        registered = true;
        Log.i("PushServiceManager", "registered " + context.getPackageName());
    }
}
