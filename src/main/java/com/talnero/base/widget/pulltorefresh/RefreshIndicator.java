package com.talnero.base.widget.pulltorefresh;

/**
 * A view that serves as the loading icon of a pull-to-refresh header.
 */
public interface RefreshIndicator extends LoadingIcon {
}
