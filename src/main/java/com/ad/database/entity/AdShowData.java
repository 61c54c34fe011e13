package com.ad.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How often an ad unit showed on one day (showDate as yyyyMMdd).
 */
@Entity(tableName = "ad_show_table")
public class AdShowData {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "ad_unit_id")
    public String adUnitId;
    @ColumnInfo(name = "show_date")
    public long showDate;
    @ColumnInfo(name = "show_times")
    public int showTimes;
}
