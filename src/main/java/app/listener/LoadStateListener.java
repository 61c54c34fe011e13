/*
 * Callbacks for the start, success and error of a load.
 */
package app.listener;

public interface LoadStateListener {

    void onLoadStart();

    void onLoadSuccess();

    void onLoadError();
}
