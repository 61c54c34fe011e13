/*
 * Native-ad dislike listener with an empty close-button callback; NativeAdRenderer attaches a new
 * instance to each ad it shows.
 */
package ad;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

public final class DislikeCallback extends ATNativeDislikeListener {
    @Override
    public final void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo info) {
        //do nothing
    }
}
