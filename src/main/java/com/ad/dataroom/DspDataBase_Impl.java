/*
 * Does the work Room's generated class would do for DspDataBase: createOpenHelper creates the
 * three tables at schema version 1 and starts the invalidation tracker on open, and the two DAO
 * getters build their DAOs over this database and reuse them.
 */
package com.ad.dataroom;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dsp.DspDao;
import app.dsp.DspDaoImpl;

/**
 * The database class Room looks up by name (no annotation processor runs in this build): the
 * schema of the three tables and the DAOs over them.
 */
public final class DspDataBase_Impl extends DspDataBase {
    private volatile DspDao dao;
    private volatile AdShowDao adShowDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Delegate version 1 must stay equal to the version declared in DspDataBase's @Database
        // annotation.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Each CREATE statement must list its entity's columns with matching names, types
                // and nullability; for example show_minute in dsp_show_table holds
                // DspShowData.showStartMinute.
                db.execSQL("CREATE TABLE IF NOT EXISTS `dsp_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dsp_resource_id` TEXT, `advert_type` INTEGER NOT NULL, `last_show_time` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `dsp_show_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `show_date` INTEGER NOT NULL, `show_times` INTEGER NOT NULL, `show_minute` INTEGER NOT NULL, `show_hour_times` INTEGER NOT NULL, `dsp_resource_id` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ad_show_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_unit_id` TEXT, `show_date` INTEGER NOT NULL, `show_times` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `dsp_table`");
                db.execSQL("DROP TABLE IF EXISTS `dsp_show_table`");
                db.execSQL("DROP TABLE IF EXISTS `ad_show_table`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Keeping the opened database and starting the invalidation tracker here is what
                // lets Room's observers learn of changes to the three tables.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "dsp_dailyberita_1", "dsp_dailyberita_1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openHelper).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The table names listed here must match those created above, or changes to a table left
        // off the list reach no observer.
        return new InvalidationTracker(this, "dsp_table", "dsp_show_table", "ad_show_table");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the tables and their schema.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `dsp_table`");
        db.execSQL("DELETE FROM `dsp_show_table`");
        db.execSQL("DELETE FROM `ad_show_table`");
    }

    @Override
    public DspDao getDao() {
        // Built on the first call and returned as is afterwards.
        if (dao == null) {
            dao = new DspDaoImpl(this);
        }
        return dao;
    }

    @Override
    public AdShowDao getAdShowDao() {
        if (adShowDao == null) {
            adShowDao = new AdShowDao(this);
        }
        return adShowDao;
    }
}
