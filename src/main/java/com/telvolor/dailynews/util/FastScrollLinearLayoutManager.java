/*
 * Provides a LinearLayoutManager whose smoothScrollToPosition builds a LinearSmoothScroller that
 * runs much faster per pixel and caps long distances, so jumps through long lists finish almost at
 * once. Scroll direction still comes from this manager's own computeScrollVectorForPosition.
 */
package com.telvolor.dailynews.util;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class FastScrollLinearLayoutManager extends LinearLayoutManager {
    // 构造函数
    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }

    // 重写 smoothScrollToPosition 方法实现快速滚动
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            // 自定义滚动速度：调整每像素滚动所需时间
            @Override
            public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel. At a densityDpi of 420 that is 0.1 / 420 ≈
                // 0.00024 ms per pixel.
                return 0.1f / displayMetrics.densityDpi;
            }

            // 控制滚动时间的计算方式
            @Override
            public final int calculateTimeForScrolling(int dx) {
                // 距离超过 3000 像素时按 300 像素计算滚动时间
                int maxScrollTime = 3000;
                // Only positive distances above 3000 are replaced. Exactly 3000 and negative
                // values pass through unchanged. For example, dx = 5000 becomes 300, and at 420
                // dpi the time is ceil(300 × 0.00024) = 1 ms.
                if (dx > maxScrollTime) {
                    dx = 300;
                }
                return super.calculateTimeForScrolling(dx);
            }

            @Override
            public final PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to the outer layout manager, which works out the direction toward
                // targetPosition from the current children and the orientation.
                return FastScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };

        smoothScroller.setTargetPosition(position);  // 设置滚动目标位置
        startSmoothScroll(smoothScroller);  // 启动快速滚动
    }
}
