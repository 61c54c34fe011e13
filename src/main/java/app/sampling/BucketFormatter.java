/*
 * Turns numbers into readable ranges for sampling reports. formatBytes and formatDuration divide a
 * value by the largest unit step it reaches, which is a power of 1024 for bytes or 60, 3600 or
 * 86400 for durations, and print it with US-locale symbols. formatCount places a count between
 * neighboring entries of BUCKET_LIMITS and prints those limits through formatBytes. formatBuckets
 * does the same with caller-supplied float limits and prints them through formatDuration.
 * BUCKET_LIMITS is filled once in the static initializer.
 */
package app.sampling;

import android.util.SparseArray;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class BucketFormatter {

    /**
     * Ascending order is required, because formatCount stops at the first limit greater than the
     * count; the last entry caps the range.
     */
    public static final long[] BUCKET_LIMITS;

    static {
        SparseArray<String> memoryBucketSizes = new SparseArray<>();
        memoryBucketSizes.put(0, "");
        memoryBucketSizes.put(3, "");
        memoryBucketSizes.put(5, "");
        memoryBucketSizes.put(10, "");
        memoryBucketSizes.put(20, "");
        memoryBucketSizes.put(50, "");
        memoryBucketSizes.put(100, "");
        memoryBucketSizes.put(200, "");
        memoryBucketSizes.put(300, "");
        memoryBucketSizes.put(500, "");
        memoryBucketSizes.put(700, "");
        memoryBucketSizes.put(999999, "");

        SparseArray<String> secondsBucketSizes = new SparseArray<>();
        secondsBucketSizes.put(0, "");
        secondsBucketSizes.put(2, "");
        secondsBucketSizes.put(5, "");
        secondsBucketSizes.put(10, "");
        secondsBucketSizes.put(20, "");
        secondsBucketSizes.put(30, "");
        secondsBucketSizes.put(60, "");
        secondsBucketSizes.put(120, "");
        secondsBucketSizes.put(180, "");
        secondsBucketSizes.put(240, "");
        secondsBucketSizes.put(300, "");
        secondsBucketSizes.put(86400, "");

        SparseArray<String> speedBucketSizes = new SparseArray<>();
        speedBucketSizes.put(0, "");
        speedBucketSizes.put(10, "");
        speedBucketSizes.put(30, "");
        speedBucketSizes.put(60, "");
        speedBucketSizes.put(120, "");
        speedBucketSizes.put(300, "");
        speedBucketSizes.put(600, "");
        speedBucketSizes.put(1200, "");
        speedBucketSizes.put(1800, "");
        speedBucketSizes.put(3600, "");
        speedBucketSizes.put(7200, "");
        speedBucketSizes.put(86400, "");

        SparseArray<String> counterSizes = new SparseArray<>();
        counterSizes.put(0, "");
        counterSizes.put(5, "");
        counterSizes.put(10, "");
        counterSizes.put(20, "");
        counterSizes.put(50, "");
        counterSizes.put(100, "");
        counterSizes.put(200, "");
        counterSizes.put(500, "");
        counterSizes.put(1000, "");
        counterSizes.put(2000, "");
        counterSizes.put(5000, "");
        counterSizes.put(999999, "");

        BUCKET_LIMITS = new long[]{0, 5, 10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 999999};
    }

    /**
     * The checks run from the smallest unit to the largest, so each later match overrides the
     * earlier one. For 3,145,728, the 1024 and 1048576 checks both pass, the divisor ends at
     * 1048576 and the value becomes 3.0.
     */
    public static String formatBytes(float value) {
        long divisor = 1L;
        String unit = "";
        if (value >= 1024.0F) {
            unit = "";
            divisor = 1024L;
        }

        if (value >= 1048576.0F) {
            unit = "";
            divisor = 1048576L;
        }

        if (value >= 1.07374182E9F) {
            unit = "";
            divisor = 1073741824L;
        }

        // Values below 1024, negatives included, keep a divisor of 1 and are printed unscaled.
        value /= (float) divisor;
        StringBuilder builder = new StringBuilder("");
        // Locale.US symbols keep the decimal separator the same whatever the device locale is.
        DecimalFormat format = new DecimalFormat("", new DecimalFormatSymbols(Locale.US));
        builder.append(format.format((double) value));
        builder.append(unit);
        return builder.toString();
    }

    /**
     * Follows the same scheme as formatBytes with steps of 60, 3600 and 86400: 7200 passes the
     * first two checks, so it is divided by 3600 to give 2.0.
     */
    public static String formatDuration(float value) {
        long divisor = 1L;
        String unit = "";
        if (value >= 60.0F) {
            unit = "";
            divisor = 60L;
        }

        if (value >= 3600.0F) {
            unit = "";
            divisor = 3600L;
        }

        if (value >= 86400.0F) {
            unit = "";
            divisor = 86400L;
        }

        value /= (float) divisor;
        StringBuilder builder = new StringBuilder("");
        DecimalFormat format = new DecimalFormat("", new DecimalFormatSymbols(Locale.US));
        builder.append(format.format((double) value));
        builder.append(unit);
        return builder.toString();
    }

    /**
     * i counts the limits the value is at or above. A count of 7 passes 0 and 5 and stops at 10,
     * so i is 2 and the range is built from limits 5 and 10.
     */
    public static String formatCount(long count) {
        int i = 0;

        for (long limit : BUCKET_LIMITS) {
            if (count < limit) {
                break;
            }

            ++i;
        }

        String bucketSize = "";
        // i stays 0 only for negative counts, because the first limit is 0; only that 0 limit is
        // then printed.
        if (i == 0) {
            bucketSize =
                    bucketSize + formatBytes(BUCKET_LIMITS[i]);
        } else if (i >= BUCKET_LIMITS.length) {
            bucketSize =
                            bucketSize
                                    + formatBytes(
                                    BUCKET_LIMITS[BUCKET_LIMITS.length - 1]);
        } else {
            // Limits pass through formatBytes, so 5000 appears divided by 1024 while limits below
            // 1024 stay unscaled.
            bucketSize =
                    bucketSize
                            + formatBytes(BUCKET_LIMITS[i - 1])
                            + ""
                            + formatBytes(BUCKET_LIMITS[i]);
        }

        return bucketSize;
    }

    /**
     * Walks valueLimits, which is expected in ascending order, and raises i while the value is at
     * or above the current limit. The labelled block lets break skip the return paths and go round
     * the loop again. With limits {1,2,5}, the value 3 passes 1 and 2, stops at 5 and gives the
     * range built from 2 and 5. An empty array reaches the final return and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String formatBuckets(float value, float[] valueLimits) {
        int i = 0;

        while (true) {
            String bucketSize;
            nextLimit:
            {
                if (i < valueLimits.length) {
                    // An exact hit on a limit one step above its predecessor is shown on its own
                    if (Float.compare(value, valueLimits[i]) == 0
                            && (i == 0 || valueLimits[i] - valueLimits[i - 1] == 1.0F)) {
                        return formatDuration(valueLimits[i]);
                    }

                    // An equal value that misses the single-value case still advances. With limits
                    // {1,2,5}, the value 5 matches limit 5, but its step from 2 is 3, so i moves
                    // past the end and the top-limit return is used.
                    if (value >= valueLimits[i]) {
                        i++;
                        break nextLimit;
                    }

                    // A value below the first limit prints only that first limit.
                    if (i == 0) {
                        bucketSize = "";
                    } else {
                        bucketSize = "";
                        return
                                bucketSize
                                + formatDuration(valueLimits[i - 1])
                                + ""
                                + formatDuration(valueLimits[i]);
                    }

                    return bucketSize + formatDuration(valueLimits[i]);
                }

                // Reached when the value is at or above every limit, so only the last limit is
                // printed.
                return "" + formatDuration(valueLimits[valueLimits.length - 1]);
            }
        }
    }
}
