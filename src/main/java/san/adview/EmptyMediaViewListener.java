/*
 * Base MediaViewListener whose callbacks do nothing, so subclasses override only what they need;
 * onSurfaceTextureAvailable is the one exception.
 */
package san.adview;

import android.view.View;

public class EmptyMediaViewListener implements MediaViewListener {
    @Override // san.adview.MediaViewListener
    public void onComplete() {
    }

    @Override // san.adview.MediaViewListener
    public void onAdRewarded() {
    }

    @Override // san.adview.MediaViewListener
    public void onTouch(View view, int i, int i2) {
    }

    @Override // san.adview.MediaViewListener
    public void onFinish() {
    }

    @Override // san.adview.MediaViewListener
    public void onPerformClick(String widthControl, boolean z, boolean z2) {
    }

    @Override // san.adview.MediaViewListener
    public void onSurfaceTextureAvailable() {
        // throw null raises a NullPointerException that reaches the caller, such as
        // MediaCardView.onSurfaceReady, unless a subclass overrides this method.
        throw null;
    }
}
