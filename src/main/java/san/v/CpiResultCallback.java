/*
 * One callback serves two roles: on a track result the target is cast to a List, and on a finish
 * click to a TopViewHost, so each instance fits only the role matching its target.
 */
package san.v;

import com.brivatix.mads.view.AdTopView;

import java.util.List;

import san.page.TopViewHost;
import san.track.TrackResultCallback;

public final class CpiResultCallback implements TrackResultCallback, AdTopView.OnFinishClickListener {
    public final Object target;

    public CpiResultCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onResult(boolean setupOffline) {
        CpiSyncHelper.onCompleteList((List) this.target, setupOffline);
    }

    @Override
    public final void onFinish() {
        TopViewHost.onTopViewFinish((TopViewHost) this.target);
    }
}
