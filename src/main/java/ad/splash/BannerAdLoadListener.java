/*
 * Receives native ad load results for one DspBannerView and decides what it shows. A load for the
 * banner's current source detail is stored in its nativeAds map and rendered through setAdUi
 * inside a TaskRunner.exec callback, then reported to the host callback; a null ad hides the view.
 * Failures are handled inside a TaskRunner.exec callback. Code 1002 goes straight to the host,
 * while other codes switch the banner's DSP model to its safe detail and render that, or hide the
 * view when no safe detail exists.
 */
package ad.splash;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.anythink.nativead.api.NativeAd;
import com.telvolor.common.ad.dsp.DspManagerUtil;
import com.telvolor.common.ad.dsp.DspSafeDetail;

import java.util.HashMap;

import task.TaskRunner;
import listener.NativeAdListener;
import util2.Logger;

/**
 * 广告加载回调事件方法实现
 */
 public final class BannerAdLoadListener implements NativeAdListener {
      public final DspBannerView owner;

    public BannerAdLoadListener(DspBannerView bannerView) {
        this.owner = bannerView;
    }

    @Override
    public void onLoaded(String adUnitId, @Nullable NativeAd sanNativeAd) {
        Logger.debug("AdBannerItemView", "onLoaded--->"+adUnitId);

        // NativeManager is shared, so results for a unit this banner did not request are dropped
        // by comparing against adSourceDetail. TextUtils.equals also counts two nulls as equal.
        if (!TextUtils.equals(adUnitId, this.owner.adSourceDetail)) {
            return;
        }
        if (null != sanNativeAd) {

            // The map is created on the first successful load and keyed by unit id, so a second
            // load for the same unit replaces the earlier ad.
            if (null == this.owner.nativeAds){
                this.owner.nativeAds = new HashMap<>();
            }
            Logger.debug("MainAd", "==AdBannerItemView==onLoaded--广告数据->==sanNativeAd =" + sanNativeAd.toString()+this.owner.nativeAds.toString());

            if (null != this.owner.nativeAds){
                this.owner.nativeAds.put(adUnitId,sanNativeAd);
                Logger.debug("MainAd", "==AdBannerItemView==onLoaded--广告数据->==sanNativeAd******** =" +this.owner.nativeAds.get(adUnitId)+"===存储的是==="+adUnitId);

            }
            // setAdUi is called from the exec callback rather than inline. onSuccess below is
            // called directly in this method.
            TaskRunner.exec(new TaskRunner.AsyncCallback() {
                @Override
                public void callback(Exception exception) {

                    BannerAdLoadListener.this.owner.setAdUi(sanNativeAd);
                }
            });
            //返回广告展示成功
            if (this.owner.callback != null) {
                this.owner.callback.onSuccess();
            }

        } else {
            // When no ad arrives, the banner is hidden and no host callback is invoked on this
            // path.
            this.owner.setVisibility(View.GONE);
            Logger.debug("AdBannerItemView","广告没拉到数据\ncode --->" +" \nadUnitId ---> " + adUnitId);
        }
    }

    @Override
    public void onAdImpression(String adUnitId) {
        Logger.debug("AdBannerItemView","onAdImpression ---> " + adUnitId);
    }

    @Override
    public void onLoadFail(String adUnitId, String code) {
        Logger.debug("AdBannerItemView","onLoadFail\ncode ---> " + code + "\nadUnitId ---> " + adUnitId);
        TaskRunner.exec(new TaskRunner.AsyncCallback() {
            @Override
            public void callback(Exception exception) {
                // code must be numeric, because Integer.parseInt throws NumberFormatException
                // otherwise. Code 1002 goes to onLoadFail, and any other code tries the safe-detail
                // fallback.
                if (Integer.parseInt(code) == 1002) {
                    if (BannerAdLoadListener.this.owner.callback != null) {
                        BannerAdLoadListener.this.owner.callback.onLoadFail();
                    }
                } else {
                    // The fallback copies id, diversion type, scene name, material and diversion
                    // detail from the safe detail into the existing model. Resource id, pve_cur
                    // and the caps therefore stay from the original request. It then renders the
                    // model and reports warning "4" with the new download url.
                    if (null != BannerAdLoadListener.this.owner.adModel && null != BannerAdLoadListener.this.owner.adModel.getDune_safe_detail()) {
                        DspSafeDetail safeDetail = BannerAdLoadListener.this.owner.adModel.getDune_safe_detail();
                        BannerAdLoadListener.this.owner.adModel.setId(safeDetail.getId());
                        BannerAdLoadListener.this.owner.adModel.setDiversion_type(safeDetail.getDiversion_type());
                        BannerAdLoadListener.this.owner.adModel.setScene_name(safeDetail.getScene_name());
                        BannerAdLoadListener.this.owner.adModel.setMaterial(safeDetail.getMaterial());
                        BannerAdLoadListener.this.owner.adModel.setDiversion_detail(safeDetail.getDiversion_detail());
                        BannerAdLoadListener.this.owner.renderDspAd(BannerAdLoadListener.this.owner.adModel);
                        DspManagerUtil.getInstance().reportWarn(
                                BannerAdLoadListener.this.owner.adModel.getResourceId(),
                                "4",
                                BannerAdLoadListener.this.owner.adModel.getDiversion_detail().getDownload_url()
                        );
                    } else {
                        // Without a safe detail, the host hears onLoadFail only after the view is
                        // hidden.
                        BannerAdLoadListener.this.owner.setVisibility(View.GONE);
                        if (BannerAdLoadListener.this.owner.callback != null) {
                            BannerAdLoadListener.this.owner.callback.onLoadFail();
                        }
                    }
                }
            }
        });


    }
}
