/*
 * Holds shared counters and a lock; reverseInPlace swaps array ends inward, and mix passes a word
 * through the S-boxes of CipherContext.current.
 */
package san.d;

public final class Rounds {
    public static int tally;
    public static int scratch;
    public static int counter;
    public static final Object lock = new Object();

    public static void reverseInPlace(int[] input) {
        for (int i = 0; i < input.length / 2; i++) {
            int temp = input[i];
            input[i] = input[input.length - i - 1];
            input[input.length - i - 1] = temp;
        }
    }

    public static int mix(int value) {
        int[][] tables = CipherContext.current.sBoxes;
        // Computes ((s0 + s1) ^ s2) + s3, indexing each table by one byte, high to low.
        return (tables[0][value >>> 24] + tables[1][(value >>> 16) & 255]
                ^ tables[2][(value >>> 8) & 255]) + tables[3][value & 255];
    }
}
