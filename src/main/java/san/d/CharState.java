/*
 * Shared static character and position, alongside a lock object.
 */
package san.d;

public final class CharState {
    public static char charValue;
    public static int position;
    public static final Object lock = new Object();
}
