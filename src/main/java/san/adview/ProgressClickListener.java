/*
 * Serves as both TextProgress listener and card click listener for one CardAdView: state changes
 * pass their two flags to dispatchCardClickFlags, and clicks pass their view to dispatchCardClick.
 */
package san.adview;

import android.view.View;

import com.brivatix.mads.view.TextProgress;

public final class ProgressClickListener implements TextProgress.RegisterTextProgressListener, CardClickHandler.Listener {
    public final int mode;
    public final CardAdView target;

    public ProgressClickListener(CardAdView string, int i) {
        this.mode = i;
        this.target = string;
    }

    @Override // com.brivatix.mads.view.TextProgress.RegisterTextProgressListener
    public void onStateChanged(boolean z, boolean z1) {
        // mode is switched on, but the default branch repeats the case 0 call, so every mode value
        // takes the same path.
        switch (this.mode) {
            case 0:
                CardAdView.dispatchCardClickFlags(this.target, z, z1);
                return;
            default:
                CardAdView.dispatchCardClickFlags(this.target, z, z1);
                return;
        }
    }

    @Override // san.card.CardClickHandler.Listener
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                CardAdView.dispatchCardClick(this.target, view);
                return;
            default:
                CardAdView.dispatchCardClick(this.target, view);
                return;
        }
    }
}
