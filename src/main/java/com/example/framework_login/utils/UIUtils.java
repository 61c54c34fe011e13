/*
 * Static helpers for pixel conversion, screen size and the navigation bar. Screen width and height
 * are read together by readScreenInfo and kept in static fields, so getWidth and getHeight only
 * ask the window manager again while their stored value is zero or less. getNavigationBarHeight
 * first checks the activity's decor view for a navigation bar child and returns 0 without one,
 * then looks up the platform dimension.
 */
package com.example.framework_login.utils;

import app.AppContextHolder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class UIUtils {
	private static int screenWidth = 0;
	private static int screenHeight = 0;

	private static final String NAVIGATION = "navigationBarBackground";

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncation: at density 1.5, 3dp gives 4.5 +
	 * 0.5 = 5.0, so 5 px.
	 */
	public static int dip2px(float dpValue) {
		final float scale = AppContextHolder.appContext.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int getHeight(Context context) {
		if (screenHeight <= 0)
			readScreenInfo(context);
		return screenHeight;
	}

	public static int getNavigationBarHeight(Activity activity) {
		if (!isNavigationBarExist(activity)){
			return 0;
		}
		Resources resources = activity.getResources();
		// Looks up the platform's own navigation_bar_height dimension; an id of 0 means it was not
		// found, so the height stays 0.
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		int height = 0;
		//获取NavigationBar的高度
		if (resourceId > 0) {
			height = resources.getDimensionPixelSize(resourceId);
		}
		return height;
	}

	public static int getWidth(Context context) {
		if (screenWidth <= 0)
			readScreenInfo(context);
		return screenWidth;
	}

	/**
	 * 判断虚拟按键是否存在
	 * @param activity 调用的当前Activity
	 * @return true为存在  false为不存在
	 */
	public static boolean isNavigationBarExist(@NonNull Activity activity){
		ViewGroup viewGroup = (ViewGroup)activity.getWindow().getDecorView();
		if (viewGroup!=null){
			for (int i=0; i< viewGroup.getChildCount(); i++){
				String packageName = viewGroup.getChildAt(i).getContext().getPackageName();
				int id = viewGroup.getChildAt(i).getId();
				// A decor child counts only if it has an id and that id's resource entry name
				// equals the navigation bar background name; children with no id are skipped.
				if (id != View.NO_ID && NAVIGATION.equals(activity.getResources().getResourceEntryName(viewGroup.getChildAt(i).getId()))){
					return true;
				}
			}
		}
		return false;
	}


	public static void readScreenInfo(Context ctx) {
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
	}
}
