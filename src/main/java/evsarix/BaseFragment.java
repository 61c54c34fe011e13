/*
 * Abstract base for fragments that logs its lifecycle callbacks under one tag, records its
 * creation time, and plays a slide transition after each activity it starts. Subclasses must
 * supply getPage(), which getPveCur() wraps into an event path. onNewIntent, onKeyDown and
 * onBackPressed do nothing, and their false results mean the event was not handled, so a subclass
 * overrides only the hooks it needs.
 */
package evsarix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestManager;
import com.ralbefen.R$anim;
import com.ralbefen.R$color;

import util2.Logger;

public abstract class BaseFragment extends Fragment {
    private static final String TAG = "UI.BaseFragment";

    private static final int BUTTON_CLICK_INTERVAL = 1000;

    /**
     * page field for collected event 
     * @return page name
     */
    public abstract String getPage();

    public String getPvePre() {
        return "default";
    }
    
    /**
     * Builds the current-page path from getPage(); for example, a page named "home" gives
     * "/home/x/x".
     */
    public String getPveCur() {
        return "/".concat(getPage()).concat("/x/x");
    }

    /**
     * the first time timestamp the fragment has created
     */
    protected long mBaseTime;

    protected boolean mHasStatsStart;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken on every onCreate, so a recreated fragment starts from a fresh base time.
        mBaseTime = System.currentTimeMillis();
    }

    @Deprecated
    public void onServiceConnected() {
        Logger.e(TAG, this.getClass().getSimpleName() + ".onServiceConnected()");
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.e(TAG, this.getClass().getSimpleName() + ".onViewCreated()");
    }

    @Override
    public void startActivity(final Intent intent) {
        super.startActivity(intent);
        // Must run after super.startActivity, because overridePendingTransition replaces the
        // animation of the transition just requested; getActivity() is non-null only while the
        // fragment is attached.
        getActivity().overridePendingTransition(R$anim.slide_right_in, R$anim.slide_left_out);
    }

    @Override
    public void startActivityForResult(final Intent intent, final int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R$anim.slide_right_in, R$anim.slide_left_out);
    }

    public boolean isUseWhiteTheme(){
        return true;
    }

    public void onNewIntent(final Intent intent) {
    }

    /**
     * Returning false tells the caller the key press was not consumed.
     */
    public boolean onKeyDown(final int keyCode) {
        return false;
    }


    /**
     * onBackPressed
     * 
     * @return true means that this method consumes the back-press, false means not.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e(TAG, this.getClass().getSimpleName() + ".onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.e(TAG, this.getClass().getSimpleName() + ".onPause()");
    }
    @Override
    public void onDestroyView() {
        Logger.e(TAG, this.getClass().getSimpleName() + ".onDestroyView()");
        // Logs before super, so the message appears ahead of the view teardown.
        super.onDestroyView();    }
    
    @Override
    public void onDestroy() {
        Logger.e(TAG, this.getClass().getSimpleName() + ".onDestroy()");
        super.onDestroy();
    }
    
    private int getWhiteThemeDarkColor() {
        int color ;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            color = R$color.white;
        }else {
            color = R$color.color_d8d8d8;
        }
        return color;
    }

    private RequestManager mRequestManager;
}
