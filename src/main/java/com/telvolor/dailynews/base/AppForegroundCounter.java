/*
 * Counts activities that have started but not yet stopped, using lifecycle callbacks. It tells the
 * listener when the count rises from zero (foreground) or falls back to zero (background), and
 * passes the activity that caused the change.
 */
package com.telvolor.dailynews.base;

import android.app.Activity;

import com.telvolor.dailynews.ZeusApplication.ActivityTracker;

import util2.Logger;

// 统计已启动的 Activity 数量，判断应用处于前台还是后台
public final class AppForegroundCounter extends SimpleActivityLifecycleCallbacks {

  public final AppStateListener listener;

  public int startedCount = 0;

  public AppForegroundCounter(ActivityTracker listener) {
    this.listener = listener;
  }

  @Override public final void onActivityStarted(Activity activity) {
    // The post-increment compares the old value, so only the 0→1 start fires onForeground.
    if (startedCount++ == 0) {
      Logger.info("legend", "App - 处于前台");
      listener.onForeground(activity);
    }
  }

  @Override public final void onActivityStopped(Activity activity) {
    if (--startedCount == 0) {
      Logger.info("legend", "App - 处于后台");
      listener.onBackground(activity);
    }
  }
}
