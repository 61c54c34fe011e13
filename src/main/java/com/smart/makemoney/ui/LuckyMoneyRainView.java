package com.smart.makemoney.ui;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.makemoney.R;

import java.util.ArrayList;

import analytics.Analytics;

/**
 * Host for the money rain. The constructor only loads sizes and timings (4000 ms per path step, 30
 * steps, 600 ms between spawns, up to 300 ms more delay). Items are tracked in items and their
 * animators in animators.
 */
public class LuckyMoneyRainView extends FrameLayout {
    public View.OnClickListener clickListener;

    public FrameLayout rainContainer;
    public GuideView guideView;
    public ImageView guideArrow;

    public int rainWidth;
    public int rainHeight;
    public int maxItemSize;
    public int minItemSize;
    public int itemCount;
    public int pathSteps;
    public int durationUnit;
    public int delayStep;
    public int delayRange;

    public boolean rainActive = false;

    public final ArrayList<View> items = new ArrayList<>();
    public final ArrayList<Animator> animators = new ArrayList<>();

    public LuckyMoneyRainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        this.rainContainer = inflate(context, R.layout.lucky_money_rain_layout, this).findViewById(R.id.container);

        rainWidth = context.getResources().getDisplayMetrics().widthPixels;
        rainHeight = context.getResources().getDisplayMetrics().heightPixels;
        minItemSize = getResources().getDimensionPixelSize(R.dimen.make_money_dimens_60dp);
        maxItemSize = getResources().getDimensionPixelSize(R.dimen.make_money_dimens_80dp);
        durationUnit = 4000;
        pathSteps = 30;
        delayStep = 600;
        delayRange = 300;

        Analytics.logEvent("Incentive_redbagrain_show");
    }

    public void setClicker(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 计算曲线路由行为
     *
     * @param itemCount  红包个数
     * @param height     控件高度
     * @param width      控件宽度
     * @param segmentDis 每个区间下降补偿距离
     * @return 返回每个icon的具体位置情况
     */
    public final float[] buildPath(int itemCount, int height, int width, int segmentDis) {
        // The cursor starts at width and moves segmentDis per item, bouncing within maxItemSize/2 and
        // height − maxItemSize/2. With width 100, height 300, segmentDis 150 and maxItemSize 80, this
        // gives [100, 250, 160, 50]. An itemCount of 0 returns an empty array; a negative one
        // throws.
        float[] positions = new float[itemCount];
        float cursor = width;
        boolean leftToRight = true;

        for (int index = 0; index < itemCount; index++) {
            if (index == 0) {
                positions[index] = cursor;
            } else {
                cursor += leftToRight ? segmentDis : -segmentDis;

                // On overshoot, the excess is folded back and the direction reverses, so the next
                // step heads the other way.
                if (cursor > height - maxItemSize / 2) {
                    cursor = height - Math.abs(height - cursor) - maxItemSize / 2;
                    leftToRight = false;
                } else if (cursor < maxItemSize / 2) {
                    cursor = Math.abs(-cursor) + maxItemSize / 2;
                    leftToRight = true;
                }

                positions[index] = cursor;
            }
        }
        return positions;
    }

    /**
     * Every tap is logged. It is forwarded only when a click listener has been set.
     */
    public final OnClickListener itemClicker = new OnClickListener() {
        @Override
        public final void onClick(View itemView) {
            Analytics.logEvent("Incentive_redbagrain_click");
            if (clickListener != null) clickListener.onClick(itemView);
        }
    };
}
