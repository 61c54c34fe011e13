/*
 * Forwards activity lifecycle events to a MakeMoneyMgr so that each activity's floating view is
 * added on create, resumed and paused with the activity, and removed on destroy. Started, stopped
 * and save-state events are ignored.
 */
package app.makemoney;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MakeMoneyLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {


    /**
     * Every forwarded event goes to this manager, and events only arrive once this instance is
     * registered with the application.
     */
    public final MakeMoneyMgr makeMoneyMgr;

    public MakeMoneyLifecycleCallbacks(MakeMoneyMgr makeMoneyMgr) {
        this.makeMoneyMgr = makeMoneyMgr;
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        makeMoneyMgr.attachBoxer(activity);
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        makeMoneyMgr.resumeBoxer(activity);
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        makeMoneyMgr.pauseBoxer(activity);
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // Detaching on destroy drops the map entry, so the manager stops holding the destroyed
        // activity.
        makeMoneyMgr.detachBoxer(activity);
    }


}
