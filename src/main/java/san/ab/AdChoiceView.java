/*
 * Hands out increasing long sequence numbers. updateSequence must run first: it seeds the shared
 * counter from the event store's highest sequence, else a saved "event_sn" setting, else a
 * clock-based value. nextSequence then returns and advances it. Both hold the class lock.
 */
package san.ab;

import com.brivatix.utils.ContextHolder;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import san.k.AdError;

public final class AdChoiceView {

    /**
     * -1 means "not yet seeded", which debug builds assert against.
     */
    private static long sequence = -1;

    public static long nextSequence() {
        if (san.config.DebugConfig.isDebugEnabled()) {
            AdError.assertTrue(sequence >= 0);
        }

        synchronized (AdChoiceView.class) {
            // Post-increment: after seeding to max + 1, the first call returns max + 1.
            return sequence++;
        }
    }

    // Builds a time-based id, used when no stored sequence is available.
    private static long generateFallbackId() {
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
        // Gives 19 digits: a leading 1, the year's last digit, then zero-based month, day, hour,
        // minute and second at two digits each, then seven zeros.
        final String dateStr = String.format(Locale.US, "1%01d%02d%02d%02d%02d%02d0000000",
                calendar.get(Calendar.YEAR) % 10,
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));

        try {
            return Long.parseLong(dateStr);
        } catch (Exception e) {
            return 1000000000000000000L;
        }
    }

    public static void updateSequence(final san.store.EventStore dataCache) {
        synchronized (AdChoiceView.class) {
            long maxSequence = dataCache.getMaxSequence();

            // Zero counts as "no stored events"; only then are the setting and clock used.
            if (maxSequence == 0) {
                maxSequence = new com.brivatix.utils.ActionHelper(ContextHolder.getContext(), "san_stats_settings")
                        .getLong("event_sn", 0);
                if (maxSequence == 0) { // still default
                    maxSequence = generateFallbackId();
                }
            }

            sequence = maxSequence + 1;
        }
    }
}
