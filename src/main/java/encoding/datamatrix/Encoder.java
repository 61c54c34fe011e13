/*
 * Encoders consume input from the shared context and write codewords back into it.
 */
package encoding.datamatrix;

public interface Encoder {

    void encode(EncoderContext context);
}
