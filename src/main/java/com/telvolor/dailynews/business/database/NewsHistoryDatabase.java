/*
 * Room database holding the NewsHistory table at schema version 2, exposed as a process-wide
 * singleton. getDatabase builds it on first call under double-checked locking, and callers reach
 * rows through getPlayHistoryDao.
 */
package com.telvolor.dailynews.business.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 主要用途：数据库操作类
 */
@Database(entities = {NewsHistory.class}, version = 2, exportSchema = true)
public abstract class NewsHistoryDatabase extends RoomDatabase {
    // volatile so a thread that sees a non-null INSTANCE also sees it fully built, which the
    // double-checked lock relies on.
    private static volatile NewsHistoryDatabase INSTANCE;

    public abstract PlayHistoryDao getPlayHistoryDao();

    // Upgrades a version 1 file by adding the six columns introduced in version 2.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // NOT NULL needs a default for existing rows; 0 matches the Java default of the int
            // fields and false for isBigImg.
            database.execSQL("ALTER TABLE NewsHistory ADD COLUMN isTop INTEGER  NOT NULL default 0");
            database.execSQL("ALTER TABLE NewsHistory ADD COLUMN isAgree INTEGER  NOT NULL default 0");
            database.execSQL("ALTER TABLE NewsHistory ADD COLUMN agreeNum INTEGER  NOT NULL default 0");
            database.execSQL("ALTER TABLE NewsHistory ADD COLUMN commentsNum INTEGER  NOT NULL default 0");
            database.execSQL("ALTER TABLE NewsHistory ADD COLUMN shareNum INTEGER  NOT NULL default 0");
            database.execSQL("ALTER TABLE NewsHistory ADD COLUMN isBigImg INTEGER  NOT NULL default 0");
        }
    };


    public static NewsHistoryDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (NewsHistoryDatabase.class) {
                if (INSTANCE == null) {
                    // Uses the application context so the singleton holds no activity; only the 1
                    // to 2 upgrade step is registered.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            NewsHistoryDatabase.class, "newsbees_history.db")
                            .addMigrations(MIGRATION_1_2)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

}
