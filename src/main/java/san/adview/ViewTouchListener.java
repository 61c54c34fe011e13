/*
 * Touch listener that sends each event, with the view, to CardAdView.dispatchCloseTouch for its
 * target and returns that result as whether the event was consumed; both branches are identical.
 */
package san.adview;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final CardAdView target;

    public ViewTouchListener(CardAdView string, int i) {
        this.mode = i;
        this.target = string;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                return CardAdView.dispatchCloseTouch(this.target, view, motionEvent);
            default:
                return CardAdView.dispatchCloseTouch(this.target, view, motionEvent);
        }
    }
}
