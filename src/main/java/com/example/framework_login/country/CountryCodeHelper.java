/*
 * Works out the user's country from telephony or the locale, and builds the picker list from a raw
 * text file of "ISO,dialcode" lines. getCountrys reads and sorts the file, then calls
 * getCountryCode to pick the country it repeats as a header above the full list.
 */
package com.example.framework_login.country;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.example.framework_login.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The user's country and the list of countries with their dial codes (res/raw/login_country_codes.txt). */
public class CountryCodeHelper {

    /** The ISO code of the SIM's country, else the network's, else the locale's, in upper case. */
    public static String getCountryCode(Context context) {
        String country = null;
        // The service can be null on a device without telephony, so the code then falls through to
        // the default locale.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            country = telephony.getSimCountryIso();
            if (TextUtils.isEmpty(country)) {
                country = telephony.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        // SIM and network codes come in lower case, such as "id", so upper-casing makes them match
        // the file's codes; Locale.US keeps the change independent of the user's language, and an
        // empty locale country gives "".
        return country.toUpperCase(Locale.US);
    }

    /**
     * The search row, then the user's own country as the location header when it is listed, then
     * every country sorted by its name in the user's language.
     */
    public static List<CountryCodeItem> getCountrys(Context context) throws IOException {
        List<CountryCodeItem> countries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.login_country_codes), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(",");
                // Lines without exactly one comma, such as blank lines or lines with a third
                // field, are skipped.
                if (parts.length == 2) {
                    CountryCodeItem item = new CountryCodeItem();
                    item.mCountry = parts[0];
                    item.mCode = parts[1];
                    // A Locale with an empty language and the ISO code as its country gives that
                    // country's name in the default display language.
                    item.mDisplayCountry = new Locale("", parts[0]).getDisplayCountry();
                    countries.add(item);
                }
            }
        }
        Collator collator = Collator.getInstance();
        // Collator sorts by the current locale's rules, so accented or non-Latin names fall where
        // a native reader expects, not in raw char-code order.
        Collections.sort(countries, (a, b) -> collator.compare(a.mDisplayCountry, b.mDisplayCountry));

        List<CountryCodeItem> items = new ArrayList<>();
        CountryCodeItem search = new CountryCodeItem();
        search.mViewType = 1;
        items.add(search);
        String current = getCountryCode(context);
        for (CountryCodeItem item : countries) {
            // Only the first match is copied into a type 2 header; the country itself still
            // appears again in the sorted list below.
            if (item.mCountry.equals(current)) {
                CountryCodeItem header = new CountryCodeItem();
                header.mViewType = 2;
                header.mCountry = item.mCountry;
                header.mCode = item.mCode;
                header.mDisplayCountry = item.mDisplayCountry;
                items.add(header);
                break;
            }
        }
        items.addAll(countries);
        // ids are numbered over the final list, so the search row is 0, the header is 1 when
        // present, and the first sorted country is 2 with a header or 1 without.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).id = i;
        }
        return items;
    }
}
