/*
 * Concrete Room database for NewsHistory: createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops and validates the schema and runs registered callbacks, then builds the SQLite
 * helper from Room's configuration. The identity hash written into room_master_table and passed to
 * RoomOpenHelper lets Room detect a file whose schema differs from this code. The DAO is created
 * lazily once per database instance and shared by all callers.
 */
package com.telvolor.dailynews.business.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class NewsHistoryDatabase_Impl extends NewsHistoryDatabase {
    /**
     * Set lazily by getPlayHistoryDao; volatile for the unlocked first read there.
     */
    private volatile PlayHistoryDao _newsHistoryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 2 here must match the @Database version; RoomOpenHelper compares it with the
        // file's version to choose between create, migrate and validate.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns mirror the entity: nullable TEXT for the String fields, INTEGER NOT NULL
                // for the long, int and boolean fields.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `new_id` TEXT, `headImg` TEXT, `publishedTime` INTEGER NOT NULL, `channel` TEXT, `detailUrl` TEXT, `title` TEXT, `playTime` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `isAgree` INTEGER NOT NULL, `agreeNum` INTEGER NOT NULL, `commentsNum` INTEGER NOT NULL, `shareNum` INTEGER NOT NULL, `isBigImg` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in the single row with id 42 so each later open
                // can compare it.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"51681933fa916a0ebfbe46c9110b92fc\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only NewsHistory is dropped; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `NewsHistory`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Callbacks added through the builder run after the tables are created.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored and the invalidation tracker set up before callbacks
                // run, so they can work through this instance.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Expected table shape after a migration, compared against the live table;
                // capacity 14 matches the column count.
                final HashMap<String, TableInfo.Column> _columnsNewsHistory = new HashMap<String, TableInfo.Column>(14);
                // Arguments are name, type, not-null flag and primary-key position; only id has
                // position 1, every other column 0.
                _columnsNewsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsNewsHistory.put("new_id", new TableInfo.Column("new_id", "TEXT", false, 0));
                _columnsNewsHistory.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0));
                _columnsNewsHistory.put("publishedTime", new TableInfo.Column("publishedTime", "INTEGER", true, 0));
                _columnsNewsHistory.put("channel", new TableInfo.Column("channel", "TEXT", false, 0));
                _columnsNewsHistory.put("detailUrl", new TableInfo.Column("detailUrl", "TEXT", false, 0));
                _columnsNewsHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsNewsHistory.put("playTime", new TableInfo.Column("playTime", "INTEGER", true, 0));
                _columnsNewsHistory.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0));
                _columnsNewsHistory.put("isAgree", new TableInfo.Column("isAgree", "INTEGER", true, 0));
                _columnsNewsHistory.put("agreeNum", new TableInfo.Column("agreeNum", "INTEGER", true, 0));
                _columnsNewsHistory.put("commentsNum", new TableInfo.Column("commentsNum", "INTEGER", true, 0));
                _columnsNewsHistory.put("shareNum", new TableInfo.Column("shareNum", "INTEGER", true, 0));
                _columnsNewsHistory.put("isBigImg", new TableInfo.Column("isBigImg", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewsHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewsHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewsHistory = new TableInfo("NewsHistory", _columnsNewsHistory, _foreignKeysNewsHistory, _indicesNewsHistory);
                // Reads the actual column set from the file, for example after MIGRATION_1_2 has
                // added its six columns.
                final TableInfo _existingNewsHistory = TableInfo.read(_db, "NewsHistory");
                // Any difference, such as a missing isBigImg column or a wrong NOT NULL flag,
                // aborts the open with both shapes in the message.
                if (!_infoNewsHistory.equals(_existingNewsHistory)) {
                    throw new IllegalStateException("Migration didn't properly handle NewsHistory(com.telvolor.dailynews.business.database.NewsHistory).\n"
                            + " Expected:\n" + _infoNewsHistory + "\n"
                            + " Found:\n" + _existingNewsHistory);
                }
            }
        }, "51681933fa916a0ebfbe46c9110b92fc", "e7ed3be08924de9f0603026f771a4de6");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the configuration, so the builder decides which SQLite
        // implementation is used.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Observers can track only the NewsHistory table.
        return new InvalidationTracker(this, "NewsHistory");
    }

    @Override
    public void clearAllTables() {
        // Room's check rejects calls from the main thread before anything is deleted.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes rows only; the table and its schema remain.
            _db.execSQL("DELETE FROM `NewsHistory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends so the deletion is copied from the
            // write-ahead log into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PlayHistoryDao getPlayHistoryDao() {
        // Lock-free fast path once the DAO exists; the synchronized block rechecks so two threads
        // cannot both create one.
        if (_newsHistoryDao != null) {
            return _newsHistoryDao;
        } else {
            synchronized(this) {
                if(_newsHistoryDao == null) {
                    _newsHistoryDao = new PlayHistoryDaoImpl(this);
                }
                return _newsHistoryDao;
            }
        }
    }
}
