/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves. An ad service is not
 * rebuilt: this answers each load with a plain placeholder ad.
 */
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATBannerListener {
    void onBannerLoaded();

    void onBannerFailed(AdError adError);

    void onBannerClicked(ATAdInfo adInfo);

    void onBannerShow(ATAdInfo adInfo);

    void onBannerClose(ATAdInfo adInfo);
}
