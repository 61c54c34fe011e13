/*
 * Speech button built from stacked centered children: a hint image behind, a 76dp button
 * background, and a 24dp icon and indeterminate spinner that share one layout. showProgress and
 * showIdle switch between spinner and icon and reset the hint scale to 1; the dialog's end and
 * ready set the same public fields directly. pulse records a start scale, a target and a start
 * time. While active, onDraw grows the hint toward the target, then shrinks it back, invalidating
 * each frame until animFinished is set.
 */
package com.gallatra.search.speech;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallatra.frame.R;
import com.gallatra.widget.materialprogressbar.MaterialProgressBar;

import java.util.Random;

import common.math.MathUtils;

public class SpeechRecAnimView extends FrameLayout {

	public ImageView buttonView;

	public ImageView hintView;

	public ImageView iconView;

	/**
	 * startScale and targetScale are stored divided by 1.353 and multiplied back in onDraw to get
	 * hint scales.
	 */
	public float startScale;

	public float targetScale;

	public long startTime;

	public float hintScale;

	/**
	 * True during the 130 ms growth phase, false during the 500 ms shrink phase.
	 */
	public boolean expanding;

	public boolean active;

	public boolean animFinished;

	public MaterialProgressBar progressView;

	public SpeechRecAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs, 0);

		LayoutParams pointParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		pointParams.gravity = 17;
		this.hintView = new ImageView(context);
		this.hintView.setBackgroundResource(R.drawable.speech_center_voice_hint);
		this.hintView.setLayoutParams(pointParams);
		this.addView(this.hintView);
		LayoutParams buttonParams =
				new LayoutParams(this.getResources().getDimensionPixelSize(R.dimen.common_dimens_76dp),
						this.getResources().getDimensionPixelSize(R.dimen.common_dimens_76dp), Gravity.CENTER);
		buttonParams.gravity = 17;
		this.buttonView = new ImageView(context);
		this.buttonView.setBackgroundResource(R.drawable.speech_center_button_background_blue);
		this.buttonView.setLayoutParams(buttonParams);
		this.addView(this.buttonView);
		LayoutParams iconParams =
				new LayoutParams(this.getResources().getDimensionPixelSize(R.dimen.common_dimens_24dp),
						this.getResources().getDimensionPixelSize(R.dimen.common_dimens_24dp), Gravity.CENTER);
		iconParams.gravity = 17;
		this.iconView = new ImageView(context);
		this.iconView.setImageResource(R.drawable.speech_voice_icon_white);
		this.iconView.setLayoutParams(iconParams);
		this.iconView.setVisibility(View.GONE);
		this.addView(this.iconView);
		this.progressView = new MaterialProgressBar(context);
		this.progressView.setSupportIndeterminateTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
		this.progressView.setIndeterminate(true);
		this.progressView.setVisibility(View.VISIBLE);
		// Reuses iconParams so the spinner occupies exactly the icon's size and position.
		this.addView(this.progressView, iconParams);
		// FrameLayout skips onDraw by default; without this the pulse animation would never run.
		this.setWillNotDraw(false);
	}

	/**
	 * Keeps hintScale in step with the view's actual scale, since pulse and onDraw compare against
	 * it.
	 */
	private void setHintScale(float scale) {
		this.hintView.setScaleX(scale);
		hintView.setScaleY(hintScale = scale);
	}

	public final void showIdle() {
		this.active = false;
		this.buttonView.setBackgroundResource(R.drawable.speech_center_button_background_grey);
		this.iconView.setImageResource(R.drawable.speech_voice_icon_grey);
		this.progressView.setVisibility(View.GONE);
		this.iconView.setVisibility(View.VISIBLE);
		this.setHintScale(1.0F);
	}

	/**
	 * Maps volume to a target: below 3 gives 0.7, from 3 to 7 gives a random value in [0.7, 0.9],
	 * above 7 gives a random value in [0.9, 1.0].
	 */
	public final void pulse(float volume) {
		float target;
		if (volume < 3.0F) {
			target = 0.7F;
		} else if (volume >= 3.0F && volume <= 7.0F) {
			target = 0.7F + (new Random()).nextFloat();
			if (target > 0.9F) {
				target = 0.9F;
			}
		} else {
			target = 0.9F + (new Random()).nextFloat();
			if (target > 1.0F) {
				target = 1.0F;
			}
		}

		// A pulse already above the new target is not cut short. Example: after a reset hintScale
		// is 1.0, and 1.0 / 1.353 ≈ 0.739, so a volume of 2 (target 0.7) starts nothing.
		if (hintScale / 1.353F > target) {
			return;
		}
		animFinished = false;
		invalidate();
		// The animation starts from the hint's current scale, not from 1.
		startScale = hintScale / 1.353F;
		targetScale = target;
		startTime = System.currentTimeMillis();
		expanding = true;
	}

	public final void showProgress() {
		this.buttonView.setBackgroundResource(R.drawable.speech_center_button_background_blue);
		this.iconView.setVisibility(View.GONE);
		this.progressView.setVisibility(View.VISIBLE);
		this.setHintScale(1.0F);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.active) {
			if (!this.animFinished) {
				long elapsed = System.currentTimeMillis() - this.startTime;
				boolean reached;
				float scale;
				if (this.expanding) {
					scale = this.startScale * 1.353F;
					float target = this.targetScale * 1.353F;
					// Progress is elapsed time over 130 ms passed through an accelerating curve.
					scale = MathUtils.interpolate(target, scale, (new AccelerateInterpolator()).getInterpolation((float) elapsed / (float) 130), scale);
					// A computed scale below the current hint leaves it unchanged this frame; once
					// the target is reached, the hint is set to exactly the target and the shrink
					// phase starts on a fresh clock.
					if (!(scale < this.hintScale)) {
						reached = scale >= target;
						if (!reached) {
							target = scale;
						}

						this.setHintScale(target);
						if (reached) {
							this.expanding = false;
							this.startTime = System.currentTimeMillis();
						}
					}
				} else {
					scale = this.targetScale * 1.353F;
					// Shrink progress uses elapsed time over 500 ms through a decelerating curve,
					// inverted so the scale moves down toward 1.
					scale = MathUtils.interpolate(scale, 1.0F, 1.0F - (new DecelerateInterpolator()).getInterpolation((float) elapsed / 500.0F), 1.0F);
					// Ends when the computed scale would grow the hint or reach 1 or less;
					// otherwise the hint is set to it.
					if (scale > this.hintScale) {
						this.animFinished = true;
					} else if (scale <= 1.0F) {
						this.animFinished = true;
					} else {
						this.setHintScale(scale);
					}
				}

				// Redrawing each frame keeps the animation going until animFinished or active
				// stops it.
				this.invalidate();
			}
		}
	}
}
