/*
 * Keeps four rectangles, screen, current, default and max, each as a raw Rect and a pixel copy.
 * Every setter takes left, top, width and height, stores the raw rect and at once converts it into
 * the pixel rect, so each pair stays in step. The Rect objects are made once and reused; getters
 * return those same mutable instances, so callers see later updates and any change made through
 * them alters this object.
 */
package com.brivatix.mads.mraid;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import san.display.DisplayUtils;

final class ViewRects {
    @NonNull
    private final Rect screenRaw;

    @NonNull
    private final Rect screenPx;

    @NonNull
    private final Rect currentRaw;

    @NonNull
    private final Rect currentPx;

    @NonNull
    private final Rect defaultRaw;

    @NonNull
    private final Rect defaultPx;

    @NonNull
    private final Rect maxRaw;

    @NonNull
    private final Rect maxPx;

    public ViewRects(@NonNull final Context context) {
        context.getApplicationContext();
        screenRaw = new Rect();
        screenPx = new Rect();
        currentRaw = new Rect();
        currentPx = new Rect();
        defaultRaw = new Rect();
        defaultPx = new Rect();
        maxRaw = new Rect();
        maxPx = new Rect();
    }

    @NonNull
    public final Rect getCurrentRaw() {
        return currentRaw;
    }

    @NonNull
    public final Rect getDefaultPx() {
        return defaultPx;
    }

    @NonNull
    public final Rect getCurrentPx() {
        return currentPx;
    }

    @NonNull
    public final Rect getMaxPx() {
        return maxPx;
    }

    @NonNull
    public final Rect getScreenPx() {
        return screenPx;
    }

    @NonNull
    public final Rect getMaxRaw() {
        return maxRaw;
    }

    public final void setMaxRect(int left, int top, int w, int h) {
        // Width and height become the right and bottom edges: setMaxRect(10, 20, 300, 250) gives
        // the raw rect (10, 20, 310, 270).
        maxRaw.set(left, top, left + w, top + h);
        convertToPx(maxRaw, this.maxPx);
    }

    public final void setScreenSize(int w, int h) {
        // The screen rect always starts at the origin.
        screenRaw.set(0, 0, w, h);
        convertToPx(screenRaw, this.screenPx);
    }

    public final void setCurrentRect(int left, int top, int w, int h) {
        currentRaw.set(left, top, left + w, top + h);
        convertToPx(currentRaw, this.currentPx);
    }

    public final void setDefaultRect(int left, int top, int w, int h) {
        defaultRaw.set(left, top, left + w, top + h);
        convertToPx(defaultRaw, this.defaultPx);
    }

    // Converts each edge of src and stores the result in dst
    private static void convertToPx(Rect src, Rect dst) {
        // Edges are converted one by one, so the pixel rect's position is scaled as well as its
        // size.
        dst.set(
                DisplayUtils.toPx(src.left),
                DisplayUtils.toPx(src.top),
                DisplayUtils.toPx(src.right),
                DisplayUtils.toPx(src.bottom)
        );
    }
}
