/*
 * Click listener that forwards a click to CardAdView.dispatchCloseClick with its target and the
 * clicked view; mode is switched on, but both branches make the same call.
 */
package san.adview;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final CardAdView target;

    public ClickListener(CardAdView string, int i) {
        this.mode = i;
        this.target = string;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CardAdView.dispatchCloseClick(this.target, view);
                return;
            default:
                CardAdView.dispatchCloseClick(this.target, view);
                return;
        }
    }
}
