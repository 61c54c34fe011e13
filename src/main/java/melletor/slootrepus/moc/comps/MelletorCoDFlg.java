/*
 * Android service whose onBind returns null, so no client can bind to it; it can only be started.
 */
package melletor.slootrepus.moc.comps;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MelletorCoDFlg extends Service {
    @Override public final IBinder onBind(final Intent intent) {
        return null;
    }
}
