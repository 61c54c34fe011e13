package image.cache;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.f_2;

import java.io.File;

import key.Charsets;

public interface DiskCache {

    /**
     * Has no methods; factories carry their settings as fields.
     */
    interface Factory {
    }

    /**
     * Returns the cached file for the key, or null when there is none.
     */
    @Nullable
    File get(Charsets key);

    /**
     * Stores data for the key using the given writer.
     */
    void put(Charsets key, f_2 writer);
}
