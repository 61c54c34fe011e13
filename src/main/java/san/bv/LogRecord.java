/*
 * Analytics event that also carries a JSON object of extras, which the record classes parse.
 * fromCursor builds one from a database row, reading fixed columns plus up to 32 name/value column
 * pairs.
 */
package san.bv;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import san.analytics.AnalyticsEvent;

public final class LogRecord extends AnalyticsEvent {
    public JSONObject extra;

    public LogRecord(String commitId, long sn, AnalyticsEvent.Type type,
                     long ts, String category, String label, long purchaseId, JSONObject extra) {
        // The superclass list argument is always a new empty list here.
        super(commitId, sn, type, ts, category, label, purchaseId, new ArrayList<>());
        this.extra = extra;
    }

    private static LogRecord fromCursor(Cursor cursor) throws JSONException {
        long ts = cursor.getLong(cursor.getColumnIndex("time"));
        String commitId = cursor.getString(cursor.getColumnIndex("commit_id"));
        long sn = cursor.getLong(cursor.getColumnIndex("sn"));
        int type = cursor.getInt(cursor.getColumnIndex("type"));
        String category = cursor.getString(cursor.getColumnIndex("name"));
        String label = cursor.getString(cursor.getColumnIndex("label"));
        // The row's value column becomes purchaseId and its name column becomes the category.
        long purchaseId = cursor.getLong(cursor.getColumnIndex("value"));
        // Pairs with an empty name are skipped, a repeated name keeps the later value, and values
        // are stored as strings.
        JSONObject body = new JSONObject();
        final int PARAM_COUNT = 32;
        for (int i = 1; i <= PARAM_COUNT; i++) {
            final int index = i;
            String key = cursor.getString(cursor.getColumnIndex("name" + index));
            String value = cursor.getString(cursor.getColumnIndex("value" + index));
            if (!TextUtils.isEmpty(key)) {
                body.put(key, value);
            }
        }
        AnalyticsEvent.Type eventType = AnalyticsEvent.Type.fromInt(type);
        return new LogRecord(commitId, sn, eventType, ts, category, label, purchaseId, body);
    }

}
