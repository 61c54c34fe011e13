/*
 * Static helpers for turning "HH:MM:SS[.mmm]" strings into milliseconds, checking time and percent
 * strings against fixed patterns, and closing streams while only logging failures.
 */
package san.bg;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.util.regex.Pattern;

import san.log.Logger;

/**
 * Helpers for time and percent strings and for closing streams.
 */
public final class FormatUtils {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Matches 0–99 written with one or two digits, or exactly 100, followed by '%'; "05%" matches,
     * "101%" does not.
     */
    private static Pattern percentPattern = Pattern.compile("((\\d{1,2})|(100))%");
    /**
     * Checks only the digit layout, not ranges, so "99:99:99" matches.
     */
    private static Pattern timePattern = Pattern.compile("\\d{2}:\\d{2}:\\d{2}(\\.\\d{3})?");

    /**
     * 01:00:00.000 -> 3600000
     * null-> null
     */
    @Nullable
    public static Integer parseTimeMillis(@Nullable String time) {
        if(time == null) return null;
        // Any count of fields other than three gives null; non-numeric fields throw
        // NumberFormatException instead.
        String[] split = time.split(":");
        if(split.length != 3) return null;
        int timeMillis = 0;
        // For example, "01:02:03.5" gives 3600000 + 120000 + 3500 = 3723500. The sum is an int, so
        // hours above 596 overflow.
        timeMillis += Integer.parseInt(split[0]) * 60 * 60 * 1000;
        timeMillis += Integer.parseInt(split[1]) * 60 * 1000;
        // Fractional seconds are truncated to whole milliseconds by the cast.
        timeMillis += (int) (Float.parseFloat(split[2]) * 1000);
        return timeMillis;
    }

    /**
     * Closes 'closeable', ignoring any exception. Does nothing if 'closeable' is null.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            Logger.w("Streams", "Unable to close stream. Ignoring.");
        }
    }

    /**
     * ex: 20:00:01 -> true
     * null -> false
     */
    public static boolean matchesTimeFormat(String timeStr) {
        return !TextUtils.isEmpty(timeStr) && timePattern.matcher(timeStr).matches();
    }

    public static boolean matchesPercentFormat(String percentStr) {
        return !TextUtils.isEmpty(percentStr) && percentPattern.matcher(percentStr).matches();
    }

}
