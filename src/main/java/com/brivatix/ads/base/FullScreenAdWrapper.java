/*
 * Full-screen variant of AdWrapper whose show call resets completion state, displays the ad and
 * records the impression.
 */
package com.brivatix.ads.base;

import com.brivatix.ads.AdInfo;

public class FullScreenAdWrapper extends AdWrapper {
    public FullScreenAdWrapper(AdInfo info, SANBaseAd sanAd) {
        super(info, sanAd);
    }

    public void show() {
        if (sanAd instanceof IFullScreenAd) {
            // Completion state is reset before display so that an earlier completion does not
            // carry over into this showing.
            sanAd.resetFullAdHasComplete();
            ((IFullScreenAd) sanAd).show();
            onImpression();
        }
        clicked = true;
    }
}
