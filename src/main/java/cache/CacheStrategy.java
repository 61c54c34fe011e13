package cache;

/**
 * How a paged list keeps its pages on the device (BaseRequestListFragment.createCacheStrategy).
 */
public interface CacheStrategy {
}
