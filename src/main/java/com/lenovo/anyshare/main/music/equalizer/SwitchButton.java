/*
 * A two-state switch whose thumb is drawn at a fractional position, progress, between 0 and 1
 * along the track. Touch drags move progress directly, and PropertyAnimator animates it through
 * the "process" property, which matches the getProcess/setProcess pair. In right-to-left locales
 * the mapping is inverted: checked sits at 0 and unchecked at 1. onSizeChanged must lay out the
 * thumb, track and travel rectangles before onDraw and drags can place the thumb.
 */
package com.lenovo.anyshare.main.music.equalizer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;

import androidx.annotation.IntRange;

import com.talnero.widget.R;

import java.util.Locale;

import anim.PropertyAnimator;

public class SwitchButton extends CompoundButton {

    public RectF thumbRect;

    /**
     * Only its width is used, as the distance the thumb can move. For w=100 and h=40 the thumb is
     * 40 wide and the travel width is 60.
     */
    public RectF thumbTravelRect;

    public RectF thumbDrawRect;

    public RectF trackRect;

    public Drawable thumbDrawable;

    public PropertyAnimator progressAnimator;

    /**
     * Milliseconds, read each time animateToChecked starts an animation; the constructor applies
     * the initial value.
     */
    public int animationDuration = 250;

    /**
     * Fraction of the travel width the thumb is shifted; setProcess clamps it to 0..1.
     */
    public float progress = 0;

    /**
     * Remembered so setCheckedImmediately can detach and reattach the same listener around a
     * silent state change.
     */
    public OnCheckedChangeListener onCheckedChangeListener;

    public float touchDownX;

    public int touchSlop;

    public int tapTimeout;

    public float lastTouchX;

    public boolean isRtl = false;

    public SwitchButton(Context context, AttributeSet attrs) {

        super(context, attrs);


        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // A release counts as a tap only if it comes sooner than the pressed-state duration plus
        // the tap timeout.
        tapTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();

        // Without attributes the thumb drawable stays null until setThumbDrawable is called, yet
        // onDraw and drawableStateChanged use it without a check.
        if(null != attrs){

            TypedArray a =
                    getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.EqualizerSwitchButton, 0, 0);

            try {

                thumbDrawable = a.getDrawable(R.styleable.EqualizerSwitchButton_switchThumb);

            } finally {

                a.recycle();

            }

        }

        thumbRect = new RectF();

        trackRect = new RectF();


        thumbTravelRect = new RectF();

        thumbDrawRect = new RectF();

        setClickable(true);

        try {

            Locale locale = Locale.getDefault();

            // With a null locale the string is not numeric, so Integer.valueOf throws and the
            // catch falls back to left-to-right.
            CharSequence x = locale != null ? TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL ? "1" : "0" : "";

            isRtl = Integer.valueOf(x.toString()) == 1;

        } catch (Throwable e) {

            isRtl = false;

        }

