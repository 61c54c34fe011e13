/*
 * Click listener that passes its target CardAdView and the clicked view to
 * CardAdView.notifyVideoClick; mode is stored and switched on, yet both branches make this same
 * call.
 */
package san.adview;

import android.view.View;

public final class DelayClickListener implements View.OnClickListener {
    public final int mode;
    public final CardAdView target;

    public DelayClickListener(CardAdView string, int i) {
        this.mode = i;
        this.target = string;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CardAdView.notifyVideoClick(this.target, view);
                return;
            default:
                CardAdView.notifyVideoClick(this.target, view);
                return;
        }
    }
}
