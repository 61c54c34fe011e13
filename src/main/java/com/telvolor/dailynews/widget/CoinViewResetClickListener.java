/*
 * Handles a click on the coin cover. Once the centre animation has finished, it notifies the click
 * listener, resets the cover and its animations, sends the four centre texts to the coin
 * container, and hides the cover 500 ms later.
 */
package com.telvolor.dailynews.widget;

import android.view.View;

import com.example.framework_login.R;

public final class CoinViewResetClickListener implements View.OnClickListener {
    public final FloatCoinView coinView;

    public CoinViewResetClickListener(FloatCoinView coinView) {
        this.coinView = coinView;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before CoinAnimatorListener sets centerAnimFinished are ignored, so
        // the cover cannot be dismissed mid-reveal.
        if (coinView.centerAnimFinished) {
            if (coinView.clickListener != null) {
                coinView.clickListener.onCoverClick();
            }
            // 恢复现场
            coinView.coverView.setBackgroundResource(R.color.transparent);
            coinView.centerAnimation.setVisibility(View.GONE);
            coinView.bgAnimation.setVisibility(View.GONE);

            // The container is hidden before the four flyCoinToTarget calls, each of which gets it
            // as its target view.
            coinView.coinContainer.setVisibility(View.INVISIBLE);
            FloatCoinView.flyCoinToTarget(coinView, coinView.centerText1, coinView.coinContainer);
            FloatCoinView.flyCoinToTarget(coinView, coinView.centerText2, coinView.coinContainer);
            FloatCoinView.flyCoinToTarget(coinView, coinView.centerText3, coinView.coinContainer);
            FloatCoinView.flyCoinToTarget(coinView, coinView.centerText4, coinView.coinContainer);
            coinView.postDelayed(coinView::hideCover, 500);
        }
    }
}