        // In RTL the start position follows the checked state (unchecked gives progress 1). The
        // LTR branch leaves progress at its initial 0.
        if (isRtl) {

            progressAnimator = new PropertyAnimator(this, "process");

            progressAnimator.setValues(1, 1);

            progress = isChecked() ? 0 : 1;

            progressAnimator.setDuration(animationDuration);

            progressAnimator.interpolator = new AccelerateDecelerateInterpolator();

        } else {

            progressAnimator = new PropertyAnimator(this, "process");

            progressAnimator.setValues(0, 0);

            progressAnimator.setDuration(animationDuration);

            progressAnimator.interpolator = new AccelerateDecelerateInterpolator();

        }


    }


    /**
     * Animates from the current progress, not from an end, so a thumb released mid-drag glides on
     * from where it is. The null check covers calls made before the constructor has built the
     * animator.
     */
    public final void animateToChecked(boolean checked) {

        if (progressAnimator == null) {

            return;

        }

        if (progressAnimator.isRunning()) {

            progressAnimator.cancel();

        }

        progressAnimator.setDuration(animationDuration);

        if (isRtl) {

            if (checked) {

                progressAnimator.setValues(progress, 0);

            } else {

                progressAnimator.setValues(progress, 1.0f);

            }


        } else {

            if (checked) {

                progressAnimator.setValues(progress, 1.0f);

            } else {

                progressAnimator.setValues(progress, 0);

            }

        }

        progressAnimator.start();

    }

    @Override

    public void drawableStateChanged() {

        super.drawableStateChanged();

        // Thumb and track background both mirror the view's pressed, checked and enabled states.
        thumbDrawable.setState(getDrawableState());

        getBackground().setState(getDrawableState());

    }


    public final float getProcess() {

        return progress;

    }


    public Drawable getThumbDrawable() {

        return thumbDrawable;

    }


    @Override

    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        getBackground().draw(canvas);

        thumbDrawRect.set(thumbRect);

        // For a travel width of 60 and progress 0.5, the thumb is shifted 30 px right of its rest
        // position.
        float offset = thumbTravelRect.width() * progress;

        thumbDrawRect.offset(offset, 0);

        // Right and bottom are rounded up so fractional edges are not clipped.
        thumbDrawable.setBounds((int) thumbDrawRect.left, (int) thumbDrawRect.top, (int) Math.ceil(thumbDrawRect.right), (int) Math.ceil(thumbDrawRect.bottom));

        thumbDrawable.draw(canvas);

    }


    @Override

    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        if (w != oldw || h != oldh) {

            // The thumb is a square with the view's height as its side, resting at the left end.
            thumbRect.set(0, 0, h, h);

            trackRect.set(0, 0, w, h);

            getBackground().setBounds((int) trackRect.left, (int) trackRect.top, (int) Math.ceil(trackRect.right), (int) Math.ceil(trackRect.bottom));

            thumbTravelRect.set(thumbRect.left, 0, trackRect.right - thumbRect.width(), 0);

        }

    }

    @Override

    public boolean onTouchEvent(MotionEvent event) {

        // Returning false leaves the events unconsumed, so a disabled switch ignores drags and
        // taps.
        if (!isEnabled() || !isClickable()) {

            return false;

        }

        float newProcess;

        // Measured from the down position. On ACTION_DOWN it uses the previous gesture's value,
        // but that case ignores it.
        float dx = event.getX() - touchDownX;

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                touchDownX = event.getX();

                lastTouchX = touchDownX;

                return true;

            case MotionEvent.ACTION_MOVE:

                float eventX = event.getX();

                // Moves progress by the finger's delta since the last event. With a travel width
                // of 60, a 15 px move adds 0.25.
                newProcess = getProcess() + (eventX - lastTouchX) / thumbTravelRect.width();

                setProcess(newProcess);

                lastTouchX = eventX;

                return true;

            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:

                long eventDuration = event.getEventTime() - event.getDownTime();

                // A short, nearly still touch becomes performClick, which toggles through
                // setChecked. A positive touch slop is also required.
                if (Math.abs(dx) < touchSlop && 0 < touchSlop && eventDuration < tapTimeout) {

                    performClick();

                } else {

                    boolean newChecked;

                    // Any other release snaps to the nearer end. Exactly 0.5 resolves to unchecked
                    // in both directions.
                    if (isRtl) {

                        newChecked = getProcess() < 0.5f;

                    } else {

                        newChecked = getProcess() > 0.5f;

                    }

                    // A state change animates through setChecked. If the state is unchanged, the
                    // thumb animates back to the end it came from.
                    if (newChecked != isChecked()) {

                        playSoundEffect(SoundEffectConstants.CLICK);

                        setChecked(newChecked);

                    } else {

                        animateToChecked(newChecked);

                    }

                }

                return true;

        }

        return true;

    }


    public void setAnimationDuration(@IntRange(from = 0)int animationDuration) {

        this.animationDuration = animationDuration;

    }


    @Override

    public void setChecked(boolean checked) {

        // Compared before super updates the state, so the animation runs only on a real change.
        if (this.isChecked() != checked) {

            animateToChecked(checked);

        }

        super.setChecked(checked);

    }


    /**
     * Jumps the thumb to its end without animation. It also changes the checked state without
     * notifying the listener, because the listener is detached during super.setChecked.
     */
    public void setCheckedImmediately(boolean checked) {

        if (null != onCheckedChangeListener) {

            super.setOnCheckedChangeListener(null);

        }

        super.setChecked(checked);

        if (progressAnimator != null && progressAnimator.isRunning()) {

            progressAnimator.cancel();

        }

        if (isRtl) {

            setProcess(checked ? 0 : 1);

        } else {

            setProcess(checked ? 1 : 0);

        }

        invalidate();

        if (null != onCheckedChangeListener) {
            super.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {

        super.setOnCheckedChangeListener(onCheckedChangeListener);

        this.onCheckedChangeListener = onCheckedChangeListener;

    }

    /**
     * Clamps out-of-range input; for example, 1.3 is stored as 1 and -0.2 as 0.
     */
    public final void setProcess(float process) {

        if (process > 1) {

            process = 1;

        } else if (process < 0) {

            process = 0;

        }

        this.progress = process;

        invalidate();

    }

    public void setThumbDrawable(Drawable thumbDrawable) {

        this.thumbDrawable = thumbDrawable;

        invalidate();

    }

}
