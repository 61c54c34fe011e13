/*
 * A BackgroundService whose final init and release hooks are both empty, so it adds no behaviour
 * of its own.
 */
package com.gallatra.hybrid.service;

import com.gallatra.tools.core.services.BackgroundService;

public class HybridRemoteService extends BackgroundService {
    @Override
    public final void onInit() {
    }

    @Override
    public final void onRelease() {

    }
}
