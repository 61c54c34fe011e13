package evsarix;

import evsarix.model.SocialShareBaseEntry;

/**
 * Receives the clicked entry and its adapter position. ShareTabFragment handles the click before
 * forwarding it.
 */
public interface ShareItemClickListener {
    /**
     * OnItemClick event call back
     *
     * @param data     data bean
     * @param position position
     */
    void onItemClick(SocialShareBaseEntry data, int position);
}
