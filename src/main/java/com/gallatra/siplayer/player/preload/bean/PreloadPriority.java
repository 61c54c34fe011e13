/*
 * Two preload priorities with a lenient lookup by name.
 */
package com.gallatra.siplayer.player.preload.bean;

public enum PreloadPriority {

    NORMAL, IMMEDIATE;

    /**
     * Matching ignores case; an unknown or null name yields IMMEDIATE.
     */
    public static PreloadPriority fromName(String name) {
        for (PreloadPriority mode : values()) {
            if (mode.name().equalsIgnoreCase(name)) {
                return mode;
            }
        }
        return IMMEDIATE;
    }
}
