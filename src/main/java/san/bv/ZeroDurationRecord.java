/*
 * Parses like LayerRecord, then sets the record's own duration to zero.
 */
package san.bv;

public final class ZeroDurationRecord extends LayerRecord {
    public ZeroDurationRecord(LogRecord logRecord) {
        super(logRecord);
        this.duration = 0;
    }
}
