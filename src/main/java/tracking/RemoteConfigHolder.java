/*
 * Lazily gets the FirebaseRemoteConfig singleton once and keeps it in a static field; getConfig is
 * a second entry point to the same lazy getter.
 */
package tracking;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigHolder {
    public static FirebaseRemoteConfig remoteConfig;

    public static FirebaseRemoteConfig getRemoteConfig() {
        if (remoteConfig == null) {
            remoteConfig = FirebaseRemoteConfig.getInstance();
        }
        return remoteConfig;
    }

    public static FirebaseRemoteConfig getConfig() {
        return getRemoteConfig();
    }
}
