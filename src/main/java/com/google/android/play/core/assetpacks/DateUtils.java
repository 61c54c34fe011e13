package com.google.android.play.core.assetpacks;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day keys of the ad show store.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** The local day of the time as digits, yyyyMMdd, e.g. "20261215". */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
    }
}
