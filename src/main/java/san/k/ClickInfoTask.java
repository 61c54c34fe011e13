/*
 * Background task that, for a click with a network id, stamps the click time under its ad key and
 * network id, then hands the click and its url to ClickTracker.saveReferrer.
 */
package san.k;

import com.brivatix.ads.Task;
import com.brivatix.utils.ContextHolder;

final class ClickInfoTask extends Task {
    final san.bp.AdData click;
    /**
     * Holds the click url passed by ClickTracker.updateClickInfo; execute passes it to
     * saveReferrer as that url.
     */
    final String adId;
    final String portal;

    public ClickInfoTask(String name, san.bp.AdData click, String adId, String portal) {
        super(name);
        this.click = click;
        this.adId = adId;
        this.portal = portal;
    }

    @Override
    public final void execute() {
        san.bp.NetworkInfo networkId = this.click.getNetworkId();
        if (networkId == null) {
            return;
        }
        san.s.AdConfigManager.getInstance(ContextHolder.getContext()).updateClickTime(this.click.getAdKey(), networkId.getId(), System.currentTimeMillis());
        ClickTracker.saveReferrer(this.click, this.adId, this.portal);
    }
}
