/*
 * Measures nanosecond intervals with System.nanoTime: start resets both marks, lap returns the
 * time since the previous lap or start, and elapsed returns the time since start.
 */
package san.download;

public final class Stopwatch {
    private long lastNanos;
    private long startNanos;

    public final Stopwatch start() {
        Stopwatch stopwatch = this;
        this.lastNanos = this.startNanos = System.nanoTime();
        return stopwatch;
    }

    public final long lap() {
        long nanoTime = System.nanoTime();
        long delta = nanoTime - this.lastNanos;
        this.lastNanos = nanoTime;
        return delta;
    }

    public final long elapsed() {
        return System.nanoTime() - this.startNanos;
    }
}
