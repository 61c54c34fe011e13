/*
 * RecyclerView holder that shows a native feed ad inside a FrameLayout. On each bind it looks up a
 * NativeAd for the item's ad id in the map held by MainActivity's view model. On a hit it binds
 * that ad into the AdInfoStreamNoImgView through TaskRunner. On a miss it asks the view to load
 * the ad and, on success, stores the loaded ad in the same map, so later binds of that id skip
 * loading. The item model's shown flag records the outcome: true on a hit or a successful load,
 * false on failure.
 */
package com.telvolor.dailynews.business.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alex.max.R;
import com.anythink.nativead.api.NativeAd;
import com.bumptech.glide.RequestManager;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.business.model.NativeAdModel;
import com.telvolor.dailynews.business.model.NewsBeeItemModel;
import com.talnero.base.holder.BaseRecyclerViewHolder;

import ad.splash.DspBannerView;
import task.TaskRunner;
import util2.Logger;

import java.util.HashMap;

public class AdViewHolder extends BaseRecyclerViewHolder<NewsBeeItemModel> {

    /**
     * Used both to reach the ad cache and to decide whether caching happens; both only work when
     * this is a MainActivity.
     */
    private final Context mContext;
    /**
     * Found by id in the item view, then moved into mAdFrameLayout once an ad is available.
     */
    private AdInfoStreamNoImgView adItemView;
    private FrameLayout mAdFrameLayout;


    public AdViewHolder(ViewGroup parent, View itemView, RequestManager mRequestManager, Context context) {
        super(parent, itemView, mRequestManager);
        this.mContext = context;
        adItemView = (AdInfoStreamNoImgView) itemView.findViewById(R.id.splash_item_ad);
        mAdFrameLayout = itemView.findViewById(R.id.ad_container);
    }

