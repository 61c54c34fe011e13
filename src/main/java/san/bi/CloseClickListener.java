/*
 * Turns a finish click on the top bar into a close of the owning video view; both switch branches
 * call the same close helper, so the stored type does not change behaviour.
 */
package san.bi;

import com.brivatix.mads.view.AdTopView;

public final class CloseClickListener implements AdTopView.OnFinishClickListener {

    public final int type;
    public final VideoAdView owner;

    public CloseClickListener(VideoAdView videoAdView, int i) {
        this.type = i;
        this.owner = videoAdView;
    }

    @Override
    public final void onFinish() {
        int i = this.type;
        VideoAdView videoAdView = this.owner;
        switch (i) {
            case 0:
                VideoAdView.invokeCloseListener(videoAdView);
                return;
            default:
                VideoAdView.invokeCloseListener(videoAdView);
                return;
        }
    }
}
