package com.telvolor.dailynews;

import android.app.Application;

import com.telvolor.dailynews.base.AppStateListener;

public class ZeusApplication extends Application {

    public static ZeusApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Told by base.AppForegroundCounter when the app comes to the front or goes to the back. */
    public static class ActivityTracker implements AppStateListener {
    }
}
