/*
 * Pull-to-refresh indicator that inflates a layout holding a Lottie animation into itself and
 * plays that animation when refresh starts; onPull and reset leave the view unchanged.
 */
package com.telvolor.dailynews.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.example.framework_login.R;
import com.talnero.base.widget.pulltorefresh.RefreshIndicator;

public class RefreshView extends ConstraintLayout implements RefreshIndicator {
    LottieAnimationView mAnimationView;

    public RefreshView(Context context) {
        super(context);
        // Each constructor calls initView, so mAnimationView is set however the view is created.
        initView(context);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout to this view and returns this view, so
        // the lookup searches its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.rfresh_layout, this);
        mAnimationView = view.findViewById(R.id.refresh_lottie);
    }

    @Override
    public void onPull(int offset, int total) {

    }

    @Override
    public void startRefresh() {
        // Nothing here stops the animation, so how long it runs depends on the animation view's
        // own settings.
        mAnimationView.playAnimation();
    }

    @Override
    public void reset() {

    }
}
