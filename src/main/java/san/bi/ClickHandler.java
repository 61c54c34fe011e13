/*
 * Turns a message with code 4, handled on the given looper's thread, into an ad click: it marks
 * the ad info done, fires the view's click listener, then the optional click callback.
 */
package san.bi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ClickHandler extends Handler {
    final BaseFullScreenView adView;

    public ClickHandler(BaseFullScreenView adView, Looper looper) {
        super(looper);
        this.adView = adView;
    }

    @Override
    public final void handleMessage(Message message) {
        // With no click listener set, every message is dropped, so the click callback never fires
        // either.
        if (adView.getClickListener() != null) {
            if (message.what == 4) {
                BaseFullScreenView.adInfoOf(adView).markDone();
                adView.getClickListener().onAction();
                BaseFullScreenView.ClickCallback clickCallback = adView.clickCallback;
                if (clickCallback != null) {
                    clickCallback.onAdClicked();
                }
            }
        }
    }
}
