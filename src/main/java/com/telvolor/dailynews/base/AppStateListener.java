package com.telvolor.dailynews.base;

import android.app.Activity;

/** Told by AppForegroundCounter when the app comes to the front or goes to the back. */
public interface AppStateListener {
    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
