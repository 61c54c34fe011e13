/*
 * Keeps one loader manager per placement id behind weak references. getAdLoaderManager returns the
 * recorded manager while it is still reachable, otherwise builds a mediation-mode or network-mode
 * manager depending on SanAdSdk.isMediationMode and records it. Removal drops the entry and by
 * default calls onDestroy on a manager that is still reachable.
 */
package com.brivatix.ads.core;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.api.SanAdSdk;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoaderManagerFactory {

    /**
     * Weak references let a manager no longer held elsewhere be collected; its stale entry is then
     * overwritten on the next request.
     */
    private static final Map<String, WeakReference<BaseAdLoaderManager>> managers =
            new ConcurrentHashMap<>();

    public static BaseAdLoaderManager getAdLoaderManager(Context context, String placementId) {
        BaseAdLoaderManager result;
        if (managers.containsKey(placementId)) {
            WeakReference<BaseAdLoaderManager> managerRef = managers.get(placementId);
            // get() is read twice here, so the referent can be collected between the check and the
            // return, which would return null.
            if ((managerRef != null) && (managerRef.get() != null)) {
                result = managerRef.get();
                return result;
            }
        }

        // Mode is decided only at creation; a manager already recorded keeps its type even if the
        // mode changes later.
        if (SanAdSdk.isMediationMode()) {
            result = new AdMediationModeLoaderManager(context, placementId);
        } else {
            result = new AdNetworkModeLoaderManager(context, placementId);
        }

        managers.put(placementId, new WeakReference<>(result));
        return result;
    }

    public static void removeAdLoaderManager(String placementId) {
        // Defaults to force, so the removed manager is destroyed.
        removeAdLoaderManager(placementId, true);
    }

    public static void removeAdLoaderManager(String placementId, boolean isForce) {
        if (!TextUtils.isEmpty(placementId)) {
            // The entry goes first, so the next request builds a new manager; onDestroy runs only
            // when isForce is true and the manager is still reachable.
            WeakReference removedManager = managers.remove(placementId);
            if (isForce && (removedManager != null)
                    && (((WeakReference<BaseAdLoaderManager>) removedManager).get() != null)) {
                (((WeakReference<BaseAdLoaderManager>) removedManager).get()).onDestroy();
            }
        }
    }
}
