/*
 * Supplies Room with the dsp_table insert statement and binds the four fields of a DspData into it
 * in column order; DspDaoImpl runs it inside a transaction.
 */
package app.dsp;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ad.dataroom.DspData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DspDataInsertionAdapter extends EntityInsertionAdapter<DspData> {

    public DspDataInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity left at id 0 is inserted without an
        // explicit id; OR REPLACE swaps out any conflicting row.
        return "INSERT OR REPLACE INTO `dsp_table` (`id`,`dsp_resource_id`,`advert_type`,`last_show_time`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DspData value) {
        statement.bindLong(1, value.id);
        if (value.getDspResourceId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getDspResourceId());
        }
        statement.bindLong(3, value.getAdType());
        statement.bindLong(4, value.getLastShowTime());
    }
}
