/*
 * Shared static integer value, alongside a lock object.
 */
package san.d;

public final class Holder {
    public static int value;
    public static final Object lock = new Object();
}
