package loader;

/**
 * Loading of a paged list's data (BaseRequestListFragment.loadLocalData).
 */
public final class DataLoader {

    private DataLoader() {
    }

    /** Receives a loaded page. */
    public interface Callback<T> {
        void onLoaded(T data);
    }
}
