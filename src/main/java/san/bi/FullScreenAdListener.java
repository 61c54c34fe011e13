/*
 * Callback contract for a full-screen ad's lifecycle: init, load errors, show, click, ready,
 * errors and destroy.
 */
package san.bi;

public interface FullScreenAdListener {
    void init();

    void onLoadError(com.brivatix.ads.AdError adError);

    void show();

    void destroy();

    void onError(com.brivatix.ads.AdError adError);

    void onClick();

    void onReady();
}
