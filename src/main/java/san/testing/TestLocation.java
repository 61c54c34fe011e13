/*
 * Stores a test GPS location as a "lat,lng" string under the test_location_gps config key and
 * reads it back as a cached pair of strings. Coordinates 0,0 or an empty country name clear the
 * stored value, and any other country name is mapped to coordinates through CountryLocation.
 */
package san.testing;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.brivatix.utils.ConfigStore;
import com.brivatix.utils.ContextHolder;

public final class TestLocation {
    private static Pair<String, String> testLocation;

    public static void setTestLocation(double lat, double lng) {
        // Exactly 0,0 is treated as clearing, so that point itself cannot be stored.
        if (lat == 0.0d && lng == 0.0d) {
            ConfigStore.getInstance().setConfig(ContextHolder.getContext(), "test_location_gps", "");
        } else {
            ConfigStore.getInstance().setConfig(ContextHolder.getContext(), "test_location_gps", lat + "," + lng);
        }
    }

    public static void setTestLocation(String country) {
        if (TextUtils.equals(country, "")) {
            setTestLocation(0.0d, 0.0d);
            return;
        }
        CountryLocation countryCode = CountryLocation.getCountryCode(country);
        if (countryCode == null) {
            // An unknown country only logs a warning and leaves the stored value unchanged.
            Log.w("", "countryCode not found, pls use #setTestLocation(double lat, double lng)");
        } else {
            setTestLocation(countryCode.lat, countryCode.lng);
        }
    }

    public static Pair<String, String> getTestLocation() {
        // Once parsed, the pair is cached for the rest of the process, and later setTestLocation
        // calls do not refresh it.
        if (testLocation != null) {
            return testLocation;
        }
        String stringConfig = ConfigStore.getInstance().getStringConfig(ContextHolder.getContext(), "test_location_gps", "");
        if (!TextUtils.isEmpty(stringConfig)) {
            try {
                String[] split = stringConfig.split(",");
                // Needs exactly two parts; e.g. "12.5,-3.0" yields ("12.5","-3.0"), while a
                // malformed number is caught and leaves the result null.
                if (split != null && split.length == 2) {
                    double lat = Double.parseDouble(split[0]);
                    double lng = Double.parseDouble(split[1]);
                    testLocation = Pair.create(String.valueOf(lat), String.valueOf(lng));
                }
            } catch (Exception e) {
            }
        }
        return testLocation;
    }
}
