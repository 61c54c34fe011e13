/*
 * Shared static table index, alongside a lock object.
 */
package san.d;

public final class CipherTables {
    public static int tableIndex;
    public static final Object lock = new Object();
}
