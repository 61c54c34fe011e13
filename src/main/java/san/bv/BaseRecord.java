/*
 * Base for records parsed from a LogRecord: the constructor copies time and source, then calls the
 * subclass parse on the extras before subclass field initializers run.
 */
package san.bv;

import org.json.JSONObject;

public abstract class BaseRecord {
    /** 日志记录的时间 */
    public long time;
    public String sourceId;

    /** 是否符合预期 **/
    protected Boolean expected;

    public BaseRecord(LogRecord logRecord) {
        time = logRecord.getTime();
        sourceId = logRecord.getSourceId();
        parse(logRecord.extra);
    }

    public BaseRecord() {
    }

    public abstract void parse(JSONObject object);


    /**
     * Computed on the first call and then cached in expected.
     */
    public final boolean isExpected() {
        if (expected == null) {
            expected = computeExpected();
        }
        return expected;
    }

    public abstract boolean computeExpected();

    @Override
    public String toString() {
        return "{"
                + time + " "
                + sourceId
                + '}';
    }
}
