/*
 * Sets up the app process and serves as the host for the make-money overlay. attachBaseContext and
 * onTerminate each start their own batch of tasks through TaskDispatcher. onCreate stores the
 * application in several static holders, then sets up the ad SDK, event listeners, routing,
 * lifecycle tracking, the remote config fetch, push tasks and the overlay manager. The overlay
 * reads its switches through SwitchReader, and both methods return the remote config's boolean for
 * the key. ActivityTracker reopens the splash screen as a hot start when the app comes back from
 * the background.
 */
package com.telvolor.dailynews;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.anythink.core.api.ATSDK;
import com.example.framework_login.account.AccountHelper;
import com.tencent.mmkv.MMKV;
import com.talnero.taskdispatcher.TaskDispatcher;
import com.telvolor.common.task.SDKConfigAttachBaseContextAsyncTask;
import com.telvolor.common.task.SDKConfigOnDestroyAsyncTask;
import com.telvolor.common.task.SDKConfigOnStartAsyncTask;
import com.telvolor.common.task.SDKLannerexAttachBaseContextMainTask;
import com.telvolor.common.task.SDKLannerexOnDestroyAsyncTask;
import com.telvolor.dailynews.base.AppForegroundCounter;
import com.telvolor.dailynews.base.AppStateListener;
import com.telvolor.dailynews.push.CommandInitTask;
import com.telvolor.dailynews.push.SDKPushOnCreateAsyncTask;
import com.telvolor.dailynews.util.WebViewLockCleaner;

import ad.splash.GdprTrafficCallback;
import app.makemoney.MakeMoneyLifecycleCallbacks;
import app.makemoney.MakeMoneyMgr;
import app.router.UriRouter;
import app.task.MakeMoneyCallback;
import app.task.TokenProvider;
import analytics.EventCollector;
import tracking.AnalyticsTracker;
import tracking.LogFailureListener;
import tracking.RemoteConfigCompleteListener;
import tracking.lannerex.LannerexTracker;
import tracking.RemoteConfigHolder;

public class ZeusApplication extends Application implements MakeMoneyCallback, SwitchReader {

    /**
     * Assigned in onCreate, so it is null before that point.
     */
    public static ZeusApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Start-up tasks of attachBaseContext.
        TaskDispatcher.start(base, new SDKConfigAttachBaseContextAsyncTask(), new SDKLannerexAttachBaseContextMainTask());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static context holders are filled first, which makes the application available to
        // the setup steps that follow.
        instance = this;
        app.AppContextHolder.appContext = this;
        app.AppContextHolder.context = this;
        app.global.AppGlobals.appContext = this;
        com.brivatix.utils.ContextHolder.init(this);

        // The ad network, then its EU traffic check (the code names no app id or key).
        ATSDK.init(this, "YOUR_APP_ID", "YOUR_APP_KEY");
        ATSDK.checkIsEuTraffic(this, new GdprTrafficCallback(this));
        // Start-up work (remote config, analytics, push, router, app state).
        WebViewLockCleaner.clearWebViewLock(this, "");
        // Both trackers are added as listeners to the shared EventCollector, so every event that
        // is collected goes to each of them.
        EventCollector.addListener(new LannerexTracker(this));
        EventCollector.addListener(new AnalyticsTracker());
        UriRouter.init();
        // AppForegroundCounter reports changes between foreground and background to the
        // ActivityTracker declared below.
        registerActivityLifecycleCallbacks(new AppForegroundCounter(new ActivityTracker()));
        // The values are fetched in the background. Until the fetch completes, isSwitchOn reads
        // whatever values the config currently holds.
        RemoteConfigHolder.getRemoteConfig().fetchAndActivate().addOnCompleteListener(new RemoteConfigCompleteListener(this))
                .addOnFailureListener(new LogFailureListener());
        TaskDispatcher.start(this, new SDKPushOnCreateAsyncTask(), new CommandInitTask(), new SDKConfigOnStartAsyncTask());
        // The make-money overlay (gift box, coin rain, lucky wheel) over the main screen.
        MMKV.initialize(this);
        // The overlay manager gets this application as its callback, and only MainActivity is
        // added as a target, before the lifecycle callbacks and the login-and-fetch step begin.
        MakeMoneyMgr.INSTANCE.callback = this;
        MakeMoneyMgr.INSTANCE.targetActivities.add(MainActivity.class.getCanonicalName());
        registerActivityLifecycleCallbacks(new MakeMoneyLifecycleCallbacks(MakeMoneyMgr.INSTANCE));
        MakeMoneyMgr.INSTANCE.ensureLoginAndFetchTasks();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** The overlay's switches are remote config values. */
    @Override
    public boolean isSwitchOn(String key) {
        return RemoteConfigHolder.getRemoteConfig().getBoolean(key);
    }

    @Override
    public boolean isEnabled(String key) {
        return isSwitchOn(key);
    }

    @Override
    public void forceGetToken(TokenProvider provider) {
        // The provider is asked for its token inside the callback of AccountHelper.forceGetToken,
        // and the token passed to that callback is not used.
        AccountHelper.forceGetToken(token -> provider.getToken());
    }

    @Override
    public void onTerminate() {
        // Start-up tasks of the app's exit.
        TaskDispatcher.start(this, new SDKConfigOnDestroyAsyncTask(), new SDKLannerexOnDestroyAsyncTask());
        super.onTerminate();
    }

    /** Told by base.AppForegroundCounter when the app comes to the front or goes to the back. */
    public static class ActivityTracker implements AppStateListener {
        /**
         * Compared by class name so that tracking never starts the splash screen over itself.
         */
        static final String SPLASH = "com.telvolor.dailynews.SplashActivity";

        private boolean wentToBackground;

        /** A return from the background shows the splash again as a hot start. */
        @Override
        public void onForeground(Activity activity) {
            // wentToBackground is never set back to false. After the first trip to the background,
            // every foreground change into an activity other than the splash starts the splash
            // with isHotStart set to true.
            if (wentToBackground && !SPLASH.equals(activity.getClass().getName())) {
                activity.startActivity(new Intent().setClassName(activity, SPLASH).putExtra("isHotStart", true));
            }
        }

        @Override
        public void onBackground(Activity activity) {
            wentToBackground = true;
        }
    }
}
