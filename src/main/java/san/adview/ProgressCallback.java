/*
 * Bridges a reward dialog cancel and a TextProgress state change to one CardAdView: cancel calls
 * dispatchClearDialog, and both state flags pass unchanged to notifyCardClick.
 */
package san.adview;

import com.brivatix.mads.view.TextProgress;

public final class ProgressCallback implements TextProgress.RegisterTextProgressListener, san.bo.RewardDialog.CancelListener {
    public final CardAdView target;

    @Override // san.bo.RewardDialog.CancelListener
    public final void onCancel() {
        CardAdView.dispatchClearDialog(this.target);
    }

    @Override // com.brivatix.mads.view.TextProgress.RegisterTextProgressListener
    public final void onStateChanged(boolean z, boolean z1) {
        CardAdView.notifyCardClick(this.target, z, z1);
    }

    public ProgressCallback(CardAdView string) {
        this.target = string;
    }
}
