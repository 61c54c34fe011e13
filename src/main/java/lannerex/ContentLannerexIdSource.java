/*
 * Resolves an id through a chain of sources: the in-memory field, then the "lannerex_settings"
 * preference store, then a content provider call, and finally a newly built value. A value found
 * through the provider or newly built is written to the preferences, so later calls and new
 * instances find it there. The static provider read is also used by LannerexIdCache. The fallback
 * id is always the empty string.
 */
package lannerex;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import app.AppContextHolder;
import util2.Logger;
import util2.PrefStore;

public final class ContentLannerexIdSource implements LannerexIdSource {
    public String lannerexId;


    /**
     * Asks the content provider through ContentResolver.call; any exception, including a null
     * result bundle, is logged and turned into null, so callers treat null and empty alike.
     */
    public static String readLannerexIdFromProvider() {

        try {
            ContentResolver contentResolver = AppContextHolder.appContext.getContentResolver();
            Bundle bundle = new Bundle();
            Uri parse = Uri.parse("content://com.example.app.LannerexIdProvider");
            return contentResolver.call(parse, "get_lannerex_id", null, bundle).getString("lannerex_id");
        } catch (Exception e) {
            Logger.log("LannerexId.NoStorage", 3, "failed", e);
            return null;
        }
    }

    @Override
    public final String getLannerexId() {
        // Fast path: once the field is set, later calls return it without taking the lock.
        String b = this.lannerexId;
        if (b != null) {
            return b;
        }
        synchronized (this) {
            b = new PrefStore(AppContextHolder.appContext, "lannerex_settings").getString("lannerex_id");
            // The preference store had no id, so the provider is tried, and a non-empty answer is
            // saved for next time.
            if (TextUtils.isEmpty(b)) {
                b = readLannerexIdFromProvider();
                if (!TextUtils.isEmpty(b)) {
                    new PrefStore(AppContextHolder.appContext, "lannerex_settings").putString("lannerex_id", b);
                }
            }
            this.lannerexId = b;
            if (TextUtils.isEmpty(b)) {
                // Prefer the Android id, fall back to a random UUID
                String androidId = Settings.Secure.getString(AppContextHolder.appContext.getContentResolver(), "android_id");
                String generateValidId;
                // The prefix records the source: a random UUID has its 4 hyphens removed, leaving
                // 32 hex characters, so the result is "u." plus 32 characters, 34 in all.
                if (TextUtils.isEmpty(androidId)) {
                    generateValidId = "u." + UUID.randomUUID().toString().replaceAll("-", "");
                } else {
                    generateValidId = "a." + androidId;
                }
                // Saved at once so the next lookup reads this value back rather than generating a
                // different random id.
                new PrefStore(AppContextHolder.appContext, "lannerex_settings").putString("lannerex_id", generateValidId);
                b = generateValidId;
            }
            this.lannerexId = b;
        }
        Logger.logMessage("LannerexId.NoStorage", "get lannerex id:" + this.lannerexId);
        return this.lannerexId;
    }

    @Override
    public final String getFallbackId() {
        return "";
    }
}
