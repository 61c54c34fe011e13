/*
 * A fixed symbol description with ten error codewords and a block length of 156 for up to 8 data
 * codewords, 155 otherwise.
 */
package encoding.datamatrix;

public final class RectSymbolInfo extends SymbolInfo {

    public RectSymbolInfo() {
        super(1558, 620, 22, 22, 36, -1, 62, false);
    }

    @Override
    public final int getErrorCodewords() {
        return 10;
    }

    @Override
    public final int getBlockLength(int numDataCodewords) {
        if (numDataCodewords <= 8) {
            return 156;
        }
        return 155;
    }
}
