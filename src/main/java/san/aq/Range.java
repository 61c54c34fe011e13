/*
 * Holds a mutable start and length pair with public fields.
 */
package san.aq;

public final class Range {
    public long start;
    public long length;

    public Range(long start, long length) {
        this.start = start;
        this.length = length;
    }
}
