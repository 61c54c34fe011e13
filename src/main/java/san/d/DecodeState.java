/*
 * Holds the current character pair and its grid rows and columns; HttpClients.decode updates them
 * while holding lock.
 */
package san.d;

public final class DecodeState {
    public static char secondChar;
    public static int rowB;
    public static char firstChar;
    public static int colB;
    public static int colA;
    public static int index;
    public static int rowA;
    public static final Object lock = new Object();
}
