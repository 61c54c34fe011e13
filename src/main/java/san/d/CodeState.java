/*
 * Shared static low and high ints, alongside a lock object.
 */
package san.d;

public final class CodeState {
    public static int low;
    public static int high;
    public static final Object lock = new Object();
}
