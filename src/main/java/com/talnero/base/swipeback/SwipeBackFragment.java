/*
 * Gives each fragment its own transparent SwipeBackLayout, built in onCreate, into which
 * subclasses wrap their content through attachToSwipeBack, using the returned layout as the
 * fragment's view. The gesture's initial state comes from canSwipeBack and can later be changed
 * with setSwipeBackEnable. Orientation events reach handleAutoRotate through the registered
 * listener. The hidden flag is written to the saved state and reapplied with a show or hide
 * transaction when the fragment is recreated, and onDestroyView marks the layout as destroyed.
 */
package com.talnero.base.swipeback;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.talnero.base.fragment.BaseFragment;

import java.util.ArrayList;

public abstract class SwipeBackFragment extends BaseFragment {
    private static final String SWIPEBACKFRAGMENT_STATE_SAVE_IS_HIDDEN = "SWIPEBACKFRAGMENT_STATE_SAVE_IS_HIDDEN";
    private static final String TAG = "SwipeBackFragment";
    private SwipeBackLayout mSwipeBackLayout;
    private SwipeBackLayout.SwipeListener mSwipeListener = new SwipeBackLayout.SwipeListener() {
        @Override
        public void onSwipeFinished() {
        }

        @Override
        public final void onSwipeOrientation(int orientation) {
            SwipeBackFragment.this.handleAutoRotate(orientation);
        }
    };

    /**
     * Called only from onCreate, after any saved visibility is restored, so the layout exists
     * before onCreateView can call attachToSwipeBack.
     */
    private void onFragmentCreate() {
        this.mSwipeBackLayout = new SwipeBackLayout(getActivity());
        this.mSwipeBackLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.mSwipeBackLayout.setBackgroundColor(0);
        this.mSwipeBackLayout.setEnableGesture(canSwipeBack());
        SwipeBackLayout swipeBackLayout = this.mSwipeBackLayout;
        if (swipeBackLayout.listeners == null) {
            swipeBackLayout.listeners = new ArrayList<>();
        }
        swipeBackLayout.listeners.add(this.mSwipeListener);
    }

    /**
     * Needs onCreate to have run first, since the layout is created there; it records this
     * fragment and the content view on the layout and returns the layout, not the passed view.
     */
    public View attachToSwipeBack(View view) {
        SwipeBackLayout swipeBackLayout = this.mSwipeBackLayout;
        swipeBackLayout.addView(view);
        swipeBackLayout.fragment = this;
        swipeBackLayout.contentView = view;
        return this.mSwipeBackLayout;
    }

    /**
     * Read once, when the layout is created; later changes must go through setSwipeBackEnable.
     */
    public boolean canSwipeBack() {
        return true;
    }

    public boolean existFragment(String str) {
        return false;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return this.mSwipeBackLayout;
    }

    public void handleAutoRotate(int swipeOrientation) {
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // A clickable root consumes touches, so taps on empty areas do not reach views beneath
        // this fragment.
        if (view != null) {
            view.setClickable(true);
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hidden flag exists only in a saved bundle, so visibility is reapplied only when the
        // fragment is recreated; commitAllowingStateLoss lets the commit run even after the
        // manager's state was saved.
        if (savedInstanceState != null) {
            boolean hidden = savedInstanceState.getBoolean(SWIPEBACKFRAGMENT_STATE_SAVE_IS_HIDDEN);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (hidden) {
                transaction.hide(this);
            } else {
                transaction.show(this);
            }
            transaction.commitAllowingStateLoss();
        }
        onFragmentCreate();
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    public void onDestroyView() {
        // The flag is set before super runs, so the layout is already marked when the view is torn
        // down.
        this.mSwipeBackLayout.viewDestroyed = true;
        super.onDestroyView();
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads to restore visibility.
        outState.putBoolean(SWIPEBACKFRAGMENT_STATE_SAVE_IS_HIDDEN, isHidden());
    }

    public void setSwipeBackEnable(boolean enable) {
        this.mSwipeBackLayout.setEnableGesture(enable);
    }
}
