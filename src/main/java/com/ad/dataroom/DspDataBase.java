package com.ad.dataroom;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ad.database.entity.AdShowData;

import app.dsp.DspDao;

/**
 * The ad show store: DSP slots and their shows, and the per-day show counts of ad units.
 */
@Database(entities = {DspData.class, DspShowData.class, AdShowData.class}, version = 1, exportSchema = false)
public abstract class DspDataBase extends RoomDatabase {
    private static volatile DspDataBase instance;

    public abstract DspDao getDao();

    public abstract AdShowDao getAdShowDao();

    /**
     * One database for the app; the name of the first call is kept.
     */
    public static DspDataBase getDatabase(Context context, String name) {
        if (instance == null) {
            synchronized (DspDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), DspDataBase.class, name).build();
                }
            }
        }
        return instance;
    }
}
