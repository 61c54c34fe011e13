/*
 * Restyles a tab's text as its selection fraction changes, picking a color from a gradient and
 * interpolating the text size.
 */
package com.telvolor.common.widget.tabview;

import android.view.View;
import android.widget.TextView;

import util2.Logger;

/**
 * 文本变换样式实现类
 */
public final class TabTextTransitionStyler implements Indicator.OnTransitionListener {

    public color.ColorGradient colorProvider;
    /**
     * A value of -1 marks a size as unset; sizes are applied only when both baseTextSize and
     * normalTextSize are positive.
     */
    public float normalTextSize = -1, baseTextSize = -1, textSizeDelta = -1;

    @Override
    public final void onTransition(View view, int i, float selectPercent) {
        TextView textView = (TextView) view;
        Logger.d("onTransition", "==position==" + i + "=selectPercent===" + selectPercent);
        if (null != colorProvider) {
            // The fraction is scaled to a 0 to 100 gradient index, so 0.35 becomes 35.
            int progress = (int) (100 * selectPercent);
            Logger.d("onTransition", "===onTransition===" + colorProvider.getColor(progress));
            textView.setTextColor(colorProvider.getColor((int) (selectPercent * 100)));
        }
        //设置字体大小过度
        if (baseTextSize > 0 && normalTextSize > 0) {
            // With baseTextSize 14 and textSizeDelta 4, a half-selected tab (0.5) gets size 16.
            textView.setTextSize(baseTextSize + textSizeDelta * selectPercent);
        }
    }
}
