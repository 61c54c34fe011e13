/*
 * Horizontal RecyclerView that decides whether it or its parent handles a drag by comparing
 * horizontal and vertical travel since touch down. It also reports the page a PagerSnapHelper has
 * snapped to. setPagerSnapHelper and a layout manager are needed before getCurrentPage is called.
 */
package com.telvolor.dailynews.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 水平滑动recyclerview
 */
public class HorRecyclerView extends RecyclerView {
    private int startX;
    private int startY;
    /**
     * Supplied from outside and only queried here; no snapping is attached by this class.
     */
    private PagerSnapHelper pagerSnapHelper;
    public HorRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //请求父控件不拦截事件
                startX = (int) e.getX();
                startY = (int) e.getY();
                // Blocking parent interception on touch down stops the parent from taking the
                // gesture before the drag direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) e.getX();
                int moveY = (int) e.getY();
                int disX = Math.abs(moveX - startX);
                int disY = Math.abs(moveY - startY);
                // The list keeps the gesture only while horizontal travel is larger. With dx 30
                // and dy 10 it keeps it; with dx 10 and dy 30, or a tie, the parent may take over
                // for vertical scrolling.
                getParent().requestDisallowInterceptTouchEvent(disX > disY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel release the parent again for the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    public int getCurrentPage() {
        View snapView = pagerSnapHelper.findSnapView(getLayoutManager());
        // Returns the layout position of the snapped child, or 0 when no view is snapped.
        return snapView != null ? getLayoutManager().getPosition(snapView) : 0;
    }

    public void setPagerSnapHelper(PagerSnapHelper pagerSnapHelper) {
        this.pagerSnapHelper = pagerSnapHelper;
    }
}
