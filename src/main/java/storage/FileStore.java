package storage;

import java.io.File;

/**
 * The folder where the app keeps the files it downloads.
 */
public final class FileStore {
    public final File root;

    public FileStore(File root) {
        this.root = root;
    }
}
