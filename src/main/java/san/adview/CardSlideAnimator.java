/*
 * Builds a slide-in animation for a view group through chained setters. show() hides the target,
 * shifts it vertically by offsetY, and after a configured delay slides it back to translation 0
 * while making it visible.
 */
package san.adview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.brivatix.utils.ConfigUtils;
import com.brivatix.utils.ContextHolder;

import org.json.JSONObject;

public final class CardSlideAnimator {
    private ViewGroup target;
    /**
     * Animation length in ms: 1000 unless setShortDuration() lowers it to 500.
     */
    private long duration = 1000;
    private int offsetY = 0;

    public final CardSlideAnimator setOffsetY(int i) {
        this.offsetY = i;
        return this;
    }

    public final CardSlideAnimator setTarget(ViewGroup viewGroup) {
        this.target = viewGroup;
        return this;
    }

    public final CardSlideAnimator setShortDuration() {
        this.duration = 500L;
        return this;
    }

    public final void show() {
        ObjectAnimator ofFloat;
        // Without a target show() does nothing, so setTarget() has to be called before it.
        if (this.target == null) {
            return;
        }
        // 4 is View.INVISIBLE: the target keeps its layout space but stays hidden at the offset
        // position through the start delay.
        this.target.setVisibility(4);
        this.target.setTranslationY(this.offsetY);
        ofFloat = ObjectAnimator.ofFloat(this.target, "translationY", this.offsetY, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ofFloat);
        animatorSet.setDuration(this.duration);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationRepeat(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationStart(Animator animator) {
                // 0 is View.VISIBLE; the target is revealed only when the delayed animation
                // begins, so it does not sit visibly at the offset while waiting.
                CardSlideAnimator.this.target.setVisibility(0);
            }

            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationCancel(Animator animator) {
            }
        });
        // start delay is "card_show_time" from the "reward_config" value, 5000 ms if absent
        int i = 5000;
        try {
            String onClick = ConfigUtils.getString(ContextHolder.getContext(), "reward_config");
            if (!TextUtils.isEmpty(onClick)) {
                i = new JSONObject(onClick).optInt("card_show_time", 5000);
            }
        } catch (Exception unused) {
        }
        // i is reassigned only after the JSON parses, so a read or parse error keeps 5000.
        // Example: {"card_show_time":3000} starts the slide 3 s after show(), and a missing or
        // non-numeric key gives 5 s.
        animatorSet.setStartDelay(i);
        animatorSet.start();
    }
}
