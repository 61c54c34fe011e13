/*
 * Main-thread handler given to the ActionTrigger by BannerBase.bindAd. On message 4 it reports an
 * impression for the bound ad and then tells the listener about a click.
 */
package san.at;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import san.bp.AdData;

final class BannerHandler extends Handler {
    final BannerBase banner;

    public BannerHandler(BannerBase banner, Looper looper) {
        super(looper);
        this.banner = banner;
    }

    @Override
    public final void handleMessage(Message message) {
        // Every message is dropped once the weakly held listener is gone.
        if (banner.getListener() == null) {
            return;
        }
        if (message.what == 4) {
            AdData AdData = BannerBase.getAdData(banner);
            AdData.reportImpression();
            banner.getListener().onClicked();
        }
    }
}
