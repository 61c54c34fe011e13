/*
 * Room entity whose public fields map one-to-one onto the NewsHistory table columns; the insert
 * and update adapters bind them in declaration order.
 */
package com.telvolor.dailynews.business.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 主要用途：浏览记录实例对应数据库表
 */
@Entity
public final class NewsHistory {
    /**
     * Left at 0 for new rows: the insert binds it through nullif(?, 0), so SQLite assigns the next
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    /**
     * Column name new_id is what DeleteByNewIdStatement matches on.
     */
    @ColumnInfo(name = "new_id")
    public String newId;

    @ColumnInfo(name = "headImg")
    public String headImg;

    @ColumnInfo(name = "publishedTime")
    public long publishedTime;

    @ColumnInfo(name = "channel")
    public String channel;

    @ColumnInfo(name = "detailUrl")
    public String detailUrl;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "playTime")
    public long playTime;

    @ColumnInfo(name = "isTop")
    public int isTop;

    @ColumnInfo(name = "isAgree")
    public int isAgree;

    @ColumnInfo(name = "agreeNum")
    public int agreeNum;

    @ColumnInfo(name = "commentsNum")
    public int commentsNum;

    @ColumnInfo(name = "shareNum")
    public int shareNum;

    /**
     * Stored as INTEGER 1 or 0 by the adapters.
     */
    @ColumnInfo(name = "isBigImg")
    public boolean isBigImg;

    @Override
    public String toString() {
        // Only id and title are printed.
        final StringBuilder sb = new StringBuilder("PlayHistory{");
        sb.append("id=").append(id);
        sb.append(", title='").append(title).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
