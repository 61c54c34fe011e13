/*
 * Enumerates three download states for a video source: none, loading, loaded.
 */
package com.gallatra.siplayer.player.source;

public enum VideoSource$DownloadState {
    NONE,
    LOADING,
    LOADED
}
