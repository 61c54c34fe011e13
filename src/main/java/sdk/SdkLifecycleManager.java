package sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/** The stack of open activities, which each base activity adds itself to and removes itself from. */
public final class SdkLifecycleManager {

    public static Stack<Activity> activityStack;

    private static final SdkLifecycleManager INSTANCE = new SdkLifecycleManager();

    private Activity currentActivity;

    public static SdkLifecycleManager getInstance() {
        return INSTANCE;
    }

    public static void removeLifecycleListener(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /** Takes the activity off the stack (when it is destroyed). */
    public void release(Activity activity) {
        removeLifecycleListener(activity);
    }

    /** Finishes the activity if it is still open and takes it off the stack. */
    public void finishActivity(Activity activity) {
        removeLifecycleListener(activity);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every open activity of that class. */
    public void closeActivity(Class<?> cls) {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /** Finishes every open activity. */
    public void exitAll() {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
