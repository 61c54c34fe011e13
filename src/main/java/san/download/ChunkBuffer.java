/*
 * Pairs a fixed-capacity byte array with a mutable count of filled bytes, starting at zero.
 */
package san.download;

public final class ChunkBuffer {
    public final byte[] buffer;
    public final int size;
    public int valid;

    public ChunkBuffer(int capacity) {
        this.valid = 0;
        this.buffer = new byte[capacity];
        this.size = capacity;
    }
}
