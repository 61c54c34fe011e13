/*
 * Callback given a time value and a touching flag, which returns a boolean decision.
 */
package com.talnero.listplayer.pager;

public interface PagerTouchInterceptor {
    boolean onPagerTouchIntercept(long currentTIme, boolean isTouching);
}