    /**
     * When mContext is not a MainActivity the map stays null, so every bind takes the load path.
     */
    private void showAdd(FrameLayout adFrameLayout, final NativeAdModel adModel) {
        HashMap<String, NativeAd> tempHashMap = null;
        if (mContext instanceof MainActivity) {
            tempHashMap = ((MainActivity) mContext).getMViewModel().getAdHashMapData().getValue();

            if (tempHashMap == null) {
                Logger.debug("MainAd", "==showAdd==没有获取到获取缓存数据--->");
            } else {
                Logger.debug("MainAd", "==showAdd==获取到了缓存数据--->" + tempHashMap.toString());
            }
        }
        // The container is emptied on every bind, so a recycled holder does not keep showing the
        // previous item's ad.
        adFrameLayout.removeAllViews();
        // The key is the item's san ad id; a map that exists but lacks the key counts as a miss.
        NativeAd nativeAd = tempHashMap != null ? tempHashMap.get(adModel.getSanAdId()) : null;
        if (nativeAd != null) {
            Logger.debug("MainAd", "==showAdd==--->adid=you缓存数据==" + adModel.getSanAdId() + "===" + nativeAd.toString());
        } else {
            Logger.debug("MainAd", "==showAdd==没有缓存数据--adid->" + adModel.getSanAdId());
        }

        // Copied into a final local so the anonymous callback below can read it.
        final HashMap<String, NativeAd> cachedAds = tempHashMap;
        if (cachedAds != null && cachedAds.get(adModel.getSanAdId()) != null) {
            Logger.debug("MainAd", "==showAdd==--->" + cachedAds.toString());
            // The ad is bound inside the TaskRunner callback, while the view is attached to the
            // container directly in this call.
            TaskRunner.execute(new TaskRunner.AsyncCallback() {
                @Override
                public void callback(Exception exception) {
                    adItemView.setAdUi(cachedAds.get(adModel.getSanAdId()));
                }
            });
            adModel.setItemShowed(true);
            // The container was cleared above, so the count is normally zero here and the ad view
            // is re-added.
            if (adFrameLayout.getChildCount() == 0) {
                adFrameLayout.removeAllViews();
                adFrameLayout.addView(adItemView);
            }
        } else {
            Logger.debug("MainAd", "initStartLoadAd--->" + adModel.getSanAdId());

            // "/home/feed_orignal" is passed with the ad id on every load for this holder.
            adItemView.loadDspAd(adModel.getSanAdId(), "/home/feed_orignal");
            adItemView.setCallAdResult(new DspBannerView.BannerCallback() {
                @Override
                public void onLoading() {
                    Logger.debug("MainAd", "onLoading--->" + adModel.getSanAdId());
                }

                @Override
                public void onSuccess() {
                    final NativeAdModel nativeAdModel = adModel;
                    nativeAdModel.setItemShowed(true);
                    if (adFrameLayout.getChildCount() == 0) {
                        adFrameLayout.removeAllViews();
                        adFrameLayout.addView(adItemView);
                    }

                    Logger.debug("MainAd", "==showAdd==successResult--->");
                    if (mContext instanceof MainActivity) {
                        HashMap<String, NativeAd> tempHashMap = ((MainActivity) mContext).getMViewModel().getAdHashMapData().getValue();
                        adItemView.nativeAds.keySet();

                        NativeAd tempAd = null;
                        // Keeps the last non-null ad found in the view's nativeAds map and caches
                        // it under the item's ad id, whatever key it had in nativeAds.
                        for (NativeAd nativeAd : adItemView.nativeAds.values()) {
                            if (nativeAd != null) {
                                tempAd = nativeAd;
                                Logger.debug("MainAd", "==showAdd==successResult--刚刚获取到到广告数据->==准备存锤 =" + nativeAd.toString() + "---nativeAdModel.getSanAdId()==" + nativeAdModel.getSanAdId() + "===");
                            }

                        }
                        // the shared ad cache may not be initialized yet
                        if (tempAd != null && ((MainActivity) mContext).getMViewModel().getAdHashMapData().getValue() != null) {
                            ((MainActivity) mContext).getMViewModel().getAdHashMapData().getValue().put(nativeAdModel.getSanAdId(), tempAd);
                        }

                        // Nothing is stored when the shared map is null, so later binds of this id
                        // load again.
                        if (((MainActivity) mContext).getMViewModel().getAdHashMapData().getValue() == null) {
                            Logger.debug("MainAd", "==showAdd==successResult--存储广告数据->==失败了 =" + adItemView.nativeAds);
                        } else {
                            Logger.debug("MainAd", "==showAdd==successResult--存储广告数据->===" + tempHashMap.keySet().toString());

                        }

                    }
                }

                @Override
                public void onLoadFail() {
                    final NativeAdModel nativeAdModel = adModel;

                    Logger.debug("MainAd", "onLoadFail--->" + nativeAdModel.getSanAdId());
                    // The container stays empty, because showAdd cleared it before loading.
                    nativeAdModel.setItemShowed(false);
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(final NewsBeeItemModel item) {
        super.onBindViewHolder(item);
        final NativeAdModel nativeAdModel = (NativeAdModel) item;
        Logger.info("MainAd", "onBindViewHolder()==" + nativeAdModel.getSanAdId() + "==adCard.isItemShowed()==" + nativeAdModel.isItemShowed());

        // Set before showAdd, so the item counts as loaded even if the load later fails.
        nativeAdModel.setmIsItemLoaded(true);

        showAdd(mAdFrameLayout, nativeAdModel);
    }

    /**
     * Same setup as the first constructor, with the context and itemView parameters in swapped
     * positions.
     */
    public AdViewHolder(ViewGroup parent, Context context, RequestManager mRequestManager, View itemView) {
        super(parent, itemView, mRequestManager);
        this.mContext = context;


        adItemView = (AdInfoStreamNoImgView) itemView.findViewById(R.id.splash_item_ad);
        mAdFrameLayout = itemView.findViewById(R.id.ad_container);
    }


}
