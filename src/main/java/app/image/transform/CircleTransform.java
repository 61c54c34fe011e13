/*
 * Glide bitmap transformation that center-crops an image to a square on its shorter side and
 * paints it as an anti-aliased circle into a pooled ARGB_8888 bitmap. When a stroke paint is set,
 * it also draws a ring over the circle's edge. The no-argument constructor leaves the stroke width
 * at 0 and sets no ring paint. The float constructor converts a dp width to pixels and builds a
 * white stroke paint. Both equals and the disk cache key depend on stroke width and border color.
 */
package app.image.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import kotlin.text.Charsets;

public final class CircleTransform extends BitmapTransformation {
    public float strokeWidth;
    public int borderColor;
    public Paint p;

    public CircleTransform() {
    }

    @Override
    public final boolean equals(Object other) {
        boolean same;
        same = false;
        if (other instanceof CircleTransform) {
            CircleTransform transform = (CircleTransform) other;
            float otherStrokeWidth = transform.strokeWidth;
            if (this.strokeWidth == otherStrokeWidth && this.borderColor == transform.borderColor) {
                same = true;
            }
        }
        return same;
    }

    @Override
    public final int hashCode() {
        // Every instance returns the same hash, so equals alone decides whether two transforms
        // match.
        return 1075179612;
    }

    @Override
    public final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Object result;
        Bitmap squared;
        int size;
        Bitmap circle;
        if (toTransform == null) {
            result = null;
        } else {
            // For a 300x200 source, size is 200 and the crop starts at x=50, y=0.
            size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            // Center-crop to a square before masking it into a circle
            squared = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - size) / 2, (toTransform.getHeight() - size) / 2, size, size);
            circle = pool.get(size, size, Bitmap.Config.ARGB_8888);
            // The requested output size is replaced, so a non-null result is always size by size.
            outHeight = size;
            outWidth = size;
            Canvas canvas = new Canvas(circle);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float centerX = (float) outWidth / 2.0F;
            float centerY = (float) outHeight / 2.0F;
            // The image circle is inset by the full stroke width, and the ring is centered half a
            // stroke in. With a 6px stroke and size 200, the image radius is 94 and the ring
            // radius is 97, so the ring's band from 94 to 100 covers the image edge.
            canvas.drawCircle(centerX, centerY, centerX - this.strokeWidth, paint);
            if (this.p != null) {
                canvas.drawCircle(centerX, centerY, centerX - this.strokeWidth / 2.0F, this.p);
            }
            result = circle;
        }
        return (Bitmap) result;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // The key text joins the class name, the float width and the int color, so a width of 6.0
        // with color -1 gives "CircleTransform6.0-1".
        digest.update(("CircleTransform" + this.strokeWidth + this.borderColor).getBytes(Charsets.UTF_8));
    }

    public CircleTransform(float strokeWidthDp) {
        // Scales dp by the system display density, so 3dp at density 2.0 becomes 6px.
        this.strokeWidth = Resources.getSystem().getDisplayMetrics().density * strokeWidthDp;
        this.borderColor = -1;
        this.p = new Paint();
        this.p.setDither(true);
        this.p.setAntiAlias(true);
        this.p.setColor(-1);
        this.p.setStyle(Paint.Style.STROKE);
        this.p.setStrokeWidth(this.strokeWidth);
    }
}
