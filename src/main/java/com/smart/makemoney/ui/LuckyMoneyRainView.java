package com.smart.makemoney.ui;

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
 * Host for the money rain. The constructor only loads sizes and timings (4000 ms fall, 30 items,
 * 600 ms between spawns, 300 ms initial delay). Views are tracked in activeItems and reusable ones
 * in recycledItems.
 */
public class LuckyMoneyRainView extends FrameLayout {
    public View.OnClickListener clickListener;

    public FrameLayout container;
    public GuideView guideView;
    public ImageView moneyIcon;

    public int screenWidth;
    public int screenHeight;
    public int itemSize;
    public int minDistance;
    public int itemCount;
    public int spawnCount;
    public int fallDurationMs;
    public int spawnIntervalMs;
    public int spawnDelayMs;

    public boolean rainActive = false;

    public final ArrayList<View> activeItems = new ArrayList<>();
    public final ArrayList<View> recycledItems = new ArrayList<>();

    public LuckyMoneyRainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        this.container = inflate(context, R.layout.lucky_money_rain_layout, this).findViewById(R.id.container);

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        minDistance = getResources().getDimensionPixelSize(R.dimen.make_money_dimens_60dp);
        itemSize = getResources().getDimensionPixelSize(R.dimen.make_money_dimens_80dp);
        fallDurationMs = 4000;
        itemCount = 30;
        spawnIntervalMs = 600;
        spawnDelayMs = 300;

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
    public final float[] computeZigzagPositions(int itemCount, int height, int width, int segmentDis) {
        // The cursor starts at width and moves segmentDis per item, bouncing within itemSize/2 and
        // height − itemSize/2. With width 100, height 300, segmentDis 150 and itemSize 80, this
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
                if (cursor > height - itemSize / 2) {
                    cursor = height - Math.abs(height - cursor) - itemSize / 2;
                    leftToRight = false;
                } else if (cursor < itemSize / 2) {
                    cursor = Math.abs(-cursor) + itemSize / 2;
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
    public final OnClickListener itemClickHandler = new OnClickListener() {
        @Override
        public final void onClick(View itemView) {
            Analytics.logEvent("Incentive_redbagrain_click");
            if (clickListener != null) clickListener.onClick(itemView);
        }
    };
}
