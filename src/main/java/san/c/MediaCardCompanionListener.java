/*
 * Forwards clicks from the companion view to the card's listener as a click named "companionView".
 */
package san.c;

final class MediaCardCompanionListener implements CompanionView.CompanionViewListener {
    final MediaCardView mediaCardView;

    public MediaCardCompanionListener(MediaCardView mediaCardView) {
        this.mediaCardView = mediaCardView;
    }

    private void onCompanionClick() {
        MediaCardView.performNamedClick(mediaCardView, "companionView");
    }
}
