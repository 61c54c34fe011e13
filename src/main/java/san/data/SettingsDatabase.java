/*
 * Wraps one SQLite file, adCommon.db, which holds a table, adsettings, keyed by the pair
 * setting_name and setting_key. Each public accessor is synchronized on the single shared instance
 * and rejects empty arguments up front. It then hands a writable database to a static SettingsDao
 * method and turns any exception into false or null. Callers obtain the helper through
 * getInstance. The schema is created on first open, and version upgrades do nothing.
 */
package san.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.Map;

public class SettingsDatabase extends SQLiteOpenHelper {
   /**
    * volatile so the double-checked locking in getInstance publishes a fully constructed helper to
    * other threads.
    */
   private static volatile SettingsDatabase instance = null;
   private SettingsDao store = new SettingsDao();

   private SettingsDatabase(Context context, String name) {
      super(context, name, null, 1);
   }

   /**
    * Returns false without touching the database when any of the three strings is empty, and also
    * when the DAO call throws.
    */
   public final synchronized boolean saveSetting(String key, String setting_key, String setting_value) {
      boolean ret = false;
      if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(setting_key) && !TextUtils.isEmpty(setting_value)) {
         try {
            ret = SettingsDao.saveSetting(this.getWritableDatabase(), key, setting_key, setting_value);
         } catch (Exception e) {
            ret = false;
         }
      }

      return ret;
   }

   public final synchronized boolean saveValue(String key, String setting_value) {
      boolean ret = false;
      if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(setting_value)) {
         try {
            ret = SettingsDao.saveValue(this.getWritableDatabase(), key, setting_value);
         } catch (Exception e) {
            ret = false;
         }
      }

      return ret;
   }

   /**
    * An empty defaultValue makes this return null instead of the default, so callers that need a
    * fallback must pass a non-empty one. Any exception also yields null.
    */
   public final synchronized String getValue(String key, String defaultValue) {
      String ret = null;
      if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(defaultValue)) {
         try {
            ret = SettingsDao.getValue(this.getWritableDatabase(), key, defaultValue);
         } catch (Exception e) {
            ret = null;
         }
         return ret;
      } else {
         return null;
      }
   }

   @Override
   public void onCreate(SQLiteDatabase database) {
      try {
         // The composite primary key allows at most one row per setting_name and setting_key pair.
         database.execSQL("CREATE TABLE IF NOT EXISTS adsettings (setting_name TEXT,setting_key TEXT, setting_value TEXT, PRIMARY KEY(setting_name,setting_key))");
      } catch (Exception e) {
      }

   }

   @Override
   public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
   }

   public final synchronized Map<String, String> getSettings(String key) {
      Map<String, String> ret = null;
      if(TextUtils.isEmpty(key))
         return null;

      try {
         ret = SettingsDao.getSettings(this.getWritableDatabase(), key);
      } catch (Exception e) {
         ret = null;
      }
      return ret;
   }

   /**
    * The first check skips locking once the helper exists, and the second check inside the lock
    * stops two threads from each creating one. Only the first caller's context is used; later
    * contexts are ignored.
    */
   public static SettingsDatabase getInstance(Context context) {
      if(instance == null) {
         synchronized(SettingsDatabase.class) {
            if(instance == null) {
               instance = new SettingsDatabase(context, "adCommon.db");
            }
         }
      }

      return instance;
   }
}
