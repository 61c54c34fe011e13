/*
 * Receives "puppy" broadcasts, saves their extras into the "puppy" settings store, and then
 * applies the stored settings through refresh, which also runs when the receiver is constructed.
 * Stored settings count only within mExpired hours of the "ts" timestamp, and refresh does nothing
 * once that window has passed. Within the window, refresh maps the stored level to a log level and
 * two LevelSwitch flags, sets the stored location and refreshes BridgeManager. It reports an event
 * only when triggered by a broadcast.
 */
package san.layer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.brivatix.utils.AppInfo;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.LevelSwitch;

import java.util.concurrent.TimeUnit;

public final class PuppyReceiver extends BroadcastReceiver {
    public static final int NONE = 0;
    /**
     * Expiry window in hours, shared by all instances. It is loaded from key "e" at construction
     * and updated by broadcasts; at 0 the window is 0 ms, so refresh returns at once.
     */
    private static int mExpired = 0;

    public PuppyReceiver(Context context) {
        // Loaded before refresh so the expiry check uses the persisted window.
        mExpired = new com.brivatix.utils.SettingsStore(context, "puppy").getInt("e", mExpired);
        refresh(context, false);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if ("puppy".equals(intent.getAction())) {
            Log.i("Adm.wdr", String.valueOf(intent.getExtras()));

            com.brivatix.utils.SettingsStore config = new com.brivatix.utils.SettingsStore(context, "puppy");
            if (intent.hasExtra("expired")) {
                // Persisted so a receiver constructed later restores the same window.
                mExpired = intent.getIntExtra("expired", mExpired);
                config.setInt("e", mExpired);
            }

            if (intent.hasExtra("level")) {
                config.setInt("l", intent.getIntExtra("level", 0));
            }

            if (intent.hasExtra("sale")) {
                config.setString("sale", intent.getStringExtra("sale"));
            }

            if (intent.hasExtra("loc")) {
                config.setString("loc", intent.getStringExtra("loc"));
            }

            if (intent.hasExtra("level_s")) {
                config.setString("ls", intent.getStringExtra("level_s"));
            }

            // Written on every "puppy" broadcast, even one with no extras, which restarts the
            // expiry window.
            config.setLong("ts", System.currentTimeMillis());

            if (intent.hasExtra("exe")) {
                config.setString("exfo", intent.getStringExtra("exe"));
            }

            if (intent.hasExtra("ak")) {
                // With an app id given, the key is only stored for this app.
                if (intent.hasExtra("ai")) {
                    String currentKey = intent.getStringExtra("ai");
                    int i = AppInfo.state;
                    if (TextUtils.equals(currentKey, AppInfo.getAppId(ContextHolder.getContext()))) {
                        config.setString("app_key", intent.getStringExtra("ak"));
                    }
                } else {
                    config.setString("app_key", intent.getStringExtra("ak"));
                }
            }

            // Saved in the separate "ad_settings" store, not in "puppy".
            if (intent.hasExtra("ip")) {
                String ipConfig = intent.getStringExtra("ip");
                com.brivatix.utils.SettingsStore ip = new com.brivatix.utils.SettingsStore(ContextHolder.getContext(), "ad_settings");
                ip.setString("ip", ipConfig);
            }

            // Runs after all writes so the new values are applied right away.
            refresh(context, true);
        }
    }

    private static void refresh(Context context, boolean fromReceiver) {
        com.brivatix.utils.SettingsStore config = new com.brivatix.utils.SettingsStore(context, "puppy");

        long setTs = config.getLong("ts", 0L);
        // Example: mExpired = 24 gives 86,400,000 ms, so settings written 25 hours ago make
        // refresh return here.
        long expiredTs = TimeUnit.HOURS.toMillis(mExpired);
        long curTs = System.currentTimeMillis();
        Log.i("SAN.Info", "Puppy refresh");

        if (curTs - setTs >= expiredTs) {
            return;
        }

        int level = config.getInt("l", 0);
        // Any positive level gives log level 2; level 0 or a negative level gives 10.
        san.log.Logger.setLogLevel(level > 0 ? 2 : 10);

        // Levels other than 0, 1, 2, 10 and 11 leave both switches unchanged.
        switch (level) {
            case 0:
            case 1:
                LevelSwitch.setPrimaryEnabled(context, false);
                LevelSwitch.setSecondaryEnabled(context, false);
                break;
            case 2:
                LevelSwitch.setPrimaryEnabled(context, true);
                LevelSwitch.setSecondaryEnabled(context, false);
                break;
            case 10:
                LevelSwitch.setPrimaryEnabled(context, false);
                LevelSwitch.setSecondaryEnabled(context, true);
                break;
            case 11:
                LevelSwitch.setPrimaryEnabled(context, true);
                LevelSwitch.setSecondaryEnabled(context, true);
                break;
        }

        // An empty stored location leaves the current location unchanged.
        String location = config.getString("loc", "");
        if (!TextUtils.isEmpty(location)) {
            san.location.LocationStore.setLocation(location);
        }

        com.brivatix.bridge.BridgeManager.refresh(context);
        if (fromReceiver) {
            // Not reported for the refresh done in the constructor.
            san.event.EventReporter.getInstance().report("r_p", "PUPPY");
        }
    }
}
