/*
 * Base activity that tints the status bar, slides new activities in and slides out on finish, logs
 * lifecycle steps, reports resume and pause to EventCollector, and closes itself on local exit or
 * logout broadcasts. The status bar is set up on the first onContentChanged, through a lazily
 * built TranslucentStatusBar whose tint and icon style follow isUseWhiteTheme() and
 * getPrimaryDarkColor(). onCreate registers an ExitReceiver with LocalBroadcastManager and
 * onDestroy unregisters it; each broadcast is posted to TaskRunner as an ExitCallback that calls
 * finish() or logout().
 */
package evsarix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.AppContextHolder;
import app.ui.SystemBarTintDelegate;
import app.ui.TranslucentStatusBar;

import com.bumptech.glide.Glide;
import com.ralbefen.R;

import analytics.EventCollector;

import task.TaskRunner;

import util2.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseFragmentActivity extends FragmentActivity {
    private static final String TAG = "UI.BaseFragmentActivity";

	private static final int BUTTON_CLICK_INTERVAL = 1000;
    
    private static final boolean sCCEInited = false;

    /**
     * EXIT_SELF finishes every instance whose receiver is still registered; LOGOUT calls logout(),
     * which by default also finishes.
     */
    private static final String INTENT_ACTION_EXIT_SELF = "com.rst.action.EXIT_SELF";

    private static final String INTENT_ACTION_LOGOUT = "com.rst.action.LOGOUT";
    
    /**
     * Reset on every onResume, so getPageDuration measures from the latest resume, not from
     * creation.
     */
    private long startTimeMillis;
    
    protected Context mContext;

    public boolean mHasSaveInstanceState = false;
    
    protected boolean mHasStatsStart;
    
    /**
     * the first time timestamp the activity has created
     */
    protected long mBaseTime;
    
    public String getPage() {
        return "BaseFragmentActivity";
    }

    public boolean isUseWhiteTheme(){
        return true;
    }

    public int getPrimaryColor(){
        int color;
        if(isUseWhiteTheme()){
            color = R.color.white;
        }else{
            color = R.color.common_black_transparent_70;
        }
        return color;
    }

    public int getPrimaryDarkColor(){
        int color;
        if(isUseWhiteTheme()){
            color = getWhiteThemeDarkColor();
        }else{
            color = R.color.common_black_transparent_70;
        }
        return color;
    }

    /**
     * setStatusBarColor goes through this private method, which still dispatches to any subclass
     * override of getPrimaryDarkColor, as in InviteFriendActivity.
     */
    private int getPrimaryDarkColorReal(){
        return getPrimaryDarkColor();
    }

    private int getWhiteThemeDarkColor() {
        int color ;
        // On API 23 and up, setStatusBarColor also sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, giving
        // dark icons that stay visible on white; older versions lack that flag, so a grey tint is
        // used instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            color = R.color.white;
        }else {
            color = R.color.color_d8d8d8;
        }
        return color;
    }

    public int getTopLayout(){
        return R.id.top;
    }

    public boolean isStatusBarTintEnable() {
        return true;
    }

    /**
     * Built once and cached. The top view is used only if findViewById finds it, which needs
     * setContentView to have run. If R.id.top is missing, topViewId becomes 0 and the one-argument
     * constructor is used, and that controller is kept even if the view appears later.
     */
    public TranslucentStatusBar getSystemBarTintController() {
        if (mSystemBarTintController == null) {
            int topViewId = getTopLayout();
            if (topViewId > 0 && findViewById(getTopLayout()) == null) {
                topViewId = 0;
            }
            if (topViewId > 0) {
                mSystemBarTintController = new TranslucentStatusBar(this, topViewId);
            } else {
                mSystemBarTintController = new TranslucentStatusBar(this);
            }
        }
        return mSystemBarTintController;

    }
    
    private TranslucentStatusBar mSystemBarTintController;
    
    public void setStatusBarColor(){
        if(isStatusBarTintEnable()){
            TranslucentStatusBar controller = getSystemBarTintController();
            final int primaryDarkColor = getPrimaryDarkColorReal();
            // Tinting is skipped when the controller has no tint delegate or the application
            // context is not set yet; the resource id is resolved to a colour here.
            if (controller.statusBarTint != null && AppContextHolder.appContext != null) {
                controller.statusBarTint.setStatusBarTintColor(AppContextHolder.appContext.getResources().getColor(primaryDarkColor));
            }
        }else{
            // With tinting disabled, the delegate is switched off, but the system UI flags below
            // are still applied.
            SystemBarTintDelegate delegate = getSystemBarTintController().statusBarTint;
            if (delegate != null) {
                delegate.setStatusBarTintEnabled(false);
            }
        }
        // Layout-fullscreen plus layout-stable let content draw behind the status bar. The
        // light-status-bar flag is added only for the white theme on API 23 and up, so a
        // white-theme activity on API 21 gets only the two layout flags.
        int systemVi = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if(isUseWhiteTheme()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                systemVi |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        getWindow().getDecorView().setSystemUiVisibility(systemVi);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs setStatusBarColor at the first content change. A direct call elsewhere does not set
        // this flag, so the first onContentChanged still repeats the setup.
        if (!mHasSetStatusColor) {
            mHasSetStatusColor = true;
            setStatusBarColor();
        }
    }
    
    public void tryEnableHardwareAccelerated() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    private final BroadcastReceiver mReceiver = new ExitReceiver(this);
    private final AtomicBoolean mIsRegistered = new AtomicBoolean(false);
    
    public void logout(){
        finish();
    }
    
    private void registerListener() {
        // compareAndSet turns a second registration into a no-op, keeping at most one registration
        // per instance.
        if (!mIsRegistered.compareAndSet(false, true)) {
            return;
        }
        try {                
            final IntentFilter filter = new IntentFilter();
            filter.addAction(INTENT_ACTION_EXIT_SELF);

            filter.addAction(INTENT_ACTION_LOGOUT);

            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
        } catch (Exception e) {
        }
    }
    
    private void unregisterListener() {
        // Does nothing unless currently registered, so unregistering twice, or without registering
        // first, leaves LocalBroadcastManager untouched.
        if (!mIsRegistered.compareAndSet(true, false)) {
            return;
        }
        try {                
            
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
    }
    
    private boolean mIsShowExitAnim = true;
    private boolean mIsShowEnterAnim = true;

    private static final class ExitReceiver extends BroadcastReceiver {

        private final BaseFragmentActivity activity;

        ExitReceiver(final BaseFragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // The action is not handled inside onReceive; it is posted to TaskRunner, and
            // ExitCallback picks what to do.
            TaskRunner.postCallback(new ExitCallback(this, intent));

        }
    }

    private static final class ExitCallback extends TaskRunner.AsyncCallback {

        private final ExitReceiver exitReceiver;
        private final Intent intent;

        ExitCallback(ExitReceiver exitReceiver, final Intent intent) {
            super();
            this.exitReceiver = exitReceiver;
            this.intent = intent;
        }

        @Override
        public final void callback(Exception e) {
            final String action = intent.getAction();
            if (INTENT_ACTION_EXIT_SELF.equals(action)) {
                exitReceiver.activity.finish();
            } else if (INTENT_ACTION_LOGOUT.equals(action)) {
                exitReceiver.activity.logout();
            } 
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.e(TAG, this.getClass().getSimpleName() + ".onStop()");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.e(TAG, this.getClass().getSimpleName() + ".onStart()");
    }

    /**
     * Example: resumed at 10000 ms and called at 12500 ms gives 2500. Before the first onResume,
     * startTimeMillis is 0, so the result is the whole current time.
     */
    public long getPageDuration(){
        return System.currentTimeMillis() - startTimeMillis;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e(TAG, this.getClass().getSimpleName() + ".onCreate()");
        mBaseTime = System.currentTimeMillis();
        mContext = this;
        registerListener();

    }



    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void onServiceConnected() {
        Logger.e(TAG, this.getClass().getSimpleName() + ".onServiceConnected()");

    }

    /**
     * @see android.app.Activity#finish()
     */
    @Override
    public void finish() {
        Logger.e(TAG, this.getClass().getSimpleName() + ".finish()");
        super.finish();
        // The override has to follow super.finish() so that it replaces the default exit animation
        // for this finish.
        if (mIsShowExitAnim) {
            overrideFinishAnimation();
        }
    }

    /**
     * @see android.app.Activity#finish()
     */
    public void finish(boolean animation) {
        // The flag is stored, not reset, so after finish(false) every later finish() on this
        // instance also skips the exit animation.
        mIsShowExitAnim = animation;
        finish();
    }

    @Override
    public void startActivity(final Intent intent) {
        Logger.e(TAG, this.getClass().getSimpleName() + ".startActivity()");
        super.startActivity(intent);
        if(mIsShowEnterAnim){
            overrideStartAnimation();
        }
    }

    public void startActivity(final Intent intent,boolean isShow) {
        // As with finish(boolean), the flag persists and also governs later startActivity and
        // startActivityForResult calls; startActivityFromFragment animates regardless.
        mIsShowEnterAnim = isShow;
        startActivity(intent);
    }


    
    @Override
    public void startActivityForResult(final Intent intent, final int requestCode) {
        Logger.e(TAG, this.getClass().getSimpleName() + ".startActivityForResult()");
        super.startActivityForResult(intent, requestCode);
        if (mIsShowEnterAnim) {
            overrideStartAnimation();
        }
    }
    
    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        super.startActivityFromFragment(fragment, intent, requestCode);
        overrideStartAnimation();
    }
    
    private void overrideStartAnimation() {
        overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out );
    }
    
    private void overrideFinishAnimation() {
		overridePendingTransition(R.anim.slide_left_in,R.anim.slide_right_out );

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e(TAG, this.getClass().getSimpleName() + ".onResume()");
        startTimeMillis = System.currentTimeMillis();
        EventCollector.onResume(this, getClass().getName());
    }
    
    @Override
    public void onPause() {
        super.onPause();
        EventCollector.onPause(this, getClass().getName());
    }

    @Override
    public void onDestroy() {
        Logger.e(TAG, this.getClass().getSimpleName() + ".onDestroy()");
        // Unregisters the receiver before teardown and clears Glide's memory cache, which is
        // shared across the process and not limited to this activity's images.
        unregisterListener();
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    public boolean mHasSetStatusColor = false;
    
    /**
     * Returns true when this view accepted a click less than 1000 ms ago. The last accepted time
     * lives in the view's tag and changes only on accepted clicks: after one accepted at 5000, a
     * tap at 5600 returns true and keeps 5000, and a tap at 6100 returns false and stores 6100. A
     * tag that is not a Long throws, is caught, and the click is allowed.
     */
    public boolean isClickFrequent(View view){
        try {
            long lastClickTime = 0;
            Object tag = view.getTag();
            if (tag == null) {
                lastClickTime = 0;
            } else {
                lastClickTime = (Long) tag;
            }
            long thisClickTime = System.currentTimeMillis();
            if (thisClickTime - lastClickTime < BUTTON_CLICK_INTERVAL) {
                return true;
            }
            view.setTag(thisClickTime);
            return false;
        } catch (Exception e) {
            return false;
        }
    }

}
