/*
 * Starts a FloatCoinView's centre and background animations unless centerAnimStarted is already
 * set. Running it again after the centre animation has started therefore does nothing.
 */
package com.telvolor.dailynews.widget;

public final class PlayAnimationsRunnable implements Runnable {

    public final FloatCoinView coinView;

    public PlayAnimationsRunnable(FloatCoinView coinView) {
        this.coinView = coinView;
    }

    @Override
    public void run() {
        // 播放动画
        if (!coinView.centerAnimStarted) {
            coinView.centerAnimation.playAnimation();
            coinView.bgAnimation.playAnimation();
        }
    }
}
