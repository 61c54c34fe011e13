/*
 * Wraps an activity in a SwipeBackLayout so that it can be closed with a swipe gesture. The layout
 * is built and registered with a listener in onCreate through onActivityCreate, then handed the
 * activity in onPostCreate, so the two callbacks must run in that order. Swipe orientation events
 * are forwarded to handleAutoRotate for subclasses, and both opening and finishing play the same
 * slide animations.
 */
package com.talnero.base.swipeback;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.talnero.base.activity.BaseActivity;
import com.talnero.frame.R;

import java.util.ArrayList;

import app.router.UriRouter;
import service.TopActivityService;

public class SwipeBackActivity extends BaseActivity {
    private static final String TAG = "SwipeBackActivity";
    private SwipeBackLayout mSwipeBackLayout;
    private SwipeBackLayout.SwipeListener mSwipeListener = new SwipeBackLayout.SwipeListener() {
        @Override
        public void onSwipeFinished() {
        }

        @Override
        public final void onSwipeOrientation(int orientation) {
            SwipeBackActivity.this.handleAutoRotate(orientation);
        }
    };

    /**
     * Searches the activity's own hierarchy first and falls back to the swipe-back layout only
     * when nothing is found and the layout already exists, so calls made before onCreate return
     * the plain result.
     */
    public View findViewById(int layoutId) {
        View view = super.findViewById(layoutId);
        if (view != null || this.mSwipeBackLayout == null) {
            return view;
        }
        return this.mSwipeBackLayout.findViewById(layoutId);
    }

    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
    }

    public String getFeatureId() {
        return null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return this.mSwipeBackLayout;
    }

    public void handleAutoRotate(int swipeOrientation) {
    }

    public boolean handleBackPressed() {
        return false;
    }

    public void onActivityCreate() {
        this.mSwipeBackLayout = new SwipeBackLayout(this);
        this.mSwipeBackLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        boolean z = true;
        TopActivityService topActivityService = (TopActivityService) UriRouter.getInstance().getService("app/service/top_activity", TopActivityService.class);
        SwipeBackLayout swipeBackLayout = this.mSwipeBackLayout;
        // A missing service counts as disabled, so the gesture is on only when the service is
        // found and does not report swipe back as disabled.
        if (topActivityService == null || topActivityService.isSwipeBackDisabled()) {
            z = false;
        }
        swipeBackLayout.setEnableGesture(z);
        // The listener list can still be null, so it is created on first use before this
        // activity's listener is added.
        if (swipeBackLayout.listeners == null) {
            swipeBackLayout.listeners = new ArrayList<>();
        }
        swipeBackLayout.listeners.add(this.mSwipeListener);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onActivityCreate();
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
    }

    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Relies on onCreate having built the layout; a subclass that skips super.onCreate would
        // hit a null field here.
        this.mSwipeBackLayout.attachToActivity(this);
    }

    public void setSwipeBackEnable(boolean isEnable) {
        this.mSwipeBackLayout.setEnableGesture(isEnable);
    }

    /**
     * Returns true when the fragment back stack holds zero or one entry; with two entries it
     * returns false.
     */
    public boolean swipeBackPriority() {
        return getSupportFragmentManager().getBackStackEntryCount() <= 1;
    }
}
