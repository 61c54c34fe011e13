/*
 * Resolves an ISO country code from telephony, falls back to the default locale, and returns it in
 * upper case.
 */
package geo;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The device's country: the SIM's, else the mobile network's, else the locale's; upper case.
 */
public final class CountryCodeUtil {
    private CountryCodeUtil() {
    }

    public static String getCountryCode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = telephony != null ? telephony.getSimCountryIso() : null;
        // Without a TelephonyManager both telephony sources are skipped; an empty SIM code, as
        // with no SIM, tries the network next.
        if (TextUtils.isEmpty(code) && telephony != null) {
            code = telephony.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        // Locale.US keeps the case mapping fixed whatever the device language; the result is empty
        // if the locale has no country.
        return code.toUpperCase(Locale.US);
    }
}
