/*
 * Exposes a stored daily-news id and user JSON to other apps as a read-only content provider. A
 * static UriMatcher recognises one authority/path pair, and query and getType both switch on that
 * match code, answering any other URI with null. Data is read from PrefsStore preferences rather
 * than a database, so insert, update and delete only log and report that nothing changed.
 */
package com.gallatra.login.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melletor.common.PrefsStore;
import util2.Logger;
import melletor.config.AppConfig;

public class DailynewsIdProvider extends ContentProvider {
    private static final Uri CONTENT_URI = Uri.parse("content://com.gallatra.login.provider/DailynewsId");

    private static final int URI_MATCH_CODE_Dailynews_ID = 1;

    /**
     * Public and static, so the match table is built once at class load; code 1 is the only route,
     * and UriMatcher.NO_MATCH (-1) covers everything else.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        uriMatcher.addURI("com.gallatra.login.provider", "DailynewsId", URI_MATCH_CODE_Dailynews_ID);
    }

    public DailynewsIdProvider() {

    }

    @Override
    public final boolean onCreate() {
        return false;
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Writes are not supported: this only logs and returns null without touching preferences.
        Logger.i(getClass().getSimpleName(), "暂不支持该操作");
        return null;
    }

    @Nullable
    @Override
    public final Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        // Projection, selection and sort arguments are ignored; a matched URI always yields a
        // cursor with exactly one row in the columns DailynewsId and UserJson.
        int matchCode = uriMatcher.match(uri);
        switch (matchCode) {
        case URI_MATCH_CODE_Dailynews_ID: {
            String packageName = AppConfig.packageName;
            String DailynewsId = PrefsStore.getString("key_dailynews_id");
            MatrixCursor mc = new MatrixCursor(new String[]{"DailynewsId", "UserJson"});
            // With an empty or missing id the row is ("", "{}") so callers still get parseable
            // JSON; otherwise the id is read again and paired with the saved user info, which
            // defaults to "".
            if (!TextUtils.isEmpty(DailynewsId)) {
                mc.addRow(new Object[]{PrefsStore.getString("key_dailynews_id"), PrefsStore.getString("key_user_info", "")});
            } else {
                mc.addRow(new Object[]{"", "{}"});
            }
            return mc;
        }
        default:
            Logger.i(getClass().getSimpleName(), "Unknown URI " + uri);
            return null;
        }
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                            @Nullable String[] selectionArgs) {
        Logger.i(getClass().getSimpleName(), "暂不支持该操作");
        return 0;
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        Logger.i(getClass().getSimpleName(), "暂不支持该操作");
        return 0;
    }

    @Nullable
    @Override
    public final String getType(Uri uri) {
        // Gives a directory MIME type for the matched path and null for unknown URIs, the same
        // split that query uses.
        int matchCode = uriMatcher.match(uri);
        switch (matchCode) {
        case URI_MATCH_CODE_Dailynews_ID:
            return "vnd.android.cursor.dir/vnd.dailynewsid.query";
        default:
            return null;
        }
    }
}
