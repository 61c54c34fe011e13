/*
 * Manages one process-wide SQLite file, mads_ad.db, with tables for offline tracking URLs, stored
 * ads and a play-queue cache. Callers get the helper through getInstance. Each public method opens
 * the database, stores it in the shared db field and hands row work to the static methods of
 * AdTable, TrackUrlTable and MadsAdDao. Most writers are synchronized on the instance and wrap
 * batches in one transaction that is marked successful only after the loop finishes, so a throwing
 * row rolls back the whole batch. Errors are logged and turned into empty lists, zero, false or
 * null instead of being thrown.
 */
package san.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Pair;

import com.brivatix.utils.ContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import san.ad.AdData;
import san.ad.MadsAd;
import san.track.TrackUrl;

public final class MadsDatabase extends SQLiteOpenHelper {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * helper.
     */
    private static volatile MadsDatabase instance;
    /**
     * Overwritten by each method with the helper's current database; close() uses it to shut the
     * last one opened.
     */
    private SQLiteDatabase db = null;
    private TrackUrlTable trackDao = new TrackUrlTable();
    private AdTable adTable = new AdTable();
    private MadsAdDao madsAdDao = new MadsAdDao();

    private MadsDatabase(Context context, String name) {
        // Version 1 with the default cursor factory; a stored file with a higher version triggers
        // onDowngrade.
        super(context, name, null, 1);
    }

