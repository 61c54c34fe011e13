/*
 * Record of a layered load attempt. Besides the common item fields it parses status, the winning
 * line, timing and a nested JSON array of per-layer results into LayerItem objects. parse and
 * computeExpected are final, so the two subclasses share this parsing and the LayerChecker check.
 * Each LayerItem copies the parent's pid, rid, sid and time, and LayerItemChecker checks it
 * separately.
 */
package san.bv;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LayerRecord extends ItemRecord {

    public String adType;
    public String lineId, line;
    public boolean cached;

    public int status;//加载状态，0,失败;1,成功

    /**
     * No initializer here: parse runs inside the super constructor, and an initializer would run
     * afterwards and discard the parsed list. The list stays null when there are no layers.
     */
    public List<LayerItem> layerInfoList;

    public LayerRecord(LogRecord logRecord) {
        super(logRecord);
    }


    @Override
    public final void parse(JSONObject object) {
        // Must run first so that pid, rid and sid are set before they are copied into each layer.
        super.parse(object);
        adType = object.optString("ad_type");
        status = object.optInt("sts");
        line = object.optString("ln");
        lineId = object.optString("lid");
        this.startTime = object.optLong("st", 0);
        this.endTime = object.optLong("et", 0);

        cached = object.optBoolean("isc");
        // Derived here, e.g. st 1000 and et 1600 give 600; a missing et gives a negative value.
        this.duration = this.endTime - this.startTime;
        String lfo = object.optString("lfo");
        if (TextUtils.isEmpty(lfo)) {
            return;
        }
        JSONArray array = null;
        try {
            // The lfo value is a string holding a JSON array; an unparsable or empty one leaves
            // layerInfoList null.
            array = new JSONArray(lfo);
        } catch (JSONException e) {//如果解析不成功则不继续
            return;
        }
        if (array.length() == 0) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = null;
            try {
                item = array.getJSONObject(i);
            } catch (JSONException e) {
                // Elements that are not objects are skipped without stopping the loop.
                continue;
            }
            LayerItem layer = new LayerItem();
            layer.pid = pid;
            layer.rid = rid;
            layer.sid = sid;
            layer.time = time;

            layer.platform = item.optString("plat");
            layer.lid = item.optString("lid");
            layer.index = item.optInt("i");
            layer.level = item.optInt("level");
            layer.status = item.optInt("sts");
            layer.bid = item.optLong("bid");
            layer.startTime = item.optLong("lst", 0);
            // Measured from the record's start: st 1000 and lst 1250 give 250; a missing lst gives
            // 0.
            layer.delayDuration = layer.startTime == 0 ? 0 : layer.startTime - this.startTime;
            layer.endTime = item.optLong("let", 0);
            layer.duration = layer.endTime - layer.startTime;
            layer.cached = item.optInt("cache") == 1;
            layer.en = item.optString("en");
            if (layerInfoList == null) {
                layerInfoList = new ArrayList<>();
            }
            layerInfoList.add(layer);
        }
    }

    @Override
    public final boolean computeExpected() {
        return san.check.LayerChecker.getInstance().check(this);
    }

    @Override
    public String toString() {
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
                + ", endTs=" + endTime
                + ", sid='" + sid + '\''
                + ", rid='" + rid + '\''
                + ", layerInfoList=" + layerInfoList
                + '}';
    }

    /**
     * Per-layer result that LayerRecord.parse builds directly through the no-argument constructor,
     * so ItemRecord.parse never runs for it.
     */
    public static final class LayerItem extends ItemRecord {
        public String platform;
        public String lid;
        public int level, index;
        public long bid, delayDuration;
        public int status;
        public boolean cached;
        public String en;


        @Override
        public final boolean computeExpected() {
            return san.check.LayerItemChecker.getInstance().check(this);
        }

        @Override
        public final String toString() {
            return "{"
                    + this.startTime
                    + " "
                    + this.platform + "_" + this.lid
                    + ", isExpected=" + isExpected() + (isExpected() ? "" : (" [" + this.reason + "]"))
                    + ", sts=" + status
                    + (status == 2 ? ", isCached=" + this.cached : (status == 3 ? ", en='" + this.en + '\'' : ""))
                    + ", endTs=" + this.endTime
                    + ", sort=" + this.index
                    + ", level=" + this.level
                    + ", delayDuration=" + this.delayDuration
                    + '}';
        }
    }
}
