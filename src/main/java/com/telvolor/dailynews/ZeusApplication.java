package com.telvolor.dailynews;

import android.app.Application;

import com.telvolor.dailynews.base.AppStateListener;

import tracking.RemoteConfigHolder;

public class ZeusApplication extends Application {

    public static ZeusApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        app.AppContextHolder.appContext = this;
        app.AppContextHolder.context = this;
        app.global.AppGlobals.appContext = this;
        com.brivatix.utils.ContextHolder.init(this);

        // Start-up work (remote config, analytics, push, app state).
        RemoteConfigHolder.getRemoteConfig().fetchAndActivate();
    }

    /** Told by base.AppForegroundCounter when the app comes to the front or goes to the back. */
    public static class ActivityTracker implements AppStateListener {
    }
}
