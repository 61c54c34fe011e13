package android.support.v4.media;

/**
 * Small string helpers the code calls by these short names.
 */
public final class d_2 {
    private d_2() {
    }

    /** Appends a and b to the builder and returns all it holds. */
    public static String s(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
