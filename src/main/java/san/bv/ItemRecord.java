/*
 * Record of one item keyed by pid, rid and sid, parsed from JSON extras; whether it is expected is
 * decided by ItemChecker.
 */
package san.bv;

import org.json.JSONObject;

public class ItemRecord extends BaseRecord {


    public long startTime;
    public long endTime;
    public String pid;
    public long duration;
    public String rid, sid;


    public ItemRecord(LogRecord logRecord) {
        super(logRecord);
    }

    public ItemRecord() {
    }


    @Override
    public void parse(JSONObject object) {
        // Missing keys yield empty strings from optString, so these fields are not null after
        // parsing.
        this.pid = object.optString("pid");
        this.rid = object.optString("rid");
        this.sid = object.optString("sid");
    }

    @Override
    public boolean computeExpected() {
        return san.check.ItemChecker.getInstance().check(this);
    }


    protected String reason;

    /**
     * Stores the text that toString shows in brackets when the record is not expected.
     */
    public final void setReason(String reason) {
        this.reason = reason;
    }


    @Override
    public String toString() {
        return "{"
                + this.startTime
                + " "
                + this.sourceId
                + " "
                + this.pid
                + ", isExpected=" + isExpected() + (isExpected() ? "" : (" [" + this.reason + "]"))
                + ", sid='" + sid + '\''
                + ", rid='" + rid + '\''
                + ", duration=" + duration
                + '}';
    }
}
