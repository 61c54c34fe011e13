/*
 * Tracker callback for a card placement: on each event, if the placement has a callback, it
 * reports a "companionView" event to the CardAdView that owns that callback.
 */
package san.adview;

import san.tracker.ViewTracker;

final class CompanionCallback implements ViewTracker.Callback {
    final CardPlacement helper;

    public CompanionCallback(CardPlacement placement) {
        this.helper = placement;
    }

    @Override // san.tracker.ViewTracker.Callback
    public final void onEvent() {
        if (CardPlacement.getCallback(this.helper) != null) {
            CardAdView.handleViewEvent(((CardAdView.PlacementCallback) CardPlacement.getCallback(this.helper)).owner, "companionView");
        }
    }
}
