/*
 * Lets the user pull a content view down to refresh. onInterceptTouchEvent claims the gesture once
 * the finger moves down past the touch slop while the content is at its top. onTouchEvent then
 * moves the content and the header by half the finger's travel, and a release at or past the
 * header height starts a refresh. The refreshing flag, read by both touch methods, leaves touches
 * to the content until refreshComplete clears it.
 */
package com.talnero.base.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a scrolling content view; pulling it down from its top by more than the header's height
 * and letting go starts a refresh, which lasts until refreshComplete().
 */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefreshBegin();
    }

    private View header;
    private RefreshLoadingIcon icon;
    private OnRefreshListener listener;
    private final int touchSlop;
    private final int refreshHeight;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    private int offset;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header's height, 64 dp; at density 2 this is 128 px.
        refreshHeight = (int) (64 * getResources().getDisplayMetrics().density);
    }

    /** Sets the header's icon; a View icon is shown above the content. */
    public void setRefreshLoadingIcon(RefreshLoadingIcon icon) {
        if (header != null) {
            removeView(header);
            header = null;
        }
        this.icon = icon;
        if (icon instanceof View) {
            header = (View) icon;
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, refreshHeight);
            // Index 0 keeps the content as the last child, which content() relies on.
            addView(header, 0, params);
            // Starts fully above the top edge, so it stays hidden until pulled.
            header.setTranslationY(-refreshHeight);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void refreshComplete() {
        refreshing = false;
        moveTo(0);
        if (icon != null) {
            icon.reset();
        }
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a refresh runs or the layout is disabled, touches go to the content, so a second
        // pull cannot start.
        if (refreshing || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // canScrollVertically(-1) is false when the content is already at its top, so the
                // move is a pull and not a scroll of the content.
                if (event.getY() - downY > touchSlop && !content().canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content follows half the finger's travel.
                moveTo((int) Math.max(0, (event.getY() - downY) / 2));
                if (icon != null) {
                    icon.onPull(offset, refreshHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Because the content moves half the finger's travel, the finger must move twice
                // the header height: 256 px at density 2. A cancel always snaps back.
                if (offset >= refreshHeight && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    // Holds the content just below the header while the refresh runs.
                    moveTo(refreshHeight);
                    if (icon != null) {
                        icon.startRefresh();
                    }
                    if (listener != null) {
                        listener.onRefreshBegin();
                    }
                } else {
                    moveTo(0);
                }
                return true;
            default:
                return false;
        }
    }

    private void moveTo(int y) {
        offset = y;
        content().setTranslationY(y);
        if (header != null) {
            // Keeps the header's bottom edge on the content's top edge.
            header.setTranslationY(y - refreshHeight);
        }
    }
}
