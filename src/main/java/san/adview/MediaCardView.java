/*
 * Media view for a card ad that takes its media URL and report fields from AdData and manages an
 * optional close button. setAdData picks the URL and setCloseView installs the button. The
 * BaseMediaView playback callbacks then show or hide the button and pass completion and surface
 * readiness to the listener from setMediaViewListener.
 */
package san.adview;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import san.data.AdData;
import san.media.MediaUrlResolver;
import san.report.AdReportInfo;

public final class MediaCardView extends BaseMediaView {
    private AdData adData;
    private ImageView closeView;
    private MediaViewListener listener;
    /**
     * Set to true by setCloseView; in the playback callbacks true shows the close view (0 =
     * VISIBLE) and false hides it (8 = GONE).
     */
    private boolean visible;

    public MediaCardView(@NonNull Context context) {
        super(context);
    }

    @Override // san.adview.BaseMediaView
    public final void onDisplayCountDown(int i) {
    }

    @Override // san.adview.BaseMediaView
    public final void onPrepareLoading() {
    }

    @Override // san.adview.BaseMediaView
    public final void onPrepareStart(int i, int i2) {
    }

    @Override // san.adview.BaseMediaView
    public final void onPrepareCompleted() {
    }

    @Override // san.adview.BaseMediaView
    public final void onPrepareError(int errorInfo) {
    }

    @Override // san.adview.BaseMediaView
    public final void onPrepareAdRewarded() {
    }

    @Override // san.adview.BaseMediaView
    public final void onEndShowInit() {
    }

    @Override // san.adview.BaseMediaView
    public final void onPlayResumed() {
    }

    @Override // san.adview.BaseMediaView
    public final AdReportInfo createReportInfo() {
        AdReportInfo v = new AdReportInfo();
        // Fields are filled only when both AdData and its creative exist; otherwise the report is
        // empty. Ad, placement, format and request ids are set first from AdData and then
        // overwritten from the creative, so the creative's values are the ones kept.
        if (adData != null && adData.getCreative() != null) {
            v.setAdId(adData.getAdId());
            v.setPlacementId(adData.getPlacementId());
            v.setFormat(adData.getFormat());
            v.setRequestId(adData.getRequestId());
            v.setCreativeId(adData.getCreative().getCreativeId());
            v.setPlacementId(adData.getCreative().getPlacementId());
            v.setFormat(adData.getCreative().getFormat());
            v.setTemplateId(adData.getCreative().getTemplateId());
            v.setAdId(adData.getCreative().getAdId());
            v.setRequestId(adData.getCreative().getRequestId());
        }
        return v;
    }

    public final void setAdData(@NonNull AdData o) {
        this.adData = o;
        // A URL resolved from the ad data takes precedence; only when it is null or empty is the
        // media config's mediaUrl used, and getMediaConfig() must then be non-null.
        String url = MediaUrlResolver.getUrl(o);
        if (TextUtils.isEmpty(url)) {
            url = this.adData.getMediaConfig().mediaUrl;
        }
        setMediaUrl(url);
    }

    public final void setCloseView(ImageView img) {
        // Any earlier close view is hidden (8 = GONE) before it is replaced, so only the newest
        // one is managed.
        if (this.closeView != null) {
            this.closeView.setVisibility(8);
        }
        this.closeView = img;
        // img must be non-null; its clicks go to the inherited controlClickListener.
        this.closeView.setOnClickListener(controlClickListener);
        this.visible = true;
    }

    public final void setMediaViewListener(MediaViewListener l) {
        this.listener = l;
    }

    @Override // san.adview.BaseMediaView
    public final void onPlayError(String message) {
        if (this.closeView != null) {
            this.closeView.setVisibility(this.visible ? 0 : 8);
        }
    }

    @Override // san.adview.BaseMediaView
    public final void onPlayCompleted() {
        if (this.closeView != null) {
            this.closeView.setVisibility(this.visible ? 0 : 8);
        }
        if (this.listener != null) {
            this.listener.onComplete();
        }
    }

    @Override // san.adview.BaseMediaView
    public final void onPlayStopped() {
        if (this.closeView != null) {
            this.closeView.setVisibility(this.visible ? 0 : 8);
        }
    }

    @Override // san.adview.BaseMediaView
    public final void onSurfaceReady() {
        if (this.listener != null) {
            this.listener.onSurfaceTextureAvailable();
        }
    }

    @Override // san.adview.BaseMediaView
    public final void onPlayStarted() {
        if (this.closeView != null) {
            // With no ad data or media config, or when closeAlwaysVisible is set, the close view
            // is shown whatever visible holds; otherwise visible decides.
            if (this.adData == null || this.adData.getMediaConfig() == null || this.adData.getMediaConfig().closeAlwaysVisible) {
                this.closeView.setVisibility(0);
            } else {
                this.closeView.setVisibility(!this.visible ? 8 : 0);
            }
        }
    }

    @Override // san.adview.BaseMediaView
    public final void onSelectedChanged(boolean selected) {
        if (this.closeView != null) {
            this.closeView.setSelected(selected);
        }
    }
}
