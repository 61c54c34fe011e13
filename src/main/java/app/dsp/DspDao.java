/*
 * Declares the Room queries and inserts for two tables: dsp_table rows looked up by resource id or
 * listed in full, and dsp_show_table rows selected by show date, optionally together with a
 * resource id. Both inserts replace a conflicting row and return the row id.
 */
package app.dsp;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ad.dataroom.DspData;
import com.ad.dataroom.DspShowData;

import java.util.ArrayList;

@Dao
public interface DspDao {

    @Query("SELECT * FROM dsp_table WHERE dsp_resource_id = :dspResourceId")
    DspData findByResourceId(String dspResourceId);

    @Query("SELECT * FROM dsp_table")
    ArrayList<DspData> getAllDspData();

    @Query("SELECT * FROM dsp_show_table WHERE show_date = :showDate")
    ArrayList<DspShowData> getShowsByDate(long showDate);

    @Query("SELECT * FROM dsp_show_table WHERE show_date = :showDate AND dsp_resource_id = :dspResourceId")
    DspShowData getShowByDateAndResource(long showDate, String dspResourceId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertDspData(DspData dspData);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertDspShowData(DspShowData dspShowData);
}
