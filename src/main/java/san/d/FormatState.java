/*
 * Shared static format integer, alongside a lock object.
 */
package san.d;

public final class FormatState {
    public static int format;
    public static final Object lock = new Object();
}
