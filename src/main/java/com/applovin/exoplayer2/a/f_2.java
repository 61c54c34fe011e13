/*
 * Serves two callbacks over the same three values. apply(Object) records a count of dropped log
 * events in an SQLite table, and invoke(Object) forwards the values to listener helpers chosen by
 * n_3.
 */
package com.applovin.exoplayer2.a;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.d_2;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.yandex.mobile.ads.impl.ke0;
import com.yandex.mobile.ads.impl.rr;
import com.yandex.mobile.ads.impl.z9_2;

public final class f_2 implements com.applovin.exoplayer2.l.p_2.a_2, q2.n.a_2, i4.m.a_2, ke0.a_2 {

    // Selects which call invoke(Object) forwards to.
    public final int n_3;

    public final Object u;

    public final Object v;

    public final long t;

    /**
     * The parameters arrive as source, reason, count, kind, and invoke later reads them as target
     * u, payload v and value t.
     */
    public f_2(Object logSource, Object reason, long eventsDroppedCount, int kind) {
        n_3 = kind;
        u = logSource;
        v = reason;
        t = eventsDroppedCount;
    }

    // Adds the dropped count to the row for this source and reason, inserting the row if it is missing.
    @Override
    public final Object apply(Object obj) {
        String logSource = (String) u;
        LogEventDropped.Reason reason = (LogEventDropped.Reason) v;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        h2.b_2 encoding = q2.n.x;
        // The reason is matched by its getNumber() value written as a decimal string, which is the
        // same integer the insert stores in the reason column, so both branches address the same
        // row.
        boolean booleanValue = (Boolean) q2.n.p(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reason.getNumber())}), new androidx.constraintlayout.core.state.a_2(19));
        long count = t;
        // When no row matches, the new row starts with events_dropped_count equal to t; for
        // example, t=4 gives a row with count 4.
        if (!booleanValue) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", Integer.valueOf(reason.getNumber()));
            values.put("events_dropped_count", Long.valueOf(count));
            database.insert("log_event_dropped", null, values);
        } else {
            String sql = d_2.o("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", count, " WHERE log_source = ? AND reason = ?");
            // Source and reason are bound as arguments, just as in the existence query.
            database.execSQL(sql, new String[]{logSource, Integer.toString(reason.getNumber())});
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = n_3;
        Object payload = v;
        long value = t;
        Object target = u;
        // Kind 1 has no case, so, like any kind other than 0 and 2, it takes the default branch.
        switch (kind) {
            case 0:
                a_2.A((b_2.a_2) target, payload, value, (b_2) obj);
                return;
            case 2:
                ((u2.b_2) obj).onRenderedFirstFrame();
                return;
            default:
                rr.u((z9_2.a_2) target, payload, value, (z9_2) obj);
        }
    }

}
