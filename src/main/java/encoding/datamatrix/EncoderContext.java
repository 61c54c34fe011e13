/*
 * Holds the shared state of one encoding run: the input as ISO-8859-1 characters, the read
 * position, the codewords written so far and the symbol chosen to hold them. Encoders advance pos,
 * append codewords and may set newEncoding, and updateSymbolInfo picks a new symbol once the
 * codeword count outgrows the current one.
 */
package encoding.datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {

    public final StringBuilder codewords;

    public SymbolShapeHint shape;

    public com.google.zxing.a_2 minSize;

    public com.google.zxing.a_2 maxSize;
    public final String msg;
    public int pos;
    public int newEncoding;
    public SymbolInfo symbolInfo;
    public int skipAtEnd;

    public EncoderContext(final String msg) {
        final byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
        final StringBuilder sb = new StringBuilder(bytes.length);

        for (final byte c : bytes) {
            final char ch = (char) (c & 0xff);
            // getBytes replaces unmappable characters with '?', so a '?' byte where the message
            // has another character marks one outside the charset.
            if (ch == '?' && msg.charAt(sb.length()) != '?') {
                throw new IllegalArgumentException(
                        "Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(ch);
        }
        this.msg = sb.toString();
        shape = SymbolShapeHint.FORCE_NONE;
        codewords = new StringBuilder(msg.length());
        newEncoding = -1;
    }

    public final int getCodewordCount() {
        return codewords.length();
    }

    public final boolean hasMoreCharacters() {
        // The last skipAtEnd characters are not counted as input.
        return pos < msg.length() - skipAtEnd;
    }

    public final char getCurrentChar() {
        return msg.charAt(pos);
    }

    public final void writeCodeword(final char codeword) {
        codewords.append(codeword);
    }

    public final void updateSymbolInfo(final int len) {
        // A lookup runs only when no symbol is set or len exceeds its data capacity, so a choice
        // that still fits is kept.
        if (symbolInfo == null || len > symbolInfo.dataCapacity) {
            symbolInfo = SymbolInfo.lookup(len, shape, minSize, maxSize);
        }
    }
}
