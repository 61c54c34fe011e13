/*
 * Single no-argument callback for requesting that more list items be loaded ahead.
 */
package app.listener;

public interface RecyclerPreloadListener {
    void onRecyclerViewPreloadMore();
}
