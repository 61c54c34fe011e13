/*
 * Reorders characters into two groups chosen by the bits of a long.
 */
package san.d;

public final class Shuffler {
    public static int rangeA;
    public static int rangeB;
    public static final Object lock = new Object();

    public static char[] shuffle(long value, char[] data, int rank) {
        int length = data.length;
        char[] output = new char[length];
        int position = 0;
        int oppositePos = 0 + 4; // == 4
        for (int index = 0; index < data.length; index++) {
            // Matching bits fill slots 0-3, others go from slot 4; when slot 4 onward is full, the
            // rest go to the front. Example: value 0b101, rank 1, "abcdef" gives "acefbd".
            if (((value >>> index) & 1L) == rank && position < 4
                    || oppositePos >= length) {
                output[position] = data[index];
                position++;
            } else {
                output[oppositePos] = data[index];
                oppositePos++;
            }
        }
        return output;
    }
}
