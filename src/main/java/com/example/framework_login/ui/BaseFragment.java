/*
 * Base fragment that records page-view statistics and gives subclasses shared helpers. Each
 * subclass names its page through getPage, which feeds the path built in getPveCur. onResume calls
 * inPage, which resets mBaseTime, and onPause calls outPage, which reports the time elapsed since
 * then. Loading dialogs are shown and dismissed through TaskRunner callbacks, lifecycle steps are
 * logged with the subclass name, and activity launches add a slide transition.
 */
package com.example.framework_login.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestManager;
import com.example.framework_login.R;
import com.example.framework_login.common.StatsHelper;
import com.example.framework_login.common.UIAnalyticsCommon;
import com.example.framework_login.widget.LoadingDialog;

import image.GlideUtil;
import task.TaskRunner;
import util2.Logger;

public abstract class BaseFragment extends Fragment {

    private final static String TAG = "UI.BaseFragment";
    private static final int BUTTON_CLICK_INTERVAL = 1000;
    private RequestManager mRequestManager;
    protected boolean mHasStatsStart;
    protected long mBaseTime;

    /**
     * The dark color for the white theme depends on the platform level: white from API 23 (M)
     * onward, a light gray below it.
     */
    private int getWhiteThemeDarkColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return R.color.white;
        } else {
            return R.color.color_d8d8d8;
        }
    }

    public void dismissLoading() {
        // getContext is read when the callback runs, not when dismissLoading is called, so it
        // reflects the fragment's attachment at that moment; the same holds for the showLoading
        // variants.
        TaskRunner.run(new TaskRunner.AsyncCallback() {
            @Override
            public void callback(Exception e) {
                LoadingDialog.dismiss(getContext());
            }
        });
    }

    public int getPrimaryColor() {
        return isUseWhiteTheme() ? R.color.white : R.color.black_transparent_70;
    }

    public int getPrimaryDarkColor() {
        return isUseWhiteTheme() ? getWhiteThemeDarkColor() : R.color.black_transparent_70;
    }

    public String getPvePre() {
        return "default";
    }

    /**
     * The page path is "/" + getPage() + "/x/x"; a page named "login" gives "/login/x/x".
     */
    public String getPveCur() {
        return "/".concat(getPage()).concat("/x/x");
    }

    @MainThread
    public RequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = GlideUtil.with(this);
        }
        return mRequestManager;
    }

    public boolean isUseWhiteTheme() {
        return true;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initial timestamp, used by statsStartTime until onResume resets it through inPage.
        mBaseTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        Logger.info(TAG, getClass().getSimpleName() + ".onDestroy()");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Logger.info(TAG, getClass().getSimpleName() + ".onDestroyView()");
        super.onDestroyView();
    }

    public boolean onKeyDown(int keyCode) {
        return false;
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause() {
        super.onPause();
        Logger.info(TAG, getClass().getSimpleName() + ".onPause()");
        outPage();
    }

    public void onResume() {
        super.onResume();
        Logger.info(TAG, getClass().getSimpleName() + ".onResume()");
        inPage();
    }

    @Deprecated
    public void onServiceConnected() {
        Logger.info(TAG, getClass().getSimpleName() + ".onServiceConnected()");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.info(TAG, getClass().getSimpleName() + ".onViewCreated()");
    }

    public abstract String getPage();

    public void inPage() {
        mBaseTime = System.currentTimeMillis();
        StatsHelper.pveCur(getPveCur()).pvePre(getPvePre()).inPage();
    }

    /**
     * Duration is the current time minus the last inPage time. For example, resumed at 10,000 ms
     * and paused at 13,500 ms reports 3,500 ms.
     */
    public void outPage() {
        StatsHelper.pveCur(getPveCur()).pvePre(getPvePre())
                .resultDuration(System.currentTimeMillis() - mBaseTime).outPage();
    }

    public void showLoading() {
        TaskRunner.run(new TaskRunner.AsyncCallback() {
            @Override
            public void callback(Exception e) {
                LoadingDialog.show(getContext());
            }
        });

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // getActivity must be non-null here, so these launches require the fragment to be
        // attached.
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * Reports the start time at most once per fragment instance, because mHasStatsStart stays true
     * afterwards. The time passed is mBaseTime, which holds the latest onResume time once the
     * fragment has resumed.
     */
    public void statsStartTime() {
        if (!mHasStatsStart) {
            mHasStatsStart = true;
            UIAnalyticsCommon.collectTime(getContext(), getPage(), mBaseTime);
        }
    }

    public void showLoading(boolean blackTheme, boolean cancelAble) {
        TaskRunner.run(new TaskRunner.AsyncCallback() {
            @Override
            public void callback(Exception e) {
                LoadingDialog.show(getContext(), blackTheme, cancelAble);
            }
        });
    }

    public void showLoading(boolean blackTheme) {
        TaskRunner.run(new TaskRunner.AsyncCallback() {
            @Override
            public void callback(Exception e) {
                LoadingDialog.show(getContext(), blackTheme);
            }
        });
    }
}
