/*
 * Pull-to-refresh indicator image that turns with the pull distance and spins while refreshing.
 * onPull maps the pull offset to a rotation angle, startRefresh starts a repeating 500 ms turn
 * built in init, and reset clears that animation.
 */
package com.telvolor.dailynews.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import animation.AnimatorProxy;

import com.example.framework_login.R;
import com.talnero.base.widget.pulltorefresh.RefreshIndicator;

/**
 * Description: 新闻加载图标..
 */
public class NewsListLoadingIcon extends AppCompatImageView implements RefreshIndicator {

    private RotateAnimation mAnimator;

    public NewsListLoadingIcon(Context context) {
        this(context,null,0);
    }

    public NewsListLoadingIcon(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public NewsListLoadingIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // The pivots of 0.5 relative to self make it turn about the view's centre; infinite
        // RESTART repeats with a linear interpolator keep the speed constant.
        mAnimator = new RotateAnimation(0f,359f,RotateAnimation.RELATIVE_TO_SELF,0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mAnimator.setRepeatCount(RotateAnimation.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(500);
        mAnimator.setRepeatMode(RotateAnimation.RESTART);

        setImageResource(R.mipmap.ic_launcher);
    }

    @Override
    public void onPull(int offset, int total) {
        // percent falls from 1 at offset 0 to 0.5 at offset equal to total. The rotation is then
        // 0° at offset 0, 315° at total/2 (percent 0.75) and 540° at total. A total of 0 makes the
        // float division give infinity or NaN.
        float percent = 1 - offset/(2f*total);
        float rotation = 720*(1-percent*percent);
        // On the proxy path the angle is written through AnimatorProxy, and only when it changed;
        // otherwise View.setRotation is used.
        if(AnimatorProxy.NEEDS_PROXY){
            AnimatorProxy proxy = AnimatorProxy.wrap(this);
            if(proxy.rotationZ != rotation) {
                proxy.prepareForUpdate();
                proxy.rotationZ = rotation;
                proxy.invalidateAfterUpdate();
            }
        }else {
            setRotation(rotation);
        }
    }

    @Override
    public void startRefresh() {
        if(null != mAnimator)
            startAnimation(mAnimator);
    }

    @Override
    public void reset() {
        // This stops only the spin; the rotation last set by onPull stays.
        clearAnimation();
    }
}
