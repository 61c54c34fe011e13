/*
 * Handles completion of a Remote Config fetch. On success it copies the "new_version_for_google"
 * boolean into the RemoteFlags singleton and reports a "result_content" event. On failure it
 * starts another fetch-and-activate.
 */
package tracking;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import analytics.EventCollector;
import config.RemoteFlags;
import util2.Logger;

public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final Context context;

    public RemoteConfigCompleteListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
            // Double-checked creation under the class lock keeps a single RemoteFlags instance
            // even when completions arrive on several threads.
            if (RemoteFlags.instance == null) {
                synchronized (RemoteFlags.class) {
                    if (RemoteFlags.instance == null) {
                        RemoteFlags.instance = new RemoteFlags();
                    }
                }
            }
            RemoteFlags instance = RemoteFlags.instance;
            Boolean valueOf = Boolean.valueOf(RemoteConfigHolder.getRemoteConfig().getBoolean("new_version_for_google"));
            instance.newVersionFlag.setValue(valueOf);
            HashMap<String, String> map = new HashMap<>();
            Context context = this.context;
            // A null context is logged, and the else branch below then skips the event, but the
            // flag update above has already been applied.
            if (context == null) {
                Logger.warn("PlayItStatusHelper", "iContext is null");
                context = null;
            }
            map.put("pve_cur", "/Home/firebase/remote/config");
            if (context != null && !TextUtils.isEmpty("result_content")) {
                EventCollector.collect(context, "result_content", map);
            } else {
                Logger.error("PlayItStatusHelper", "can't collect()");
            }
            return;
        }
        // Each failed completion starts one new fetch-and-activate, and nothing here observes that
        // task's result.
        RemoteConfigHolder.remoteConfig.fetchAndActivate();
    }
}
