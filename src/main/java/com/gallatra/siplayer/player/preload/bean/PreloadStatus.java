/*
 * Enumerates five preload status values, including start, loaded, failed and cancelled.
 */
package com.gallatra.siplayer.player.preload.bean;

public enum PreloadStatus {
    NO_EXIT, START, LOADED, LOAD_FAIL, CANCEL
}
