/*
 * Derives default settings from the country code that CountryCodeHelper reports for the app
 * context: the default telephone prefix and whether the cloud, reward and movie features start
 * enabled. Each method looks up the country again, uppercases it and compares it
 * case-insensitively against the ISO codes ID, PH, CN and IN, so a change in country is seen on
 * the next call.
 */
package com.example.framework_login.utils;

import app.AppContextHolder;

import com.example.framework_login.country.CountryCodeHelper;

import java.util.Locale;

public class DefaultValueHelper {
    private static final String INDONESIA_COUNTRY_CODE = "ID";
    private static final String PHILIPPINES_COUNTRY_CODE = "PH";
    private static final String CHINA_COUNTRY_CODE = "CN";
    private static final String INDIA_COUNTRY_CODE = "IN";
    private static final String CHINA_COUNTRY_TEL_CODE = "+86";
    private static final String INDONESIA_COUNTRY_TEL_CODE = "+62";
    private static final String PHILIPPINES_COUNTRY_TEL_CODE = "+63";

    public static String getCountryTelCodeDefVal() {
        String cur = CountryCodeHelper.getCountryCode(AppContextHolder.appContext).toUpperCase(Locale.US);
        if (INDONESIA_COUNTRY_CODE.equalsIgnoreCase(cur)) {
            return INDONESIA_COUNTRY_TEL_CODE;
        }
        if (PHILIPPINES_COUNTRY_CODE.equalsIgnoreCase(cur)) {
            return PHILIPPINES_COUNTRY_TEL_CODE;
        }
        if (CHINA_COUNTRY_CODE.equalsIgnoreCase(cur)) {
            return CHINA_COUNTRY_TEL_CODE;
        }
        // Any other country, India included, gets the Indonesian prefix.
        return INDONESIA_COUNTRY_TEL_CODE;
    }

    public static boolean cloudEnableDefVal() {
        String cur = CountryCodeHelper.getCountryCode(AppContextHolder.appContext).toUpperCase(Locale.US);
        // Cloud is on by default only for CN.
        return CHINA_COUNTRY_CODE.equalsIgnoreCase(cur);
    }

    public static boolean getRewardEnableDefVal() {
        String cur = CountryCodeHelper.getCountryCode(AppContextHolder.appContext).toUpperCase(Locale.US);
        // Reward is on by default for PH, ID, CN and IN.
        return PHILIPPINES_COUNTRY_CODE.equalsIgnoreCase(cur) || INDONESIA_COUNTRY_CODE.equalsIgnoreCase(cur) || CHINA_COUNTRY_CODE.equalsIgnoreCase(cur)
                || INDIA_COUNTRY_CODE.equalsIgnoreCase(cur);
    }

    public static boolean getMovieEnableDefVal() {
        String cur = CountryCodeHelper.getCountryCode(AppContextHolder.appContext).toUpperCase(Locale.US);
        // Movie is on by default for ID and CN only.
        return INDONESIA_COUNTRY_CODE.equalsIgnoreCase(cur) || CHINA_COUNTRY_CODE.equalsIgnoreCase(cur);
    }
}
