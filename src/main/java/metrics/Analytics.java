package metrics;

/** Whether the extra metrics collection runs; start-up leaves it off. */
public final class Analytics {
    public static volatile boolean enabled;
}
