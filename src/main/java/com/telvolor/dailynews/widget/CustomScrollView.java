/*
 * Watches a scroll view's scroll changes and, once a listener is set, acts on the listener's
 * activity. Reaching the bottom reports a scan, and every scroll step drives the ticker and
 * daily-scan timers. Reaching the top or bottom sets a pending flag and posts a delayed message
 * that clears it 200 ms later, so each edge is acted on at most once per 200 ms. The listener must
 * be an InfoDetailActivity.InfoDetailScrollListener, since onScrollChanged casts it to reach its
 * activity.
 */
package com.telvolor.dailynews.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.telvolor.dailynews.base.BaseTickerActivity;
import com.telvolor.dailynews.business.browser.InfoDetailActivity;

import util2.Logger;

public class CustomScrollView extends ScrollView {

    public ScrollListener scrollListener;
    public boolean topScrollPending = false; // 滚动到顶部事件是否已发送
    public boolean bottomScrollPending = false; // 滚动到底部事件是否已发送


    /**
     * Message 0 clears the top flag and message 1 clears the bottom flag. The no-argument
     * constructor binds the handler to the looper of the thread that creates the view.
     */
    public final Handler scrollHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    topScrollPending = false;
                    break;
                case 1:
                    bottomScrollPending = false;
                    break;
            }
        }
    };

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // 滚动监听接口
    public interface ScrollListener {
    }

    @Override
    public final void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            // 检测是否滑动到顶部
            if (getScrollY() == 0) {
                if (!topScrollPending) {
                    topScrollPending = true;  // 设置标志为true，表示正在发送滑动到顶部事件
                    scrollHandler.sendEmptyMessageDelayed(0, 200);
                    Logger.debug("InfoDetailActivity", "addScrollListener=CustomScrollView"+"===滑到顶部");
                }
            } else {
                View v = this.getChildAt(0);//这里就只有一个子布局
                // The bottom needs an exact match of child height with scroll offset plus viewport
                // height. For example, a 2000 px child in an 800 px view is at the bottom at
                // scroll 1200 px.
                if (v != null && v.getMeasuredHeight() == getScrollY() + getHeight()) {
                    if (!bottomScrollPending) {
                        bottomScrollPending = true; // 设置标志为true，表示正在发送滑动到底部事件
                        scrollHandler.sendEmptyMessageDelayed(1, 200);
                        InfoDetailActivity.InfoDetailScrollListener scrollListener = (InfoDetailActivity.InfoDetailScrollListener)this.scrollListener;
                        Logger.debug("InfoDetailActivity", "addScrollListener=CustomScrollView"+"===滑到底部");
                        // The scan count is uploaded only while the activity's scanToBottom is
                        // still false.
                        if (!scrollListener.activity.scanToBottom) scrollListener.activity.uploadScanCount();
                    }
                }
            }
            InfoDetailActivity.InfoDetailScrollListener listener = (InfoDetailActivity.InfoDetailScrollListener) this.scrollListener;
            Logger.debug("legend", "======addScrollListener==CustomScrollView====scrollY===" + y + "===oldScrollY==" + oldy);
            // Runs on every scroll change, not only at the edges. A finished countdown starts the
            // ticker task, state 2 resumes it, and any other state re-arms the scroll timer.
            boolean tickerEnabled = TaskTicker.shouldShowTicker();
            BaseTickerActivity activity = listener.activity;
            if (tickerEnabled) {
                if (TaskTicker.isCountdownDone()) {
                    activity.startTickerTask();
                } else if (TaskTicker.sCountdown == 2) { // 状态2表示计时任务可恢复
                    activity.resumeTickerTask();
                } else {
                    activity.initScrollTimer();
                }
            }
            // If daily scanning is already on, only its scroll timer is re-armed; otherwise the
            // daily scan task is started.
            if (BaseTickerActivity.dailyScanning) {
                activity.initDailyTaskScrollTimer();
            } else {
                activity.startDailyScanTask();
            }
        }
    }


    /**
     * 设置滚动接口
     *
     * @param listener 接口对象
     */
    public void setOnScrollViewListener(final ScrollListener listener) {
        this.scrollListener = listener;
    }
}
