/*
 * Enumerates tracking event kinds as plain constants with no fields.
 */
package com.telvolor.dailynews.base.reward;

public enum TrackType {
	VIDEO, CLICK, SHOW, THUMB_UP, THUMB_DOWN, USER_FORWARD, USER_VIEW, PRAISE,
	CPI_OFFLINE,
	HYBRID,
	CPI_EFFECT, CPI_REPORT, OFFLINE, UNKNOWN, DOWNLOAD,
}
