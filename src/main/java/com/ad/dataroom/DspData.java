/*
 * Room entity for one DSP resource slot in dsp_table; Room fills the private fields through their
 * getters and setters, while the id is a public field.
 */
package com.ad.dataroom;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One DSP resource slot: its ad type and when it last showed.
 */
@Entity(tableName = "dsp_table")
public class DspData {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "dsp_resource_id")
    private String dspResourceId;
    /**
     * Field and column names differ here (adType is stored as advert_type), so raw SQL must use
     * the column names.
     */
    @ColumnInfo(name = "advert_type")
    private int adType;
    @ColumnInfo(name = "last_show_time")
    private long lastShowTime;

    public String getDspResourceId() {
        return dspResourceId;
    }

    public void setDspResourceId(String dspResourceId) {
        this.dspResourceId = dspResourceId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }
}
