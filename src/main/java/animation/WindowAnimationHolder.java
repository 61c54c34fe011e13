/*
 * Supplies the picture window animation style: the first request creates one with the library's
 * enter and exit animations, and later requests reuse it.
 */
package animation;

import com.luck.picture.lib.R;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

public final class WindowAnimationHolder {
    public PictureWindowAnimationStyle animationStyle;

    public final PictureWindowAnimationStyle getAnimationStyle() {
        if (animationStyle == null) {
            animationStyle = new PictureWindowAnimationStyle(R.anim.ps_anim_enter, R.anim.ps_anim_exit);
        }
        return animationStyle;
    }
}
