/*
 * Contract for decoding scaled bitmap regions from an image source.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.Rect;

public interface RegionBitmapSource {

    Bitmap decodeRegion(int sampleSize, Rect region);

    boolean isReady();

    void recycle();
}
