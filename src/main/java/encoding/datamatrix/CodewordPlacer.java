/*
 * Lays the bits of a codeword string into a row-major byte grid: placeCodeword sets eight cells
 * around a corner cell, and placeModule wraps each coordinate and picks the bit.
 */
package encoding.datamatrix;

import java.util.Arrays;

public final class CodewordPlacer {

    public final byte[] matrix;
    public final CharSequence codewords;
    public final int width;
    public final int height;

    public CodewordPlacer(String codewords, int width, int height) {
        this.codewords = codewords;
        this.width = width;
        this.height = height;
        matrix = new byte[width * height];
        Arrays.fill(matrix, (byte) -1);
    }

    /**
     * Negative coordinates wrap to the far edge and shift the other axis by 4 - ((size + 4) % 8);
     * with height 12, row -1 becomes 11 and col gains 4.
     */
    public final void placeModule(int row, int col, int codeword, int bit) {
        if (row < 0) {
            row += height;
            col += 4 - ((height + 4) % 8);
        }
        if (col < 0) {
            col += width;
            row += 4 - ((width + 4) % 8);
        }
        final byte value = (codewords.charAt(codeword) & (1 << (8 - bit))) == 0 ? (byte) 0 : 1;
        matrix[row * width + col] = value;
    }

    /**
     * Bit 1 tests mask 1 << 7, the highest bit, and lands two rows up and two columns left; bit 8
     * tests the lowest and lands on (row, col).
     */
    public final void placeCodeword(int row, int col, int codeword) {
        placeModule(row - 2, col - 2, codeword, 1);
        placeModule(row - 2, col - 1, codeword, 2);
        placeModule(row - 1, col - 2, codeword, 3);
        placeModule(row - 1, col - 1, codeword, 4);
        placeModule(row - 1, col, codeword, 5);
        placeModule(row, col - 2, codeword, 6);
        placeModule(row, col - 1, codeword, 7);
        placeModule(row, col, codeword, 8);
    }
}
