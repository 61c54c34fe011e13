/*
 * Marks a video as either normal or deleted.
 */
package com.gallatra.siplayer.player.source;

public enum VideoState {
    NORMAL, DELETED
}