    /**
     * Falls back to an immutable empty list when opening or querying fails, so callers must not
     * add to the result.
     */
    public final List<AdData> listNativeAds(String posId) {
        try {
            db = getReadableDatabase();
            return AdTable.listAds(
                    posId, db);
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "listAllNative Ad error",
                    e);
            return Collections.emptyList();
        }
    }

    public final synchronized int removeNativeAd(String posId) {
        try {
            db = getWritableDatabase();
            int nativesDeleted = 0;
            // If AdTable.removeNativeAd throws, the transaction ends without being marked
            // successful, so nothing is deleted and 0 is returned.
            db.beginTransaction();
            try {
                nativesDeleted = AdTable.removeNativeAd(
                        posId, db);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            } finally {
                db.endTransaction();
            }
            return nativesDeleted;
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "remove NativeAd error",
                    e);
        }
        return 0;
    }

    public final MadsAd getNativeAd(String AdId) {
        try {
            db = getReadableDatabase();
            // Returns null when opening or reading fails.
            return MadsAdDao.get(AdId, db);
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "listAllNative Ad error",
                    e);
        }
        return null;
    }

    /**
     * Empty input returns false without touching the database. The transaction commits even when
     * some inserts report false, so the result only says whether every ad was stored: for 3 ads
     * with 2 successful inserts, 2 rows stay and false is returned.
     */
    public final synchronized boolean insertNativeAds(List<MadsAd> ads) {
        if (ads.isEmpty()) {
            return false;
        }
        try {
            db = getWritableDatabase();
            int insertCount = 0;
            db.beginTransaction();
            try {
                for (MadsAd ad : ads) {
                    if (MadsAdDao.insert(ad, db)) {
                        insertCount++;
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                san.log.Logger.logError("DB.Mads.Database",
                        "insertNative error",
                        e);
                return false;
            } finally {
                db.endTransaction();
            }
            return insertCount == ads.size();
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "insertNative error",
                    e);
        }
        return false;
    }

    @Override
    public final synchronized void close() {
        try {
            // super.close() shuts the helper's open database; the cached reference is then checked
            // and cleared so the field holds no closed handle.
            super.close();
            if (db != null && db.isOpen()) {
                db.close();
                db = null;
            }
        } catch (Exception e) {
            san.log.Logger.logException("DB.Mads.Database", e);
        }
    }

    /**
     * Calls the same AdTable.removeNativeAd as removeNativeAd, passing the ad id as its key, under
     * the same rollback-on-failure rules.
     */
    public final synchronized int removeNativeAdByAdId(String adId) {
        try {
            db = getWritableDatabase();
            int nativesDeleted = 0;
            db.beginTransaction();
            try {
                nativesDeleted = AdTable.removeNativeAd(
                        adId, db);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            } finally {
                db.endTransaction();
            }
            return nativesDeleted;
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "remove NativeAd error",
                    e);
        }
        return 0;
    }

    public final List<AdData> getAllMadsAds() {
        try {
            db = getReadableDatabase();
            return AdTable.listAll(db);
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "getAllMadsAds Ad error",
                    e);
            return Collections.emptyList();
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL(
                    "CREATE TABLE IF NOT EXISTS offline_urls (_id INTEGER PRIMARY KEY AUTOINCREMENT,ad_id TEXT,creative_id TEXT,recv_pkg_name TEXT,timestamp LONG,track_end_date LONG,offline_track_urls TEXT )");
            sqLiteDatabase.execSQL(
                    "CREATE TABLE IF NOT EXISTS mads_ad (_id TEXT PRIMARY KEY,ad_id TEXT,placement_id TEXT,creative_id TEXT,creative_ver INTEGER,show_count INTEGER,click_count INTEGER,show_count_today TEXT,show_time LONG,source TEXT,reid TEXT,json_data TEXT )");
            sqLiteDatabase.execSQL(
                    "CREATE TABLE IF NOT EXISTS mads_ads_cache (_id INTEGER PRIMARY KEY AUTOINCREMENT,pos_id TEXT,play_queue TEXT,position INTEGER )");
        } catch (Exception e) {
            san.log.Logger.logException("DB.Mads.Database",
                    e);
        }
    }

    /**
     * The helper is built at version 1, so there are no upgrade steps.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {}

    /**
     * Runs when the stored file has a version above 1. It drops the tracking and ad tables and
     * rebuilds them, while mads_ads_cache survives because onCreate only creates missing tables.
     * Failures are ignored.
     */
    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("drop table if exists offline_urls");
            db.execSQL("drop table if exists mads_ad");
            onCreate(db);
        } catch (Exception ignored) {
        }
    }

    /**
     * recvId is passed as its decimal string. Unlike the other list methods, the error fallback
     * here is a new mutable ArrayList.
     */
    public final List<TrackUrl> listValidTrackUrls(int recvId) {
        try {
            db = getReadableDatabase();
            return TrackUrlTable.listValid(
                    db, String.valueOf(recvId));
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "list Valid Track urls error",
                    e);
        }
        return new ArrayList<TrackUrl>();
    }

    public final synchronized int removeAd(String adId) {
        try {
            db = getWritableDatabase();
            int deleted = 0;
            db.beginTransaction();
            try {
                deleted = AdTable.removeAd(adId, db);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            } finally {
                db.endTransaction();
            }
            return deleted;
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "remove NativeAd error",
                    e);
        }
        return 0;
    }

    /**
     * Runs without an explicit transaction; a failure in AdTable.deleteAd is logged and 0 is
     * returned.
     */
    public final synchronized int deleteAd(String adId) {
        try {
            db = getWritableDatabase();
            try {
                return AdTable.deleteAd(
                        adId, db);
            } catch (Exception e) {
                san.log.Logger.logException("DB.Mads.Database",
                        e);
            }
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "remove NativeAd error",
                    e);
        }
        return 0;
    }

    /**
     * Closes the current helper but keeps the singleton, so getInstance still returns the same
     * object and its next database call reopens the file.
     */
    public static synchronized void closeInstance() {
        if (instance != null) {
            instance.close();
        }
    }

    /**
     * Not synchronized; clearMadsAdCache also calls it while holding the lock with a transaction
     * open.
     */
    public final List<AdData> listCompletedMadsAds() {
        try {
            db = getReadableDatabase();
            return AdTable.listCompleted(db);
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "listCompletedMadsAds Ad error",
                    e);
            return Collections.emptyList();
        }
    }

    /**
     * All removals share one transaction: if any id throws, none of the batch is deleted.
     */
    public final synchronized void removeMadsAds(List<String> ads) {
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (final String adId : ads) {
                    AdTable.removeNativeAd(adId, db);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "remove removeMadsAds error",
                    e);
        }
    }

    public final List<String> listRelevantPosIds(String groupId) {
        try {
            db = getReadableDatabase();
            return AdTable.listRelevantPosIds(db, groupId);
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "listRelevantPosIds Ad error",
                    e);
            return Collections.emptyList();
        }
    }

    public final List<AdData> listNativeAdsForPos(String posId) {
        try {
            db = getReadableDatabase();
            return AdTable.listAds(posId, db);
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "listAllNative Ad error",
                    e);
            return Collections.emptyList();
        }
    }

    /**
     * Lazily builds the singleton with the context from ContextHolder. The inner null check, taken
     * under the class lock, keeps two threads from each creating a helper.
     */
    public static MadsDatabase getInstance() {
        if (instance == null) {
            synchronized (MadsDatabase.class) {
                if (instance == null) {
                    instance = new MadsDatabase(ContextHolder.getContext(), "mads_ad.db");
                }
            }
        }
        return instance;
    }

    /**
     * Deletes through TrackUrlTable.remove for each id inside one transaction; a failure rolls
     * back every removal in the list.
     */
    public final synchronized void removeNativeAdsByIds(List<String> ids) {
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (final String id : ids) {
                    TrackUrlTable.remove(id, db);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "remove NativeAd error",
                    e);
        }
    }

    /**
     * Silently skips a null ad or one with an empty creative id. The write runs without an
     * explicit transaction.
     */
    public final synchronized void updateStatus(AdData ad) {
        try {
            if (ad == null || TextUtils.isEmpty(ad.getCreativeId())) {
                return;
            }
            db = getWritableDatabase();
            AdTable.updateStatus(ad, db);
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "updateStatus error",
                    e);
        }
    }

    /**
     * Each record id is removed in one shared transaction, which is rolled back as a whole on any
     * failure.
     */
    public final synchronized void removeTrackUrlsById(List<Integer> urlsId) {
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (final Integer recordId : urlsId) {
                    TrackUrlTable.removeByRecordId(recordId, db);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "remove NativeAd error",
                    e);
        }
    }

    /**
     * Removes the tracking rows of each ad id; one failure rolls back the whole list.
     */
    public final synchronized void removeTrackUrls(List<String> urlsAdId) {
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (final String id : urlsAdId) {
                    TrackUrlTable.removeByAdId(
                            id, db);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "remove NativeAd error",
                    e);
        }
    }

    /**
     * Expects an array of objects carrying ad_id and cid fields, each naming a creative to remove.
     */
    public final synchronized void updateFromJson(JSONArray ads) {
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (int i = 0; i < ads.length(); i++) {
                    // getJSONObject throws if an element is not an object, which rolls back every
                    // removal already made in this call.
                    JSONObject obj = ads.getJSONObject(i);
                    // optString gives an empty string for a missing key, so entries lacking either
                    // field are skipped instead of failing.
                    final String adId = obj.optString("ad_id");
                    final String ctId = obj.optString("cid");
                    if (!(TextUtils.isEmpty(adId) || TextUtils.isEmpty(ctId))) {
                        AdTable.removeCreative(adId,
                                ctId, db);
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "remove NativeAd error",
                    e);
        }
    }

    /**
     * Same counting and commit rules as insertNativeAds; each pair supplies the ad and the string
     * that AdTable.insert receives with it.
     */
    public final synchronized boolean insertNativeAdPairs(List<Pair<AdData, String>> pairs) {
        if (pairs.isEmpty()) {
            return false;
        }
        try {
            db = getWritableDatabase();
            int insertCount = 0;
            db.beginTransaction();
            try {
                for (final Pair<AdData, String> pair : pairs) {
                    if (AdTable.insert(
                            pair.first, pair.second, db)) {
                        insertCount++;
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                san.log.Logger.logError("DB.Mads.Database",
                        "insertNative error",
                        e);
                return false;
            } finally {
                db.endTransaction();
            }
            return insertCount == pairs.size();
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "insertNative error",
                    e);
            return false;
        }
    }

    /**
     * Returns before opening the database when ids is empty. Each id is removed together with
     * postFix, all in one transaction.
     */
    public final synchronized void removeAds(List<String> ids, String postFix) {
        try {
            if (ids.isEmpty()) {
                return;
            }
            db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (final String id : ids) {
                    AdTable.removeByPostFix(id, postFix, db);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "remove ad error",
                    e);
        }
    }

    /**
     * Returns false when opening or the lookup fails.
     */
    public final boolean containsAd(String postFix,
                                    MadsAd madsAd) {
        try {
            db = getReadableDatabase();
            return MadsAdDao.contains(
                    postFix, madsAd, db);
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "listAllNative Ad error",
                    e);
        }
        return false;
    }

    /**
     * Unlike updateStatus, this does not screen out a null ad: the NullPointerException is caught
     * and logged.
     */
    public final synchronized void updateShowCount(AdData ad) {
        try {
            if (TextUtils.isEmpty(ad.getCreativeId())) {
                return;
            }
            db = getWritableDatabase();
            AdTable.updateShowCount(ad, db);
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "update NativeShowCount error",
                    e);
        }
    }

    /**
     * Removes the creative of each completed ad whose isEnabled() equals enable and returns the
     * count. With completed ads flagged true, false, true and enable true, two are removed and 2
     * is returned.
     */
    public final synchronized int clearMadsAdCache(boolean enable) {
        int clearCount = 0;
        // Records whether beginTransaction ran, so finally never ends a transaction that was not
        // started, for example when getWritableDatabase throws.
        boolean began = false;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            began = true;
            // The list is read on the same thread while the transaction is open. On its own errors
            // it returns an empty list, so nothing is removed, the empty transaction commits and 0
            // is returned.
            for (final AdData interAd : listCompletedMadsAds()) {
                if (interAd.isEnabled() == enable) {
                    clearCount++;
                    AdTable.removeCreative(
                            interAd.getAdId(), interAd.getCreativeId(), db);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "clearMadsAdCache",
                    e);
            // The transaction then ends unmarked, so removals made before the failure are rolled
            // back.
            return 0;
        } finally {
            if (began) {
                db.endTransaction();
            }
        }
        return clearCount;
    }

    public final synchronized boolean insertTrackUrls(final AdData adData,
                                                      final List<String> urls) {
        // A null ad, a null list or an empty list returns false before the database is opened.
        if (adData == null || urls == null || urls.isEmpty()) {
            return false;
        }
        try {
            db = getWritableDatabase();
            boolean result = false;
            db.beginTransaction();
            try {
                result = TrackUrlTable.insert(adData, urls, db);
                // Commits only when TrackUrlTable.insert reports success. A false result ends the
                // transaction unmarked and rolls back any rows it wrote.
                if (result) {
                    db.setTransactionSuccessful();
                }
            } catch (Exception e) {
                san.log.Logger.logError("DB.Mads.Database",
                        "insertTrack Urls error",
                        e);
                return false;
            } finally {
                db.endTransaction();
            }
            return result;
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "insertTrack Urls error",
                    e);
        }
        return false;
    }

    /**
     * Empties mads_ads_cache, since a null where clause matches all rows. Unlike the other
     * writers, it is not synchronized.
     */
    public final void clearAdsPlayQueue() {
        try {
            db = getWritableDatabase();
            try {
                db.delete(
                        "mads_ads_cache",
                        null, null);
            } catch (SQLiteException e) {
                san.log.Logger.logException("Mads.PlayQueueTable",
                        e);
            }
        } catch (Exception e) {
            san.log.Logger.logError("DB.Mads.Database",
                    "clearAdsPlayQueue  Ad error",
                    e);
        }
    }

}
