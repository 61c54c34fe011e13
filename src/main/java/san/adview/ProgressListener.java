/*
 * TextProgress listener whose mode chooses the CardAdView handler: mode 0 passes both state flags
 * to notifyCardClick, and any other mode passes them to performCardClick.
 */
package san.adview;

import com.brivatix.mads.view.TextProgress;

public final class ProgressListener implements TextProgress.RegisterTextProgressListener {
    public final int mode;
    public final CardAdView target;

    public ProgressListener(CardAdView string, int i) {
        this.mode = i;
        this.target = string;
    }

    @Override // com.brivatix.mads.view.TextProgress.RegisterTextProgressListener
    public final void onStateChanged(boolean z, boolean z1) {
        switch (this.mode) {
            case 0:
                CardAdView.notifyCardClick(this.target, z, z1);
                return;
            // For example, mode 1 and mode -1 both reach performCardClick.
            default:
                CardAdView.performCardClick(this.target, z, z1);
                return;
        }
    }
}
