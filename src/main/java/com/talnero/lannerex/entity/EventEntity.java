/*
 * An immutable record of one analytics event and its JSON form for storing and upload.
 */
package com.talnero.lannerex.entity;

import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import clock.SyncedClock;

/** One recorded event: its type, name, value, duration and parameters, stamped with the event clock. */
public final class EventEntity {
    public enum Type {
        Event, PageIn, PageOut, App
    }

    public final Type type;
    public final String name;
    public final String value;
    public final long duration;
    public final List<Pair<String, String>> params;
    public final long time;

    public EventEntity(Type type, String name, String value, long duration, List<Pair<String, String>> params) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.duration = duration;
        this.params = params;
        // The stamp is taken when the object is built, not when it is recorded. It adds the
        // elapsed time since the reference to the reference time; for example, baseElapsed 1000,
        // baseTime 5000 and elapsedRealtime 1600 give 5600.
        this.time = android.os.SystemClock.elapsedRealtime() - SyncedClock.Reference.baseElapsed + SyncedClock.Reference.baseTime;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("type", type.name()).put("name", name).put("time", time).put("duration", duration);
        // value is omitted when null, while params is always present, as {} when there are none.
        if (value != null) {
            json.put("value", value);
        }
        JSONObject values = new JSONObject();
        if (params != null) {
            for (Pair<String, String> param : params) {
                // A repeated key keeps its last pair, since put replaces the earlier value.
                values.put(param.first, param.second);
            }
        }
        return json.put("params", values);
    }
}
