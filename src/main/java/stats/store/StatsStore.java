/*
 * Abstract base for named stats stores. It keeps an in-memory map of StatsInfo by key, a dirty
 * flag and a backing file, and leaves save to subclasses.
 */
package stats.store;

import app.AppContextHolder;
import com.talnero.stats.StatsInfo;

import java.io.File;
import java.util.HashMap;

public abstract class StatsStore {
     public final String name;
     public final HashMap<String, StatsInfo> stats = new HashMap<>();
     public File file;
     public boolean dirty = false;

	 public StatsStore(String statsStoreName) {
	        this.name = statsStoreName;
	    }

	 public abstract void save(HashMap<String, StatsInfo> param);

	/**
	 * Sets the file only once, under the app files directory, and creates that directory when it
	 * is missing. Later calls keep the existing file.
	 */
	public static void ensureFileInitialized(StatsStore statsStore) {
        if (statsStore.file == null) {
            File file = AppContextHolder.appContext.getFilesDir();
            if (file.exists() == false) {
                file.mkdirs();
            }
            statsStore.file = new File(file, android.support.v4.media.d_2.s(new StringBuilder(), statsStore.name, "_stats"));
        }
    }
}
