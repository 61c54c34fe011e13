/*
 * Computes the reflected CRC-32 of a byte stream through the java.util.zip.Checksum interface, and
 * compute runs it over a whole ContentSource and encodes the four result bytes as a string. Both
 * update methods share the crc field, which holds the finished, inverted value after each call, so
 * updates can be chained and reset returns to the empty-input state.
 */
package san.ap;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.Checksum;
import san.ak.ByteEncoder;
import san.aq.ContentSource;
import san.log.Logger;

public final class CrcChecksum implements Checksum {
    private static final long[] CRC_TABLE = new long[256];
    private long crc = 0;

    // The table of the CRC-32 polynomial (reflected, 0xEDB88320) that update reads.
    static {
        for (int n = 0; n < 256; n++) {
            long c = n;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? 0xEDB88320L ^ (c >>> 1) : c >>> 1;
            }
            CRC_TABLE[n] = c;
        }
    }

    // Reads the whole source and returns its 4-byte big-endian checksum encoded as a string, or null on error.
    public static String compute(ContentSource source) {
        try {
            try {
                CrcChecksum crcChecksum = new CrcChecksum();
                source.open(ContentSource.Mode.Read);
                byte[] buffer = new byte[8192];
                while (true) {
                    int count = source.read(buffer);
                    if (count == -1) {
                        break;
                    }
                    crcChecksum.update(buffer, 0, count);
                }
                long value = crcChecksum.crc;
                byte[] bytes = new byte[4];
                // Writes the most significant byte first, so a crc of 0x0A0B0C0D becomes the bytes
                // 0A 0B 0C 0D.
                for (int i = 3; i >= 0; i--) {
                    bytes[i] = (byte) (value & 255);
                    value >>= 8;
                }
                return ByteEncoder.encode(bytes);
            } catch (FileNotFoundException e) {
                Logger.error("", e.getMessage(), e);
            } catch (IOException e) {
                Logger.error("", e.getMessage(), e);
            } catch (Exception e) {
                Logger.error("", e.getMessage(), e);
            }
            // Any exception is logged and yields null, and the finally block closes the source on
            // every path.
            return null;
        } finally {
            source.close();
        }
    }

    private static long updateCrc(byte b, long value) {
        // One table step with no inversion. The byte sign-extends to long, but the final & 255
        // keeps the index in 0..255, and the 32-bit mask keeps value non-negative so >> 8 shifts
        // in zeros.
        return (CRC_TABLE[(int) ((((byte) (b & 255)) ^ value) & 255)] ^ (value >> 8)) & 4294967295L;
    }

    @Override // java.util.zip.Checksum
    public final long getValue() {
        return this.crc;
    }

    @Override // java.util.zip.Checksum
    public final void reset() {
        this.crc = 0;
    }

    @Override // java.util.zip.Checksum
    public final void update(int b) {
        // Undoes the final inversion and applies one table step, and the next line re-inverts,
        // which matches the array update over a single byte.
        this.crc = (CRC_TABLE[(int) ((((byte) (b & 255)) ^ (this.crc ^ 4294967295L)) & 255)] ^ ((this.crc ^ 4294967295L) >> 8)) & 4294967295L;
        this.crc ^= 4294967295L;
    }

    @Override // java.util.zip.Checksum
    public final void update(byte[] bytes, int offset, int length) {
        long value = this.crc ^ 4294967295L;
        for (int index = offset; index < offset + length; index++) {
            value = (CRC_TABLE[(int) ((((byte) (bytes[index] & 255)) ^ value) & 255)] ^ (value >> 8)) & 4294967295L;
        }
        this.crc = 4294967295L ^ value;
    }
}
