/*
 * Supplies Room with the dsp_show_table insert statement and binds the six fields of a DspShowData
 * into it; DspDaoImpl runs it inside a transaction.
 */
package app.dsp;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ad.dataroom.DspShowData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DspShowDataInsertionAdapter extends EntityInsertionAdapter<DspShowData> {
    public DspShowDataInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif stores an id of 0 as NULL, and OR REPLACE overwrites a conflicting row; the
        // show_minute column receives showStartMinute.
        return "INSERT OR REPLACE INTO `dsp_show_table` (`id`,`show_date`,`show_times`,`show_minute`,`show_hour_times`,`dsp_resource_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DspShowData value) {
        // Positions 1 to 6 follow the column list; bindLong widens the int fields, and only the
        // resource id can be bound as NULL.
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.showDate);
        statement.bindLong(3, value.showTimes);
        statement.bindLong(4, value.showStartMinute);
        statement.bindLong(5, value.showHourTimes);
        if (value.getDspResourceId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getDspResourceId());
        }
    }
}
