/*
 * Process-wide registry of login adapters, reached through a lazily created singleton. The host
 * Activity registers its adapters and forwards its activity results here. The manager then
 * broadcasts each result, and each sign-out request, to every registered adapter. Calling destroy
 * empties the registry but keeps the singleton.
 */
package com.example.framework_login.thirdpart.core;

import android.content.Intent;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * 第三方登录统一管理类
 */

public class PlatformLoginManager {
    private static final String TAG = "PlatformLoginManager";
    /**
     * Volatile, together with the second null check inside the lock in get(), ensures only one
     * instance is created when several threads race.
     */
    static volatile PlatformLoginManager sInstance = null;
    /**
     * The adapter classes shown do not override equals, so a set keeps each adapter instance once.
     * Registering the same instance twice is a no-op.
     */
    Set<PlatformLoginAdapter> mAdapters = new HashSet<>(4);

    public static PlatformLoginManager get() {
        if (sInstance == null) {
            synchronized (PlatformLoginManager.class) {
                if (sInstance == null) {
                    sInstance = new PlatformLoginManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 销毁资源
     */
    public void destroy() {
        Log.d(TAG, "destroy: ");
        if (this.mAdapters != null) {
            this.mAdapters.clear();
        }
    }

    /**
     * Every adapter sees every result and must ignore request codes it does not own. For example,
     * the Google adapter reacts only to 101.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (PlatformLoginAdapter adapter : mAdapters) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void registerPlatform(PlatformLoginAdapter adapter) {
        if (adapter == null) {
            throw new NullPointerException("key or adapter must not be null or empty");
        }
        this.mAdapters.add(adapter);
    }

    public void signOut() {
        for (PlatformLoginAdapter adapter : mAdapters) {
            if (adapter != null) {
                adapter.onSignOut();
            }
        }
    }
}
