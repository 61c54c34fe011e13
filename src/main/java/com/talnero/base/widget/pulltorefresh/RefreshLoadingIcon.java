package com.talnero.base.widget.pulltorefresh;

/**
 * The icon a pull-to-refresh header shows: follows the pull, then spins while refreshing.
 */
public interface RefreshLoadingIcon {

    void onPull(int offset, int total);

    void startRefresh();

    void reset();
}
