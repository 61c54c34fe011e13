/*
 * Shared static low/high ints and chars, alongside a lock object.
 */
package san.d;

public final class MessageState {
    public static int low;
    public static int high;
    public static char lowChar;
    public static char highChar;
    public static final Object lock = new Object();
}
