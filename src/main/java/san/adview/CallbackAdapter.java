/*
 * Adapts two listener interfaces onto one CardAdView: a reward dialog confirm finishes the
 * placement, and a card click is forwarded with its view to CardAdView's static dispatcher.
 */
package san.adview;

import android.view.View;

public final class CallbackAdapter implements CardClickHandler.Listener, san.bo.RewardDialog.ConfirmListener {
    public final CardAdView target;

    @Override // san.bo.RewardDialog.ConfirmListener
    public final void onConfirm() {
        CardAdView.finishPlacement(this.target);
    }

    @Override // san.card.CardClickHandler.Listener
    public final void onClick(View view) {
        CardAdView.dispatchCardClick(this.target, view);
    }

    public CallbackAdapter(CardAdView string) {
        this.target = string;
    }
}
