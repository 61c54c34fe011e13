/*
 * Parses, checks and prints exactly as LayerRecord; only its type differs.
 */
package san.bv;

public final class LayerSubRecord extends LayerRecord {
    public LayerSubRecord(LogRecord logRecord) {
        super(logRecord);
    }
}
