/*
 * Looks up and stores one ad unit's show count for a given day in ad_show_table. find and save are
 * meant to be used as read, change, write back, and the row id carries over between them so a
 * second save replaces the same row.
 */
package com.ad.dataroom;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.ad.database.entity.AdShowData;

/**
 * Reads and writes the per-day show counts of ad units.
 */
public final class AdShowDao {
    private final RoomDatabase database;

    public AdShowDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Null when the unit has not shown on that day.
     */
    public AdShowData find(long showDate, String adUnitId) {
        try (Cursor cursor = database.query(new SimpleSQLiteQuery(
                "SELECT id, show_times FROM ad_show_table WHERE show_date = ? AND ad_unit_id = ?",
                new Object[]{showDate, adUnitId}))) {
            // No matching row gives null, not a zero count; with more than one match only the
            // first row is read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            AdShowData data = new AdShowData();
            data.id = cursor.getLong(0);
            data.adUnitId = adUnitId;
            data.showDate = showDate;
            data.showTimes = cursor.getInt(1);
            return data;
        }
    }

    public void save(AdShowData data) {
        ContentValues values = new ContentValues();
        // An id of 0 is left out so AUTOINCREMENT assigns a new row, while a known id with
        // CONFLICT_REPLACE overwrites that row: find gives id 7 with 2 shows, the caller sets 3,
        // and save rewrites row 7.
        if (data.id != 0) {
            values.put("id", data.id);
        }
        values.put("ad_unit_id", data.adUnitId);
        values.put("show_date", data.showDate);
        values.put("show_times", data.showTimes);
        data.id = database.getOpenHelper().getWritableDatabase().insert("ad_show_table", SQLiteDatabase.CONFLICT_REPLACE, values);
    }
}
