package storage;

/**
 * The app's one FileStore, made on first use.
 */
public final class FileStoreHolder {
    public static volatile FileStore instance;

    private FileStoreHolder() {
    }
}
