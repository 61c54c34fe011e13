/*
 * Three shared static integer codes, alongside a lock object.
 */
package san.d;

public final class ErrorCodes {
    public static int first;
    public static int second;
    public static int third;
    public static final Object lock = new Object();
}
