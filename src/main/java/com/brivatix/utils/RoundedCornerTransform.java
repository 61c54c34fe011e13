/*
 * Glide bitmap transformation that redraws a bitmap with rounded corners of a fixed radius. It
 * derives a source bitmap from the input and the target size, then gets an ARGB_8888 bitmap of the
 * same size from the pool. It paints the source through a clamped BitmapShader and draws only a
 * rounded rectangle, so the corner areas outside it are left unpainted.
 */
package com.brivatix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class RoundedCornerTransform
  extends BitmapTransformation
{
  private final float radius;
  
  public RoundedCornerTransform(int paramInt)
  {
    // The int is widened to float, so a value of 8 gives corners with an 8-pixel radius on both
    // axes.
    radius = paramInt;
  }
  
  @Override
  public final Bitmap transform(@NonNull BitmapPool paramBitmapPool, @NonNull Bitmap paramBitmap, int paramInt1, int paramInt2)
  {
    Bitmap localSourceBitmap = TransformationUtils.b(paramBitmapPool, paramBitmap, paramInt1, paramInt2);
    Bitmap localResultBitmap = paramBitmapPool.e(localSourceBitmap.getWidth(), localSourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas localCanvas = new Canvas(localResultBitmap);
    Paint localPaint = new Paint();
    // CLAMP repeats the edge pixels if the shape extends past the source; here the rectangle
    // matches the source size exactly.
    Shader.TileMode localTileMode = Shader.TileMode.CLAMP;
    localPaint.setShader(new BitmapShader(localSourceBitmap, localTileMode, localTileMode));
    // Anti-aliasing smooths the curved corner edges.
    localPaint.setAntiAlias(true);
    // Paint the source through its shader into a rounded rectangle of the same size
    RectF localRectF = new RectF(0.0F, 0.0F, localSourceBitmap.getWidth(), localSourceBitmap.getHeight());
    float localRadius = radius;
    // Equal x and y radii give circular corners; a radius of at least half the shorter side turns
    // a square source into a circle.
    localCanvas.drawRoundRect(localRectF, localRadius, localRadius, localPaint);
    return localResultBitmap;
  }
  
  @Override
  public final void updateDiskCacheKey(@NonNull MessageDigest paramMessageDigest) {}
}
