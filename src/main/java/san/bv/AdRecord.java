/*
 * Ad load record built from a log entry's JSON extras, with a one-line text form for logs.
 */
package san.bv;

import android.text.TextUtils;

import org.json.JSONObject;

public final class AdRecord extends ItemRecord {
    String adType;
    int status;//加载状态，0,失败;1,成功
    String line, lineId;

    public AdRecord(LogRecord logRecord) {
        super(logRecord);
    }

    /**
     * Runs from the BaseRecord constructor, before this class's constructor body; the fields have
     * no initializers, so the values set here survive.
     */
    @Override
    public void parse(JSONObject object) {
        super.parse(object);
        adType = object.optString("ad_type");
        status = object.optInt("sts");
        line = object.optString("ln");
        lineId = object.optString("lid");
        startTime = object.optLong("st", 0);
        this.endTime = object.optLong("et", 0);
        // Duration is taken as sent rather than derived from the start and end times.
        this.duration = object.optLong("duration", 0);

        boolean isOffline = false;
        if (TextUtils.equals(object.optString("offline"), "1")) {
            isOffline = true;
        }
        cached = object.optBoolean("isc");
    }

    boolean cached;//是否是缓存胜出

    @Override
    public String toString() {
        // The failure reason appears only when the record is not expected, and the winning line
        // appears only when status is 1, labelled by whether the cache won.
        return "{"
                + this.startTime
                + " "
                + this.sourceId
                + " "
                + this.pid + "_" + this.adType
                + ", isExpected=" + isExpected() + (isExpected() ? "" : (" [" + this.reason + "]"))
                + ", sts=" + status
                + (status == 1 ? ((cached ? ", cachedWinner='" : ", winner='") + line + "_" + lineId + '\'') : "")
                + ", duration=" + duration
                + ", endTs=" + this.endTime
                + ", sid='" + sid + '\''
                + ", rid='" + rid + '\''
                + '}';
    }
}
