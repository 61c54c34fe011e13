/*
 * Room entity for a DSP resource's show count on one day in dsp_show_table, with a second count,
 * showHourTimes, kept for the current hour alongside showStartMinute.
 */
package com.ad.dataroom;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A DSP resource's shows on one day (showDate as yyyyMMdd), and within the current hour.
 */
@Entity(tableName = "dsp_show_table")
public class DspShowData {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "show_date")
    public long showDate;
    @ColumnInfo(name = "show_times")
    public int showTimes;
    /**
     * Stored under show_minute, not under the field name, so queries must use show_minute.
     */
    @ColumnInfo(name = "show_minute")
    public long showStartMinute;
    @ColumnInfo(name = "show_hour_times")
    public int showHourTimes;
    /**
     * Private, so Room reads and writes it through the getter and setter below.
     */
    @ColumnInfo(name = "dsp_resource_id")
    private String dspResourceId;

    public String getDspResourceId() {
        return dspResourceId;
    }

    public void setDspResourceId(String dspResourceId) {
        this.dspResourceId = dspResourceId;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public int getShowHourTimes() {
        return showHourTimes;
    }

    public void setShowHourTimes(int showHourTimes) {
        this.showHourTimes = showHourTimes;
    }
}
