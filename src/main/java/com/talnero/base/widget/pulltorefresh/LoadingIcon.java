package com.talnero.base.widget.pulltorefresh;

/**
 * The loading icon of a list's pull-to-refresh header, by the name the search list uses.
 */
public interface LoadingIcon extends RefreshLoadingIcon {
}
