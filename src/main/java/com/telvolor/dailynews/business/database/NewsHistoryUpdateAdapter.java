/*
 * Room update adapter that rewrites every column of the NewsHistory row whose id matches the
 * entity; bind writes the same fourteen values as the insert adapter, then the id once more for
 * the WHERE clause.
 */
package com.telvolor.dailynews.business.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NewsHistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<NewsHistory> {
    public NewsHistoryUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing a row; an
        // id that matches no row updates nothing.
        return "UPDATE OR ABORT `NewsHistory` SET `id` = ?,`new_id` = ?,`headImg` = ?,`publishedTime` = ?,`channel` = ?,`detailUrl` = ?,`title` = ?,`playTime` = ?,`isTop` = ?,`isAgree` = ?,`agreeNum` = ?,`commentsNum` = ?,`shareNum` = ?,`isBigImg` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, NewsHistory value) {
        // Parameters 1 to 14 are the SET values in column order.
        stmt.bindLong(1, value.id);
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
        _tmp = value.isBigImg ? 1 : 0;
        stmt.bindLong(14, _tmp);
        // Parameter 15 is the WHERE key; it equals parameter 1, so the row keeps its id.
        stmt.bindLong(15, value.id);
    }
}
