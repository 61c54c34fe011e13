/*
 * Runs when a stats task completes. On success it calls TrackerSetup.init() and then sends the
 * ad's click trackers through TrackerManager; on failure it does nothing after the thread check.
 */
package san.action;

import com.brivatix.utils.ThreadHelper;

import san.model.AdData;
import san.stats.StatsTask;
import san.tracker.TrackerManager;
import san.tracker.TrackerSetup;

final class ClickCompleteListener implements StatsTask.CompleteListener {

    final AdData ad;

    public ClickCompleteListener(AdData ad) {
        this.ad = ad;
    }

    @Override
    public final void onComplete(boolean isSuc) {
        ThreadHelper.checkThread();
        if (isSuc) {
            this.ad.getCreativeId();
            this.ad.getAdId();
            TrackerSetup.init();
            AdData ad = this.ad;
            // Trackers are sent only when the list is non-null and has at least one entry.
            if (ad.getClickTrackers() != null && ad.getClickTrackers().size() != 0) {
                TrackerManager.getInstance().track(ad, ad.getClickTrackers());
            }
        }
    }
}
