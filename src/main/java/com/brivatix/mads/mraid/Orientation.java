/*
 * Pairs each orientation choice with the matching ActivityInfo screen-orientation constant,
 * returned by getActivityInfoOrientation; NONE maps to unspecified, leaving the choice to the
 * system.
 */
package com.brivatix.mads.mraid;

import android.content.pm.ActivityInfo;

enum Orientation {
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    NONE(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    private final int mActivityInfoOrientation;

    Orientation(final int activityInfoOrientation) {
        mActivityInfoOrientation = activityInfoOrientation;
    }

    public final int getActivityInfoOrientation() {
        return mActivityInfoOrientation;
    }

}
