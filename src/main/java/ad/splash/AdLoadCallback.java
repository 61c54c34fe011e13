/*
 * Runs once a banner's cap check allows showing, and picks the load path by the model's advert
 * type. Type "2" with a non-empty source detail hands that detail to the shared NativeManager,
 * together with a BannerAdLoadListener bound to the banner and the container's width and height in
 * extras. Type "3" renders the banner's own DSP model directly, then calls onRenderReset. Any
 * other type, or type "2" with an empty detail, does nothing.
 */
package ad.splash;

import android.text.TextUtils;
import android.util.Log;

import com.telvolor.common.ad.dsp.DspManagerUtil;

import ad.manager.NativeManager;
import task.TaskRunner;
import util2.Logger;

  public final class AdLoadCallback extends TaskRunner.AsyncCallback {
     public final DspBannerView.BannerTask bannerItem;

    public AdLoadCallback(DspBannerView.BannerTask bannerItem) {
        super();
         this.bannerItem = bannerItem;
    }

    @Override
    public void callback(Exception e) {

        DspBannerView.BannerTask AD_Item = this.bannerItem;
        Log.d("DUNP","=====广告来源==="+AD_Item.owner.adModel.getAdvert_type()+"===线程名称====="+Thread.currentThread().getName());

        DspBannerView owner = AD_Item.owner;
        if (
                TextUtils.equals("2", owner.adModel.getAdvert_type()) &&
                        !TextUtils.isEmpty(owner.adModel.getAd_source_detail())
        ) {
            owner.adSourceDetail = owner.adModel.getAd_source_detail();

            // These are layout-param values, so they may be the MATCH_PARENT or WRAP_CONTENT
            // constants rather than pixel sizes; they are passed on unchanged.
            owner.extras.put("key_width", owner.getContainerWidth());
            owner.extras.put("key_height", owner.getContainerHeight());

            // NativeManager is one shared instance. Setting listener and extras here, before
            // initLoader, replaces whatever an earlier banner set.
            NativeManager nativeManager = NativeManager.Holder.INSTANCE;
            nativeManager.listener = new BannerAdLoadListener(owner);
            nativeManager.extras = owner.extras;

            Logger.debug("AdBannerItemView", "initStartLoadAd--->" + owner.adSourceDetail);

            nativeManager.initLoader(owner.adSourceDetail);
        } else {
            if (TextUtils.equals("3", owner.adModel.getAdvert_type())) {
                Logger.debug("AdBannerItemView", "startLoadAd------startDspLoad--->");
                // 沙丘自建广告
                owner.renderDspAd(owner.adModel);
                // reportCount is skipped when getIsSafe() is 2, which is the same condition under
                // which renderDspAd tags the strategy as "bottome".
                if (owner.adModel.getIsSafe() != 2) {
                    DspManagerUtil.getInstance().reportCount(owner.adModel.getId());
                }
                owner.onRenderReset();
            }
        }

    }
}
