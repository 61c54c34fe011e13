/*
 * Static location checks: whether a location permission is granted, whether coordinates look set,
 * and whether a fix is within a cloud-configured age.
 */
package location.state;

import android.os.Build;

import androidx.core.content.PermissionChecker;

import config.CloudConfig;
import app.global.AppGlobals;

import com.talnero.location.provider.base.SILocation;

public final class LocationUtils {
    public static final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    public static boolean hasLocationPermission() {
        // Below API 23, permissions are granted at install, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // Either of the location permissions is enough
        for (String permission : locationPermissions) {
            // A result of 0 is PERMISSION_GRANTED.
            if (PermissionChecker.checkSelfPermission(AppGlobals.appContext, permission) == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLocationValid(SILocation location) {
        boolean valid = false;
        if (location == null) {
            return false;
        }
        // A location with either coordinate exactly 0.0 counts as invalid, even a real point on
        // the equator.
        if (!(location.longitude == 0.0d || location.latitude == 0.0d)) {
            valid = true;
        }
        return valid;
    }

    public static boolean isLocationRecent(SILocation location) {
        boolean recent = false;
        if (location == null) {
            return false;
        }
        // The "location_newly" value is in seconds. The default 1800 gives 1,800,000 ms, or 30
        // minutes. Because abs is used, timestamps up to that far in the future also count.
        if (Math.abs(System.currentTimeMillis() - location.time) < CloudConfig.getLong(AppGlobals.appContext, "location_newly", 1800L) * 1000L) {
            recent = true;
        }
        return recent;
    }
}
