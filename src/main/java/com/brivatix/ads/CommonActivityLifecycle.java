/*
 * Keeps one process-wide tracker, registered once on the Application, that counts activities. The
 * started count decides isAppInBackground, the created count decides when the exit callbacks run,
 * and the last created or resumed activity is held as the top one.
 */
package com.brivatix.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities: the one on top, whether the app is in the background, and the
 * callbacks to run when the last activity is gone (the app exits).
 */
public final class CommonActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    public interface AppExitCallBack {
        void onAppExit();
    }

    private static final CommonActivityLifecycle INSTANCE = new CommonActivityLifecycle();

    private final List<AppExitCallBack> exitCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Held weakly so a finished activity can be garbage collected, after which the getter returns
     * null.
     */
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private int createdCount;
    private int startedCount;
    private boolean registered;

    public static CommonActivityLifecycle getInstance() {
        return INSTANCE;
    }

    /**
     * The flag is checked under the lock so repeated calls register the callbacks only once; a
     * second registration would count every event twice.
     */
    public synchronized void register(Application application) {
        if (!registered) {
            registered = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void addAppExitCallBack(AppExitCallBack callback) {
        exitCallbacks.add(callback);
    }

    public Activity getRunningTopActivity() {
        return topActivity.get();
    }

    public boolean isAppInBackground() {
        return startedCount <= 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdCount++;
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Runs the callbacks only when the count reaches zero and the destroy is not part of a
        // configuration change, so a rotation, which destroys and then recreates the activity, is
        // not taken as exiting. With two created activities, destroying one gives 1 and nothing
        // runs; destroying the second gives 0 and every callback runs.
        if (--createdCount <= 0 && !activity.isChangingConfigurations()) {
            createdCount = 0;
            for (AppExitCallBack callback : exitCallbacks) {
                callback.onAppExit();
            }
        }
    }
}
