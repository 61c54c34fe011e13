/*
 * Touch listener whose mode fixes both the target's type and the handler: modes 0 and 2 go to
 * CardAdView's skip-touch handler, 1 to its set-touch handler, and others to the DragStartHelper's
 * own onTouch.
 */
package san.adview;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Each branch casts target, so a mismatched type for the mode throws ClassCastException.
        switch (this.mode) {
            case 0:
                return CardAdView.dispatchSkipTouch((CardAdView) this.target, view, motionEvent);
            case 1:
                return CardAdView.dispatchSetTouch((CardAdView) this.target, view, motionEvent);
            case 2:
                return CardAdView.dispatchSkipTouch((CardAdView) this.target, view, motionEvent);
            default:
                return ((DragStartHelper) this.target).onTouch(view, motionEvent);
        }
    }
}
