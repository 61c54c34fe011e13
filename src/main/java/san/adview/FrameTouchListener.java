/*
 * Touch listener whose mode picks the handler: 0 goes to CardAdView's card touch handler, 1 and 2
 * to its set-touch handler, and any other value to BaseTitleBar's title touch handler.
 */
package san.adview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.example.framework_login.widget.BaseTitleBar;

public final class FrameTouchListener implements View.OnTouchListener {
    public final int mode;
    public final FrameLayout target;

    public FrameTouchListener(FrameLayout frameLayout, int i) {
        this.mode = i;
        this.target = frameLayout;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Each branch casts the stored FrameLayout, so it must be a CardAdView for modes 0 to 2
        // and a BaseTitleBar otherwise, or a ClassCastException is thrown.
        switch (this.mode) {
            case 0:
                return CardAdView.dispatchCardTouch((CardAdView) this.target, view, motionEvent);
            case 1:
                return CardAdView.dispatchSetTouch((CardAdView) this.target, view, motionEvent);
            case 2:
                return CardAdView.dispatchSetTouch((CardAdView) this.target, view, motionEvent);
            default:
                return BaseTitleBar.onTitleTouch((BaseTitleBar) this.target, view, motionEvent);
        }
    }
}
