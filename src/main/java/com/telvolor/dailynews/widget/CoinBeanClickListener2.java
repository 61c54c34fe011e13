package com.telvolor.dailynews.widget;

import android.view.View;

import com.telvolor.dailynews.business.model.FloatCoinBean;

/**
 * Passes a tap on a coin to the coin view's listener with its bean and index. It does nothing when
 * no listener is set.
 */
public final class CoinBeanClickListener2 implements View.OnClickListener {

    public final FloatCoinBean bean;
    public final FloatCoinView view;
    public final int index;

    public CoinBeanClickListener2(FloatCoinView view, FloatCoinBean floatCoinBean, int index) {
        this.view = view;
        this.bean = floatCoinBean;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (view.clickListener != null) {
            view.clickListener.onCoinClick(bean, index);
        }
    }
}
