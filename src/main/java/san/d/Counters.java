/*
 * Shared static index and count, alongside a lock object.
 */
package san.d;

public final class Counters {
    public static int index;
    public static int count;
    public static final Object lock = new Object();
}
