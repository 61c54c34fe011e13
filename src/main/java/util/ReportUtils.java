/*
 * Report helpers: a connectivity check chosen by mode, and storing a report in the SQLite "report"
 * table before dispatching it.
 */
package util;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.play.core.assetpacks.a1_2;
import com.talnero.base.core.net.NetUtils;

import util2.Logger;
import report.Report;
import report.ReportDbHelper;
import report.ReportMapper;

public final class ReportUtils {
    /**
     * Mode 1 is true if either flag of the NetUtils pair is true, mode 2 checks only the second
     * flag, and any other mode returns false; NetUtils.a is called again for each flag read.
     */
    public static boolean isConnected(int i, Context context) {
        if (i == 1) {
            if (((Boolean) NetUtils.a(context).first).booleanValue() || ((Boolean) NetUtils.a(context).second).booleanValue()) {
                return true;
            }
            return false;
        } else if (i != 2) {
            return false;
        } else {
            return ((Boolean) NetUtils.a(context).second).booleanValue();
        }
    }

    public static void insertReport(Context context, ReportDbHelper dbHelper, Report report) {
        // When a1_2.t1 returns true for the content, the report is neither stored nor dispatched.
        if (!a1_2.t1(report.content)) {
            // Locking on the helper makes inserts through the same helper, and writes to its
            // database field, happen one at a time.
            synchronized (dbHelper) {
                try {
                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    dbHelper.database = writableDatabase;
                    dbHelper.config.getClass();
                    Analytics.checkNotNull(writableDatabase);
                    Analytics.checkNotNull(report);
                    ContentValues c = ReportMapper.toContentValues(report);
                    writableDatabase.insert("report", null, c);
                } catch (Exception e) {
                    Logger.log("CMD.Database", 5, "insertReport error", e);
                }
            }
            // Dispatch runs even when the insert failed and the error was only logged.
            Logger.dispatchReport(context, report);
        }
    }
}
