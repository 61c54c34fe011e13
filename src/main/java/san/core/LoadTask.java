/*
 * Task that carries the AdInfo and loader built by AdLoaderFactory and starts the load when the
 * task helper runs it.
 */
package san.core;

import com.brivatix.ads.AdInfo;
import com.brivatix.ads.Task;
import com.brivatix.ads.base.SANBaseAd;

final class LoadTask extends Task {
    final AdInfo adInfo;
    final String loaderClassName;
    final long startTime;
    final SANBaseAd adLoader;

    public LoadTask(AdInfo adInfo, String loaderClassName, long startTime, SANBaseAd adLoader) {
        this.adInfo = adInfo;
        this.loaderClassName = loaderClassName;
        this.startTime = startTime;
        this.adLoader = adLoader;
    }

    @Override
    public final void execute() {
        adInfo.getDetailId();
        System.currentTimeMillis();
        // Load results go to the listener that AdLoaderFactory set on this loader before
        // scheduling.
        adLoader.load(adInfo);
    }
}
