/*
 * Image view whose height is derived from its measured width and a width-to-height ratio read from
 * the whRatio attribute. The default ratio of 0 leaves the normal measurement unchanged, and
 * setWHRatio can change the ratio later.
 */
package com.talnero.listplayer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talnero.widget.R;

public class RatioByWidthImageView
  extends AppCompatImageView
{
  /**
   * Width divided by height; zero or a negative value turns off the height adjustment.
   */
  private float mWhRatio;
  
  public RatioByWidthImageView(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public RatioByWidthImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }
  
  public RatioByWidthImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    TypedArray typedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.RatioByWidthView);
    mWhRatio = typedArray.getFloat(R.styleable.RatioByWidthView_whRatio, 0.0F);
    // Recycled right away, since only the ratio is needed.
    typedArray.recycle();
  }

  public float getWHRatio()
  {
    return mWhRatio;
  }

  // Height follows the measured width divided by the width/height ratio
  @Override
  public void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, paramInt2);
    paramInt1 = getMeasuredWidth();
    int j;
    if (mWhRatio > 0.0F)
    {
      // Truncated to an int. For example, width 300 with ratio 1.5 gives height 200, and width 100
      // with ratio 1.5 gives 66.
      j = (int)(paramInt1 / mWhRatio);
      if (j != getMeasuredHeight()) {
        setMeasuredDimension(paramInt1, j);
      }
    }
  }
  
  public void setWHRatio(float paramFloat)
  {
    // Defaults to invalidating after the change.
    setWHRatio(paramFloat, true);
  }
  
  public void setWHRatio(float paramFloat, boolean paramBoolean)
  {
    // Exact float comparison; an unchanged value returns without invalidating.
    if (mWhRatio == paramFloat) {
      return;
    }
    mWhRatio = paramFloat;
    // With the flag false, the new ratio is only stored and takes effect at the next measure pass.
    if (paramBoolean) {
      invalidate();
    }
  }
}
