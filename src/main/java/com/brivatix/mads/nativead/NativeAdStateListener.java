/*
 * Bridges view tracking events to the native ad. When the view is shown it posts message 3 to the
 * ad's handler and reports the impression to the tracker. Clicks go to NativeAdImpl.handleClick.
 */
package com.brivatix.mads.nativead;

import com.brivatix.mads.banner.ViewTracker;

final class NativeAdStateListener implements ViewTracker.Listener {
    final NativeAdImpl impl;

    public NativeAdStateListener(NativeAdImpl impl) {
        this.impl = impl;
    }

    @Override
    public final void onShown() {
        // message 3 is the impression event handled by NativeAdHandler
        NativeAdImpl.getHandler(impl).sendMessage(NativeAdImpl.getHandler(impl).obtainMessage(3));
        san.tracking.ImpressionTracker.reportImpression(NativeAdImpl.getAdData(impl));
    }

    @Override
    public final void onClicked() {
        NativeAdImpl.handleClick(impl);
    }
}
