/*
 * Room insertion adapter that turns a NewsHistory into an INSERT OR REPLACE over all fourteen
 * columns, binding fields in the statement's column order. InsertRunnable uses it through
 * PlayHistoryDaoImpl to get the new row id.
 */
package com.telvolor.dailynews.business.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NewsHistoryInsertAdapter extends EntityInsertionAdapter<NewsHistory> {
    public NewsHistoryInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite generates the key; any other id
        // replaces the existing row with that key, because OR REPLACE resolves the conflict by
        // swapping in the new values.
        return "INSERT OR REPLACE INTO `NewsHistory`(`id`,`new_id`,`headImg`,`publishedTime`,`channel`,`detailUrl`,`title`,`playTime`,`isTop`,`isAgree`,`agreeNum`,`commentsNum`,`shareNum`,`isBigImg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, NewsHistory value) {
        // Positions 1 to 14 follow the column list above, so adding a column means changing both
        // the query and these indexes.
        stmt.bindLong(1, value.id);
        // Nullable String fields bind SQL NULL rather than passing null to bindString.
        if (value.newId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.newId);
        }
        if (value.headImg == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.headImg);
        }
        stmt.bindLong(4, value.publishedTime);
        if (value.channel == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.channel);
        }
        if (value.detailUrl == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.detailUrl);
        }
        if (value.title == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.title);
        }
        stmt.bindLong(8, value.playTime);
        stmt.bindLong(9, value.isTop);
        stmt.bindLong(10, value.isAgree);
        stmt.bindLong(11, value.agreeNum);
        stmt.bindLong(12, value.commentsNum);
        stmt.bindLong(13, value.shareNum);
        final int _tmp;
        // Booleans are stored as integers: true binds 1, false binds 0.
        _tmp = value.isBigImg ? 1 : 0;
        stmt.bindLong(14, _tmp);
    }
}
