/*
 * Blends two ARGB colours channel by channel: getColor clamps progress to 0..100, turns it into a
 * fraction and interpolates alpha, red, green and blue each on its own.
 */
package color;

import android.graphics.Color;

/**
 * The colours between a start and an end colour, by progress from 0 (start) to 100 (end).
 */
public final class ColorGradient {

    private final int startColor;
    private final int endColor;

    public ColorGradient(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getColor(int progress) {
        float f = Math.max(0, Math.min(100, progress)) / 100f;
        return Color.argb(
                mix(Color.alpha(startColor), Color.alpha(endColor), f),
                mix(Color.red(startColor), Color.red(endColor), f),
                mix(Color.green(startColor), Color.green(endColor), f),
                mix(Color.blue(startColor), Color.blue(endColor), f));
    }

    private static int mix(int from, int to, float f) {
        // Math.round takes halfway values upward: blending a channel from 0 to 255 at progress 50
        // (f = 0.5) gives 127.5, stored as 128.
        return Math.round(from + (to - from) * f);
    }
}
