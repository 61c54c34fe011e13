/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves. An ad service is not
 * rebuilt: this answers each load with a plain placeholder ad.
 */
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

/** Base of a custom network's initialiser. */
public abstract class ATInitMediation {
    public abstract void initSDK(Context context, Map<String, Object> serviceExtras, MediationInitCallback callback);

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();
}
