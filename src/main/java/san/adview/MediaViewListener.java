/*
 * Callbacks a media view sends its owner: completion, reward, finish, clicks, touches and surface
 * readiness.
 */
package san.adview;

import android.view.View;

public interface MediaViewListener {
    void onAdRewarded();

    void onComplete();

    void onFinish();

    void onPerformClick(String widthControl, boolean z, boolean z2);

    void onSurfaceTextureAvailable();

    void onTouch(View view, int i, int i2);
}
